/*
 * Hosts the main map screen: a Baidu map with live traffic, a location fix every 5 seconds, four
 * tabs and a marker for the chosen police unit. Each fix updates the user view model and is
 * reverse-geocoded into an address saved in preferences. While sign-in drawing is on, each fix can
 * also extend a red track on the map. Tab clicks go from the nested UI view model to clearTab and
 * changeTab, which flip the isSelected flags and the title on the data view model. Results from
 * the permission screen, and from screens that return a place and a mission, arrive in
 * onActivityResult. onDestroy releases the location client, the geocoder and the map view.
 */
package com.example.administrator.policemap.activity;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.example.administrator.policemap.R;
import com.example.administrator.policemap.base.BaseActivity;
import com.example.administrator.policemap.databinding.ActivityMainBinding;
import com.example.administrator.policemap.httpEntity.LoginEntity;
import com.example.administrator.policemap.httpEntity.MissionInfoEntity;
import com.example.administrator.policemap.httpEntity.UnitBaseEntity;
import com.example.administrator.policemap.util.AppManager;
import com.example.administrator.policemap.util.DataUtil;
import com.example.administrator.policemap.util.PermissionsActivity;
import com.example.administrator.policemap.util.PermissionsChecker;
import com.example.administrator.policemap.util.SharePreferenceUtil;
import com.example.administrator.policemap.viewModel.MainActivityViewModel;
import com.example.administrator.policemap.viewModel.SignInUIViewModel;
import com.example.administrator.policemap.widget.MyLocationListenner;
import com.example.administrator.policemap.widget.MyMoreDialogFragment;
import com.facebook.drawee.backends.pipeline.Fresco;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MainActivity extends BaseActivity implements OnGetGeoCoderResultListener {
    private BaiduMap mBaiduMap;
    private MapView mMapView;



    public MainActivityViewModel mMainActivityViewModel;
    public MainActivityUIViewModel mMainActivityUIViewModel;

    private ActivityMainBinding mActivityMainBinding;

    private LocationClient mLocationClient;
    private MyLocationListenner myListener;

    /**
     * Only one unit marker is shown at a time, because changeAndDrawPlace removes the previous one
     * before adding a new one.
     */
    private Marker policeMarker;
    private InfoWindow mInfoWindow;
    /**
     * Icon for the unit marker, loaded once when the activity is created.
     */
    private BitmapDescriptor police = BitmapDescriptorFactory.fromResource(R.drawable.police);

    /**
     * The unit now marked; a new unit is compared with it by unitId, so choosing the same unit
     * again does nothing.
     */
    public UnitBaseEntity mUnitBaseEntity;

    private GeoCoder mGeoSearch;

    /**
     * Request code for the permission screen; onActivityResult closes the activity when that
     * screen reports a denial.
     */
    private static final int REQUEST_CODE = 0; // 请求码

    // 所需的全部权限
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    private PermissionsChecker mPermissionsChecker; // 权限检测器

    /**
     * Last point of the track, used as the start of the next drawn segment and as the reference
     * for the jump check.
     */
    public LatLng nowMyLatLng;

    /**
     * True until the first location fix, which only seeds nowMyLatLng and draws nothing.
     */
    boolean isFirst = true;

    /**
     * Speed from the latest fix; a value of 0.5 or less blocks drawing.
     */
    float nowSpeed = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActivityMainBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        // The data view model must be built first, because the UI view model's constructor reads
        // its mSignInViewModel.
        mMainActivityViewModel = new MainActivityViewModel(this);
        mMainActivityUIViewModel = new MainActivityUIViewModel(this);
        mActivityMainBinding.setViewModel(mMainActivityViewModel);
        mActivityMainBinding.setUiViewModel(mMainActivityUIViewModel);
        // These two buttons get their listeners here directly rather than through the binding.
        findViewById(R.id.add_button).setOnClickListener(mMainActivityUIViewModel.mClickAdd);
        findViewById(R.id.set_button).setOnClickListener(mMainActivityUIViewModel.mClickSet);

        // The permission check itself runs in onResume, so missing permissions are noticed on
        // every return to the screen.
        mPermissionsChecker = new PermissionsChecker(this);

        initMap();

        initJpush();
    }

    private void showCacheSize(){
        long cacheSize = Fresco.getImagePipelineFactory().getMainFileCache().getSize();
        Toast.makeText(this,"cacheSize:"+cacheSize,Toast.LENGTH_SHORT).show();
    }

    private void initJpush(){
        // The device is registered with the stored username as alias and with one tag made of the
        // user's unitId followed by unitName, e.g. unitId 12 and a name give "12" followed by that
        // name.
        LoginEntity.UserEntity user = SharePreferenceUtil.getModule("user",LoginEntity.UserEntity.class);
        String unitName = SharePreferenceUtil.getString("unitName","");
        //设置极光账号别名
        JPushInterface.setAlias(this, SharePreferenceUtil.getUsername(), new TagAliasCallback() {
            @Override
            public void gotResult(int responseCode, String alias, Set<String> set) {
                // Any non-zero response code only shows a short warning, and the call is not
                // retried.
                if (responseCode != 0) {
                    Toast.makeText(MainActivity.this, "网络不稳定", Toast.LENGTH_SHORT).show();
                }
            }
        });
        Set<String> tags = new HashSet<>();
        tags.add(user.unitId+unitName);
        //设置极光标签
        JPushInterface.setTags(this, tags, new TagAliasCallback() {
            @Override
            public void gotResult(int responseCode, String alias, Set<String> set) {
                if (responseCode != 0) {
                    Toast.makeText(MainActivity.this, "网络不稳定", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void initMap() {
        //初始化地址反编码对象
        mGeoSearch = GeoCoder.newInstance();
        // This activity receives the results, but only the reverse result is used: it is saved in
        // onGetReverseGeoCodeResult.
        mGeoSearch.setOnGetGeoCodeResultListener(this);

        // 地图初始化
        mMapView = (MapView) findViewById(R.id.map);
        mBaiduMap = mMapView.getMap();

        //显示交通图像
        mBaiduMap.setTrafficEnabled(true);

        // Extends the base listener: each fix also records the speed, requests the address, moves
        // the user's position in the view model and may draw the track.
        myListener = new MyLocationListenner(mMapView, mBaiduMap){
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                super.onReceiveLocation(bdLocation);
                bdLocation.getSpeed();
                        nowSpeed = bdLocation.getSpeed();
                        // Each fix sends one reverse-geocode request, so the saved address follows
                        // the device about every 5 seconds.
                        mGeoSearch.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude())));
                        LatLng latLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                            mMainActivityViewModel.mMeViewModel.changeUser(latLng);
                        // A segment needs a previous point, which is set once isFirst is false.
                        if (!isFirst && mMainActivityViewModel.mSignInViewModel.isDraw) {

                            // 位置跳变过大、未移动或速度过低时不画轨迹
                            if(nowMyLatLng.latitude - latLng.latitude >= 0.0005
                                    || nowMyLatLng.latitude - latLng.latitude <= -0.0005
                                    || nowMyLatLng.longitude - latLng.longitude >= 0.0005
                                    || nowMyLatLng.longitude - latLng.longitude <= -0.0005
                                    || (nowMyLatLng.latitude == latLng.latitude && nowMyLatLng.longitude == latLng.longitude)
                                    || nowSpeed <= 0.5) {
                                // A fix is rejected if either coordinate moved 0.0005° or more
                                // (about 55 m of latitude), did not move at all, or the speed is
                                // at most 0.5. A jump moves nowMyLatLng to the fix, or every later
                                // fix would be a jump too; otherwise the next fix is still
                                // compared with the last drawn point.
                                if (Math.abs(nowMyLatLng.latitude - latLng.latitude) >= 0.0005
                                        || Math.abs(nowMyLatLng.longitude - latLng.longitude) >= 0.0005) {
                                    nowMyLatLng = latLng;
                                }
                                return;
                            }
                            // While signed in nowMyLatLng advances only when a segment is drawn;
                            // otherwise every fix moves it (the else branch), for the sign-in distance.
                            if(mMainActivityViewModel.mSignInViewModel.isDraw){
                                // Example: last point (30.00000, 120.00000) and a fix at
                                // (30.00020, 120.00010) with speed 1.2. Both deltas are under
                                // 0.0005 and the point moved, so a red segment 4 wide joins them
                                // and the fix becomes the new last point.
                                List<LatLng> points = new ArrayList<>();
                                points.add(nowMyLatLng);
                                points.add(nowMyLatLng);
                                points.add(latLng);
                                OverlayOptions polyline = new PolylineOptions().width(4).color(Color.RED).points(points);
                                // The added overlay is cast to Polyline so that dotting can be
                                // switched off.
                                Polyline overLay = (Polyline) mBaiduMap.addOverlay(polyline);
                                overLay.setDottedLine(false);
                                nowMyLatLng = latLng;
                            }


                        } else {
                            nowMyLatLng = latLng;
                            isFirst = false;
                        }
            }
        };
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // 定位初始化
        mLocationClient = new LocationClient(getApplicationContext());
        // Registered before start() so that the listener receives fixes from the first one on.
        mLocationClient.registerLocationListener(myListener);
        // 设置定位参数(bd09ll坐标系,5秒定位一次)
        LocationClientOption option = new LocationClientOption();
        // Address details and GPS are requested in addition to the position.
        option.setAddrType("all");
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setScanSpan(5000);
        mLocationClient.setLocOption(option);
        // 开启定位
        mLocationClient.start();
        // Asks for a fix right away instead of waiting for the first scan interval.
        mLocationClient.requestLocation();
    }

    public void changeAndDrawPlace(UnitBaseEntity unitBaseEntity) {
        // A unit is drawn only if none is shown yet or its unitId differs; the same unit again
        // leaves the map unchanged.
        if (mUnitBaseEntity == null || mUnitBaseEntity.unitId != unitBaseEntity.unitId) {
            mUnitBaseEntity = unitBaseEntity;

            // Marks in the sign-in view model that a police unit is now chosen.
            mMainActivityViewModel.mSignInViewModel.isSelectedPolice.set(true);
            if (policeMarker != null) {
                policeMarker.remove();
            }

            Button button = new Button(this);
            button.setText(mUnitBaseEntity.unitName);
            button.setTextColor(getResources().getColor(R.color.colorAccent));
            button.setBackground(getResources().getDrawable(R.drawable.popup));
            // The info window shows the unit's name on a button placed at the unit's point with a
            // y offset of -47, so it sits over the marker icon.
            mInfoWindow = new InfoWindow(button, new LatLng(unitBaseEntity.locLat, unitBaseEntity.locLng), -47);

            MarkerOptions option = new MarkerOptions()
                    .position(new LatLng(unitBaseEntity.locLat, unitBaseEntity.locLng))
                    .icon(police)
                    .zIndex(9)
                    .draggable(true);
            // The marker is draggable and drops in with an animation, with zIndex 9 to set its
            // stacking among overlays.
            option.animateType(MarkerOptions.MarkerAnimateType.drop);

            policeMarker = (Marker) mBaiduMap.addOverlay(option);
            mBaiduMap.showInfoWindow(mInfoWindow);
        }
    }

    public void clearTab(int newTab) {
        // Choosing the tab already shown does nothing, so messages are not reloaded again.
        if (newTab == mMainActivityViewModel.nowTab.get()) {

        } else {
            // Deselects the old tab before recording and selecting the new one, so only the new
            // tab's isSelected flag is set.
            switch (mMainActivityViewModel.nowTab.get()) {
                case MainActivityViewModel.MESSAGE:
                    mMainActivityViewModel.mMessageViewModel.isSelected.set(false);
                    break;
                case MainActivityViewModel.SIGN_IN:
                    mMainActivityViewModel.mSignInViewModel.isSelected.set(false);
                    break;
                case MainActivityViewModel.APP:
                    mMainActivityViewModel.mAppViewModel.isSelected.set(false);
                    break;
                case MainActivityViewModel.ME:
                    mMainActivityViewModel.mMeViewModel.isSelected.set(false);
                    break;
            }
            mMainActivityViewModel.nowTab.set(newTab);
            changeTab(newTab);
        }
    }

    /**
     * Selects the tab and sets its title; only the message tab reloads its data when it is chosen.
     */
    public void changeTab(int newTab) {
        switch (newTab) {
            case MainActivityViewModel.MESSAGE:
                mMainActivityViewModel.mMessageViewModel.isSelected.set(true);
                mMainActivityViewModel.title.set("消息");

                mMainActivityViewModel.mMessageViewModel.refreshMessage();
                break;
            case MainActivityViewModel.SIGN_IN:
                mMainActivityViewModel.mSignInViewModel.isSelected.set(true);
                mMainActivityViewModel.title.set("签到");
                break;
            case MainActivityViewModel.APP:
                mMainActivityViewModel.mAppViewModel.isSelected.set(true);
                mMainActivityViewModel.title.set("应用");
                break;
            case MainActivityViewModel.ME:
                mMainActivityViewModel.mMeViewModel.isSelected.set(true);
                mMainActivityViewModel.title.set("我");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 拒绝时, 关闭页面, 缺少主要权限, 无法运行
        if (requestCode == REQUEST_CODE && resultCode == PermissionsActivity.PERMISSIONS_DENIED) {
            finish();
        }
        // A result code of 1 with data carries a place and a mission, which start loading that
        // unit's missions. The requestCode 2 branch runs only when the result code is not 1.
        if (resultCode == 1) {
            if (data != null) {
                UnitBaseEntity unitBaseEntity = data.getParcelableExtra("place");
                MissionInfoEntity missionInfoEntity = data.getParcelableExtra("mission");
                mMainActivityViewModel.mSignInViewModel.getMissions(unitBaseEntity.unitId, unitBaseEntity, missionInfoEntity);

            }
        }else if(requestCode == 2){
            mMainActivityViewModel.mAppViewModel.update();
        }
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // A null result or any error code shows a long toast and keeps the address saved earlier.
        if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(this, "抱歉，未能找到目前的位置所在的地点", Toast.LENGTH_LONG).show();
        } else {
            SharePreferenceUtil.commitString("nowAddress", reverseGeoCodeResult.getAddress());
        }
    }

    @Override
    protected void onPause() {
        // The map view's lifecycle is forwarded in step with the activity's.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();

        // 缺少权限时, 进入权限配置页面
        if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
            PermissionsActivity.startActivityForResult(this, REQUEST_CODE, PERMISSIONS);
        }

        // A nowStatus of 1 makes this screen exit the app when it resumes, and the flag is then
        // reset to 0.
        if (DataUtil.nowStatus == 1) {
            AppManager.getAppManager().AppExit(this);
            DataUtil.nowStatus = 0;
        }

        // Returning to the message tab reloads the messages.
        if(mMainActivityViewModel.nowTab.get() == MainActivityViewModel.MESSAGE){
            mMainActivityViewModel.mMessageViewModel.refreshMessage();
        }

        if(mMainActivityViewModel.nowTab.get() == MainActivityViewModel.ME ){
            // Setting the same icon object again would not notify the bindings, so the icon is
            // cleared and then restored to make the avatar reload.
            String icon = mMainActivityViewModel.mMeViewModel.icon.get();
            mMainActivityViewModel.mMeViewModel.icon.set("");
            mMainActivityViewModel.mMeViewModel.icon.set(icon);
        }
    }

    @Override
    protected void onDestroy() {
        // 退出时销毁定位及关闭定位图层
        mLocationClient.stop();
        mGeoSearch.destroy();
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // A first back press shows a hint and stores the time in exitTime. A second press
            // within 2000 ms exits the whole app through AppManager. Other keys keep the default
            // handling.
            if (System.currentTimeMillis() - exitTime > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                AppManager.getAppManager().AppExit(this);
            }
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;

    }

    /**
     * Click handlers for the tab bar and for the add and set buttons; tab clicks go through
     * clearTab on the activity.
     */
    public static class MainActivityUIViewModel {
        private MainActivity mMainActivity;

        public SignInUIViewModel mSignInUIViewModel;

        public MainActivityUIViewModel(MainActivity mainActivity) {
            mMainActivity = mainActivity;
            // The sign-in UI view model shares the activity's sign-in view model, so both work on
            // the same sign-in state.
            mSignInUIViewModel = new SignInUIViewModel(mainActivity, mainActivity.mMainActivityViewModel.mSignInViewModel);
        }

        public View.OnClickListener mClickMessage = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMainActivity.clearTab(MainActivityViewModel.MESSAGE);
            }
        };

        public View.OnClickListener mClickSignIn = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMainActivity.clearTab(MainActivityViewModel.SIGN_IN);
            }
        };

        public View.OnClickListener mClickApp = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMainActivity.clearTab(MainActivityViewModel.APP);
            }
        };

        public View.OnClickListener mClickMe = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMainActivity.clearTab(MainActivityViewModel.ME);
            }
        };

        public View.OnClickListener mClickAdd = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(v, MyMoreDialogFragment.ADD);
            }
        };

        public View.OnClickListener mClickSet = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(v, MyMoreDialogFragment.SET);
            }
        };

        /**
         * Both buttons open the same dialog fragment helper and differ only in the kind code, ADD
         * or SET.
         */
        private void showDialog(View v, int type) {
            DataUtil.showDialogFragment(v, mMainActivity, type);
        }
    }
}
