/*
 * Lists nearby places from a Baidu POI search within radius 1000 around the location held on
 * MyApplication, sorted nearest first. The search first uses the stored location address as its
 * keyword, then each non-empty text in the edit box. Results fill a list that the adapter, the
 * search listener and the click listener all share. Each place then gets its own reverse-geocode
 * lookup, which replaces that row's address when the answer arrives. Tapping a row returns its
 * address and coordinates to the caller as strings. The PoiSearch made in initView is released in
 * onDestroy.
 */
package com.melletix.android.chenssh.view.activity.paotui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.melletix.android.chenssh.MyApplication;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.events.LoginEvent;
import com.melletix.android.chenssh.interfaces.shop.OnClickSearchListener;
import com.melletix.android.chenssh.model.PoiSearchResults;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.util.shop.CustomStatusBarUtil;
import com.melletix.android.chenssh.view.activity.shop.BaseShopActivity;
import com.melletix.android.chenssh.view.adapter.paotui.RunnerAddressAdapter;

import java.util.ArrayList;
import java.util.List;

public class NearbyAddressAct extends BaseShopActivity {

    @BindView(R.id.text_goods_title_return)
    TextView textGoodsTitleReturn;
    @BindView(R.id.rccycle_view_news)
    RecyclerView rccycleViewNews;
    @BindView(R.id.edit_addr_name)
    EditText editText;

    /**
     * Built over the same list instance, so clearing or editing the list and then notifying
     * updates the rows.
     */
    private RunnerAddressAdapter adapter;
    //搜索
    private PoiSearch mPoiSearch = null;
    //城市内检索
    private PoiCitySearchOption poiCitySearchOption = null;
    /**
     * Row positions given to the click listener are indexes into this list.
     */
    private List<PoiSearchResults> list = new ArrayList<>();

    @Override
    public int initContentView() {
        return R.layout.act_select_address;
    }

    @Override
    public void initView() {
        CustomStatusBarUtil.fitsSystemWindows(this, true);
        CustomStatusBarUtil.addStatusViewWithColor(this, getResources().getColor(R.color.textColor_9), null);
        textGoodsTitleReturn.setText("选择地址");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rccycleViewNews.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Both listener fields are set by field initializers during construction, so
        // onClickSearchListener is already non-null when initView runs.
        adapter = new RunnerAddressAdapter(this, list, onClickSearchListener);
        rccycleViewNews.setAdapter(adapter);

        mPoiSearch = PoiSearch.newInstance();
        // Results arrive later through poiListener, not as a return value of searchNearby.
        mPoiSearch.setOnGetPoiSearchResultListener(poiListener);

        // The first search uses the stored location address as its keyword around the stored
        // coordinates.
        mPoiSearch.searchNearby(new PoiNearbySearchOption()
                .keyword(MyApplication.locationAddr)
                .sortType(PoiSortType.distance_from_near_to_far)
                .location(new LatLng(MyApplication.latitude, MyApplication.longitude))
                .radius(1000)
                .pageNum(1));

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence cs, int start, int before, int count) {
                // An empty box starts no search, so clearing the text leaves the last results in
                // place.
                if (cs.length() > 0) {

                    mPoiSearch.searchNearby(new PoiNearbySearchOption()
                            .keyword(cs.toString())
                            .sortType(PoiSortType.distance_from_near_to_far)
                            .location(new LatLng(MyApplication.latitude, MyApplication.longitude))
                            .radius(1000)
                            .pageNum(1));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs after onTextChanged for the same edit; the list is emptied at once and
                // the new search refills it when its answer arrives.
                if (!editText.getText().toString().equals("")) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    public void initData() {

    }

    public void onEventMainThread(LoginEvent event) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the search instance made in initView.
        mPoiSearch.destroy();
    }

    @OnClick(R.id.text_goods_return_dj)
    public void onViewClicked() {
        finish();
    }

    //模糊查询结束的监听
    OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
        // These are overwritten for every place in the loop, so each is copied into a final local
        // before the geocode callback uses it.
        private String poiname;
        private String poiadd;

        @Override
        public void onGetPoiResult(PoiResult result) {
            // When there is no result, the function returns before the list is cleared.
            if (result == null
                    || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                ToastUtils.makeToast(NearbyAddressAct.this, "未找到结果,请重新输入");
                return;
            } else {
                list.clear();
                if (result.getAllPoi() == null) {
                    ToastUtils.makeToast(NearbyAddressAct.this, "未找到结果,请重新输入");
                } else {

                    for (int i = 0; i < result.getAllPoi().size(); i++) {
                        poiname = result.getAllPoi().get(i).name;
                        poiadd = result.getAllPoi().get(i).address;
                        LatLng poilocation = result.getAllPoi().get(i).location;

                        // A place without a location gets no row and shows a toast, so list
                        // indexes need not match the places' indexes.
                        if (poilocation != null) {
                            final Double latitude = poilocation.latitude;
                            final Double longitude = poilocation.longitude;

                            final String name = poiname;
                            final PoiSearchResults results = new PoiSearchResults(poiname, poiadd, latitude, longitude);
                            list.add(results);

                            // One GeoCoder is made for each place and is destroyed in its own
                            // callback.
                            final GeoCoder geoCoder = GeoCoder.newInstance();
                            ReverseGeoCodeOption op = new ReverseGeoCodeOption();
                            op.location(poilocation);
                            geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                                @Override
                                public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

                                }

                                @Override
                                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                                    // Destroyed before the error check, so the instance is
                                    // released even when the answer is an error.
                                    geoCoder.destroy();
                                    if (reverseGeoCodeResult == null
                                            || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                                        return;
                                    }
                                    String address = reverseGeoCodeResult.getAddress();
                                    // indexOf compares with equals; if a newer search or an edit
                                    // has cleared the list since this lookup began, the object is
                                    // not found and the late answer is dropped.
                                    int index = list.indexOf(results);
                                    if (index >= 0) {
                                        // The row keeps its name and coordinates and only takes
                                        // the geocoded address, and only that one row is redrawn.
                                        list.set(index, new PoiSearchResults(name, address, latitude, longitude));
                                        adapter.notifyItemChanged(index);
                                    }
                                }
                            });
                            geoCoder.reverseGeoCode(op);

                        } else {
                            ToastUtils.makeToast(NearbyAddressAct.this, "未找到结果,请重新输入");
                        }
                    }
                    // The rebuilt list is passed to the adapter at once; the geocode answers come
                    // after this and update single rows.
                    adapter.refresh(list);
                }
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult arg0) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }
    };

    //adapter中item的点击监听
    OnClickSearchListener onClickSearchListener = new OnClickSearchListener() {
        @Override
        public void onItemClick(View view, int postion) {
            Intent intent = new Intent();
            // The address is the geocoded one if its answer came first, otherwise the search
            // result's own. The coordinates are turned into strings by concatenation, for example
            // 30.5 becomes "30.5", and MakeOutAddressAct reads them with getStringExtra.
            intent.putExtra("addr", list.get(postion).getMaddress());
            intent.putExtra("latitude", "" + list.get(postion).getMlatitude());
            intent.putExtra("longitude", "" + list.get(postion).getMlongitude());
            setResult(RESULT_OK, intent);
            NearbyAddressAct.this.finish();

        }
    };

}
