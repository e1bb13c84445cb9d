// Stand-in for the Baidu map SDK, which no registry serves: a marker icon, kept as the drawable
// resource it was made from.
package com.baidu.mapapi.map;

public final class BitmapDescriptor {
    private final int mResourceId;

    BitmapDescriptor(int resourceId) {
        mResourceId = resourceId;
    }

    public int getResourceId() {
        return mResourceId;
    }
}
