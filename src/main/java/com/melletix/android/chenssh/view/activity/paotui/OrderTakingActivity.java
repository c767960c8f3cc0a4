/*
 * Shows the runner's orders in five tabs on a pager that the user cannot swipe. Page 0 is an
 * OrderTokingFragment; pages 1 to 4 are OrderTokingStateFragment with the status text "1" to "4".
 * Tapping a tab, or a DataSynEvent "setCount" with count 0 or 1, recolours the labels and moves
 * both the underline and the pager. The underline is one fifth of the screen wide and is moved by
 * setting its left margin.
 */
package com.melletix.android.chenssh.view.activity.paotui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.events.DataSynEvent;
import com.melletix.android.chenssh.util.shop.CustomStatusBarUtil;
import com.melletix.android.chenssh.view.activity.shop.BaseShopActivity;
import com.melletix.android.chenssh.view.adapter.home.PageFragmentAdapter;
import com.melletix.android.chenssh.view.fragment.paotui.OrderTokingFragment;
import com.melletix.android.chenssh.view.fragment.paotui.OrderTokingStateFragment;
import com.melletix.android.chenssh.view.widget.shop.NoScrollViewPager;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 同城跑腿-接单
 */
public class OrderTakingActivity extends BaseShopActivity {

    @BindView(R.id.text_goods_title_return)
    TextView textGoodsTitleReturn;
    @BindView(R.id.order_viewpager)
    NoScrollViewPager myViewPager;
    @BindView(R.id.iv_tabline)
    ImageView ivTabline;
    @BindView(R.id.tv_no_toking)
    TextView tvNoToking;
    @BindView(R.id.tv_wait_receive)
    TextView tvWaitReceive;
    @BindView(R.id.tv_sendding)
    TextView tvSendding;
    @BindView(R.id.tv_over)
    TextView tvOver;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;


    @BindView(R.id.rl_new_order)
    RelativeLayout rlNewOrder;

    private int widthScreen1_6;
    private int content = 0;
    private PageFragmentAdapter pageFragmentAdapter;

    @Override
    public int initContentView() {
        return R.layout.activity_order_taking;
    }

    @Override
    public void initView() {
        CustomStatusBarUtil.fitsSystemWindows(this, true);
        CustomStatusBarUtil.addStatusViewWithColor(this, getResources().getColor(R.color.textColor_9), null);
        textGoodsTitleReturn.setText("跑腿接单");
        // This must run before initFragment, whose setContent call places the underline using the
        // width computed here.
        initTabLine();
        initFragment();
        // The new-order bar starts hidden; nothing in this class shows it again.
        rlNewOrder.setVisibility(View.GONE);
    }

    @Override
    public void initData() {

    }

    //初始化fragment
    private void initFragment() {
        List<Fragment> fragmentList = new ArrayList<>();
        OrderTokingFragment orderTokingFragment = new OrderTokingFragment();
        fragmentList.add(orderTokingFragment);

        OrderTokingStateFragment stateFragment ;
        // i runs from 0 to 3, so page n gets status "n", for example page 2 gets "2".
        for (int i = 0; i < 4; i++) {
            stateFragment = new OrderTokingStateFragment();
            Bundle bundle = new Bundle();
            bundle.putString("status", "" + (i+1));
            stateFragment.setArguments(bundle);
            fragmentList.add(stateFragment);
        }

        pageFragmentAdapter = new PageFragmentAdapter(getSupportFragmentManager(), fragmentList);
        myViewPager.setAdapter(pageFragmentAdapter);
        // Each tab registers on the EventBus when its view is made and unregisters when it is
        // destroyed: all five views are kept, as a view made again would register twice.
        myViewPager.setOffscreenPageLimit(fragmentList.size() - 1);
        // content is 0, so the screen opens on the first tab; the label colours at start come from
        // the layout, as setStyle is not called here.
        setContent(content);
    }

