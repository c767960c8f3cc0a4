/*
 * Shows shipping progress for one order. initView shows loading and reads the tracking number
 * ("number") and order id ("id") from the intent. initData then requests
 * NetworkManager.getViewLogistics, and setView fills the goods summary, carrier, tracking steps,
 * the "both see" grid and the action button. The button's label comes from the server, and
 * onViewClicked branches on that text. "确认收货" opens ConfirmReceiptDialog, whose item click calls
 * confirmReceipt. "再次购买" opens GoodsDetailsActivity for the goods in the loaded data.
 */
package com.melletix.android.chenssh.view.activity.shop;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.events.DataSynEvent;
import com.melletix.android.chenssh.interfaces.shop.OnItemClickListener;
import com.melletix.android.chenssh.model.shop.ViewLogisticsInfo;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.ImageLoadUtil;
import com.melletix.android.chenssh.util.StrUtil;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.util.shop.CustomLinearLayoutManager;
import com.melletix.android.chenssh.util.shop.CustomStatusBarUtil;
import com.melletix.android.chenssh.util.shop.MyStaggeredGridLayoutManager;
import com.melletix.android.chenssh.view.adapter.shop.ALLWatchingAdapter;
import com.melletix.android.chenssh.view.adapter.shop.ViewLogisticsAdapter;
import com.melletix.android.chenssh.view.widget.shop.dialog.ConfirmReceiptDialog;
import com.loopj.android.http.RequestParams;

import de.greenrobot.event.EventBus;

/**
 * 查看物流界面
 */
public class ViewLogisticsActivity extends BaseShopActivity {

