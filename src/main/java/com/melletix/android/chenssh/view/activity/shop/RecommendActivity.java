/*
 * Builds a row of ten tab TextViews inside hsvTextview and highlights the selected one in a
 * different colour. It also moves the ivPositon indicator under that tab and scrolls the row so
 * the tab is in view. initView sets up the status bar and then calls initTitle. initTitle creates
 * one RecommendTvInfo per tab and pairs it with its TextView, so a click handler can recolour
 * every other tab through tvInfoList. setIvPositon does the indicator placement and scrolling,
 * both for the first tab at build time and on each click.
 */
package com.melletix.android.chenssh.view.activity.shop;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.events.DataSynEvent;
import com.melletix.android.chenssh.model.shop.RecommendTvInfo;
import com.melletix.android.chenssh.util.shop.CustomStatusBarUtil;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class RecommendActivity extends BaseShopActivity {

    @BindView(R.id.text_goods_title_return)
    TextView textGoodsTitleReturn;
    @BindView(R.id.ll_recommend_title)
    LinearLayout llRecommendTitle;
    @BindView(R.id.viewpager_recommend)
    ViewPager viewpagerRecommend;
    @BindView(R.id.iv_position)
    ImageView ivPositon;
    @BindView(R.id.hsv_textview)
    HorizontalScrollView hsvTextview;
    /**
     * One entry per tab, in row order. Each entry holds the TextView created for it, which the
     * click handler uses to reset the colours of the other tabs.
     */
    private List<RecommendTvInfo> tvInfoList = new ArrayList<>();
    /**
     * How far hsvTextview has been scrolled. It is read back from the view in setIvPositon and
     * then advanced by the scroll that setIvPositon starts.
     */
    private int offset = 0;
    /**
     * Visible width of hsvTextview, read again on each setIvPositon call.
     */
    private int scrollViewWidth = 0;

    @Override
    public int initContentView() {
        return R.layout.activity_recommend;
    }

    @Override
    public void initView() {
        // Lets the layout extend under the status bar, then adds a status-bar view tinted with
        // color_e.
        CustomStatusBarUtil.fitsSystemWindows(this, true);
        CustomStatusBarUtil.addStatusViewWithColor(this,
                getResources().getColor(R.color.color_e), null);
        initTitle();
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.text_goods_return_dj)
    public void onViewClicked() {
    }

    /**
     * Creates ten entries with only index 0 flagged as checked. It then makes one TextView per
     * entry, coloured by that flag, and appends them to llRecommendTitle in order.
     */
    private void initTitle() {
        for (int i = 0; i < 10; i++) {
            RecommendTvInfo tvInfo = new RecommendTvInfo();
            if (i == 0) {
                tvInfo.setIsCheck(1);
            } else {
                tvInfo.setIsCheck(0);
            }
            tvInfoList.add(tvInfo);
        }
        for (int i = 0; i < tvInfoList.size(); i++) {
            // A copy of the loop index, captured by the click listener to recognise its own tab.
            final int finalI = i;
            TextView tv = new TextView(this);
            if (tvInfoList.get(i).getIsCheck() == 0) {
                tv.setTextColor(getResources().getColor(R.color.textColor_9));
            } else {
                tv.setTextColor(getResources().getColor(R.color.color_ff3a5a));
            }
            // Only the third tab (index 2) gets the short label; all other tabs share the longer
            // one.
            if (i == 2) {
                tv.setText("推荐");
            } else {
                tv.setText("精选推荐");
            }
            tv.setTextSize(14);
            // Padding values are raw pixels (left, top, right, bottom), and they widen the
            // measured width that setIvPositon uses.
            tv.setPadding(40, 25, 40, 0);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The clicked tab is recoloured through its captured tv, and every other tab
                    // through the TextView stored in its entry.
                    for (int j = 0; j < tvInfoList.size(); j++) {
                        if (j == finalI) {
                            tv.setTextColor(getResources().getColor(R.color.color_ff3a5a));
                        } else {
                            tvInfoList.get(j).getTextView().setTextColor(getResources().getColor(R.color.textColor_9));
                        }
                    }
                    setIvPositon(tv);
                }
            });
            tvInfoList.get(i).setTextView(tv);
            llRecommendTitle.addView(tv);
            // Places the indicator for the initially checked first tab as soon as it is added.
            if (i == 0) {
                setIvPositon(tv);
            }
        }
    }

    /**
     * Centres ivPositon under tv and scrolls the row so tv lies fully inside the visible width.
     */
    private void setIvPositon(TextView tv) {
        // A zero-size UNSPECIFIED spec lets the TextView report its natural width regardless of
        // its parent.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        tv.measure(spec, spec);
        int measuredWidthTicketNum = tv.getMeasuredWidth();
        // Example: a measured width of 120 gives 120 / 2 - 8 = 52.
        int tvLeft = measuredWidthTicketNum / 2 - 8;
        int left = tv.getLeft();
        int[] position = new int[2];
        tv.getLocationOnScreen(position);
        // The indicator scrolls with the tabs, so the screen x is counted from the row's start.
        position[0] += hsvTextview.getScrollX();
        AutoRelativeLayout.LayoutParams para;
        para = (AutoRelativeLayout.LayoutParams) ivPositon.getLayoutParams();
        // Example: with left 200, screen x 150 and scroll 0, position is 150, which is less than
        // 200, so leftMargin = 150 - 52 = 98.
        if (left > position[0]) {
            para.leftMargin = position[0] - tvLeft;
        } else {
            para.leftMargin = position[0] + tvLeft;
        }
        ivPositon.setLayoutParams(para);

        scrollViewWidth = hsvTextview.getWidth();
        offset = hsvTextview.getScrollX();

        // Scroll the title bar so the selected tab is fully visible
        if (scrollViewWidth + offset < tv.getRight()) {
            hsvTextview.smoothScrollBy(tv.getRight() - (scrollViewWidth + offset), 0);
            offset += tv.getRight() - (scrollViewWidth + offset);
        }
        // Example: with offset 300 and tv.getLeft() 100, the row scrolls by -200 and offset
        // becomes 100. This left-edge check runs after the right-edge one.
        if (offset > tv.getLeft()) {
            hsvTextview.smoothScrollBy(tv.getLeft() - offset, 0);
            offset += tv.getLeft() - offset;
        }
    }

    public void onEventMainThread(DataSynEvent event) {

    }
}