    @OnClick({  R.id.text_goods_return_dj,
                R.id.ll_no_toking,
                R.id.ll_wait_receive,
                R.id.ll_sendding,
                R.id.ll_over,
                R.id.ll_cancel
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.text_goods_return_dj:
                finish();
                break;
            case R.id.ll_no_toking://待接单
                // Colour code 0 marks the chosen tab and 1 the others; each branch sets all five
                // labels and then shows its page.
                setStyle(tvNoToking,0);
                setStyle(tvWaitReceive,1);
                setStyle(tvSendding,1);
                setStyle(tvOver,1);
                setStyle(tvCancel,1);
                setContent(0);
                break;
            case R.id.ll_wait_receive://待配送
                setStyle(tvNoToking,1);
                setStyle(tvWaitReceive,0);
                setStyle(tvSendding,1);
                setStyle(tvOver,1);
                setStyle(tvCancel,1);
                setContent(1);
                break;
            case R.id.ll_sendding://配送中
                setStyle(tvNoToking,1);
                setStyle(tvWaitReceive,1);
                setStyle(tvSendding,0);
                setStyle(tvOver,1);
                setStyle(tvCancel,1);
                setContent(2);
                break;
            case R.id.ll_over://已完成
                setStyle(tvNoToking,1);
                setStyle(tvWaitReceive,1);
                setStyle(tvSendding,1);
                setStyle(tvOver,0);
                setStyle(tvCancel,1);
                setContent(3);
                break;
            case R.id.ll_cancel://已取消
                setStyle(tvNoToking,1);
                setStyle(tvWaitReceive,1);
                setStyle(tvSendding,1);
                setStyle(tvOver,1);
                setStyle(tvCancel,0);
                setContent(4);
                break;
        }
    }

    //设置选中哪一个界面
    private void setContent(int id){
        // The underline and the pager move together, so the page index and the underline slot
        // always match.
        setImagePosition(id);
        myViewPager.setCurrentItem(id);
    }

    //初始化tabLine
    private void initTabLine() {
        // 得到显示屏宽
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        // Despite its name the field holds one fifth of the width, one slot per tab; for example
        // 1080 px gives 216 px.
        widthScreen1_6 = dm.widthPixels / 5;

        ViewGroup.LayoutParams layoutParams = ivTabline.getLayoutParams();
        layoutParams.width = widthScreen1_6;
        ivTabline.setLayoutParams(layoutParams);
    }

    /**
     * Only 0 gives the highlight colour; every other value gives the plain text colour.
     */
    private void setStyle(TextView textView , int num){
        if(num==0){
            textView.setTextColor(getResources().getColor(R.color.textColor_price));
        }else {
            textView.setTextColor(getResources().getColor(R.color.textColor_3));
        }
    }

    /**
     * 设置tabLine的位置
     */
    private void setImagePosition(int position) {
        // The cast needs the underline's parent to be an AutoRelativeLayout, or it throws.
        AutoRelativeLayout.LayoutParams lp = (AutoRelativeLayout.LayoutParams) ivTabline.getLayoutParams();
        // The margin is slot width times index; for example position 3 with 216 px slots gives 648
        // px.
        lp.leftMargin = widthScreen1_6 * position;
        ivTabline.setLayoutParams(lp);
    }

    /**
     * eventbus 切换选中的页面
     */
    public void onEventMainThread(DataSynEvent event) {
        // Only "setCount" events switch tabs, and only counts 0 and 1 have a case; any other count
        // changes nothing.
        if(event.getMsg().equals("setCount")){
            int i = event.getCount();
            switch (i){
                case 0://待接单
                    setStyle(tvNoToking,0);
                    setStyle(tvWaitReceive,1);
                    setStyle(tvSendding,1);
                    setStyle(tvOver,1);
                    setStyle(tvCancel,1);
                    setContent(0);
                    break;
                case 1://待配送
                    setStyle(tvNoToking,1);
                    setStyle(tvWaitReceive,0);
                    setStyle(tvSendding,1);
                    setStyle(tvOver,1);
                    setStyle(tvCancel,1);
                    setContent(1);
                    break;
            }
        }
    }

}
