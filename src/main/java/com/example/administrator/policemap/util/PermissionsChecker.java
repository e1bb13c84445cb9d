/*
 * Tests permissions against the application context; PermissionsActivity uses it to decide whether
 * the system request is needed.
 */
package com.example.administrator.policemap.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * 检查权限的工具类
 */
public class PermissionsChecker {

    private final Context mContext;

    public PermissionsChecker(Context context) {
        // The application context keeps a held checker from pinning an activity.
        mContext = context.getApplicationContext();
    }

    /**
     * 判断权限集合中是否有未授予的
     */
    public boolean lacksPermissions(String... permissions) {
        // Stops at the first missing permission; an empty list gives false.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }
}
