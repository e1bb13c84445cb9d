package com.example.administrator.policemap;

import com.example.administrator.policemap.base.BaseApplication;
import com.facebook.soloader.SoLoader;

// The real application, with Fresco's native loader put in test mode first (no native library dir here).
public class TestApplication extends BaseApplication {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
