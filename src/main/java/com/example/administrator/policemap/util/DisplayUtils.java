/*
 * Reads the screen size, the status bar height and the dip-to-pixel factor from the context's
 * display resources, fresh on each call.
 */
package com.example.administrator.policemap.util;

import android.content.Context;

public class DisplayUtils {

    public static int getScreenW(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenH(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarH(Context context) {
        // Looks up the platform's own dimen by name; an id of 0 means the resource is absent, so
        // the height is then 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int dip2px(Context context, float dip) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dip at density 1.5 gives
        // 15.0 + 0.5 = 15.5, cast to 15.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
