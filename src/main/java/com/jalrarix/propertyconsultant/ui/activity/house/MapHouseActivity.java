/*
 * Shows one house on a Baidu map and offers a route to it from the user's current position.
 * initParams reads the house coordinates and texts from the intent and wires the navigation
 * button. onCreate then centres the map on the house, adds its labelled marker and starts location
 * updates. MyLocationListenner keeps the first usable fix in curLoc, marks it on the map and stops
 * the client. showNavi opens only installed map apps with curLoc as the origin, so it needs a fix
 * before it runs.
 */
package com.jalrarix.propertyconsultant.ui.activity.house;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.AppUtils;
import com.jalrarix.propertyconsultant.R;
import com.jalrarix.propertyconsultant.utils.OtherUtils;
import com.lanberen.commonlibrary.baseact.BaseActivity;
import com.lanberen.commonlibrary.commonutils.BarUtils;
import com.lanberen.commonlibrary.views.actionsheet.ActionSheetFactory;

/**
 * Tapping the map hides any open info window, and POI taps are ignored.
 */
public class MapHouseActivity extends BaseActivity implements BaiduMap.OnMapClickListener {
    private BaiduMap mBaidumap = null;

    private LocationClient mLocClient;
    private MyLocationListenner myListener = new MyLocationListenner();

    TextView house_map_address;
    TextView house_map_daohang;
    MapView house_map_map;

    BitmapDescriptor signBD;
    Marker myMarker, houseMarker;

    /**
     * lati and longti are the house position in Baidu coordinates: the marker uses them directly
     * and the Amap branch converts them from BAIDU.
     */
    private double lati, longti;
    private String name, addressdetail, address;

    /**
     * This is the user's position from the first accepted fix, in bd09ll. It stays null until then
     * and is used as the route origin in showNavi.
     */
    private LatLng curLoc = null;

    @Override
    public int initViews() {
        return R.layout.activity_map;
    }

    @Override
    public int setStatusBarColor() {
        return Color.WHITE;
    }

    @Override
    public int setStatusBarTranslucent() {
        return 0;
    }

