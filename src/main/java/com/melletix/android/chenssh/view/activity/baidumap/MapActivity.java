/*
 * Shows one place on a Baidu map. initView reads the name, the address and the coordinate strings
 * from the launching intent, fills the title bar and the two text rows, and then centres the map
 * on the point with a marker and an info window naming it. The MapView is driven through the
 * activity's resume, pause and destroy callbacks. The return button finishes the screen.
 */
package com.melletix.android.chenssh.view.activity.baidumap;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;

/**
 * 地图上显示一个地点（名称、地址、经纬度）
 */
public class MapActivity extends BaseActivity {

    @BindView(R.id.text_top_title)
    TextView title;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.text_map_name)
    TextView name;
    @BindView(R.id.text_map_addr)
    TextView addr;

    @Override
    public int initContentView() {
        return R.layout.map_activity;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        String placeName = intent.getStringExtra("name");
        String placeAddr = intent.getStringExtra("addr");
        title.setText(placeName);
        name.setText(placeName);
        addr.setText(placeAddr);
        LatLng point;
        // Both coordinates arrive as strings. A missing extra or a value that is not a number
        // makes parseDouble throw, and the catch then shows a toast and returns before the map is
        // touched. The text rows stay filled, but no marker or info window appears.
        try {
            point = new LatLng(Double.parseDouble(intent.getStringExtra("latitude")),
                    Double.parseDouble(intent.getStringExtra("longitude")));
        } catch (Exception e) {
            ToastUtils.makeToast(this, "位置信息有误");
            return;
        }
        BaiduMap baiduMap = mapView.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // Zoom 17, centred on the point, is applied in one non-animated status update.
        MapStatus mapStatus = new MapStatus.Builder()
                .zoom(17)
                .target(point)
                .build();
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
        baiduMap.addOverlay(new MarkerOptions()
                .position(point)
                .zIndex(19)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.location_icon)));
        // The info window is a plain TextView with the place name on white, given a y offset of
        // -100 so that it does not sit directly on the marker's point.
        TextView window = new TextView(this);
        window.setText(placeName);
        window.setTextColor(getResources().getColor(R.color.textColor_3));
        window.setBackgroundResource(R.color.white);
        baiduMap.showInfoWindow(new InfoWindow(window, point, -100));
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        // Each lifecycle callback is forwarded to the MapView. Resume forwards after super; pause
        // and destroy forward before super.
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @OnClick(R.id.top_title_return)
    public void onClick() {
        finish();
    }
}
