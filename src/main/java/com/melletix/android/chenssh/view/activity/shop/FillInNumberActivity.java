/*
 * Collects the courier name and tracking number for a returned item and submits them. initView
 * reads "key" and "orderId" from the intent, and getData sends both to load the returned goods,
 * storing the result in refundInfo and showing its image, name and spec. Submitting checks both
 * fields and then shows a GoRefundDialog preview. The dialog's OK button calls publish, which
 * sends key and id again along with the trimmed courier name and number, while isClick blocks
 * repeat submissions.
 */
package com.melletix.android.chenssh.view.activity.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.events.DataSynEvent;
import com.melletix.android.chenssh.interfaces.shop.OnClickClearListener;
import com.melletix.android.chenssh.model.shop.RefundInfo;
import com.melletix.android.chenssh.model.shop.ResultInfo;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.ImageLoadUtil;
import com.melletix.android.chenssh.util.StrUtil;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.util.shop.CustomStatusBarUtil;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;
import com.melletix.android.chenssh.view.widget.shop.dialog.GoRefundDialog;
import com.loopj.android.http.RequestParams;

public class FillInNumberActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.text_goods_title_return)
    TextView textGoodsTitleReturn;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.tv_goods_flavor)
    TextView tvGoodsFlavor;
    @BindView(R.id.image_goods)
    ImageView imageGoods;

    /**
     * Sent with both requests; it is 0 when the intent has no "key" extra.
     */
    private int key;
    private String orderId;
    /**
     * Stays null until the goods load succeeds; the submit button does nothing while it is null.
     */
    private RefundInfo refundInfo;
    /**
     * Built on the first valid submit and reused after that, with setDate refreshing its contents
     * each time.
     */
    private GoRefundDialog dialog;

    @Override
    public int initContentView() {
        return R.layout.activity_order_num;
    }

    @Override
    public void initView() {
        CustomStatusBarUtil.fitsSystemWindows(this, true);
        CustomStatusBarUtil.addStatusViewWithColor(this, getResources().getColor(R.color.textColor_9), null);
        textGoodsTitleReturn.setText("填写单号");

        showLoading();
        key = getIntent().getIntExtra("key", 0);
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    public void initData() {
        getData();
    }

    private void getData() {
        RequestParams params = AppUtils.getParams(this);
        params.put("key", key);
        //id
        params.put("id", orderId);

        //退货商品信息
        NetworkManager.goRefund(this, params, new CallBack.CommonCallback<RefundInfo>() {
            @Override
            public void onSuccess(RefundInfo refundInfos) {
                // Loading is dismissed for any reply, so a null body leaves empty goods fields and
                // refundInfo still null.
                dismissLoading();
                if (refundInfos != null) {
                    refundInfo = refundInfos;
                    setView(refundInfos);
                }
            }

            @Override
            public void onFailure(String msg) {
                // A non-empty server message is shown first; then an available network gives the
                // load-failure state and a missing one gives the no-data state.
                if (!StrUtil.isEmpty(msg)) {
                    //吐司
                    ToastUtils.makeToast(FillInNumberActivity.this, msg);
                }
                if (AppUtils.isNetworkAvailable(FillInNumberActivity.this)) {
                    loadFail();
                } else {
                    noData();
                }
            }
        });
    }

    private void setView(RefundInfo refundInfos) {
        //加载图片
        ImageLoadUtil.loadPosts(this, refundInfos.getGoods().getThumb(),
                imageGoods);
        //标题
        tvTitle.setText(refundInfos.getGoods().getName());
        //规格
        tvGoodsFlavor.setText(refundInfos.getGoods().getSpec_string());
    }

    @OnClick({R.id.text_goods_return_dj, R.id.btn_shenqing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_goods_return_dj:
                this.finish();
                break;
            case R.id.btn_shenqing:
                // Both fields are trimmed, so input made only of spaces counts as empty and shows
                // the matching prompt.
                String name = etName.getText().toString().trim();
                String trno = etNumber.getText().toString().trim();
                if (StrUtil.isEmpty(name)) {
                    ToastUtils.makeToast(this, "请输入快递名称");
                    return;
                }
                if (StrUtil.isEmpty(trno)) {
                    ToastUtils.makeToast(this, "请输入快递单号");
                    return;
                }

                if (refundInfo == null) {
                    return;
                }
                if (dialog == null) {
                    dialog = new GoRefundDialog(this, onClickClearListener);
                }
                // The preview shows the goods thumbnail and the labelled courier name and tracking
                // number; nothing is sent until the dialog's OK button is pressed.
                dialog.setDate(
                        refundInfo.getGoods().getThumb(),
                        "快递公司：" + name,
                        "运单号：" + trno);
                dialog.show();
                break;

            default:
                break;
        }
    }

    private OnClickClearListener onClickClearListener =
            new OnClickClearListener() {
                @Override
                public void onClearListener(View v, String id, String type, String message) {
                    // Only the tv_ok view submits; any other id passed by the dialog falls
                    // through.
                    switch (v.getId()) {
                        case R.id.tv_ok:
                            // isClick blocks a second request while one is still in flight.
                            if (isClick) {
                                publish();
                            }
                            break;
                    }
                }
            };

    /**
     * Starts true so the first confirmation goes through; publish clears it, and both request
     * callbacks set it back.
     */
    private boolean isClick = true;

    private void publish() {
        isClick = false;
        // The courier name and tracking number are read again from the inputs at send time, not
        // taken from the dialog text.
        RequestParams params = AppUtils.getParams(this);
        params.put("key", key);
        //id
        params.put("id", orderId);
        //快递名称
        params.put("com", etName.getText().toString().trim());
        //快递单号
        params.put("tno", etNumber.getText().toString().trim());

        //提交退货单号
        NetworkManager.goRefundDo(this, params, new CallBack.CommonCallback<ResultInfo>() {
            @Override
            public void onSuccess(ResultInfo resultInfo) {
                isClick = true;
                // A null body is treated as success: a success message is shown and the screen
                // finishes.
                if (resultInfo == null) {
                    ToastUtils.makeToast(FillInNumberActivity.this, "退货成功");
                    finish();
                } else {
                    // A non-null reply also finishes the screen, showing its errmsg if there is
                    // one and the default success message otherwise.
                    if (!StrUtil.isEmpty(resultInfo.getErrmsg())) {
                        //吐司
                        ToastUtils.makeToast(FillInNumberActivity.this, resultInfo.getErrmsg());
                    } else {
                        //吐司
                        ToastUtils.makeToast(FillInNumberActivity.this, "退货成功");
                    }
                    finish();
                }
            }

            @Override
            public void onFailure(String msg) {
                // On failure the screen stays open with the inputs intact for another try, showing
                // the server message or a default failure text when it is empty.
                isClick = true;
                if (StrUtil.isEmpty(msg)) {
                    ToastUtils.makeToast(FillInNumberActivity.this, "退货失败");
                } else {
                    //吐司
                    ToastUtils.makeToast(FillInNumberActivity.this, msg);
                }
            }
        });
    }

    /**
     * Receives DataSynEvent on the main thread through EventBus method naming when the activity is
     * registered; the body takes no action.
     */
    public void onEventMainThread(DataSynEvent messageEvent) {
    }
}
