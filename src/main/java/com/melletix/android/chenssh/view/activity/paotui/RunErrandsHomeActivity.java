/*
 * Shows the errand-running home screen: it locates the user, loads the runner summary from the
 * server, and then draws a map centred on the user with a marker and a clickable info window.
 * Control runs from initView through the permission check to locate, then getData, and on success
 * to initTextMessage and initMap. The success callback stores count and isRunner first, because
 * createInfoWindow and the runner button read those fields later. The map view is forwarded the
 * activity's resume, pause and destroy calls.
 */
package com.melletix.android.chenssh.view.activity.paotui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.melletix.android.chenssh.MyApplication;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.events.LoginEvent;
import com.melletix.android.chenssh.model.IndexMessage;
import com.melletix.android.chenssh.model.RunErrandsHomeInfo;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.LocationUtils;
import com.melletix.android.chenssh.util.StrUtil;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.util.TokenUtils;
import com.melletix.android.chenssh.util.shop.CustomStatusBarUtil;
import com.melletix.android.chenssh.util.shop.StrUtils;
import com.melletix.android.chenssh.view.activity.food.FoodActivity;
import com.melletix.android.chenssh.view.activity.shop.BaseShopActivity;
import com.melletix.android.chenssh.view.activity.user.login.LoginActivity;
import com.melletix.android.chenssh.view.widget.VerticalTextview;
import com.loopj.android.http.RequestParams;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 同城跑腿首页
 */
public class RunErrandsHomeActivity extends BaseShopActivity {

    //顶部title
    @BindView(R.id.text_goods_title_return)
    TextView textGoodsTitleReturn;

    //订单按钮
    @BindView(R.id.text_right)
    TextView textRight;
    /**
     * Vertical scrolling list of recent delivery notices, filled from listMessage in
     * initTextMessage.
     */
    @BindView(R.id.text_message)
    VerticalTextview textMessage;

    //百度地图相关
    @BindView(R.id.map_view)
    MapView mMapView;
    /**
     * Assigned only in initMap, so it stays null until the first successful getData.
     */
    private BaiduMap mBaiduMap;
    private LocationUtils locationUtils;
    /**
     * Kept as text so it can be spliced straight into the info window sentence; it falls back to
     * "0" when the server sends an empty value.
     */
    private String count = "0";//附近跑腿员个数
    @BindView(R.id.text_num)
    TextView textNum;
    /**
     * Cleared and refilled on every successful load, so a repeated load replaces the notices
     * instead of adding to them.
     */
    private List<IndexMessage> listMessage = new ArrayList<>();
    /**
     * Stays 0 until the first successful load, so a tap before then opens the application screen.
     */
    private int isRunner = 0;//1：已是跑腿员（跑腿接单） 其他：成为跑腿员
    @BindView(R.id.tv_type)
    TextView tvType;

    @Override
    public int initContentView() {
        return R.layout.activity_run_errands;
    }

    /**
     * Shows the loading state, then starts location if permission is already held; otherwise it
     * either shows a toast or asks for the permission.
     */
    @Override
    public void initView() {
        //设置状态栏
        CustomStatusBarUtil.fitsSystemWindows(this, true);
        CustomStatusBarUtil.addStatusViewWithColor(this, getResources().getColor(R.color.textColor_9), null);
        textGoodsTitleReturn.setText("同城跑腿");
        textRight.setVisibility(View.VISIBLE);
        textRight.setText("订单");
        // Dismissed in getData's success callback; the failure callback switches to the no-network
        // or load-fail state instead.
        showLoading();
        //跟LocationUtils类获取经纬度
        if (locationUtils == null) {
            locationUtils = new LocationUtils(this);
        }
        //定位开关
        if (AppUtils.hasLocationPermission(getApplicationContext())) {
            locate();
        } else {
            // When a rationale is due, only a toast is shown and locate is not run on this path.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                ToastUtils.makeToast(this, "请开启定位权限");
            } else {
                // Request code 6001 is the one onRequestPermissionsResult checks before calling
                // locate.
                AppUtils.requestPermission(this, Manifest.permission.ACCESS_FINE_LOCATION, 6001);
            }
        }
    }

    @Override
    public void initData() {

    }

    /**
     * 设置显示的经纬度（固定在放置经纬度那里）
     */
    private void initMap(final String addr, String city, String detailAddr) {
        //设置百度地图视图的单位-当前的城市
        mBaiduMap = mMapView.getMap();
        //设置地图类型  普通地图、卫星地图
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // The map centre comes from the application-wide coordinates, not from the address
        // arguments, which only feed the info window text.
        LatLng point = new LatLng(MyApplication.latitude,MyApplication.longitude);
        //地图状态
        MapStatus mMapStatus = new MapStatus.Builder()
                .zoom(17)  //缩放级别，范围[3.0,20.0]
                .target(point)
                .build();
//地图状态更新
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
//设置地图状态
        mBaiduMap.setMapStatus(mMapStatusUpdate);
//自定义覆盖物
        /**
         * 在地图中设置一个精确的经纬度，显示对应位置的图标
         */
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.location_icon);
        //构建MarkerOption,用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions()
                .position(point)
                .zIndex(19)
                .icon(bitmap);
        //在地图上添加Marker,并显示
        mBaiduMap.addOverlay(option);
