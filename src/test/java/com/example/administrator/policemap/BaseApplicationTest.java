/*
 * Checks that Robolectric boots the app's BaseApplication with its HTTP service already built, and
 * that SharePreferenceUtil works straight after boot.
 */
package com.example.administrator.policemap;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.example.administrator.policemap.base.BaseApplication;
import com.example.administrator.policemap.util.SharePreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {

    @Test
    public void bootLeavesHttpServiceAndPreferencesReady() {
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof BaseApplication);
        assertNotNull(BaseApplication.httpApiService);
        // Writing a username and reading it back proves the preferences store is usable before any
        // screen has started.
        SharePreferenceUtil.setUsername("13800000000");
        assertTrue("13800000000".equals(SharePreferenceUtil.getUsername()));
    }
}
