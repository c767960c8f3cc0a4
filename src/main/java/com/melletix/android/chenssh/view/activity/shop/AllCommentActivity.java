/*
 * Shows a product's reviews in four tabs (all, good, middle, bad), each backed by its own
 * AllCommentFragment in a pager, with an underline image that slides under the selected tab. The
 * store and goods ids from the launching intent are copied into every fragment's arguments. They
 * are also sent in one request whose result is used here only to put the review counts into the
 * tab labels. A tab click recolours the four labels and then calls setContent, which moves the
 * underline and the pager to the same index, so colour, underline and page stay in step.
 */
package com.melletix.android.chenssh.view.activity.shop;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.events.DataSynEvent;
import com.melletix.android.chenssh.model.shop.AllCommentInfo;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.shop.CustomStatusBarUtil;
import com.melletix.android.chenssh.view.adapter.home.PageFragmentAdapter;
import com.melletix.android.chenssh.view.fragment.shop.AllCommentFragment;
import com.melletix.android.chenssh.view.widget.shop.NoScrollViewPager;
import com.loopj.android.http.RequestParams;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部评论
 */

public class AllCommentActivity extends BaseShopActivity {

    @BindView(R.id.text_goods_title_return)         TextView textGoodsTitleReturn;
    @BindView(R.id.tv_all)                          TextView tvAll;
    @BindView(R.id.tv_perfect)                      TextView tvPerfect;
    @BindView(R.id.tv_good)                         TextView tvGood;
    @BindView(R.id.tv_bad)                          TextView tvBad;
    @BindView(R.id.iv_tabline)                      ImageView ivTabline;
    @BindView(R.id.viewpager_comment)               NoScrollViewPager myViewPager;

    /**
     * Read from the intent extras in initView; both initFragment and getData use them, so they
     * must be set before either runs.
     */
    private String                                  storeId,goodsId;

    /**
     * Index of the tab shown first; it is read once, by initFragment.
     */
    private int content = 0;
    private PageFragmentAdapter pageFragmentAdapter;
    //tab条长度
    private int widthScreen1_4;

    @Override
    public int initContentView() {
        return R.layout.activity_all_comment;
    }

    @Override
    public void initView() {

        CustomStatusBarUtil.fitsSystemWindows(this, true);
        CustomStatusBarUtil.addStatusViewWithColor(this, getResources().getColor(R.color.color_e), null);

        storeId = getIntent().getStringExtra("storeId");
        goodsId = getIntent().getStringExtra("goodsId");

        textGoodsTitleReturn.setText("全部评价");
        // widthScreen1_4 stays 0 until this runs, and every later setImagePosition multiplies by
        // it.
        initTabLine();
        initFragment();
    }

    @Override
    public void initData() {
        getData();
    }

    private void initFragment() {
        List<Fragment> list = new ArrayList<>();

        // The loop index becomes the fragment's "type" argument as a string, "0" to "3", so page i
        // matches tab i in setContent and onViewClicked.
        for (int i = 0; i < 4; i++) {
            AllCommentFragment allFragment = new AllCommentFragment();
            Bundle bundle = new Bundle();
            bundle.putString("storeId", storeId);
            bundle.putString("type", i + "");
            bundle.putString("goodsId", goodsId);
            allFragment.setArguments(bundle);
            list.add(allFragment);
        }
        pageFragmentAdapter = new PageFragmentAdapter(getSupportFragmentManager(), list);
        myViewPager.setAdapter(pageFragmentAdapter);
        setContent(content);
    }

    private void getData(){
        //获取参数
        RequestParams params = AppUtils.getParams(this);
        // Only data.getNum() is read from the reply, so page 1 of type 0 serves just to get the
        // four counts.
        params.put("store_id",storeId);
        params.put("goods_id",goodsId);
        params.put("page",1);
        params.put("type",0);

        NetworkManager.getAllComment(this,params,new CallBack.CommonCallback<AllCommentInfo>(){
            @Override
            public void onSuccess(AllCommentInfo data) {
                // On a null result or a failure the labels keep the text the layout gives them.
                if(data!=null){
                    tvAll.setText("全部("+data.getNum().getAll()+")");
                    tvPerfect.setText("好评("+data.getNum().getGood()+")");
                    tvGood.setText("中评("+data.getNum().getMiddle()+")");
                    tvBad.setText("差评("+data.getNum().getBad()+")");
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });


    }

    private void setContent(int id) {
        // Every case does the same two steps with the same index, so any id from 0 to 3 selects
        // that tab and its underline position, and any other value does nothing.
        switch (id) {
            case 0://全部
                setImagePosition(id);
                myViewPager.setCurrentItem(id);
                break;
            case 1://好评
                setImagePosition(id);
                myViewPager.setCurrentItem(id);
                break;
            case 2://中评
                setImagePosition(id);
                myViewPager.setCurrentItem(id);
                break;
            case 3://差评
                setImagePosition(id);
                myViewPager.setCurrentItem(id);
                break;
        }
    }

    //初始化横线图片大小//
    private void initTabLine() {
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // Integer division, e.g. a 1080-pixel-wide screen gives 270-pixel tabs; any remainder
        // pixels go unused at the right edge.
        widthScreen1_4 = metrics.widthPixels / 4;
        ViewGroup.LayoutParams lp = ivTabline.getLayoutParams();
        lp.width = widthScreen1_4;
        ivTabline.setLayoutParams(lp);
    }

    private void setStyle(TextView tv, int num) {
        // num 0 marks the selected tab with the price colour; any other value gives the normal
        // text colour.
        if (num == 0) {
            tv.setTextColor(getResources().getColor(R.color.textColor_price));
        } else {
            tv.setTextColor(getResources().getColor(R.color.textColor_3));
        }
    }

    //设置横线图片位置//
    private void setImagePosition(int x) {
        // The cast holds only while the underline's parent in the layout is an AutoRelativeLayout;
        // any other parent would throw ClassCastException.
        AutoRelativeLayout.LayoutParams params = (AutoRelativeLayout.LayoutParams) ivTabline.getLayoutParams();
        // With 270-pixel tabs, x = 2 (middle reviews) gives a left margin of 540 pixels.
        int a = widthScreen1_4 * x;
        params.leftMargin = a;
        ivTabline.setLayoutParams(params);
    }

    @OnClick({R.id.text_goods_return_dj, R.id.ll_all, R.id.ll_perfect, R.id.ll_good, R.id.ll_bad})
    public void onViewClicked(View view) {
        // Each tab case styles exactly one label with 0 and the other three with 1 before
        // switching pages, so adding a tab means changing every case.
        switch (view.getId()) {
            case R.id.ll_all:
                setStyle(tvAll, 0);
                setStyle(tvPerfect, 1);
                setStyle(tvGood, 1);
                setStyle(tvBad, 1);
                setContent(0);
                break;


            case R.id.ll_perfect:
                setStyle(tvAll, 1);
                setStyle(tvPerfect, 0);
                setStyle(tvGood, 1);
                setStyle(tvBad, 1);
                setContent(1);
                break;
            case R.id.ll_good:
                setStyle(tvAll, 1);
                setStyle(tvPerfect, 1);
                setStyle(tvGood, 0);
                setStyle(tvBad, 1);
                setContent(2);
                break;
            case R.id.ll_bad:
                setStyle(tvAll, 1);
                setStyle(tvPerfect, 1);
                setStyle(tvGood, 1);
                setStyle(tvBad, 0);
                setContent(3);
                break;
            case R.id.text_goods_return_dj:
                finish();
                break;
        }
    }

    public void onEventMainThread(DataSynEvent event) {
    }
}