//设置infowindow 的显示
        final InfoWindow mInfoWindow = new InfoWindow(createInfoWindow(addr, city, detailAddr), point, -100);
        // Shown right away so the info window is visible without a tap.
        mBaiduMap.showInfoWindow(mInfoWindow);

        // Tapping the marker shows the same info window instance again.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
//点击标记时重新显示infowindow
                mBaiduMap.showInfoWindow(mInfoWindow);
                // Returning true marks the marker click as handled.
                return true;
            }
        });
    }

    //创建弹框视图
    private View createInfoWindow(String addr, String city, String detailAddr) {
        // Inflated with no parent because the view is handed to the map as the info window
        // content.
        View view = LayoutInflater.from(this).inflate(R.layout.runner_map_infowindow, null);
        TextView tv_addr = (TextView) view.findViewById(R.id.tv_addr);
        TextView tv_start_addr = (TextView) view.findViewById(R.id.tv_start_addr);
        TextView tv_city = (TextView) view.findViewById(R.id.tv_city);
        TextView tv_order_number = (TextView) view.findViewById(R.id.tv_order_number);

        // The styled range runs from index 2 to the index of 位; with count "12", "附近有超过" fills
        // 0–4, the digits take 5–6, and 位 is at 7, so the range is 2 to 7.
        String nearbyText = "附近有超过" + count + "位跑腿员为您服务";
        tv_order_number.setText(StrUtils.setStrStyle(this, nearbyText, 2, nearbyText.indexOf("位"),
                MyApplication.getInstance().getResources().getColor(R.color.color_ffb271), 13));

        // Null or empty values become empty strings, so a failed location fix leaves these fields
        // blank.
        tv_addr.setText(StrUtil.isEmpty(addr) ? "" : addr);

        // The styled range runs from 1 to length minus 2; with a two-character detail address the
        // text has 6 characters, giving 1 to 4.
        String startText = "我从" + (StrUtil.isEmpty(detailAddr) ? "" : detailAddr) + "发货";
        tv_start_addr.setText(StrUtils.setStrStyle(this, startText, 1, startText.length() -
                        2,
                MyApplication.getInstance().getResources().getColor(R
                        .color.color_ffb271), 13));
        tv_city.setText(StrUtil.isEmpty(city) ? "" : city);

        // Tapping the info window follows the same login check as the call-runner button:
        // logged-in users go to the order screen, others to login.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                if (MyApplication.isLogin) {
                    intent.setClass(RunErrandsHomeActivity.this, RunErrandsAct.class);
                    startActivity(intent);
                } else {
                    intent.setClass(RunErrandsHomeActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        // Applies the layout library's scaling to the hand-inflated view before it is returned.
        AutoUtils.auto(view);
        return view;
    }

    /**
     * 获取跑腿首页信息
     */
    private void getData(String addr, String city, String detailAddr) {
        // Only the common parameters are sent; the address arguments are kept for initMap and are
        // not part of the request.
        RequestParams params = AppUtils.getParams(this);
        NetworkManager.paoTuiMain(this, params, new CallBack.CommonCallback<RunErrandsHomeInfo>() {
            @Override
            public void onSuccess(RunErrandsHomeInfo data) {
                // Called before the null check, so the loading state clears even when data is
                // null.
                dismissLoading();
                if (data != null) {
                    count = StrUtil.isEmpty(data.getRun_count()) ? "0" : data.getRun_count();
                    isRunner = data.getIs_run();
                    // Each list entry becomes one notice made of the user name plus the delivered
                    // text.
                    listMessage.clear();
                    for (int i = 0; i < data.getList().size(); i++) {
                        IndexMessage indexMessage = new IndexMessage();
                        indexMessage.setMsg(data.getList().get(i).getUser_name() + "的快件已送达");
                        listMessage.add(indexMessage);
                    }

                    // The button label and the later click routing both depend on this value.
                    if (isRunner == 1) {
                        tvType.setText("跑腿接单");
                    } else {
                        tvType.setText("成为跑腿员");
                    }

                    // initMap runs last so the info window is built with the count stored above.
                    initTextMessage();
                    initMap(addr, city, detailAddr);
                }
            }

            @Override
            public void onFailure(String msg) {
                // Connectivity decides which empty state is shown; the server message is shown as
                // a toast in both cases.
                if (!AppUtils.isNetworkAvailable(RunErrandsHomeActivity.this)) {
                    noNetwork();
                } else {
                    loadFail();
                }
                ToastUtils.makeToast(RunErrandsHomeActivity.this, msg);
            }
        });
    }

    private void initTextMessage() {
        // Passes a size of 12, spacing of 3 dp converted to pixels, and the text colour, then has
        // each notice stay 5000 ms with a 500 ms animation between notices.
        textMessage.setText(12, AppUtils.dip2px(this, 3), getResources().getColor(R.color
                .black_deep));
        textMessage.setTextStillTime(5000);
        textMessage.setAnimTime(500);
        textMessage.setTextList(listMessage);
        textMessage.startAutoScroll();
        textMessage.setOnItemClickListener(new VerticalTextview.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });

    }

    //绑定点击事件
    @OnClick({R.id.iv_call_the_running_leg, R.id.iv_become_runner, R.id.text_goods_return_dj, R.id.text_right})
    public void onViewClicked(View view) {
        // One intent is shared by the branches, and each branch sets its own target class.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_call_the_running_leg:
                if (MyApplication.isLogin) {
                    intent.setClass(RunErrandsHomeActivity.this, RunErrandsAct.class);
                    startActivity(intent);
                } else {
                    intent.setClass(RunErrandsHomeActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.iv_become_runner://跳转申请跑腿员界面
                 // Runners go straight to order taking; everyone else opens the application form,
                 // started for result with request code 113.
                 if (isRunner==1){
                     intent.setClass(RunErrandsHomeActivity.this,OrderTakingActivity.class);
                     startActivity(intent);
                 }else {
                     intent.setClass(RunErrandsHomeActivity.this, RunnerApplicationAct.class);
                     startActivityForResult(intent, 113);
                 }
                break;
            case R.id.text_goods_return_dj:
                finish();
                break;
            case R.id.text_right:
                intent.setClass(this, FoodActivity.class);
                // Builds the orders page address from the stored user id and opens it in the web
                // page activity under the "url" extra.
                intent.putExtra("url", "http://h5.runner.example/run/myorder-uid-" + TokenUtils.getUid(this) + "-" + "cssh_shop_title_color_e");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // No request code is handled here, so the result from the application form does not reload
        // the page.
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Loads the page for the located place. A failed location fix still loads the page, with empty
     * address strings, so the info window shows blank address text.
     */
    private void locate() {
        // Either callback leads to getData, so the page loads whether or not a fix is obtained.
        locationUtils.location(new LocationUtils.LocationListener() {
            @Override
            public void onFail() {
                ToastUtils.makeToast(RunErrandsHomeActivity.this, "定位失败，请开启定位权限");
                getData("", "", "");
            }

            @Override
            public void onSuccess(String addr, String city, String detailAddr) {
                getData(addr, city, detailAddr);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a granted result for request 6001 starts location; a denial leaves the page without
        // data.
        if (requestCode == 6001 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            locate();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view is resumed after the activity, paused before it, and destroyed before it.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
    }


    //监听登陆成功后执行
    public void onEventMainThread(LoginEvent event) {

    }
}
