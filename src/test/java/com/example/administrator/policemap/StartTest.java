/*
 * Boots the app and checks the screen the manifest names as launcher. startLauncher resolves that
 * screen's class from the package manager's launch intent and starts it. One test checks the login
 * fields shown; the other saves remembered credentials with auto login, then expects the screen to
 * finish, start MainActivity and store the account's token.
 */
package com.example.administrator.policemap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.example.administrator.policemap.activity.LoginActivity;
import com.example.administrator.policemap.activity.MainActivity;
import com.example.administrator.policemap.util.SharePreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

// J1: the application boots and the launcher screen opens; a remembered account with auto login logs in.
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestSupport {

    /**
     * Class.forName gives Class<?>, so the cast to Class<Activity> is unchecked.
     */
    @SuppressWarnings("unchecked")
    static Activity startLauncher() throws ClassNotFoundException {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start((Class<Activity>) Class.forName(launch.getComponent().getClassName()), launch);
    }

    @Test
    public void launcherShowsLoginFields() throws Exception {
        Activity activity = startLauncher();
        assertTrue(activity instanceof LoginActivity);
        String shown = texts(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("[用户名(手机号)]") && shown.contains("[密码]")
                && shown.contains("记住密码") && shown.contains("自动登录") && shown.contains("登录"));
    }

    @Test
    public void rememberedAccountWithAutoLoginLogsInByItself() throws Exception {
        registerAccount(PHONE, PASSWORD);
        // These four keys are written without a user name, before anyone has logged in.
        SharePreferenceUtil.commitBooleanNoUserName("isRememberPassword", true);
        SharePreferenceUtil.commitBooleanNoUserName("isAutoLogin", true);
        SharePreferenceUtil.commitStringNoUserName("username", PHONE);
        SharePreferenceUtil.commitStringNoUserName("password", PASSWORD);

        Activity activity = startLauncher();
        // The remembered phone is already filled in on the screen as it opens.
        assertTrue(texts(activity.getWindow().getDecorView()).contains(PHONE));
        // Login runs asynchronously, so the test waits until the screen finishes itself.
        idleUntilFinishing(activity);
        assertEquals(MainActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(PHONE, SharePreferenceUtil.getUsername());
        // The stored token must match the one the server holds for the account.
        assertEquals(server.account(PHONE).token, SharePreferenceUtil.getString("token", ""));
    }
}