    @Override
    public void initParams() {
        house_map_map = findViewById(R.id.house_map_map);
        house_map_address = findViewById(R.id.house_map_address);
        house_map_daohang = findViewById(R.id.house_map_daohang);

        if (getIntent() != null) {
            // The defaults 31 and 118 apply only when an extra is missing. If getIntent() returned
            // null, both would stay 0.0 and the strings null.
            lati = getIntent().getDoubleExtra("lati", 31d);
            longti = getIntent().getDoubleExtra("longti", 118d);
            name = getIntent().getStringExtra("name");
            addressdetail = getIntent().getStringExtra("addressdetail");
            address = getIntent().getStringExtra("address");
        }

        house_map_address.setText(addressdetail);

        // curLoc is set only after the first good location fix, so navigation stays blocked until then.
        house_map_daohang.setOnClickListener(view -> {
            if (curLoc != null) {
                showNavi();
            } else {
                Toast.makeText(this, "当前位置获取失败，无法导航", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        BarUtils.setDark(this);
        super.onCreate(savedInstanceState);

        // house_map_map is first read here, after super.onCreate, so the view fields must already
        // be bound by the time super.onCreate returns, or this line throws.
        mBaidumap = house_map_map.getMap();
        // 开启定位图层
        mBaidumap.setMyLocationEnabled(true);
        // 缩放控件不显示
        house_map_map.showZoomControls(false);
        // 比例尺不显示
        house_map_map.showScaleControl(false);

        // 地图初始化
        MapStatus mMapStatus = new MapStatus.Builder().zoom(14).build();
        // This first update sets only zoom 14. The next update changes only the centre, so the
        // zoom is kept and the house sits mid-screen.
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaidumap.setMapStatus(mMapStatusUpdate);

        LatLng userLatLng = new LatLng(lati, longti);
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(userLatLng);
        mBaidumap.setMapStatus(msu);

        // This needs mBaidumap, so it cannot run before getMap().
        initOverlay();

        mBaidumap.setOnMapClickListener(this);
        mLocClient = new LocationClient(getApplicationContext());
        mLocClient.registerLocationListener(myListener);

        // bd09ll makes fixes match the map's coordinates, so curLoc can be drawn and passed to the
        // Baidu app without conversion.
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        // Requests repeat every 1000 ms, but the listener stops the client after the first good fix.
        option.setScanSpan(1000);
        mLocClient.setLocOption(option);
        startLocClient();
    }

    /**
     * The isStarted check lets this run again, for example on a later callback, without stopping a
     * client that is already stopped.
     */
    private void stopLocClient() {
        if (mLocClient != null && mLocClient.isStarted()) {
            mLocClient.stop();
        }
    }

    public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(final BDLocation location) {
            // A failed fix (the SDK's placeholder coordinates) is not taken; locating goes on.
            if (location != null && house_map_map != null && location.getLatitude() > 1 && location.getLongitude() > 1) {
                // Stopping after the first good fix means later 1000 ms results never replace
                // curLoc or add a second marker.
                curLoc = new LatLng(location.getLatitude(), location.getLongitude());
                // 停止定位
                stopLocClient();
                signBD = BitmapDescriptorFactory.fromResource(R.mipmap.img_map_location);
                OverlayOptions signOverlay = null;
                if (curLoc != null && curLoc.latitude > 1 && curLoc.longitude > 1) {
                    // zIndex 3 draws the user marker above the house marker, which is at zIndex 0.
                    signOverlay = new MarkerOptions().position(curLoc).icon(signBD).zIndex(3);
                    myMarker = (Marker) mBaidumap.addOverlay(signOverlay);
                }
            }
        }
    }

    // 开始定位
    public void startLocClient() {
        mLocClient.start();
    }

    /**
     * Any existing house marker is removed first, so repeated calls leave one marker. The label
     * shows address, not name or addressdetail, and the inflated view is rendered into the marker
     * icon.
     */
    public void initOverlay() {
        if (houseMarker != null) {
            houseMarker.remove();
        }
        View view = LayoutInflater.from(this).inflate(R.layout.map_house_detail, null, false);
        TextView tv_house_name = view.findViewById(R.id.tv_house_name);
        tv_house_name.setText(address);
        BitmapDescriptor bitmap = OtherUtils.getBitmapDescriptor(view);

        MarkerOptions option = new MarkerOptions().position(new LatLng(lati, longti)).icon(bitmap).zIndex(0);
        option.animateType(MarkerOptions.MarkerAnimateType.grow);
        houseMarker = (Marker) mBaidumap.addOverlay(option);
    }

    @Override
    public void onMapPoiClick(MapPoi mapPoi) {

    }

    @Override
    public void onMapClick(LatLng latLng) {
        mBaidumap.hideInfoWindow();
    }

    @Override
    public void onPause() {
        // Forwarding pause and resume keeps the MapView's rendering in step with the activity.
        house_map_map.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        house_map_map.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // 退出时销毁定位
        mLocClient.stop();
        // 关闭定位图层
        mBaidumap.setMyLocationEnabled(false);
        house_map_map.onDestroy();
        myListener = null;
        super.onDestroy();
    }

    public void showNavi() {
        // Apps are detected by package name. When both are installed, Baidu comes first.
        final boolean isAmapAppInstalled = com.blankj.utilcode.util.AppUtils.isAppInstalled("com.autonavi.minimap");
        final boolean isBDAppInstalled = com.blankj.utilcode.util.AppUtils.isAppInstalled("com.baidu.BaiduMap");
        final String[] list;
        if (isAmapAppInstalled && isBDAppInstalled) {
            list = new String[]{"百度地图", "高德地图"};
        } else if (isAmapAppInstalled) {
            list = new String[]{"高德地图"};
        } else if (isBDAppInstalled) {
            list = new String[]{"百度地图"};
        } else {
            list = new String[]{};
        }
        // With no map app installed, the sheet is not shown and only a toast appears.
        if (list.length == 0) {
            Toast.makeText(this, "请安装地图软件后再使用此功能", Toast.LENGTH_SHORT).show();
            return;
        }
        ActionSheetFactory.createCenterListActionSheetFragment(this, "", "", -1,
                "", -1, list,
                index -> {
                    // 高德地图
                    if (list[index].equals("高德地图")) {
                        // Amap uses GCJ-02 rather than Baidu's BD-09, so both points are
                        // converted. One converter is reused by setting a new coord before each
                        // convert.
                        CoordinateConverter converter = new CoordinateConverter(this);
                        converter.from(CoordinateConverter.CoordType.BAIDU);
                        try {
                            converter.coord(new DPoint(curLoc.latitude, curLoc.longitude));
                            DPoint cur = converter.convert();
                            converter.coord(new DPoint(lati, longti));
                            DPoint des = converter.convert();
                            OtherUtils.showRoute(this, cur.getLatitude(), cur.getLongitude(), des.getLatitude(), des.getLongitude(), 2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // 百度地图
                    } else if (list[index].equals("百度地图")) {
                        Intent intent = new Intent();
                        // The URI takes bd09ll directly. For example, curLoc (31.2, 118.7) and the
                        // house (31.0, 118.0) give
                        // origin=31.2,118.7&destination=31.0,118.0&mode=driving.
                        intent.setData(Uri.parse("baidumap://map/direction?origin=" + curLoc.latitude + "," + curLoc.longitude + "&destination=" + lati + "," + longti + "&mode=driving"));
                        startActivity(intent);
                    }
                },
                () -> {

                });
    }
}
