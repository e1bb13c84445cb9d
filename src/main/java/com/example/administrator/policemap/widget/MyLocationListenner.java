package com.example.administrator.policemap.widget;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;

/**
 * Shows each location fix on the map's location layer. The map is centred on the first fix only,
 * so the user can move the map away afterwards.
 */
public class MyLocationListenner implements BDLocationListener {

    private MapView mMapView;
    private BaiduMap mBaiduMap;
    private boolean isFirstLoc = true;

    public MyLocationListenner(MapView mapView, BaiduMap baiduMap) {
        mMapView = mapView;
        mBaiduMap = baiduMap;
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        if (bdLocation == null || mMapView == null) {
            return;
        }
        MyLocationData locData = new MyLocationData.Builder()
                .latitude(bdLocation.getLatitude())
                .longitude(bdLocation.getLongitude())
                .speed(bdLocation.getSpeed())
                .build();
        mBaiduMap.setMyLocationData(locData);
        if (isFirstLoc) {
            isFirstLoc = false;
            LatLng ll = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(ll));
        }
    }
}
