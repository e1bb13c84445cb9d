package com.example.administrator.policemap.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class SDCardUtils {

    /**
     * The app's cache directory on the SD card when one is mounted, otherwise the internal one.
     */
    public static String getCacheDir(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File dir = context.getExternalCacheDir();
            if (dir != null) {
                return dir.getPath();
            }
        }
        return context.getCacheDir().getPath();
    }
}
