// Stand-in for the Baidu map SDK, which no registry serves: makes marker icons. Nothing is decoded,
// so icons can be made in field initialisers before any Context exists.
package com.baidu.mapapi.map;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
