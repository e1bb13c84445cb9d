// Stand-in for the Baidu location SDK, which no registry serves: the device's position source. There
// is no receiver: a run or test feeds fixes with LocationClient.feedLocation, and every started
// client hands each fix to its registered listeners on the main thread. requestLocation repeats the
// last fed fix to the asking client.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class LocationClient {
    private static final List<LocationClient> sStartedClients = new ArrayList<>();
    private static BDLocation sLastLocation;

    private final List<BDLocationListener> mListeners = new ArrayList<>();
    private LocationClientOption mOption = new LocationClientOption();
    private boolean mStarted;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    public LocationClientOption getLocOption() {
        return mOption;
    }

    public void start() {
        synchronized (sStartedClients) {
            if (!mStarted) {
                mStarted = true;
                sStartedClients.add(this);
            }
        }
    }

    public void stop() {
        synchronized (sStartedClients) {
            mStarted = false;
            sStartedClients.remove(this);
        }
    }

    public boolean isStarted() {
        return mStarted;
    }

    /**
     * Returns 1 when the client is not started, else 0; the last fed fix, if any, follows on the main
     * thread.
     */
    public int requestLocation() {
        if (!mStarted) {
            return 1;
        }
        final BDLocation location;
        synchronized (sStartedClients) {
            location = sLastLocation;
        }
        if (location != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    deliver(location);
                }
            });
        }
        return 0;
    }

    private void deliver(BDLocation location) {
        if (!mStarted) {
            return;
        }
        for (BDLocationListener listener : new ArrayList<>(mListeners)) {
            listener.onReceiveLocation(location);
        }
    }

    /**
     * A new fix of the device: every started client hands it to its listeners, at once when called on
     * the main thread, otherwise posted to it.
     */
    public static void feedLocation(final BDLocation location) {
        final List<LocationClient> clients;
        synchronized (sStartedClients) {
            sLastLocation = location;
            clients = new ArrayList<>(sStartedClients);
        }
        Runnable delivery = new Runnable() {
            @Override
            public void run() {
                for (LocationClient client : clients) {
                    client.deliver(location);
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            delivery.run();
        } else {
            new Handler(Looper.getMainLooper()).post(delivery);
        }
    }

    public static void feedLocation(double latitude, double longitude, float speed) {
        BDLocation location = new BDLocation();
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setSpeed(speed);
        feedLocation(location);
    }

    /**
     * Forgets the started clients and the last fix, e.g. between tests that share one JVM.
     */
    public static void reset() {
        synchronized (sStartedClients) {
            for (LocationClient client : sStartedClients) {
                client.mStarted = false;
            }
            sStartedClients.clear();
            sLastLocation = null;
        }
    }
}
