/*
 * Shows a list of cities as a vertical title list beside a ViewPager holding one
 * SourceAreaFragment per city, with the two kept on the same index. The list comes from a
 * SharedPreferences cache of JSON plus a save time. It is fetched from the network when that cache
 * is empty or more than two hours old, and a fresh list is written back. Tapping a title switches
 * the page and posts event 100 with the city id, while an incoming event 11 with a city name
 * selects the matching page. initView must run before initData, which uses the preferences and
 * adapter it creates.
 */
package com.melletix.android.chenssh.view.fragment.shop;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melletix.android.chenssh.MyApplication;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.events.DataSynEvent;
import com.melletix.android.chenssh.interfaces.shop.OnItemClickListener;
import com.melletix.android.chenssh.model.shop.OriginCityInfo;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.StrUtil;
import com.melletix.android.chenssh.view.adapter.home.PageFragmentAdapter;
import com.melletix.android.chenssh.view.adapter.shop.SourceAreaTitleAdapter;
import com.melletix.android.chenssh.view.fragment.BaseFragment;
import com.melletix.android.chenssh.view.widget.shop.NoScrollViewPager;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ProvenanceFragment extends BaseFragment {


    /**
     * Filled by ProvenanceFragment_ViewBinding when onCreateView calls ButterKnife.bind; null
     * before that.
     */
    @BindView(R.id.recycle_source_area_title)
    RecyclerView recycleTitle;
    @BindView(R.id.viewpager_source_area)
    NoScrollViewPager viewpagerSourceArea;
    @BindView(R.id.no_record)
    View noRecord;

    @BindView(R.id.text_tishi)
    TextView tishi;
    @BindView(R.id.text_goods_title_return)
    TextView title;
    @BindView(R.id.text_goods_return_dj)
    TextView goodsReturn;

    private SourceAreaTitleAdapter titleAdapter;
    /**
     * The adapter is given this same list object, so it is cleared and refilled in place rather
     * than replaced; its order sets both the title order and the page order.
     */
    private List<OriginCityInfo> titleList = new ArrayList<>();

    /**
     * Pages are added in titleList order, so a title's position is also its page index in the
     * pager.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private PageFragmentAdapter pageFragmentAdapter = null;
    private SharedPreferences sharedPref;
    /**
     * Last city name received with event 11; compared against each title's city name.
     */
    private String checkCity = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_provenance, container, false);
        ButterKnife.bind(this, view);
        // The check keeps this instance from being registered twice when its view is created
        // again; EventBus rejects a duplicate registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The loading view stays up until a list arrives from the cache in initData or from the
        // success callback in getCity.
        showLoading(view);
        return view;
    }

    /**
     * Title clicks post the clicked city's id to other subscribers, then switch the pager to that
     * position and highlight the title; position indexes titleList and the pages alike.
     */
    OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position, int lastPosition) {
            // 100: event carrying the selected city id
            EventBus.getDefault().post(new DataSynEvent(100, titleList.get(position).getId()));
            viewpagerSourceArea.setCurrentItem(position);
            titleAdapter.refresh(titleList,position);


        }
    };

    @Override
    public void initView() {
        title.setText("原产地");
        goodsReturn.setVisibility(View.GONE);
        //缓存城市
        sharedPref = MyApplication.getInstance().getSharedPreferences("shopProvenanceCity", Context.MODE_PRIVATE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycleTitle.setLayoutManager(layoutManager);
        initAdapter();
    }

    @Override
    public void initData() {
        //看缓存在不在
        long outTime = sharedPref.getLong("time", 0);
        // The save time read above defaults to 0 when missing, but the city string decides first:
        // an empty string goes straight to getCity.
        String city = sharedPref.getString("city", "");
        if (StrUtil.isEmpty(city)) {
            getCity();
        } else {
            // The limit is 60 × 60 × 1000 × 2 = 7,200,000 ms. A list saved 1,000,000 ms ago is
            // reused; one saved 8,000,000 ms ago is fetched again. A clock moved backwards gives a
            // negative age, which also reuses the cache.
            long nowTime = System.currentTimeMillis();
            //如果时间大于2小时，重新请求一遍
            if (nowTime - outTime > 60 * 60 * 1000 * 2) {
                getCity();
            } else {
                dismissLoading();
                titleList.clear();
                // The TypeToken carries the element type, which List<OriginCityInfo>.class cannot
                // express.
                List<OriginCityInfo> list = AppUtils.getGson().fromJson(city, new TypeToken<List<OriginCityInfo>>() {
                }.getType());
                titleList.addAll(list);
                // The first title is highlighted to match the pager's first page.
                titleAdapter.refresh(titleList, 0);
                initViewPager();
            }
        }
    }

    private void initAdapter() {
        titleAdapter = new SourceAreaTitleAdapter(getActivity(), titleList, onItemClickListener);
        recycleTitle.setAdapter(titleAdapter);
    }


    /**
     * Each page gets its city's id, name and app id as arguments; the child fragment manager is
     * used because the pages live inside this fragment.
     */
    private void initViewPager() {
        for (int i = 0; i < titleList.size(); i++) {
            SourceAreaFragment frag = new SourceAreaFragment();
            Bundle bundle = new Bundle();
            bundle.putString("id", titleList.get(i).getId());
            bundle.putString("name", titleList.get(i).getCityname());
            bundle.putString("appid", titleList.get(i).getApp_id());
            frag.setArguments(bundle);
            fragmentList.add(frag);
        }
        pageFragmentAdapter = new PageFragmentAdapter(getChildFragmentManager(), fragmentList);
        viewpagerSourceArea.setAdapter(pageFragmentAdapter);
    }

    /**
     * Requests the city list with the common request parameters. On a non-null result it rebuilds
     * titles and pages, then caches the JSON and the current time; a null result shows the
     * empty-shelf view instead.
     */
    private void getCity() {
        RequestParams params = AppUtils.getParams(getActivity());
        NetworkManager.getOrginCity(getActivity(), params, new CallBack.ListCallback<ArrayList<OriginCityInfo>>() {
            @Override
            public void onSuccess(ArrayList<OriginCityInfo> data, int totalNum, int currentPage) {
                dismissLoading();
                if (data != null) {
                    titleList.clear();
                    titleList.addAll(data);
                    titleAdapter.refresh(titleList, 0);
                    initViewPager();
                    //缓存下
                    SharedPreferences.Editor editor = sharedPref.edit();
                    // The cache holds the response list as JSON together with the save time;
                    // commit writes synchronously on the calling thread.
                    editor.putString("city", AppUtils.getGson().toJson(data));
                    editor.putLong("time", System.currentTimeMillis());
                    editor.commit();
                } else {
                    tishi.setText("货架是空的");
                    noRecord.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String msg) {
                try{
                    // With no network the base class's no-network state is shown; otherwise the
                    // same empty view as for a null result. Any exception thrown here is caught
                    // and ignored.
                    if (!AppUtils.isNetworkAvailable(getActivity())) {
                        noNetwork();
                    } else {
                        tishi.setText("货架是空的");
                        noRecord.setVisibility(View.VISIBLE);
                    }


                }catch (Exception e){

                }

            }
        }, 1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in onCreateView.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Named by the EventBus convention that delivers events on the main thread. Only count 11 is
     * handled; any other count has no effect.
     */
    public void onEventMainThread(DataSynEvent evenet) {
        switch (evenet.getCount()) {
            case 11:
                //传一个要跳转的城市名字
                checkCity = evenet.getMsg();
                for (int i = 0; i < titleList.size(); i++) {
                    // The first title whose city name equals the message wins; if none matches,
                    // the page and highlight stay as they were.
                    if (checkCity.equals(titleList.get(i).getCityname())) {
                        viewpagerSourceArea.setCurrentItem(i);
                        titleAdapter.refresh(titleList,i);
                        break;
                    }
                }
                break;
        }

    }
}
