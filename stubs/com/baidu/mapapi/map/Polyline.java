// Stand-in for the Baidu map SDK, which no registry serves: a line through points on a BaiduMap.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class Polyline extends Overlay {
    List<LatLng> mPoints;
    int mColor;
    int mWidth;
    boolean mDottedLine;

    Polyline() {
    }

    public List<LatLng> getPoints() {
        return mPoints;
    }

    public int getColor() {
        return mColor;
    }

    public int getWidth() {
        return mWidth;
    }

    public void setDottedLine(boolean dottedLine) {
        mDottedLine = dottedLine;
    }

    public boolean isDottedLine() {
        return mDottedLine;
    }
}
