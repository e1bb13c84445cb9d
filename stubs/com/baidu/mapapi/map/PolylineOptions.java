// Stand-in for the Baidu map SDK, which no registry serves: the settings of a line to add.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This stub lacks Baidu's zIndex, extraInfo and dottedLine setters, so each polyline gets z-index
 * 0 and null extra info.
 */
public final class PolylineOptions extends OverlayOptions {
    private List<LatLng> mPoints;
    private int mColor = 0xff000000;
    private int mWidth = 5;

    public PolylineOptions points(List<LatLng> points) {
        mPoints = points;
        return this;
    }

    public PolylineOptions color(int color) {
        mColor = color;
        return this;
    }

    public PolylineOptions width(int width) {
        mWidth = width;
        return this;
    }

    @Override
    Overlay createOverlay() {
        if (mPoints == null || mPoints.size() < 2 || mPoints.contains(null)) {
            throw new IllegalArgumentException("a polyline needs at least two points");
        }
        Polyline polyline = new Polyline();
        polyline.mPoints = Collections.unmodifiableList(new ArrayList<>(mPoints));
        polyline.mColor = mColor;
        polyline.mWidth = mWidth;
        return polyline;
    }
}
