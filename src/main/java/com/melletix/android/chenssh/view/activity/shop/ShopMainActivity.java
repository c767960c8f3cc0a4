/*
 * Main shop screen: five tab fragments in a NoScrollViewPager, switched by a MyBottomLayout bar.
 * The first tab comes from the "content" extra. Later the tab changes on bottom bar clicks, which
 * MyCallBackListener maps from view id to pager index, or on DataSynEvent messages. The initial
 * and event paths call both setContent and setResidAndColor, so pager and bar stay on the same
 * index. Positions 0 to 4 in fragmentList must match the indices used in setContent and in the
 * click switch.
 */
package com.melletix.android.chenssh.view.activity.shop;

import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import butterknife.BindView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.events.DataSynEvent;
import com.melletix.android.chenssh.util.shop.CustomStatusBarUtil;
import com.melletix.android.chenssh.view.adapter.home.PageFragmentAdapter;
import com.melletix.android.chenssh.view.fragment.shop.OrderFragment;
import com.melletix.android.chenssh.view.fragment.shop.PersonalCenterFragment;
import com.melletix.android.chenssh.view.fragment.shop.ProvenanceFragment;
import com.melletix.android.chenssh.view.fragment.shop.ShopHomeFragment;
import com.melletix.android.chenssh.view.fragment.shop.ShoppingCartFragment;
import com.melletix.android.chenssh.view.widget.shop.MyBottomLayout;
import com.melletix.android.chenssh.view.widget.shop.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 商场主页面
 */
public class ShopMainActivity extends BaseShopActivity {
    @BindView(R.id.myViewPager)
    NoScrollViewPager myViewPager;
    @BindView(R.id.myBottomLayout)
    MyBottomLayout myBottomLayout;
    private PageFragmentAdapter pageFragmentAdapter;//fragment适配器
    /**
     * Tab index from 0 to 4; setContent ignores any value outside that range and leaves the pager
     * where it is.
     */
    private int content = 0;//默认选中第一个


    @Override
    public int initContentView() {
        return R.layout.activity_shop_main;
    }

    @Override
    public void initView() {
        CustomStatusBarUtil.fitsSystemWindows(this, true);
        CustomStatusBarUtil.addStatusViewWithColor(this, getResources().getColor(R.color.color_e), null);
        content = getIntent().getIntExtra("content", 0);
        initFragment();
    }

    @Override
    public void initData() {

    }

    private void initFragment() {
        // The add order below fixes each tab's index: home 0, provenance 1, cart 2, orders 3,
        // personal center 4.
        List<Fragment> fragmentList = new ArrayList<>();
        ShopHomeFragment homeFragment = new ShopHomeFragment();//首页
        ProvenanceFragment provenanceFragment = new ProvenanceFragment();//商品产地
        ShoppingCartFragment shoppingCartFragment = new ShoppingCartFragment();//购物车
        OrderFragment orderFragment = new OrderFragment();//订单
        PersonalCenterFragment centerFragment = new PersonalCenterFragment();//个人中心
        fragmentList.add(homeFragment);
        fragmentList.add(provenanceFragment);
        fragmentList.add(shoppingCartFragment);
        fragmentList.add(orderFragment);
        fragmentList.add(centerFragment);
        pageFragmentAdapter = new PageFragmentAdapter(getSupportFragmentManager(), fragmentList);
        myViewPager.setAdapter(pageFragmentAdapter);
        // Each tab registers on the EventBus when its view is made and unregisters when it is
        // destroyed: all five views are kept, as a view made again would register twice.
        myViewPager.setOffscreenPageLimit(fragmentList.size() - 1);
        // Selects the initial tab before the bar listener is attached, so this first selection
        // does not pass through the click path.
        setContent(content);
        myBottomLayout.setOnCallbackListener(new MyCallBackListener());
        myBottomLayout.setResidAndColor(content);

    }

    //刷新页面
    public void onEventMainThread(DataSynEvent event) {
        // The message is matched with contains, so a message holding both words takes the first
        // branch; "setFragmentView" uses the event count as the tab index, and "finish" goes back
        // to home.
        if (event.getMsg().contains("setFragmentView")) {
            setContent(event.getCount());
            myBottomLayout.setResidAndColor(event.getCount());
        }else if(event.getMsg().contains("finish")){
            setContent(0);
            myBottomLayout.setResidAndColor(0);
        }
    }

    /**
     * 监听下面键盘的切换
     */
    private class MyCallBackListener implements MyBottomLayout.ICallbackListener {
        @Override
        public void click(int id) {
            animation(findViewById(id));
            switch (id) {
                case R.id.homeLayout:
                    changeTitle(0);
                    myViewPager.setCurrentItem(0);
                    break;
                case R.id.provenanceLayout:
                    changeTitle(1);
                    myViewPager.setCurrentItem(1);
                    break;
                case R.id.shoppingCartLayout:
                    changeTitle(2);
                    myViewPager.setCurrentItem(2);
                    break;
                case R.id.orderLayout:
                    changeTitle(3);
                    myViewPager.setCurrentItem(3);
                    break;
                case R.id.personalCenterLayout:
                    changeTitle(4);
                    myViewPager.setCurrentItem(4);
                    break;


            }
        }
    }

    private void changeTitle(int position) {
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    /**
     * 设置默认选中键盘
     *
     * @param content
     */
    private void setContent(int content) {
        // Each index from 0 to 4 goes to the page of the same number; any other value does
        // nothing.
        switch (content) {
            case 0:
                changeTitle(0);
                myViewPager.setCurrentItem(0);
                break;
            case 1:
                changeTitle(1);
                myViewPager.setCurrentItem(1);
                break;
            case 2:
                changeTitle(2);
                myViewPager.setCurrentItem(2);
                break;
            case 3:
                changeTitle(3);
                myViewPager.setCurrentItem(3);
                break;
            case 4:
                changeTitle(4);
                myViewPager.setCurrentItem(4);
                break;
            default:
                break;
        }
    }

    /**
     * Grows the view from half size to full size around its centre over 500 ms.
     */
    public void animation(View v) {
        ScaleAnimation sa = new ScaleAnimation(0.5f, 1.f, 0.5f, 1.f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        sa.setDuration(500);
        v.startAnimation(sa);
    }

}
