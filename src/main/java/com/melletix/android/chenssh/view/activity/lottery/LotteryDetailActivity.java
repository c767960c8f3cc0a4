/*
 * Shows the detail of one lottery prize, chosen by the "type" and "id" intent extras, and keeps it
 * current by polling the server. initView uses type to pick which of two layouts is visible and to
 * set the title and button label. initData then starts a Handler loop that calls getLotteryDetail
 * at once and again every 2000 ms until onDestroy sets isfinish. Each non-null reply goes to
 * setVoucherView for type 2 and to setRedPgView otherwise, and the shop address it carries is
 * opened when text_addr is tapped.
 */
package com.melletix.android.chenssh.view.activity.lottery;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.LotteryDetailInfo;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.ImageLoadUtil;
import com.melletix.android.chenssh.util.StrUtil;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;
import com.melletix.android.chenssh.view.activity.food.FoodActivity;
import com.loopj.android.http.RequestParams;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 抽奖活动详情页面
 */

public class LotteryDetailActivity extends BaseActivity {

    @BindView(R.id.text_top_title)
    TextView txttitle;
    @BindView(R.id.text_title_red)
    TextView textTitleRed;
    @BindView(R.id.text_num_red)
    TextView textNumRed;
    @BindView(R.id.btn_copy)
    Button btnCopy;
    @BindView(R.id.text_time_red)
    TextView textTimeRed;
    @BindView(R.id.text_state_red)
    TextView textStateRed;
    @BindView(R.id.text_describe_red)
    TextView textDescribeRed;

    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_num)
    TextView textNum;
    @BindView(R.id.image_qr)
    ImageView imageQr;
    @BindView(R.id.text_time)
    TextView textTime;
    @BindView(R.id.text_state)
    TextView textState;
    @BindView(R.id.text_describe)
    TextView textDescribe;

    @BindView(R.id.linear_red_bp)
    LinearLayout linearRed;
    @BindView(R.id.linear_voucher)
    LinearLayout linearVoucher;
    @BindView(R.id.text_addr)
    TextView textAddr;
    @BindView(R.id.image_icon)
    CircleImageView circleImageView;

    /**
     * Runs mRunnable on the thread that created the activity; onDestroy removes it so no further
     * poll is scheduled.
     */
    private Handler mHandler = new Handler();
    private Runnable mRunnable;
    /**
     * Any other value, including 0 when the extra is missing, gets the red-packet layout with a
     * use-coupon button, which setRedPgView checks as type 3.
     */
    private int type;//1=红包，2=优惠券
    private String id;
    /**
     * Shop link from the latest successful reply; null until one arrives, and opened by the
     * text_addr click.
     */
    private String address;
    /**
     * Checked by both the polling runnable and the reply callback, so neither a new poll nor a
     * late reply updates the views after onDestroy.
     */
    private boolean isfinish = false;


    @Override
    public int initContentView() {

        return R.layout.activity_lottery_detail;
    }

    @Override
    public void initView() {

        // Loading is dismissed only once a non-null reply arrives.
        showLoading();
        Intent intent = getIntent();
        // A missing extra yields 0, which falls into the final else branch below.
        type = intent.getIntExtra("type", 0);
        id = intent.getStringExtra("id");

        if (type == 1) {
            txttitle.setText("现金红包");
            linearRed.setVisibility(View.VISIBLE);
            linearVoucher.setVisibility(View.GONE);
            btnCopy.setText("复制兑换码");
        } else if (type == 2) {
            txttitle.setText("优惠券");
            linearRed.setVisibility(View.GONE);
            linearVoucher.setVisibility(View.VISIBLE);
        } else {
            linearRed.setVisibility(View.VISIBLE);
            linearVoucher.setVisibility(View.GONE);
            txttitle.setText("优惠券");
            btnCopy.setText("立即用券");
        }


    }

    @Override
    public void initData() {

        // Each run fetches once and reschedules itself 2000 ms later, so requests repeat for as
        // long as isfinish stays false, whatever earlier replies returned.
        mRunnable = new Runnable() {
            @Override
            public void run() {
                if (isfinish == false) {
                    getLotteryDetail();
                    mHandler.postDelayed(this, 2000);
                }
            }
        };
        // post rather than postDelayed makes the first fetch happen without the 2 s wait.
        mHandler.post(mRunnable);
    }


    private void getLotteryDetail() {
        RequestParams params = AppUtils.getParams(this);
        params.put("id", id);
        NetworkManager.getLotteryDetail(this, params, new CallBack.CommonCallback<LotteryDetailInfo>() {
            @Override
            public void onSuccess(LotteryDetailInfo info) {
                // Every poll rebuilds the views, so a state change such as a code becoming used
                // appears within one interval; a null reply, or any reply after isfinish is set,
                // goes to noData.
                if (info != null && isfinish == false) {
                    dismissLoading();
                    // Type 1, type 3 and every other non-2 value share setRedPgView.
                    if (type == 2) {
                        setVoucherView(info);
                    } else {
                        setRedPgView(info);
                    }
                    address = info.getAddress();
                    Glide.with(LotteryDetailActivity.this).load(info.getPic()).dontAnimate().into(circleImageView);

                } else {
                    noData();
                }
            }

            @Override
            public void onFailure(String ex) {
                if (!StrUtil.isEmpty(ex)) {
                    ToastUtils.makeToast(LotteryDetailActivity.this, ex);
                }
                // Separates a failed request on a working connection (loadFail) from no
                // connectivity (noNetwork); the polling loop keeps running in both cases.
                if (AppUtils.isNetworkAvailable(LotteryDetailActivity.this)) {
                    loadFail();
                } else {
                    noNetwork();
                }
            }
        });
    }

    /**
     * Fills the red-packet layout; for type 3 it shows an expiry date and the usage text in
     * textColor_6 instead of the exchange code, and its button opens a coupon page rather than
     * copying.
     */
    private void setRedPgView(final LotteryDetailInfo info) {

        textTitleRed.setText(info.getName());
        if (type == 3) {
            textTimeRed.setText("到期时间：" + info.getDate());
            textNumRed.setText(info.getUse_detail());
            textNumRed.setTextColor(getResources().getColor(R.color.textColor_6));
        } else {
            textTimeRed.setText("有效期：" + info.getDate());
            textNumRed.setText("兑换码：" + info.getCode());
            textNumRed.setTextColor(getResources().getColor(R.color.textColor_3));
        }

        textStateRed.setText("状态：" + info.getState());
        textDescribeRed.setText("使用说明：\n" + info.getDetail());

        // Only the exact strings 已过期 and 已使用 disable the button, by removing its listener and
        // setting the btn_guoqi background; any other state keeps it active.
        if (info.getState().equals("已过期") || info.getState().equals("已使用")) {
            btnCopy.setBackgroundResource(R.drawable.btn_guoqi);
            btnCopy.setOnClickListener(null);
        } else {
            btnCopy.setBackgroundResource(R.drawable.btn_orange_solid);
            btnCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (type == 3) { //跳立即用券页面
                        Intent intent2 = new Intent(LotteryDetailActivity.this, FoodActivity.class);
                        // The page URL wraps the prize id from the intent in fixed text.
                        intent2.putExtra("url", "http://h5.shop.example/shop/coupongoods-id-" + id + "-shop_title_color_e");
                        startActivity(intent2);
                    } else {
                        // An empty code is not copied.
                        if (!StrUtil.isEmpty(info.getCode())) {
                            AppUtils.copy(LotteryDetailActivity.this, info.getCode());
                        }
                        Toast.makeText(LotteryDetailActivity.this, "复制成功", Toast.LENGTH_SHORT).show();
                    }

                }
            });
        }

        dismissLoading();
    }

    /**
     * Fills the voucher layout, with the QR image loaded through ImageLoadUtil; unlike
     * setRedPgView it attaches no button action.
     */
    private void setVoucherView(LotteryDetailInfo info) {
        textAddr.setText(info.getShopname());
        textTitle.setText(info.getName());
        textNum.setText("兑换码：" + info.getCode());
        ImageLoadUtil.loadPosts(LotteryDetailActivity.this, info.getQrcode(), imageQr);
        textTime.setText("有效期：" + info.getDate());
        textState.setText("状态：" + info.getState());
        textDescribe.setText("使用说明：\n" + info.getDetail());
        dismissLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // removeCallbacks cancels only the pending runnable, so the flag is what stops a reply
        // already in flight from updating the views.
        isfinish = true;
        mHandler.removeCallbacks(mRunnable);
    }

    @OnClick({R.id.top_title_return, R.id.text_addr})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_title_return: //返回
                finish();
                break;
            case R.id.text_addr: //查看店铺
                Intent intent2 = new Intent(LotteryDetailActivity.this, FoodActivity.class);
                // address is still null if no poll has succeeded yet.
                intent2.putExtra("url", address);
                startActivity(intent2);
                break;
        }
    }
}
