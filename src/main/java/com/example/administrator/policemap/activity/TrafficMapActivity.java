/*
 * Shows a map with the live traffic layer and marks traffic cameras on it. initMap turns on
 * traffic and moves the camera to a fixed point. It then loads the camera list from httpApiService
 * and adds one marker per camera, storing the camera's Traffic object in that marker's extra
 * bundle. Tapping a marker rebuilds a TrafficUseEntity from that bundle and opens an info window
 * button labelled with its tag. Tapping the button opens a TrafficMonitorDialogFragment for that
 * camera.
 */
package com.example.administrator.policemap.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.example.administrator.policemap.R;
import com.example.administrator.policemap.base.BaseActivity;
import com.example.administrator.policemap.entity.TrafficUseEntity;
import com.example.administrator.policemap.httpEntity.TrafficEntity;
import com.example.administrator.policemap.util.ErrorAction;
import com.example.administrator.policemap.widget.MyLocationListenner;
import com.example.administrator.policemap.widget.TrafficMonitorDialogFragment;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class TrafficMapActivity extends BaseActivity {

    private BaiduMap mBaiduMap;
    private MapView mMapView;
    /**
     * One icon descriptor, loaded when the activity is created, is shared by every camera marker.
     */
    private BitmapDescriptor trafficMonitor = BitmapDescriptorFactory
            .fromResource(R.drawable.traffic_monitor);
    private MyLocationListenner myListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traffic_map);
        initMap();
    }

    /*初始化*/
    private void initMap() {
        mMapView = (MapView) findViewById(R.id.map);
        mBaiduMap = mMapView.getMap();
        // 开启交通图
        mBaiduMap.setTrafficEnabled(true);
        //浙江地区地图
        myListener = new MyLocationListenner(mMapView, mBaiduMap);
        // The map opens centred on this fixed latitude and longitude at zoom level 12.
        LatLng ll = new LatLng(30.752285, 120.762063);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(ll).zoom(12.0f);
        // Animates to the start position instead of jumping there.
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder
                .build()));
        /*获取摄像头信息*/
        httpApiService.getTrafficMonitor()
                .compose(this.<TrafficEntity>bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<TrafficEntity, Observable<TrafficEntity.Traffic>>() {
                    @Override
                    public Observable<TrafficEntity.Traffic> call(TrafficEntity trafficEntity) {
                        // The request runs on a new thread and results move to the main thread
                        // before this step. flatMap splits the list into single Traffic emissions,
                        // so each camera reaches showMarker on its own; an empty list adds no
                        // markers.
                        return Observable.from(trafficEntity.getTrafficModelList());
                    }
                })
                .subscribe(new Action1<TrafficEntity.Traffic>() {
                    @Override
                    public void call(TrafficEntity.Traffic traffic) {
                            // Runs once for each camera, on the main thread, which the map overlay
                            // calls need.
                            showMarker(traffic);
                    }
                }, new ErrorAction("获取摄像头信息", null));

    }

    /*显示摄像头图标*/
    private void showMarker(TrafficEntity.Traffic traffic) {
        //添加marker
        TrafficUseEntity trafficUseEntity = new TrafficUseEntity(traffic);
        // The raw Traffic parcelable rides along with the marker, so a click handler can rebuild
        // the entity from the tapped marker without any shared list.
        Bundle bundle = new Bundle();
        bundle.putParcelable("traffic",traffic);
        // The position comes from the wrapped entity's coordinates; zIndex 9 and draggable(true)
        // apply to every camera marker alike.
        MarkerOptions markerOptions = new MarkerOptions().position(new LatLng(trafficUseEntity.getLocLat(), trafficUseEntity.getLocLng())).icon(trafficMonitor).zIndex(9).draggable(true).extraInfo(bundle);
        markerOptions.animateType(MarkerOptions.MarkerAnimateType.drop);
        mBaiduMap.addOverlay(markerOptions);
        // The listener is installed again for each camera added, but it reads everything from the
        // clicked marker's own bundle, so every marker gets the same handling.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                /*获得数据*/
                TrafficUseEntity trafficUseEntity = new TrafficUseEntity((TrafficEntity.Traffic) marker.getExtraInfo().getParcelable("traffic"));
                showInfoWindow(trafficUseEntity);
                // Returning true marks the click as handled.
                return true;
            }
        });
    }

    /**
     * Holds the last info window shown; showInfoWindow replaces it on every marker tap.
     */
    private InfoWindow mInfoWindow;

    /*弹出框*/
    private void showInfoWindow(final TrafficUseEntity trafficUseEntity) {
        // A new button is built for each tap, and its click listener keeps the entity of the
        // marker that was tapped.
        Button button = new Button(this);
        button.setText(trafficUseEntity.getTag());
        button.setTextColor(getResources().getColor(R.color.colorAccent));
        button.setBackground(getResources().getDrawable(R.drawable.popup));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                /*showDialogFragment*/
                TrafficMonitorDialogFragment trafficMonitorDialogFragment = new TrafficMonitorDialogFragment();
                trafficMonitorDialogFragment.setTrafficUseEntity(trafficUseEntity);
                // The dialog fragment is shown with an empty tag and gets its camera data through
                // setTrafficUseEntity before it is shown.
                trafficMonitorDialogFragment.show(getSupportFragmentManager(), "");
            }
        });
        // The window is anchored at the camera's own coordinates, so it opens over the tapped
        // marker, with a vertical offset of -47.
        mInfoWindow = new InfoWindow(button, new LatLng(trafficUseEntity.getLocLat(), trafficUseEntity.getLocLng()), -47);
        mBaiduMap.showInfoWindow(mInfoWindow);
    }

}
