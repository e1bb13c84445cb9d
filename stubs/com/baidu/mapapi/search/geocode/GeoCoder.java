// Stand-in for the Baidu map search SDK, which no registry serves: a map server that answers a
// reverse geocoding search, later on the main thread, with an address made from the coordinates
// asked about (see addressOf) and error NO_ERROR.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.Locale;

public class GeoCoder {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener mListener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        mListener = listener;
    }

    /**
     * Returns false, and nothing is answered, without a point to look up.
     */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (option == null || option.mLocation == null) {
            return false;
        }
        final LatLng location = option.mLocation;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onGetReverseGeoCodeResult(new ReverseGeoCodeResult(addressOf(location), location));
                }
            }
        });
        return true;
    }

    /**
     * Ends the search: answers still on their way are dropped and the listener is let go.
     */
    public void destroy() {
        mHandler.removeCallbacksAndMessages(null);
        mListener = null;
    }

    /**
     * The address this server gives a point, e.g. "北纬30.752285° 东经120.762063°".
     */
    public static String addressOf(LatLng location) {
        return String.format(Locale.US, "%s%.6f° %s%.6f°",
                location.latitude >= 0 ? "北纬" : "南纬", Math.abs(location.latitude),
                location.longitude >= 0 ? "东经" : "西经", Math.abs(location.longitude));
    }
}
