// Stand-in for the Baidu map SDK, which no registry serves: something drawn on a BaiduMap, kept in
// the map's overlay list until it is removed.
package com.baidu.mapapi.map;

import android.os.Bundle;

public abstract class Overlay {
    BaiduMap mMap;
    int mZIndex;
    Bundle mExtraInfo;

    public int getZIndex() {
        return mZIndex;
    }

    public Bundle getExtraInfo() {
        return mExtraInfo;
    }

    public void remove() {
        if (mMap != null) {
            mMap.removeOverlay(this);
            mMap = null;
        }
    }
}
