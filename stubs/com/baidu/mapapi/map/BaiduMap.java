// Stand-in for the Baidu map SDK, which no registry serves: the map of a MapView. Nothing is drawn;
// it keeps what it is given (overlays, the shown info window, the layer flags, the location data,
// the map status, the marker-click listener) so a run can look at it, and performMarkerClick stands
// in for a tap on a marker.
package com.baidu.mapapi.map;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    private final MapView mMapView;
    private final List<Overlay> mOverlays = new ArrayList<>();
    private InfoWindow mInfoWindow;
    private boolean mTrafficEnabled;
    private boolean mMyLocationEnabled;
    private MyLocationData mLocationData;
    /**
     * A new map looks at Beijing, as Baidu's does.
     */
    private MapStatus mMapStatus = new MapStatus(new LatLng(39.914935, 116.403119), 12.0f);
    private OnMarkerClickListener mOnMarkerClickListener;

    BaiduMap(MapView mapView) {
        mMapView = mapView;
    }

    public void setTrafficEnabled(boolean enabled) {
        mTrafficEnabled = enabled;
    }

    public boolean isTrafficEnabled() {
        return mTrafficEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return mMyLocationEnabled;
    }

    public void setMyLocationData(MyLocationData data) {
        mLocationData = data;
    }

    public MyLocationData getLocationData() {
        return mLocationData;
    }

    /**
     * Returns a Marker for MarkerOptions and a Polyline for PolylineOptions.
     */
    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlay.mMap = this;
        mOverlays.add(overlay);
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        mOverlays.remove(overlay);
    }

    /**
     * The overlays on the map, oldest first.
     */
    public List<Overlay> getOverlays() {
        return new ArrayList<>(mOverlays);
    }

    /**
     * Replaces the shown info window; its view is put on the MapView.
     */
    public void showInfoWindow(InfoWindow infoWindow) {
        hideInfoWindow();
        mInfoWindow = infoWindow;
        View view = infoWindow.getView();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        mMapView.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void hideInfoWindow() {
        if (mInfoWindow != null) {
            mMapView.removeView(mInfoWindow.getView());
            mInfoWindow = null;
        }
    }

    /**
     * The info window shown now, or null.
     */
    public InfoWindow getShownInfoWindow() {
        return mInfoWindow;
    }

    /**
     * Applied at once; there is no animation to wait for.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        mMapStatus = update.applyTo(mMapStatus);
    }

    public MapStatus getMapStatus() {
        return mMapStatus;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mOnMarkerClickListener = listener;
    }

    /**
     * A tap on a marker of this map: hands it to the marker-click listener and returns what the
     * listener returns (false when there is no listener or the marker is not on this map).
     */
    public boolean performMarkerClick(Marker marker) {
        if (mOnMarkerClickListener == null || !mOverlays.contains(marker)) {
            return false;
        }
        return mOnMarkerClickListener.onMarkerClick(marker);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