    @BindView(R.id.image_goods)
    ImageView imageGoods;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.text_state)
    TextView textState;
    @BindView(R.id.text_express_type)
    TextView textExpressType;
    @BindView(R.id.text_number)
    TextView textNumber;
    @BindView(R.id.recycle_view_logistics)
    RecyclerView recycleViewLogistics;
    @BindView(R.id.recycle_all_watching)
    RecyclerView recycleAllWatching;
    @BindView(R.id.both_see)
    View bothView;
    @BindView(R.id.rl_tishi)
    RelativeLayout rlTishi;
    @BindView(R.id.btn_evaluation)
    Button btnEvaluation;
    @BindView(R.id.text_goods_title_return)
    TextView textGoodsTitleReturn;
    @BindView(R.id.text_right)
    TextView textRight;
    @BindView(R.id.image_title)
    ImageView imageTitle;
    @BindView(R.id.relative_title_right)
    RelativeLayout relativeTitleRight;
    /**
     * Set only when the request returns non-null data; the "再次购买" branch reads its goods id.
     */
    private ViewLogisticsInfo viewLogisticsInfo;
    /**
     * Sent as "no" in the logistics request, together with the order id.
     */
    private String tradeNo;
    private String id;
    /**
     * Created on the first confirm tap and reused on later taps.
     */
    private ConfirmReceiptDialog confirmReceiptDialog;//确认收货弹窗

    @Override
    public int initContentView() {
        return R.layout.activity_view_logistics;
    }

    @Override
    public void initView() {
        // Loading stays visible until setView calls dismissLoading at its end.
        showLoading();
        CustomStatusBarUtil.fitsSystemWindows(this, true);
        CustomStatusBarUtil.addStatusViewWithColor(this, getResources().getColor(R.color.color_e), null);
        textGoodsTitleReturn.setText("查看物流");
        tradeNo = getIntent().getStringExtra("number");
        id = getIntent().getStringExtra("id");
    }

    @Override
    public void initData() {
        getData();
    }


    @OnClick({R.id.btn_evaluation, R.id.text_goods_return_dj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_evaluation:
                //待收货和已收货状态下，按钮可点击，否则不做操作
                if (btnEvaluation.getText().toString().equals("确认收货")) {
                    if (confirmReceiptDialog == null) {
                        confirmReceiptDialog = new ConfirmReceiptDialog(this, onItemClickListener);
                    }
                    confirmReceiptDialog.setData(0);
                    confirmReceiptDialog.show();
                } else if (btnEvaluation.getText().toString().equals("再次购买")) {
                    Intent intent = new Intent(this, GoodsDetailsActivity.class);
                    intent.putExtra("id", viewLogisticsInfo.getGoods_id());
                    startActivity(intent);
                }
                break;
            case R.id.text_goods_return_dj:
                finish();
                break;
        }
    }

    /**
     * Ignores all three arguments, so any item click in the dialog confirms receipt.
     */
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View DClickPosition, int yesOrNo, int status) {
            confirmReceipt();
        }
    };

    /**
     * 确认收货
     */
    private void confirmReceipt() {
        RequestParams params = AppUtils.getParams(this);
        params.put("order_id", id);
        // Asks the server to move this order to state 10; on success the screen goes to
        // ConfirmReceiptActivity with the same order id.
        params.put("type", 10);
        NetworkManager.changeOrderType(this, params, new CallBack.CommonCallback() {
            @Override
            public void onSuccess(Object data) {
                Intent intent = new Intent(ViewLogisticsActivity.this, ConfirmReceiptActivity.class);
                intent.putExtra("order_id", id);
                startActivity(intent);
                // Posts the same event that ShopCommentActivity posts after a review succeeds,
                // then closes this screen.
                EventBus.getDefault().post(new DataSynEvent(3, "4"));
                finish();
            }

            @Override
            public void onFailure(String msg) {
                // Falls back to a generic text when the server gives no message.
                if (StrUtil.isEmpty(msg)) {
                    ToastUtils.makeToast(ViewLogisticsActivity.this, "确认收货失败");
                } else {
                    ToastUtils.makeToast(ViewLogisticsActivity.this, msg);
                }
            }
        });
    }

    private void getData() {
        RequestParams params = AppUtils.getParams(this);
        params.put("no", tradeNo);
        params.put("id", id);
        NetworkManager.getViewLogistics(this, params, new CallBack.CommonCallback<ViewLogisticsInfo>() {
            @Override
            public void onSuccess(ViewLogisticsInfo data) {
                // A successful response with no body shows the no-data state instead of filling
                // views.
                if (data != null) {
                    viewLogisticsInfo = data;
                    setView(data);
                } else {
                    noData();
                }
            }

            @Override
            public void onFailure(String msg) {
                // Uses network availability to tell an offline failure from a server failure and
                // show the matching state.
                if (!AppUtils.isNetworkAvailable(ViewLogisticsActivity.this)) {
                    noNetwork();
                } else {
                    loadFail();
                }
            }
        });
    }

    private void setView(ViewLogisticsInfo data) {
        //商品图片
        ImageLoadUtil.loadPosts(this, data.getThumb(), imageGoods);
        //商品数量
        tvGoodsNum.setText("共" + data.getCount() + "件商品");
        //发货状态
        textState.setText(data.getState());
        //快递类型
        textExpressType.setText("配送商：" + data.getResult().getType());
        //运单号
        textNumber.setText("运单编号：" + data.getResult().getNumber());
        // With tracking steps the list is shown and the hint is hidden; with none the list is
        // hidden and rlTishi is shown.
        if (data.getResult().getList().size() > 0) {
            rlTishi.setVisibility(View.GONE);
            recycleViewLogistics.setVisibility(View.VISIBLE);
            CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(this);
            linearLayoutManager.setScrollEnabled(true);
            recycleViewLogistics.setLayoutManager(linearLayoutManager);
            ViewLogisticsAdapter viewLogisticsAdapter = new ViewLogisticsAdapter(this, data.getResult().getList());
            recycleViewLogistics.setAdapter(viewLogisticsAdapter);
        } else {
            recycleViewLogistics.setVisibility(View.GONE);
            rlTishi.setVisibility(View.VISIBLE);
        }
        // A two-column vertical staggered grid; GAP_HANDLING_NONE stops the layout from moving
        // items around to close gaps.
        MyStaggeredGridLayoutManager layoutManager = new MyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL, this);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recycleAllWatching.setLayoutManager(layoutManager);
        // The grid gets an adapter even when the list is empty, and bothView is shown only when
        // there is at least one item.
        ALLWatchingAdapter watchingAdapter = new ALLWatchingAdapter(this, data.getBoth_see());
        recycleAllWatching.setAdapter(watchingAdapter);
        if (data.getBoth_see().size() <= 0) {
            bothView.setVisibility(View.GONE);
        } else {
            bothView.setVisibility(View.VISIBLE);
        }
        //按钮状态
        btnEvaluation.setText(data.getStatebtn());
        dismissLoading();
    }

    //刷新页面
    public void onEventMainThread(DataSynEvent event) {

    }


}
