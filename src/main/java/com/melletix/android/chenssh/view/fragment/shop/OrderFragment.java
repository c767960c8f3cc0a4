/*
 * Shows an order list as six swipeable pages, one per order status, under a row of six tab labels
 * and a sliding underline. After the view is inflated and bound, initView sizes the underline to a
 * sixth of the screen width and then builds the pages, so the width is known when the first page
 * is selected. A tab click recolours the six labels and passes the tab's index to setContent,
 * which moves the underline and the pager together. The page order, the click indices and the
 * underline slots must all use the same numbering.
 */
package com.melletix.android.chenssh.view.fragment.shop;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.view.adapter.home.PageFragmentAdapter;
import com.melletix.android.chenssh.view.fragment.BaseFragment;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * desc： 订单管理
 */
public class OrderFragment extends BaseFragment{


    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.tv_waitpay)
    TextView tvWaitpay;
    @BindView(R.id.ll_waitpay)
    LinearLayout llWaitpay;
    @BindView(R.id.tv_spell_together)
    TextView tvSpellTogether;
    @BindView(R.id.ll_spell_together)
    LinearLayout llSpellTogether;
    @BindView(R.id.tv_waitsend)
    TextView tvWaitsend;
    @BindView(R.id.ll_waitsend)
    LinearLayout llWaitsend;
    @BindView(R.id.tv_wait_receipt)
    TextView tvWaitReceipt;
    @BindView(R.id.ll_wait_receipt)
    LinearLayout llWaitReceipt;
    @BindView(R.id.tv_wait_evaluate)
    TextView tvWaitEvaluate;
    @BindView(R.id.ll_wait_evaluate)
    LinearLayout llWaitEvaluate;
    @BindView(R.id.iv_tabline)
    ImageView ivTabline;
    @BindView(R.id.order_viewpager)
    ViewPager myViewPager;

    @BindView(R.id.text_goods_title_return)
    TextView title;
    @BindView(R.id.text_goods_return_dj)
    TextView goodsReturn;


    /**
     * Width in pixels of one tab slot: the screen width divided by six with integer division. It
     * stays 0 until initTabLine runs.
     */
    private int widthScreen1_6;
    private PageFragmentAdapter pageFragmentAdapter;
    /**
     * Index of the page selected when the pages are built; it holds 0, so the first page is shown
     * first.
     */
    private int content = 0;


    /**
     * Inflates the layout without attaching it to the container, then binds the annotated fields
     * and the click handler to it. Every other method reads those fields, so they are null until
     * this has run.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order,container,false);
        ButterKnife.bind(this,view);
        return view;
    }

    /**
     * Needs the bound views from onCreateView. initTabLine runs before initFragment because
     * initFragment selects a page through setImagePosition, which multiplies by widthScreen1_6; in
     * the other order the underline would be placed using a width of 0.
     */
    @Override
    public void initView() {
        title.setText("订单列表");
        goodsReturn.setVisibility(View.GONE);
        initTabLine();
        initFragment();
    }

    @Override
    public void initData() {

    }

    /**赋值*/
    private void initFragment() {
        // The list order fixes each page's index. That index must match the number the matching
        // tab passes to setContent and the slot setImagePosition moves the underline to.
        List<Fragment> fragmentList = new ArrayList<>();
        AllFragment allFragment = new AllFragment();//全部
        WaitPayFragment waitPayFragment = new WaitPayFragment();//待付款
        SpellTogetherFragment spellTogetherFragment = new SpellTogetherFragment();//拼团中
        WaitSentFragment waitSentFragment = new WaitSentFragment();//待提货
        WaitReceiptFragment waitReceiptFragment = new WaitReceiptFragment();//待收货
        WaitEvaluateFragment waitEvaluateFragment = new WaitEvaluateFragment();//待评价
        fragmentList.add(allFragment);
        fragmentList.add(waitPayFragment);
        fragmentList.add(spellTogetherFragment);
        fragmentList.add(waitSentFragment);
        fragmentList.add(waitReceiptFragment);
        fragmentList.add(waitEvaluateFragment);
        pageFragmentAdapter = new PageFragmentAdapter(getChildFragmentManager(),fragmentList);
        myViewPager.setAdapter(pageFragmentAdapter);
        // Each tab registers on the EventBus when its view is made and unregisters when it is
        // destroyed: all six views are kept, as a view made again would register twice.
        myViewPager.setOffscreenPageLimit(fragmentList.size() - 1);
        // Selects the starting page and puts the underline under its tab.
        setContent(content);
    }

    /**
     * Each branch gives its own label style 0 and the other five style 1, then selects its page;
     * clicking the third tab, for example, ends in setContent(2). Ids not listed fall to the
     * default and change nothing.
     */
    @OnClick({R.id.ll_all, R.id.ll_waitpay, R.id.ll_spell_together, R.id.ll_waitsend,
            R.id.ll_wait_receipt, R.id.ll_wait_evaluate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_all:
                setStyle(tvAll, 0);
                setStyle(tvSpellTogether,1);
                setStyle(tvWaitEvaluate,1);
                setStyle(tvWaitpay,1);
                setStyle(tvWaitReceipt,1);
                setStyle(tvWaitsend,1);
                setContent(0);
                break;
            case R.id.ll_waitpay:
                setStyle(tvAll, 1);
                setStyle(tvSpellTogether,1);
                setStyle(tvWaitEvaluate,1);
                setStyle(tvWaitpay,0);
                setStyle(tvWaitReceipt,1);
                setStyle(tvWaitsend,1);
                setContent(1);
                break;
            case R.id.ll_spell_together:
                setStyle(tvAll, 1);
                setStyle(tvSpellTogether,0);
                setStyle(tvWaitEvaluate,1);
                setStyle(tvWaitpay,1);
                setStyle(tvWaitReceipt,1);
                setStyle(tvWaitsend,1);
                setContent(2);
                break;
            case R.id.ll_waitsend:
                setStyle(tvAll, 1);
                setStyle(tvSpellTogether,1);
                setStyle(tvWaitEvaluate,1);
                setStyle(tvWaitpay,1);
                setStyle(tvWaitReceipt,1);
                setStyle(tvWaitsend,0);
                setContent(3);
                break;
            case R.id.ll_wait_receipt:
                setStyle(tvAll, 1);
                setStyle(tvSpellTogether,1);
                setStyle(tvWaitEvaluate,1);
                setStyle(tvWaitpay,1);
                setStyle(tvWaitReceipt,0);
                setStyle(tvWaitsend,1);
                setContent(4);
                break;
            case R.id.ll_wait_evaluate:
                setStyle(tvAll, 1);
                setStyle(tvSpellTogether,1);
                setStyle(tvWaitEvaluate,0);
                setStyle(tvWaitpay,1);
                setStyle(tvWaitReceipt,1);
                setStyle(tvWaitsend,1);
                setContent(5);
                break;
            default:
                break;
        }
    }

    //滑动方法
    private void setContent(int id) {
        // Only 0 to 5 are handled, one per page; any other value leaves both the underline and the
        // page unchanged. The underline moves before the pager switches.
        switch (id) {
            case 0:

                setImagePosition(id);
                myViewPager.setCurrentItem(id);
                break;
            case 1:
                setImagePosition(id);
                myViewPager.setCurrentItem(id);
                break;
            case 2:
                setImagePosition(id);
                myViewPager.setCurrentItem(id);
                break;
            case 3:
                setImagePosition(id);
                myViewPager.setCurrentItem(id);
                break;
            case 4:
                setImagePosition(id);
                myViewPager.setCurrentItem(id);
                break;
            case 5:
                setImagePosition(id);
                myViewPager.setCurrentItem(id);
                break;
            default:
                break;
        }
    }


    //底部横线
    private void initTabLine() {
        // Reads the display size through the host activity, so the fragment must be attached when
        // this runs.
        Display display = getActivity().getWindow().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // On a 1080-pixel-wide screen each slot is 180 pixels; at 1081 the remainder is dropped
        // and it is still 180.
        widthScreen1_6 = outMetrics.widthPixels/6;
        ViewGroup.LayoutParams lp = ivTabline.getLayoutParams();
        lp.width = widthScreen1_6;
        ivTabline.setLayoutParams(lp);
    }

    //设置选中选项样式
    private void setStyle(TextView textView, int num){
        // 0 marks the selected tab; any other number gives the unselected colour.
        if (num == 0){
            textView.setTextColor(getActivity().getResources().getColor(R.color.textColor_price));
        }else {
            textView.setTextColor(getActivity().getResources().getColor(R.color.textColor_3));
        }
    }

    //移动横线到选中选项下方
    private void setImagePosition(int position){
        // The cast needs the underline's layout parameters to be AutoRelativeLayout ones; any
        // other parameter type would throw ClassCastException.
        AutoRelativeLayout.LayoutParams lp = (AutoRelativeLayout.LayoutParams) ivTabline.getLayoutParams();
        // The left margin is the slot width times the index: with 180-pixel slots, index 3 puts
        // the underline 540 pixels from the left.
        lp.leftMargin = widthScreen1_6*position;
        // Setting the parameters back makes the view lay itself out again with the new margin.
        ivTabline.setLayoutParams(lp);
    }


}
