// Stand-in for the Baidu map SDK, which no registry serves: a change of the map's centre and zoom,
// applied by BaiduMap.animateMapStatus.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdate {
    private final LatLng mTarget;
    private final Float mZoom;

    MapStatusUpdate(LatLng target, Float zoom) {
        mTarget = target;
        mZoom = zoom;
    }

    /**
     * What the map shows after this update; parts the update leaves open keep their current value.
     */
    MapStatus applyTo(MapStatus current) {
        return new MapStatus(mTarget != null ? mTarget : current.target, mZoom != null ? mZoom : current.zoom);
    }
}
