/*
 * Shows a pinyin-sorted city list with a letter sidebar and the device's current location, and
 * switches the app to a chosen city. The list comes from a cached JSON object in SharedPreferences
 * and is refreshed by getLocalColumn. Picking a row or the located city saves its app id and name
 * through saveJson. getHtmlCatch then asks the server for offline page entries, and checkDownOver
 * downloads the index page on a background thread; on success it opens MainActivity and sends
 * handler a message that sets push tags and renews a stored login. A 30-second TimeCount offers a
 * retry dialog, and onDestroy restores the starting city unless isClear was cleared by a completed
 * switch.
 */
package com.melletix.android.chenssh.view.activity.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.melletix.android.chenssh.Constants;
import com.melletix.android.chenssh.MyApplication;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.User;
import com.melletix.android.chenssh.database.DbService;
import com.melletix.android.chenssh.events.LoginEvent;
import com.melletix.android.chenssh.interfaces.OnClickTypeListener;
import com.melletix.android.chenssh.interfaces.OnLocationListener;
import com.melletix.android.chenssh.location.MyLocationListener;
import com.melletix.android.chenssh.model.ChannelItem;
import com.melletix.android.chenssh.model.ContactSortModel;
import com.melletix.android.chenssh.model.HtmlCatch;
import com.melletix.android.chenssh.model.OtherLogin;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.CharacterParser;
import com.melletix.android.chenssh.util.GetAppId;
import com.melletix.android.chenssh.util.ImageUtils;
import com.melletix.android.chenssh.util.PinyinComparator;
import com.melletix.android.chenssh.util.PinyinUtils;
import com.melletix.android.chenssh.util.StrUtil;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.util.WebViewUtil;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;
import com.melletix.android.chenssh.view.activity.base.MainActivity;
import com.melletix.android.chenssh.view.adapter.SortAdapter;
import com.melletix.android.chenssh.view.widget.LoadingPopupWindow;
import com.melletix.android.chenssh.view.widget.NetDialog;
import com.melletix.android.chenssh.view.widget.SelectCityDialog;
import com.melletix.android.chenssh.view.widget.SideBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;
import com.zhy.autolayout.utils.AutoUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectCityActivity extends BaseActivity {
    /**
     * Opened in initData on the "LoginType" file; it holds the login type and the credentials that
     * login and otherLogin send again.
     */
    private SharedPreferences sharedPref;
    //名称列表
    private List<ContactSortModel> SourceDateList = new ArrayList<>();
    private TextView dialog;
    private SideBar sideBar;
    //定义sortListView
    private ListView sortListView;
    //定义字符转换
    private CharacterParser characterParser;
    private SortAdapter adapter;
    private Gson gson = new Gson();

    //定位
    private MyLocationListener myListener = null;
    private LocationClient mLocationClient = null;

    /**
     * Filled from the last location fix that had an address; getLocationApp joins them as
     * "province,city,district" in the citys parameter, and they stay empty until such a fix
     * arrives.
     */
    private String province = "";
    private String city = "";
    private String country = "";
    private TextView cityName;
    private TextView locationCityName;
    private LoadingPopupWindow loadingPopupWindow;
    private SelectCityDialog selectCityDialog;



    private final int PER_COARSE_LOCATION = 100;
    private final int PER_FINE_LOCATION = 101;
    /**
     * Counts finished index-page downloads; it is set back to 0 when the HTML catch request fails
     * or a downloaded size does not match.
     */
    private int num = 0;
    /**
     * Set to 1 once the server returns at least one offline page entry.
     */
    private int time = 0;

    @BindView(R.id.image_return)
    ImageView imageReturn;
    /**
     * Created and started only by the first getHtmlCatch call; later calls, including the retry
     * from netDialog, reuse this instance without starting it again.
     */
    private TimeCount timeCount = null;
    /**
     * Obtained lazily in writeToDB.
     */
    private DbService dbService;
    /**
     * Built on the first timeout tick and reused by later ones.
     */
    private NetDialog netDialog = null;
    private GetAppId getAppId;
    /**
     * City name and app id in effect when the screen opened, read in initData; the return button,
     * the back key and onDestroy write them back, so leaving without a finished switch keeps the
     * old city.
     */
    private String name;
    private String appId;
    /**
     * Every ChannelItem from the city JSON, in the order the keys and arrays were read; row clicks
     * index into this list by position.
     */
    private ArrayList<ChannelItem> localColumnList = new ArrayList<>();
    /**
     * Stays true until a switch completes or the handler signs in anonymously; while it is true,
     * onDestroy restores appId and name.
     */
    private boolean isClear = true;
    /**
     * Created in a field initializer, so it is bound to the thread that builds the activity; the
     * worker thread in checkDownOver sends message 1 here after a switch so the follow-up work
     * runs on that looper.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (!getSupportFragmentManager().isDestroyed()) {
                super.handleMessage(msg);
                // A LinkedHashSet keeps the app id and city name tags in insertion order and
                // merges them into one tag if both are equal.
                Set<String> tagSet = new LinkedHashSet<>();
                tagSet.add(new GetAppId(SelectCityActivity.this).getAppId());
                tagSet.add(new GetAppId(SelectCityActivity.this).getCityName());
                JPushInterface.setTags(SelectCityActivity.this, 2001, tagSet);
                // With no signed-in user, the device pseudo id is reported as the analytics
                // profile and isClear is cleared; otherwise the stored user is reloaded and the
                // session is renewed.
                if (!MyApplication.isLogin) {
                    isClear = false;
                    MobclickAgent.onProfileSignIn(new GetAppId(SelectCityActivity.this).getAppId(), AppUtils.getUniquePsuedoID(SelectCityActivity.this));
                } else {
                    DbService dbService = DbService.getInstance(SelectCityActivity.this).setUserDao();
                    String userId = "";
                    try {
                        // Reads the row with id 1; writeToDB deletes all users before saving, so
                        // at most one row is kept there. Any exception leaves userId empty.
                        User loadUser = dbService.loadUser(1L);
                        if (loadUser != null) {
                            userId = loadUser.getUser_id();
                            MobclickAgent.onProfileSignIn(new GetAppId(SelectCityActivity.this).getAppId(),loadUser.getUser_id());
                        }
                    } catch (Exception e) {
                    }
                    // Type "0" means a phone and password login; any other value, including the
                    // empty default, goes to otherLogin with the user id read above.
                    if (sharedPref.getString("type", "").equals("0")) {
                        login();
                    } else {
                        otherLogin(userId);
                    }
                }
            }
        }
    };

    @Override
    public int initContentView() {
        return R.layout.activity_choose_city;
    }

    @Override
    public void initView() {
        initViews();
    }

    @Override
    public void initData() {
        characterParser = new CharacterParser();
        sharedPref = MyApplication.getInstance().getSharedPreferences("LoginType",MODE_PRIVATE);
        initDatas();
        initEvents();
        // setAdapter must run before the cached list is parsed below, because that branch calls
        // adapter.updateListView.
        setAdapter();
        getAppId = new GetAppId(this);
        name = getAppId.getCityName();
        appId = getAppId.getAppId();
        String json = getSharedPreferences("setlectCityName", MODE_PRIVATE).getString("cityname", "");
        // With no cached city JSON, the list is fetched and drawn behind a loading popup; with a
        // cache, the cache is drawn at once and getLocalColumn(true) only refreshes the stored
        // copy for the next visit.
        if (StrUtil.isEmpty(json)) {
            getLocalColumn(false);
        } else {
            getLocalColumn(true);
            try {
                JSONObject jsonObject = new JSONObject(json);
                // Each key maps to a JSON array of ChannelItem; the arrays are concatenated in key
                // order. A malformed cache is only logged, leaving the list empty.
                Iterator<String> iterator = jsonObject.keys();
                localColumnList.clear();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    String value = jsonObject.getString(key);
                    List<ChannelItem> list = gson.fromJson(value, new TypeToken<ArrayList<ChannelItem>>() {
                    }.getType());
                    localColumnList.addAll(list);
                }
                ArrayList<String> cityName = new ArrayList<>();
                for (int i = 0; i < localColumnList.size(); i++) {
                    cityName.add(localColumnList.get(i).getCityname());
                }
                SourceDateList = filledData(localColumnList);
                adapter.updateListView(SourceDateList, localColumnList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Location is requested on every entry, whether the list came from the cache or not.
        initLocaiton();
    }

    @Override
    public void onDestroy() {
        // Listener removal and the city restore run only while the fragment manager is not yet
        // destroyed.
        if (!getSupportFragmentManager().isDestroyed()){
            if (mLocationClient != null && myListener != null)
                mLocationClient.unRegisterLocationListener(myListener);
            // If no switch completed, this undoes any app id and city name saved by a row click or
            // by the located city, writing back the values read in initData.
            if (isClear) {
                saveJson("AppId", "appid", appId);
                saveJson("CityName", "cityname", name);
            }
            super.onDestroy();
        }
    }

    /**
     * 初始化控件
     */

    private void initViews() {
        sideBar = (SideBar) findViewById(R.id.sidrbar);
        dialog = (TextView) findViewById(R.id.dialog);
        sortListView = (ListView) findViewById(R.id.lv_contact);
        // Both fields are bound to location_city_name, so they refer to the same view; the
        // location callback writes through cityName.
        cityName = (TextView) findViewById(R.id.location_city_name);
        locationCityName = (TextView) findViewById(R.id.location_city_name);
        AutoUtils.autoSize(sideBar);
    }

    private void setAdapter() {
        adapter = new SortAdapter(this, SourceDateList, localColumnList);
        sortListView.setAdapter(adapter);
    }

    private void initEvents() {
        //设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    sortListView.setSelection(position);
                }

            }
        });

        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position is used directly as an index into localColumnList, and the
                // choice is saved before getHtmlCatch runs.
                ChannelItem cityItem = localColumnList.get(position);
                saveJson("AppId", "appid", cityItem.getApp_id());
                saveJson("CityName", "cityname", cityItem.getCityname());
                getHtmlCatch("正在切换城市，请稍后...");
            }
        });

    }

    public void showLoadingPopup(String text) {
        if (!getSupportFragmentManager().isDestroyed()){
            // The popup is built once per show cycle. Its style comes from the first text (3 for
            // the city-switch message, 2 otherwise) and stays until dismissLoading1 clears the
            // field; later calls only change the text.
            if (loadingPopupWindow == null) {
                if (text.equals("正在切换城市，请稍后...")) {
                    loadingPopupWindow = new LoadingPopupWindow(this, 3);
                } else {
                    loadingPopupWindow = new LoadingPopupWindow(this, 2);
                }
            }
            loadingPopupWindow.updateText(text);
            loadingPopupWindow.showMyDialog();
        }
    }

    public void dismissLoading1() {
        if (!getSupportFragmentManager().isDestroyed()){
            if (loadingPopupWindow != null) {
                loadingPopupWindow.dismissMyDialog();
            }
            // Clearing the field lets the next showLoadingPopup choose the style again from its
            // text.
            loadingPopupWindow = null;
        }
    }

    private void showSelectDialog() {
        if (!getSupportFragmentManager().isDestroyed()){
            // Reused across calls, so the dialog is built only once.
            if (selectCityDialog == null) {
                selectCityDialog = new SelectCityDialog(this);
            }
            selectCityDialog.show();
        }
    }

    private void initDatas() {
        sideBar.setTextView(dialog);
    }

    /**
     * 根据输入框中的值来进行过滤数据
     *
     * @param filterStr
     */

    private void filterData(String filterStr) {
        List<ContactSortModel> mSortList = new ArrayList<>();
        // An empty filter reuses SourceDateList itself, so the sort below reorders the stored list
        // in place.
        if (TextUtils.isEmpty(filterStr)) {
            mSortList = SourceDateList;
        } else {
            mSortList.clear();
            for (ContactSortModel sortModel : SourceDateList) {
                String name = sortModel.getName();
                // A row matches if its name contains the filter, ignoring case, or if the pinyin
                // that PinyinUtils gives for the name starts with it, ignoring case.
                if (name.toUpperCase().indexOf(filterStr.toString().toUpperCase()) != -1 || PinyinUtils.getPingYin(name).toUpperCase()
                        .startsWith(filterStr.toString().toUpperCase())) {
                    mSortList.add(sortModel);
                }
            }
        }
        //根据a-z进行排序
        Collections.sort(mSortList, new PinyinComparator());
        adapter.updateListView(mSortList, localColumnList);
    }

    private List<ContactSortModel> filledData(ArrayList<ChannelItem> date) {
        List<ContactSortModel> mSortList = new ArrayList<>();
        // Each city becomes a row with its name and its getShortX value as the sort letter.
        for (int i = 0; i < date.size(); i++) {
            ContactSortModel sortModel = new ContactSortModel();
            sortModel.setName(date.get(i).getCityname());
            sortModel.setSortLetters(date.get(i).getShortX());
            mSortList.add(sortModel);
        }
        // Distinct sort letters are gathered in the first-seen order of the unsorted rows; rows
        // with letters B, A, B give the sidebar [B, A]. Only the rows are sorted afterwards.
        ArrayList<String> sortLetters = new ArrayList<>();
        for (int i = 0; i < mSortList.size(); i++) {
            if (!sortLetters.contains(mSortList.get(i).getSortLetters()))
                sortLetters.add(mSortList.get(i).getSortLetters());
        }
        Collections.sort(mSortList, new PinyinComparator());
        sideBar.setIndexText(sortLetters);
        return mSortList;
    }

    private void initLocaiton() {
        // Location runs at once only if both coarse and fine permissions are granted; otherwise
        // both are requested together under PER_FINE_LOCATION, and onRequestPermissionsResult
        // continues from there.
        if (hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION) && hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            location();
        } else {
            requestPermission(PER_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Rechecks the live permission state rather than grantResults; if either permission was
        // denied, nothing further happens and the location line stays empty.
        if (requestCode == PER_FINE_LOCATION && hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
            location();
        }
    }

    private void location() {
        //声明LocationClient类
        if (myListener == null) {
            mLocationClient = new LocationClient(getApplicationContext());
            myListener = new MyLocationListener(getApplicationContext(), mLocationClient, new OnLocationListener() {
                @Override
                public void onReceive(BDLocation bdLocation) {
                    //定位失败
                    if (bdLocation.getLocType() == 167) {
                        ToastUtils.makeToast(SelectCityActivity.this, "请开启定位权限");
                    } else if (bdLocation.getAddress() != null) {
                        mLocationClient.stop();
                        province = bdLocation.getProvince();
                        city = bdLocation.getCity();
                        country = bdLocation.getDistrict();
                        //记录经纬度
                        MyApplication.latitude = bdLocation.getLatitude();
                        MyApplication.longitude = bdLocation.getLongitude();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // When province and city are the same string, the province is left
                                // out to avoid showing it twice: province X, city X, district Y
                                // shows XY. Otherwise all three are joined.
                                if (StrUtil.isEmpty(city)) {
                                    cityName.setText("");
                                } else if (province.equals(city)) {
                                    cityName.setText(city + country);
                                } else {
                                    cityName.setText(province + city + country);
                                }
                            }
                        });
                    }
                }
            });

        }
        mLocationClient.start();
    }

    private void getLocalColumn(boolean filled) {
        // filled is true when a cached list is already shown, so the popup is skipped and the
        // response only refreshes the cache.
        if (!filled) {
            showLoadingPopup("数据加载中...");
        }
        RequestParams requestParams = AppUtils.getParams(this);
        NetworkManager.getLocalColumn(this, requestParams, new CallBack.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                dismissLoading1();
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int status = jsonObject.getInt("errcode");
                    // errcode 0 means success: the raw data string is saved to the cache before
                    // its entries are parsed. Other codes show errmsg as a toast.
                    if (status == 0) {
                        JSONObject jsonObject1 = new JSONObject(jsonObject.getString("data"));
                        SharedPreferences setlectCityName = getSharedPreferences("setlectCityName", MODE_PRIVATE);
                        SharedPreferences.Editor editor = setlectCityName.edit();
                        editor.putString("cityname", jsonObject.getString("data"));
                        editor.commit();
                        if (!filled) {
                            Iterator<String> iterator = jsonObject1.keys();
                            localColumnList.clear();
                            while (iterator.hasNext()) {
                                String key = iterator.next();
                                String value = jsonObject1.getString(key);
                                List<ChannelItem> list = gson.fromJson(value, new TypeToken<ArrayList<ChannelItem>>() {
                                }.getType());
                                localColumnList.addAll(list);
                            }
                            ArrayList<String> cityName = new ArrayList<>();
                            for (int i = 0; i < localColumnList.size(); i++) {
                                cityName.add(localColumnList.get(i).getCityname());
                            }
                            SourceDateList = filledData(localColumnList);
                            adapter.updateListView(SourceDateList, localColumnList);
                        }
                    } else {
                        ToastUtils.makeToast(SelectCityActivity.this, jsonObject.getString("errmsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String errMsg) {
                // Called even when no popup was shown; then it only clears the field.
                dismissLoading1();
                ToastUtils.makeToast(SelectCityActivity.this, errMsg);

            }
        });

    }

    /**
     * finish() removes this screen, so going back from MainActivity does not return here.
     */
    private void goMain() {
        Intent intent = new Intent(SelectCityActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @OnClick({R.id.image_return, R.id.location_city_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_return:
                saveJson("AppId", "appid", appId);
                saveJson("CityName", "cityname", name);
                // isFirst defaults to true when never stored; in that case the offline page for
                // the restored app id is fetched before MainActivity opens, otherwise MainActivity
                // opens at once.
                boolean isFirst = getSharedPreferences("test", MODE_PRIVATE).getBoolean("isFirst", true);
                if (isFirst) {
                    getHtmlCatch("数据加载中");
                } else {
                    goMain();
                }
                break;
            case R.id.location_city_name:
                getLocationApp();
                break;
        }
    }

    private void getLocationApp() {

        RequestParams requestParams = AppUtils.getParams(this);
        // Before any fix arrives, the three parts are empty and the value sent is ",,".
        requestParams.put("citys", province + "," + city + "," + country);


        NetworkManager.getLocalApp(this, requestParams, new CallBack.CommonCallback<ChannelItem>() {
            @Override
            public void onSuccess(ChannelItem mData) {
                // A null result does nothing; a failure opens the manual selection dialog instead.
                if (mData != null) {
                    saveJson("AppId", "appid", mData.getApp_id());
                    saveJson("CityName", "cityname", mData.getCityname());
                    getHtmlCatch("正在切换城市，请稍后...");
                }
            }

            @Override
            public void onFailure(String errMsg) {
                showSelectDialog();
            }
        });
    }

    /**
     * 判断多个权限是否可用，尤其6.0以上机型都要判断
     *
     * @param permissions
     * @return
     */

    private boolean hasPermission(String... permissions) {
        // Returns false at the first permission not granted; with no arguments it returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 6.0以上动态获取权限
     *
     * @param code
     * @param permissions
     */
    private void requestPermission(int code, String... permissions) {
        ActivityCompat.requestPermissions(this, permissions, code);
    }


    public void saveJson(String sharedPreferencesname, String key, String value) {
        // commit writes synchronously, so the value is stored before the caller goes on to
        // getHtmlCatch or goMain.
        SharedPreferences preferences = getSharedPreferences(sharedPreferencesname, MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.commit();

    }

    public String readJson(String sharedPreferencesname, String key) {
        SharedPreferences preferences = getSharedPreferences(sharedPreferencesname, MODE_MULTI_PROCESS);

        // Returns an empty string when the key is absent.
        return preferences.getString(key, "");
    }

    @Override
    public void onBackPressed() {
        saveJson("AppId", "appid", appId);
        saveJson("CityName", "cityname", name);
        boolean isFirst = getSharedPreferences("test", MODE_PRIVATE).getBoolean("isFirst", true);
        if (isFirst) {
            getHtmlCatch("数据加载中");
        } else {
            goMain();
            // goMain has already called finish(), so the default back handling runs on a finishing
            // activity.
            super.onBackPressed();
        }
    }

    /**
     * 得到离线包内容
     *
     * @param text
     */
    private void getHtmlCatch(final String text) {
        showLoadingPopup(text);
        if (timeCount == null) {
            timeCount = new TimeCount(30 * 1000, 1000);
            timeCount.start();
        }
        RequestParams requestParams = new RequestParams();
        boolean isNetworkAvailable = AppUtils.isNetworkAvailable(this);
        // Device and app details are added only when a network is available; the time parameter is
        // always added, so an offline request carries only that.
        if (isNetworkAvailable) {
            requestParams.put("app_id", new GetAppId(this).getAppId());
            requestParams.put("sys", "android");
            requestParams.put("app_ver", AppUtils.getVersionName(this));
            requestParams.put("sys_ver", android.os.Build.VERSION.RELEASE);
            requestParams.put("mbtype", Build.MODEL);
            requestParams.put("uuid", AppUtils.getUniquePsuedoID(this));
            if (AppUtils.isWifiConnected(this)) {
                requestParams.put("is_wifi", "1");
            } else {
                requestParams.put("is_wifi", "2");
            }
        }
        requestParams.put("time", System.currentTimeMillis());
        NetworkManager.getHtmlCatch(this, requestParams, new CallBack.ListCallback<ArrayList<HtmlCatch>>() {
            @Override
            public void onSuccess(ArrayList<HtmlCatch> mData, int totalNum, int curPage) {
                // An empty or null list leaves the loading popup up until the timer's last tick
                // shows netDialog.
                if (mData != null && mData.size() > 0) {
                    time = 1;
                    for (int i = 0; i < mData.size(); i++) {
                        int type = mData.get(i).getName();
                        int size = mData.get(i).getSize();
                        long index = mData.get(i).getIndex();
                        String url = mData.get(i).getUrl();
                        // Only entries of type 1 are handled; each becomes the file bbs_index_<app
                        // id>.html and goes to checkDownOver.
                        switch (type) {
                            case 1:
                                String fileName = "bbs_index_" + getAppId.getAppId() + ".html";
                                checkDownOver(size, fileName, url, index);
                                break;

                            default:
                                break;
                        }
                    }

                }
            }

            @Override
            public void onFailure(String errMsg) {
                // A failed request resets the download counter and hides the popup, while the
                // timer keeps running.
                ToastUtils.makeToast(SelectCityActivity.this, "城市切换失败");
                dismissLoading1();
                num = 0;
            }
        });
    }

    /**
     * 检测本地是否存在，存在就加载，否则从网络获取
     *
     * @param size
     * @param fileName
     */
    private void checkDownOver(int size, final String fileName, final String url, final long index) {

        // WebViewUtil.save returns the saved size, so it finishes the download before returning;
        // running it on a new thread keeps it off the caller's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // If getWritePermission returns false, the thread ends and the popup and timer
                // stay as they are.
                if (getWritePermission()) {
                    SharedPreferences sharedPref = MyApplication.getInstance().getSharedPreferences(fileName, Context.MODE_PRIVATE);
                    File filePath1 = new File(Constants.FilePath1);
                    if (!filePath1.exists()) {
                        filePath1.mkdir();
                    }
                    File filePath2 = new File(Constants.FilePath2);
                    if (!filePath2.exists()) {
                        filePath2.mkdirs();
                    }
                    File file = new File(Constants.FilePath2 + fileName);
                    // Per-file SharedPreferences keep the server index of the last good download.
                    // With saved 5, server index 5 and the file present, the download is skipped;
                    // with server index 6 it downloads again.
                    long savedIndex = sharedPref.getLong("index", 0);
                    if (savedIndex >= index && file.exists()) {
                        dismissLoading1();
                        timeCount.cancel();
                        isClear = false;
                        goMain();
                        handler.sendEmptyMessage(1);
                        return;
                    } else {
                        // The timestamp query string makes each request URL distinct. A size that
                        // differs from the server's deletes the file and keeps the old index, so
                        // the next attempt downloads again.
                        int fileSize = WebViewUtil.save(url + "?" + System.currentTimeMillis(), file);
                        if (size != fileSize) {
                            file.delete();
                            num = 0;
                            dismissLoading1();
                            // TimeCount.onFinish has an empty body, so the timer keeps counting on
                            // this path and its last tick still shows netDialog for a retry.
                            timeCount.onFinish();
                        } else {
                            // Size and index are stored only after a matching download. The same
                            // exit as the cached path then runs: isClear is cleared so onDestroy
                            // keeps the new city, MainActivity opens and handler gets message 1.
                            SharedPreferences.Editor editor = sharedPref.edit();
                            editor.putInt("size", size);
                            editor.putLong("index", index);
                            editor.commit();
                            num++;
                            dismissLoading1();
                            timeCount.cancel();
                            isClear = false;
                            goMain();
                            handler.sendEmptyMessage(1);
                        }
                    }
                }
            }
        }).start();

    }

    public void login() {
        RequestParams requestParams = AppUtils.getParams(this);
        // Credentials come from the LoginType preferences; empty strings are sent if none are
        // stored.
        String phone = sharedPref.getString("phone", "");
        String password = sharedPref.getString("password", "");
        requestParams.put("mobile", phone);
        requestParams.put("password", password);
        NetworkManager.login(this, requestParams, new CallBack.CommonCallback<User>() {
            @Override
            public void onSuccess(User user) {
                // A null user or a failure does nothing, leaving MyApplication.isLogin as it was.
                if (user != null) {
                    MyApplication.token = user.getToken_key();
                    MyApplication.isLogin = true;
                    MobclickAgent.onProfileSignIn(sharedPref.getString("phone", ""));
                    getUserInfo();
                    getUserInfo1();
                }
            }

            @Override
            public void onFailure(String errMsg) {

            }
        });
    }

    public void otherLogin(final String userId) {
        RequestParams requestParams = AppUtils.getParams(this);
        final String type = sharedPref.getString("type", "");
        requestParams.put("openid", sharedPref.getString("openid", ""));
        requestParams.put("nickname", sharedPref.getString("nickname", ""));
        // sex defaults to "1" when it is not stored.
        requestParams.put("sex", sharedPref.getString("sex", "1"));
        requestParams.put("tx_pic", sharedPref.getString("tx_pic", ""));
        requestParams.put("unionid", sharedPref.getString("unionid", ""));
        requestParams.put("type", type);
        NetworkManager.otherLogin(this, requestParams, new CallBack.CommonCallback<OtherLogin>() {
            @Override
            public void onSuccess(OtherLogin login) {
                // Only status 1 counts as success.
                if (login != null && login.getStatus() == 1) {
                    MyApplication.token = login.getToken_key();
                    MyApplication.isLogin = true;
                    getUserInfo();
                    getUserInfo1();
                    // Type "1" is reported to the analytics sign-in as QQ, and every other type as
                    // WB.
                    if (type.equals("1")) {
                        MobclickAgent.onProfileSignIn("QQ", userId);
                    } else {
                        MobclickAgent.onProfileSignIn("WB", userId);
                    }
                }
            }

            @Override
            public void onFailure(String errMsg) {
            }
        });


    }

    public void getUserInfo() {
        RequestParams map = AppUtils.getParams(this);
        NetworkManager.getUserInfo(this, map, new CallBack.CommonCallback<User>() {
            @Override
            public void onSuccess(User mData) {
                if (mData != null) {
                    // The cached icon file is deleted first; savaUserIcon then stores the icon
                    // from tx_pic.
                    if (Constants.userIconFile.exists()) {
                        Constants.userIconFile.delete();
                    }
                    // The profile is stored with the token from the login step, so the database
                    // row carries the current token.
                    mData.setToken_key(MyApplication.token);
                    writeToDB(mData);
                    // 用户头像cache
                    ImageUtils.savaUserIcon(mData.getTx_pic(),SelectCityActivity.this);

                    MobclickAgent.onProfileSignIn(new GetAppId(SelectCityActivity.this).getAppId(),mData.getUser_id());
                    // A LoginEvent is posted on the default EventBus for its subscribers.
                    EventBus.getDefault().post(new LoginEvent("login"));

                    Map<String, String> map = new HashMap<>();
                    map.put("userid", mData.getUser_id());
                    MobclickAgent.onEvent(SelectCityActivity.this, "__login", map);
                }
            }

            @Override
            public void onFailure(String errMsg) {

            }
        });
    }

    public void writeToDB(User user) {
        if (dbService == null) {
            dbService = DbService.getInstance(this).setUserDao();
        }
        // All user rows are removed before saving, so the table holds only the latest login.
        dbService.deleteAllUser();
        dbService.saveUser(user);// 将登录信息存入数据库
    }
    /***
     * 定时
     */
    class TimeCount extends CountDownTimer {
        /**
         * Counts down the switch request; onFinish does nothing, and the timeout is handled in
         * onTick instead.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            if (!getSupportFragmentManager().isDestroyed()){
                // Fires on the tick with 1000 to 1999 ms left: with 30000 ms and 1000 ms steps, a
                // tick at about 1500 ms gives 1500/1000 - 1 = 0, while 2500 ms gives 1. It hides
                // the loading popup and shows netDialog, attached to the parent activity when
                // there is one.
                if ((millisUntilFinished / 1000) - 1 == 0) {
                    dismissLoading1();
                    if (netDialog == null) {
                        if (getParent() == null) {
                            netDialog = new NetDialog(SelectCityActivity.this);
                        } else {
                            netDialog = new NetDialog(getParent());
                        }
                    }
                    netDialog.setOnClick(onClickTypeListener);
                    // Exceptions from show are swallowed, so a failed dialog does not end the
                    // tick.
                    try {
                        netDialog.show();
                    } catch (Exception e) {

                    }
                }
            }
        }
    }

    /**
     * Only the confirm button is handled: it closes netDialog and retries getHtmlCatch with the
     * city-switch message; other views are ignored.
     */
    OnClickTypeListener onClickTypeListener = new OnClickTypeListener() {
        @Override
        public void onClick(View mView) {
            switch (mView.getId()) {
                case R.id.btn_sure:
                    netDialog.dismiss();
                    getHtmlCatch("正在切换城市，请稍后...");
                    break;
                default:
                    break;
            }
        }
    };

}
