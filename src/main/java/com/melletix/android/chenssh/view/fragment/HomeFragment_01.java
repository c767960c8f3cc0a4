/*
 * Builds the news channel bar: a RadioGroup of tabs inside a HorizontalScrollView, plus a
 * ViewPager with one ArticleFragment per NewsClassify category. Categories come from JSON saved in
 * the first NewsTitle row of DbService and, when online, from NetworkManager.getNewsClassify.
 * Either source fills classifyList and sends mHandler a message, and the handler then builds the
 * tabs and pages. Tab and page stay in step through setTab: checking a button moves the pager
 * through the group listener, and a page change calls setTab back. A popup grid opened from the
 * "more" image and the onTouch callback also select tabs through setTab.
 */
package com.melletix.android.chenssh.view.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.melletix.android.chenssh.HomeRecommend;
import com.melletix.android.chenssh.NewsTitle;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.core.CacheFile;
import com.melletix.android.chenssh.database.DbService;
import com.melletix.android.chenssh.interfaces.OnTouchHomeListener;
import com.melletix.android.chenssh.model.NewsClassify;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.StrUtil;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.view.adapter.home.GridViewTitleAdapter;
import com.melletix.android.chenssh.view.adapter.home.PageFragmentAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment_01 extends BaseFragment implements CallBack.ListCallback<ArrayList<HomeRecommend>>, ViewPager.OnPageChangeListener, OnTouchHomeListener {
    /**
     * Static reference to the most recently created instance, set in onCreateView.
     */
    public static Fragment fragment;
    private View mView;
    private RadioGroup rgChanne;
    private ViewPager viewPager;
    private HorizontalScrollView hvChanne;
    private Handler handler = new Handler();
    private int checkedItem = 0;
    private List<Fragment> fragmentList = new ArrayList<>();
    private PageFragmentAdapter adapter = null;
    private ImageView imageMore;
    private CacheFile mCache;
    private Gson gson = new Gson();
    /**
     * Counts non-empty category responses; only the first one, when num is 1, is written to the
     * database.
     */
    private int num = 1;
    private DbService dbTitle;
    private List<NewsTitle> listTitle = new ArrayList<>();
    private List<NewsClassify> classifyList;
    private GridViewTitleAdapter adapterTitle;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // showLoading shows a loading state that the first non-empty response in getClassify
        // removes.
        View view = inflater.inflate(R.layout.home_fragment_01, container, false);
        ButterKnife.bind(this, view);
        mView = view;
        showLoading(view);

        fragment = this;
        return view;
    }

    @Override
    public void initView() {
        // These views are looked up in the hosting activity, not in this fragment's layout, so the
        // activity layout must contain these ids.
        rgChanne = (RadioGroup) getActivity().findViewById(R.id.rgChanne);
        viewPager = (ViewPager) getActivity().findViewById(R.id.vpFragmentList);
        hvChanne = (HorizontalScrollView) getActivity().findViewById(R.id.hvChanne);
        imageMore = (ImageView) getActivity().findViewById(R.id.image_more_title);
        rgChanne.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, final int checkedId) {
                // Button ids equal their tab index, as set in initTab, so checkedId is used
                // directly as the page number.
                viewPager.setCurrentItem(checkedId);
            }
        });
        viewPager.setOnPageChangeListener(this);
        imageMore.setOnClickListener(onClickListener);
    }

    @Override
    public void initData() {
        if (dbTitle == null) {
            // Created once, then reused by loadCacheOrNetwork and getClassify.
            dbTitle = DbService.getInstance(getActivity()).setNewsTitleDao();
        }
        loadCacheOrNetwork();
    }

    /**
     * Left empty; categories are handled by the separate callback in getClassify.
     */
    @Override
    public void onSuccess(ArrayList<HomeRecommend> data, int totalNum, int currentPage) {

    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        setTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 判断是否有缓存，
     * 如果有直接从数据库获得兵直接加载，
     * 如果没有从网络请求，如果网络请求失败，直接执行失败处理。
     */
    public void loadCacheOrNetwork() {
        // Online, stored categories are shown first unless the stored JSON is "-1", and
        // getClassify runs afterwards in every case. An empty table makes get(0) throw, and that
        // path also ends in getClassify. Offline, only the stored JSON can be used, and an empty
        // value or any exception calls loadFail.
        if (AppUtils.isNetworkAvailable(getActivity())) {
            try {
                listTitle = dbTitle.loadAllNewsTitle();
                String json_title = listTitle.get(0).getJson_title();
                if (!StrUtil.parseEmpty(json_title).equals("-1")) {
                    classifyList = gson.fromJson(json_title, new TypeToken<ArrayList<NewsClassify>>() {
                    }.getType());
                    mHandler.sendEmptyMessage(1);
                }
                getClassify();
            } catch (Exception e) {
                getClassify();
            }
        } else {
            try {
                listTitle = dbTitle.loadAllNewsTitle();
                String json_title = listTitle.get(0).getJson_title();
                if (!StrUtil.parseEmpty(json_title).equals("")) {
                    classifyList = gson.fromJson(json_title, new TypeToken<ArrayList<NewsClassify>>() {
                    }.getType());
                    mHandler.sendEmptyMessage(1);
                } else {
                    loadFail();
                }
            } catch (Exception e) {
                loadFail();
            }
        }
    }

    /**
     * Created on the main thread, so initTab and initViewPager run there after the current call
     * returns. Any message starts both, and both add to the buttons and fragmentList already
     * present.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            initTab();
            initViewPager();
        }
    };

    /**
     * 加载标签。
     */
    private void initTab() {
        // Each button's id is its index i, so the third category gets id 2; the group listener and
        // setTab rely on this.
        for (int i = 0; i < classifyList.size(); i++) {
            RadioButton rb = (RadioButton) LayoutInflater.from(getActivity()).inflate(R.layout.tab_rb, null);
            rb.setId(i);
            rb.setTextSize(15);
            rb.setText(classifyList.get(i).getCat_name());
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            rgChanne.addView(rb, params);
        }
        // Checking button 0 also fires the group listener, which moves the pager to page 0.
        rgChanne.check(0);
        setTab(0);
    }

    /**
     * 添加Fragment。
     */
    private void initViewPager() {
        // Each page receives the category "id" and "name" as arguments, and the entry added in
        // getClassify carries id "-1". Pages are managed by the child fragment manager.
        for (int i = 0; i < classifyList.size(); i++) {
            ArticleFragment frag = new ArticleFragment();
            Bundle bundle = new Bundle();
            bundle.putString("id", classifyList.get(i).getId());
            bundle.putString("name", classifyList.get(i).getCat_name());
            frag.setArguments(bundle);
            fragmentList.add(frag);
        }
        adapter = new PageFragmentAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
    }

    /**
     * 标签选中动画。
     *
     * @param view
     */
    @SuppressLint("NewApi")
    @TargetApi(android.os.Build.VERSION_CODES.HONEYCOMB)
    private void animation(View view) {
        // Animates from the current values to 1.2x scale and full opacity over 500 ms to mark the
        // selected tab.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.2f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.2f);
        ObjectAnimator fade = ObjectAnimator.ofFloat(view, "alpha", 1.0f);
        AnimatorSet animSet = new AnimatorSet();
        animSet.play(scaleX).with(scaleY).with(fade);
        animSet.setDuration(500);
        animSet.start();
    }

    /**
     * Returns a tab to normal scale and 0.9 opacity over 500 ms.
     */
    private void animation2(View view) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f);
        ObjectAnimator fade = ObjectAnimator.ofFloat(view, "alpha", 0.9f);
        AnimatorSet animSet = new AnimatorSet();
        animSet.play(scaleX).with(scaleY).with(fade);
        animSet.setDuration(500);
        animSet.start();
    }

    private void setTab(int idx) {

        // A null or empty classifyList starts a new category request and nothing else; a null list
        // raises the exception caught here.
        try {
            if (classifyList.size() <= 0) {
                getClassify();
                return;
            }
        } catch (Exception e) {
            getClassify();
            return;
        }
        RadioButton rb = (RadioButton) rgChanne.getChildAt(idx);
        // Checking the button fires the group listener, which moves the pager to idx; this is how
        // popup taps and onTouch also change the page.
        rb.setChecked(true);
        checkedItem = idx;
        // Every tab is animated on each call: the checked one is enlarged and the rest return to
        // normal.
        for (int i = 0; i < classifyList.size(); i++) {
            RadioButton rb1 = (RadioButton) rgChanne.getChildAt(i);
            if (rb1.isChecked()) {
                animation(rb1);
            } else {
                animation2(rb1);
            }
        }
        final int left = rb.getLeft();
        int width = rb.getMeasuredWidth();
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        // Scroll target that puts the tab's centre at the screen centre. Example: left 600, width
        // 120 and screen 1080 give 600 + 60 - 540 = 120; a negative value for early tabs leaves
        // the bar at its start.
        int len = left + width / 2 - screenWidth / 2;
        hvChanne.smoothScrollTo(len, 0);
    }

    /**
     * 项目标签的获取。
     */
    public void getClassify() {
        RequestParams params = AppUtils.getParams(getActivity());
        NetworkManager.getNewsClassify(getActivity(), params, new CallBack.ListCallback<ArrayList<NewsClassify>>() {
            @Override
            public void onSuccess(ArrayList<NewsClassify> data, int totalNum, int currentPage) {
                // A null or empty list is ignored. Otherwise a "最新" category with id "-1" is put
                // first. The list is shown only if classifyList is still null, meaning nothing
                // came from the database. On the first response the list also replaces every
                // stored NewsTitle row, saved as JSON with the current time in milliseconds.
                if (data != null && data.size() > 0) {
                    dismissLoading();
                    NewsClassify newsClassify = new NewsClassify();
                    newsClassify.setCat_name("最新");
                    newsClassify.setId(-1 + "");
                    data.add(0, newsClassify);
                    if (classifyList == null) {
                        classifyList = data;
                        mHandler.sendEmptyMessage(1);
                    }
                    if (num == 1) {
                        String json = gson.toJson(data);
                        NewsTitle newsTitle = new NewsTitle(json, System.currentTimeMillis() + "");
                        dbTitle.deleteAllNewsTitle();
                        dbTitle.savaNewsTitle(newsTitle);
                    }
                    num++;
                }
            }

            @Override
            public void onFailure(String msg) {
                // Failures while online call loadFail; offline they only show a "check network"
                // toast.
                if (AppUtils.isNetworkAvailable(getActivity())) {
                    loadFail();
                } else {
                    ToastUtils.makeToast(getActivity(), "请检查网络！");
                }
            }
        }, 1);
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each click builds a new popup listing classifyList with checkedItem highlighted,
            // shown under the tapped view; touching outside it closes it.
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.more_title_dialog, null);
            GridView gridView = (GridView) inflate.findViewById(R.id.gridview);
            adapterTitle = new GridViewTitleAdapter(getActivity(), classifyList, checkedItem);
            gridView.setAdapter(adapterTitle);
            PopupWindow pop = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            pop.setBackgroundDrawable(new BitmapDrawable());
            pop.setOutsideTouchable(true);
            pop.setFocusable(true);
            if (pop.isShowing()) {
                pop.dismiss();
            } else {
                WindowManager manager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
                int xpos = manager.getDefaultDisplay().getWidth() / 2 - pop.getWidth() / 2;
                pop.showAsDropDown(v);
            }
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Picking a category updates the grid highlight and selects that tab, which
                    // also switches the page.
                    adapterTitle.refresh(position);
                    setTab(position);
                }
            });
        }
    };

    /**
     * Selects tab i just as choosing it in the bar would, moving the pager with it.
     */
    @Override
    public void onTouch(int i) {
        setTab(i);
    }
}
