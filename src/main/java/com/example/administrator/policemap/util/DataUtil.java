package com.example.administrator.policemap.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.baidu.mapapi.model.LatLng;
import com.example.administrator.policemap.base.BaseActivity;
import com.example.administrator.policemap.httpEntity.GracefulEntity;
import com.example.administrator.policemap.httpEntity.MessageEntity;
import com.example.administrator.policemap.widget.MyMoreDialogFragment;

/**
 * App-wide state and helpers shared by several screens.
 */
public class DataUtil {

    /**
     * 1 after the user's information changed: MainActivity closes every screen on its next resume
     * so that the user logs in again.
     */
    public static int nowStatus = 0;

    /**
     * The day picked in the booking calendar (milliseconds).
     */
    public static long nowDate = 0;

    private static final double EARTH_RADIUS = 6371000;

    public static boolean isWifi(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Great-circle distance in metres. Without a position yet (null) the distance is taken as
     * infinite, so no place is ever near.
     */
    public static double getDistance(LatLng start, LatLng end) {
        if (start == null || end == null) {
            return Double.MAX_VALUE;
        }
        double lat1 = Math.toRadians(start.latitude);
        double lat2 = Math.toRadians(end.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(end.longitude - start.longitude);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /**
     * Appends a message to the list stored under name ("messageOne" or "messageTwo"), adds one to
     * its unread count "<name>Size", and posts it on the bus (2 for messageOne, 3 for messageTwo,
     * as 4 and 5 are messageThree and messageFour) for the screens that are open.
     */
    public static void addOneMessage(MessageEntity messageEntity, String name) {
        if (messageEntity == null) {
            return;
        }
        MessageEntity.Messages messages = SharePreferenceUtil.getModule(name, MessageEntity.Messages.class);
        if (messages == null || messages.getMessageEntityList() == null) {
            messages = new MessageEntity.Messages();
        }
        messages.getMessageEntityList().add(messageEntity);
        SharePreferenceUtil.saveModule(name, messages);
        SharePreferenceUtil.commitInt(name + "Size", SharePreferenceUtil.getInt(name + "Size", 0) + 1);
        RxBus.getDefault().post("messageOne".equals(name) ? 2 : 3, messageEntity);
    }

    public static void showDialogFragment(View view, BaseActivity baseActivity, int type) {
        showDialogFragment(view, baseActivity, type, null);
    }

    /**
     * Opens the more/add popup of that type just below the tapped view, its right edge at the
     * view's right edge.
     */
    public static void showDialogFragment(View view, BaseActivity baseActivity, int type, GracefulEntity.Graceful graceful) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        MyMoreDialogFragment dialogFragment = new MyMoreDialogFragment();
        dialogFragment.setX(location[0] + view.getWidth());
        dialogFragment.setY(location[1] + view.getHeight());
        dialogFragment.setType(type);
        dialogFragment.setBaseActivity(baseActivity);
        dialogFragment.setGraceful(graceful);
        dialogFragment.show(baseActivity.getSupportFragmentManager(), "more");
    }
}
