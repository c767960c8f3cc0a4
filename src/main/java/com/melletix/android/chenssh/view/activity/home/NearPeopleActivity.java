/*
 * Lists people near the device's current location in a pull-to-refresh list, ten per page.
 * initData starts at initLocation, which either starts locating right away or asks for the
 * fine-location permission. Once a fix arrives, getData stores the coordinates in params and
 * requestNet fetches page by page. The activity is its own network callback: onSuccess appends
 * results and onFailure rolls the page back, while pull-down restarts at page 1 and pull-up asks
 * for the next page. Tapping a row opens that person's home screen by user id.
 */
package com.melletix.android.chenssh.view.activity.home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.interfaces.OnLocationListener;
import com.melletix.android.chenssh.location.MyLocationListener;
import com.melletix.android.chenssh.model.NearPeople;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;
import com.melletix.android.chenssh.view.activity.user.home.PersonalHomeActivity;
import com.melletix.android.chenssh.view.adapter.home.NearPersonAdapter;
import com.melletix.android.chenssh.view.widget.refreshview.PullToRefreshBase;
import com.melletix.android.chenssh.view.widget.refreshview.PullToRefreshListView;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class NearPeopleActivity extends BaseActivity implements CallBack.ListCallback<ArrayList<NearPeople>> {
    @BindView(R.id.text_top_title)
    TextView title;
    @BindView(R.id.lv_near_people)
    PullToRefreshListView listView;
    @BindView(R.id.text_no_data_hint)
    TextView noDataHint;
    @BindView(R.id.rl_no_data)
    RelativeLayout noData;

    private NearPersonAdapter adapter;
    /**
     * Grows across pages; pull-down clears it and each successful page is appended.
     */
    private List<NearPeople> list;

    /**
     * Null until the first location fix; once set it keeps the position and count, and requestNet
     * only adds the page to it.
     */
    private RequestParams params;
    /**
     * Next page to request, starting at 1; pull-up raises it before the request and a failure
     * lowers it again.
     */
    private int currentPage = 1;

    public LocationClient mLocationClient = null;
    public MyLocationListener myListener = null;
    private Handler handler = new Handler();

    @Override
    public int initContentView() {
        return R.layout.near_people_act;
    }

    @Override
    public void initView() {
        showLoading();
        title.setText("附近的人");
        adapter = new NearPersonAdapter(this, list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NearPeople nearPeople = (NearPeople) parent.getItemAtPosition(position);
                Intent intent = new Intent(NearPeopleActivity.this, PersonalHomeActivity.class);
                intent.putExtra("userId", nearPeople.getUser_id());
                startActivity(intent);
            }
        });
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The reload runs after a 1000 ms delay on the main-thread handler, clearing the
                // rows and going back to page 1.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        list.clear();
                        currentPage = 1;
                        requestNet();
                    }
                }, 1000);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentPage++;
                        requestNet();
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        initLocation();
    }

    public void getData(double longitude, double latitude) {
        params = AppUtils.getParams(this);
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        params.put("count", 10);
        requestNet();
    }

    public void requestNet() {
        // Before any location fix there is nothing to send, so the page is reset and the refresh
        // indicator is stopped.
        if (params == null) {
            currentPage = 1;
            listView.onRefreshComplete();
            return;
        }
        // The page is written into the shared params each time, replacing the earlier value.
        params.put("page", currentPage);
        NetworkManager.getNearPeopleList(this, params, this, currentPage);
    }


    public void location() {
        // The client and listener are made once; later calls only start the existing client again.
        if (myListener == null) {
            mLocationClient = new LocationClient(this);
            myListener = new MyLocationListener(this, mLocationClient, new OnLocationListener() {
                @Override
                public void onReceive(BDLocation location) {
                    // Each fix rebuilds params from the new coordinates and requests the current
                    // page.
                    getData(location.getLongitude(), location.getLatitude());
                }
            });
        }
        mLocationClient.start();
    }

    /**
     * When a rationale should be shown, a toast appears first. The permission is then requested
     * with code 6001, which onRequestPermissionsResult handles.
     */
    public void initLocation() {
        if (AppUtils.hasLocationPermission(this)) {
            location();
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                ToastUtils.makeToast(this, "请开启定位权限");
            }
            AppUtils.requestPermission(this, Manifest.permission.ACCESS_FINE_LOCATION, 6001);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 6001:
                // An interrupted permission request delivers empty results
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    location();
                } else {
                    // Denial also dismisses the loading indicator that initView showed, so the
                    // screen does not keep waiting for a location.
                    dismissLoading();
                    ToastUtils.makeToast(this, "请开启定位权限");
                }
                break;
            default:
                break;
        }
    }


    @OnClick(R.id.top_title_return)
    public void onClick() {
        finish();
    }

    @Override
    public void onSuccess(ArrayList<NearPeople> data, int totalNum, int currentPage) {
        listView.onRefreshComplete();
        // Results end the loading state and are appended; an empty or null result on page 1 shows
        // the no-data view, while on a later page it changes nothing.
        if (data != null && data.size() > 0) {
            dismissLoading();
            list.addAll(data);
            adapter.refresh(list);
        } else {
            if (currentPage == 1) {
                noData();
            }
        }
    }

    @Override
    public void onFailure(String msg) {
        listView.onRefreshComplete();
        // Lowering the page lets the next pull-up ask for the same page again; for example, a
        // failed page 3 leaves currentPage at 2, and the next pull-up requests 3. Page 1 is never
        // lowered.
        if (currentPage > 1) {
            currentPage--;
        }
        // Online failures show the load-failed state, offline ones the no-network state.
        if (AppUtils.isNetworkAvailable(this)) {
            loadFail();
        } else {
            noNetwork();
        }
    }
}
