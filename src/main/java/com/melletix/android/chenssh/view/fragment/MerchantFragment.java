/*
 * Shows a paged, filterable list of merchants fetched from the network, with three drop-down
 * filters (category, distance, sort order) and a readout of the device location. Each filter
 * change, pull-down and onActivityRefresh call follows the same path: update the filter fields,
 * set page back to 1, clear the shared list, then call getMerchantList. getMerchantList writes all
 * filters into one reused RequestParams and asks NetworkManager for that page. This fragment is
 * its own callback, so onSuccess appends results and onFailure rolls back a failed pull-up page.
 * Once the location client reports an address, it adds coordinates to the same params, so later
 * requests carry them.
 */
package com.melletix.android.chenssh.view.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.interfaces.OnLocationListener;
import com.melletix.android.chenssh.interfaces.OnMerchantClassifyClickListener;
import com.melletix.android.chenssh.interfaces.OnMerchantSortClickListener;
import com.melletix.android.chenssh.location.MyLocationListener;
import com.melletix.android.chenssh.model.Merchant;
import com.melletix.android.chenssh.model.MerchantClassify;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.view.activity.merchant.MerchantDetailActivity;
import com.melletix.android.chenssh.view.adapter.merchant.MerchantAdapter;
import com.melletix.android.chenssh.view.widget.MerchantListPoPupWindow;
import com.melletix.android.chenssh.view.widget.MerchantSortPopup;
import com.melletix.android.chenssh.view.widget.refreshview.PullToRefreshBase;
import com.melletix.android.chenssh.view.widget.refreshview.PullToRefreshListView;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家
 */

public class MerchantFragment extends Fragment implements CallBack.ListCallback<ArrayList<Merchant>> {


    @BindView(R.id.text_merchant_fragment_classify)
    TextView classify;
    @BindView(R.id.lv_merchant_fragment)
    PullToRefreshListView listView;
    @BindView(R.id.text_merchant_location)
    TextView location;
    @BindView(R.id.text_merchant_fragment_sort)
    TextView sort;
    @BindView(R.id.text_merchant_fragment_location)
    TextView filterLocation;

    @BindView(R.id.image_merchant_location)
    ImageView refreshLocation;
    @BindView(R.id.rl_merchant_fragment_classify)
    RelativeLayout choose;
    /**
     * Built when the category list arrives, or on first tap from whatever classifyList holds at
     * that moment; the success callback replaces any earlier instance.
     */
    private MerchantListPoPupWindow classifyPopupWindow;
    private MerchantSortPopup sortPopup;
    private MerchantSortPopup distancePopup;
    private MerchantAdapter adapter;
    /**
     * One request-parameter object shared by every merchant-list request; keys are overwritten per
     * request, and the coordinates put here stay in all later ones.
     */
    private RequestParams params;
    public LocationClient mLocationClient;
    public MyLocationListener myListener;
    /**
     * 1-based page to request; reset to 1 on any filter change or pull-down and raised on pull-up.
     */
    private int page = 1;
    /**
     * Backing list the adapter shows; results are appended, so it must be cleared before page 1 is
     * requested or items would repeat.
     */
    private List<Merchant> list;
    private Handler handler = new Handler();
    private String parent_id;
    private String type_id;
    private List<MerchantClassify> classifyList;
    /**
     * Sort code sent as order: the sort popup index plus one, so the default 1 matches the first
     * sort entry.
     */
    private int order = 1;
    /**
     * Distance filter sent to the server: the index of the chosen distance entry, with 0 for the
     * first entry.
     */
    private int distance;
    private Animation locationAnimation;

    /**
     * Shared by both sort-style popups: type 1 comes from the distance popup and type 2 from the
     * sort popup, as set where each popup is built. Either way the list restarts at page 1 and is
     * fetched again.
     */
    OnMerchantSortClickListener onMerchantSortClickListener = new OnMerchantSortClickListener() {
        @Override
        public void onClick(int type, int position, String string) {
            if (type == 1) {
                filterLocation.setText(string);
                if (position == 0) {
                    distance = 0;
                } else {
                    // Example: tapping the third distance entry (position 2) sends distance 2.
                    distance = position;
                }
                page = 1;

            } else if (type == 2) {
                sort.setText(string);
                // Example: the third sort entry (position 2) gives order 3.
                order = position + 1;
                page = 1;
            }
            list.clear();
            getMerchantList();
        }
    };


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.merchant_fragment, container, false);
        ButterKnife.bind(this, view);
        initAdapter();
        initLocation();
        initData();
        return view;
    }

    /**
     * Needs location permission; without it only a toast appears and mLocationClient stays null,
     * which onClick checks. The client and listener are built once and reused, but the spinner
     * animation and a start request run on every call.
     */
    public void initLocation() {
        if (AppUtils.hasLocationPermission(getActivity())) {
            if (myListener == null) {
                mLocationClient = new LocationClient(getActivity());
                myListener = new MyLocationListener(getActivity(), mLocationClient, new OnLocationListener() {
                    @Override
                    public void onReceive(BDLocation bdLocation) {
                        // A fix without an address string counts as incomplete and the client is
                        // started again; once an address arrives, the client and spinner stop and
                        // the coordinates go into params for the next list requests.
                        if (bdLocation.getAddrStr() != null) {
                            stopAnim();
                            mLocationClient.stop();
                            location.setText(bdLocation.getAddrStr());
                            params.put("last_latitude", bdLocation.getLatitude());
                            params.put("last_longitude", bdLocation.getLongitude());
                        } else {
                            mLocationClient.start();
                        }
                    }
                });
            }
            startAnim();
            mLocationClient.start();
        } else {
            ToastUtils.makeToast(getActivity(), "请开启定位权限");
        }
    }

    /**
     * Must run before any fetch, because onSuccess and the filter handlers all use list and
     * adapter; the adapter is given this same list instance.
     */
    public void initAdapter() {
        list = new ArrayList<>();
        adapter = new MerchantAdapter(getActivity(), list);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(onRefreshListener);
        listView.setOnItemClickListener(onItemClickListener);
    }

    /**
     * Requests the category tree and then the first merchant page; the two requests are
     * independent, so merchants can arrive before categories do. A category failure leaves
     * classifyList empty.
     */
    public void initData() {
        classifyList = new ArrayList<>();
        params = AppUtils.getParams(getActivity());
        NetworkManager.getClassifyList(getActivity(), params, new CallBack.ListCallback<ArrayList<MerchantClassify>>() {
            @Override
            public void onSuccess(ArrayList<MerchantClassify> data, int totalNum, int currentPage) {
                // setList prepends the entries that the click listener expects at index 0, so the
                // popup must be built from its result.
                classifyList = setList(data);
                classifyPopupWindow = new MerchantListPoPupWindow(getActivity(), 1, classifyList, onClassifyClickListener);
            }

            @Override
            public void onFailure(String msg) {

            }
        }, 1);
        getMerchantList();
    }

    /**
     * Writes the current filters into the shared params, replacing earlier values, and asks for
     * the current page at 10 items; the results come back to this fragment's onSuccess or
     * onFailure.
     */
    public void getMerchantList() {
        params.put("parent_id", parent_id);
        params.put("type_id", type_id);
        params.put("order", order);
        params.put("page", page);
        params.put("distance", distance);
        params.put("limit", 10);
        NetworkManager.getMerchantList(getActivity(), params, this, page);
    }


    /**
     * If tapped before the category request succeeds, the popup is built from the still-empty
     * classifyList.
     */
    public void showClassifyPopupWindow() {
        if (classifyPopupWindow == null) {
            classifyPopupWindow = new MerchantListPoPupWindow(getActivity(), 1, classifyList, onClassifyClickListener);
        }
        classifyPopupWindow.show(choose);
    }

    /**
     * Applies a category chosen elsewhere: id is the child category and parent_id is its parent.
     * If the popup and category list exist, it marks on the left the parent whose id equals
     * parent_id, then marks on the right the child whose id equals id.
     */
    public void onActivityRefresh(String id, String parent_id) {
        type_id = id;
        this.parent_id = parent_id;
        if (classifyPopupWindow != null && classifyList != null) {
            for (int i = 0; i < classifyList.size(); i++) {
                MerchantClassify merchantClassify = classifyList.get(i);
                if (merchantClassify.getId() != null) {
                    if (merchantClassify.getId().equals(parent_id)) {
                        classifyPopupWindow.setLeftChoose(i, merchantClassify.getFind());
                        if (merchantClassify.getFind() != null) {
                            for (int j = 0; j < merchantClassify.getFind().size(); j++) {
                                MerchantClassify.FindBean findBean = merchantClassify.getFind().get(j);
                                if (findBean.getId() != null) {
                                    if (findBean.getId().equals(id)) {
                                        classifyPopupWindow.setRightChoose(j);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }

            }
        }
        // Restarts the list at page 1 with the new ids.
        page = 1;
        list.clear();
        getMerchantList();
    }

    /**
     * Built once; the entry order defines the positions that become order in
     * onMerchantSortClickListener, and 2 tags events from this popup.
     */
    public void showSortPopupWindow() {
        if (sortPopup == null) {
            List<String> list = new ArrayList<>();
            list.add("智能排序");
            list.add("好评优先");
            list.add("离我最近");
            list.add("人均最低");
            sortPopup = new MerchantSortPopup(getActivity(), onMerchantSortClickListener, list, 2);
        }
        sortPopup.showAsDropDown(choose, 0, 2);
    }

    /**
     * Built once; each entry's index becomes distance, and 1 tags events from this popup.
     */
    public void showDistancePopupWindow() {
        if (distancePopup == null) {
            List<String> list = new ArrayList<>();
            list.add("全城");
            list.add("1千米");
            list.add("2千米");
            list.add("3千米");
            list.add("4千米");
            list.add("5千米");
            distancePopup = new MerchantSortPopup(getActivity(), onMerchantSortClickListener, list, 1);
        }
        distancePopup.showAsDropDown(choose, 0, 2);
    }

    /**
     * Positions index classifyList and its find lists, which setList has both prefixed with an
     * extra entry. Left 0 clears both ids, right 0 filters by parent only, and otherwise both ids
     * are set. Example: left 2, right 1 selects the first real child of the second server
     * category.
     */
    OnMerchantClassifyClickListener onClassifyClickListener = new OnMerchantClassifyClickListener() {
        @Override
        public void onClick(int type, int leftPosition, int rightPosition) {
            if (type == 1) {
                if (leftPosition == 0) {
                    classify.setText("全部分类");
                    parent_id = "";
                    type_id = "";
                } else {
                    if (rightPosition == 0) {
                        classify.setText(classifyList.get(leftPosition).getCat_name());
                        type_id = "";
                    } else {
                        classify.setText(classifyList.get(leftPosition).getFind().get(rightPosition).getCat_name());
                        type_id = classifyList.get(leftPosition).getFind().get(rightPosition).getId();
                    }
                    parent_id = classifyList.get(leftPosition).getId();
                }
                page = 1;
                list.clear();
                getMerchantList();
            }
        }
    };

    /**
     * Opens the tapped merchant's detail screen; the request is started on the host activity, so
     * request code 1004 reaches the activity's onActivityResult rather than this fragment's.
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            Merchant merchant = (Merchant) adapterView.getItemAtPosition(position);
            Intent intent = new Intent(getActivity(), MerchantDetailActivity.class);
            intent.putExtra("id", merchant.getId());
            getActivity().startActivityForResult(intent, 1004);
        }
    };

    /**
     * Both directions wait 1000 ms on the main-thread handler before fetching.
     */
    PullToRefreshBase.OnRefreshListener2 onRefreshListener = new PullToRefreshBase.OnRefreshListener2() {
        @Override
        public void onPullDownToRefresh(final PullToRefreshBase refreshView) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Pull-down reloads from page 1 and clears first, so onSuccess does not append
                    // onto the old items.
                    page = 1;
                    list.clear();
                    getMerchantList();
                }
            }, 1000);

        }

        @Override
        public void onPullUpToRefresh(final PullToRefreshBase refreshView) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Pull-up requests the next page and keeps the existing items; onFailure
                    // undoes this increment, so the same page is retried next time.
                    page++;
                    getMerchantList();
                }
            }, 1000);

        }
    };

    /**
     * Changes and returns the given list: it inserts a synthetic parent at index 0, then prepends
     * a synthetic child to the find list of every parent, the new one included. Example: [A(find
     * a1,a2)] becomes [New(find new), A(find new,a1,a2)]. Each server entry's find list must be
     * non-null, because the loop adds to it without a check.
     */
    public List<MerchantClassify> setList(List<MerchantClassify> list) {
        MerchantClassify merchantClassify = new MerchantClassify();
        merchantClassify.setCat_name("全部");
        merchantClassify.setFind(new ArrayList<MerchantClassify.FindBean>());
        list.add(0, merchantClassify);
        for (MerchantClassify merchant : list) {
            MerchantClassify.FindBean findBean = new MerchantClassify.FindBean();
            findBean.setCat_name("全部");
            merchant.getFind().add(0, findBean);
        }
        return list;
    }

    /**
     * Loads the rotation once and reuses it on later calls.
     */
    public void startAnim() {
        if (locationAnimation == null) {
            locationAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.location_refresh_rotate);
        }
        refreshLocation.startAnimation(locationAnimation);
    }

    public void stopAnim() {
        if (locationAnimation != null) {
            refreshLocation.clearAnimation();
        }
    }


    /**
     * Routes taps on the four bound views; the location icon only restarts a client that exists
     * and is idle.
     */
    @OnClick({R.id.rl_merchant_fragment_classify,
            R.id.image_merchant_location, R.id.rl_merchant_fragment_location, R.id.rl_merchant_fragment_sort})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_merchant_fragment_classify:
                showClassifyPopupWindow();
                break;
            case R.id.image_merchant_location:
                // The location client only exists once location permission was granted
                if (mLocationClient != null && !mLocationClient.isStarted()) {
                    mLocationClient.start();
                    startAnim();
                }
                break;
            case R.id.rl_merchant_fragment_location:
                showDistancePopupWindow();
                break;
            case R.id.rl_merchant_fragment_sort:
                showSortPopupWindow();
                break;
        }
    }

    @Override
    public void onSuccess(ArrayList<Merchant> data, int totalNum, int currentPage) {
        if (data != null) {
            list.addAll(data);
            adapter.refresh(list);
        }
        listView.onRefreshComplete();

    }

    @Override
    public void onFailure(String msg) {
        if (page > 1) {
            page--;
        }
        listView.onRefreshComplete();

    }

    /**
     * Pairs with onPageStart in onResume under the same page name for analytics page timing.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MainActivity");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MainActivity");
    }

    /**
     * Stops location updates together with the view; the client exists only if permission was
     * granted.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
    }
}
