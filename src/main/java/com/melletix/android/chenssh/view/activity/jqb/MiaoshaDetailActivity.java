/*
 * Loads one flash-sale red packet task by the id passed in the starting intent, fills the screen
 * from the server's JSON, and lets the user claim the packet. initLayout reads the id, and reqData
 * sends it to the task-detail endpoint. The activity's own onSuccess hands the reply to fillData,
 * which stores the values in fields and sets the views and the state of the claim button. The
 * claim button calls miaoShaNow, which sends the stored id and count to the red-packet endpoint
 * and updates the button from the reply's errcode. The count and price stored by fillData are
 * reused later by the claim request and the success dialog.
 */
package com.melletix.android.chenssh.view.activity.jqb;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;
import com.melletix.android.chenssh.view.activity.user.InviteFriendActivity;
import com.melletix.android.chenssh.view.widget.MiaoShaSuccessDialog;
import com.melletix.android.chenssh.view.widget.TipDialogView;
import com.loopj.android.http.RequestParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own callback for the detail request, while the claim request uses a separate
 * anonymous callback, so the two replies never pass through the same onSuccess.
 */
public class MiaoshaDetailActivity extends BaseActivity implements CallBack.CommonCallback<JSONObject> {
    @BindView(R.id.iv_miaosha) ImageView ivMiaosha;
    @BindView(R.id.tv_price) TextView tvPrice;
    @BindView(R.id.remainder_num) TextView remainderNum;
    @BindView(R.id.invite_num) TextView inviteNum;
    @BindView(R.id.valid_time) TextView validTime;
    @BindView(R.id.scrollView1) ScrollView mScrollView;
    @BindView(R.id.rule_content) TextView mContent;
    @BindView(R.id.already_invite) TextView alreadyInvite;
    @BindView(R.id.ll_to_invite) LinearLayout toInvite;
    @BindView(R.id.btn_miaosha) Button btnMiaosha;
    @BindView(R.id.text_top_title) TextView topTitle;
    @BindView(R.id.ll_invite_num) LinearLayout llInviteNum;
    private String id;
    /**
     * count, price and num are filled from the red_packet array in fillData; count is later sent
     * as effect_num, and price is shown in the success dialog.
     */
    private String count;
    private String price;
    private String num;
    private String title;
    private String start_time;
    private String end_time;
    /**
     * carry_status "2" and is_get "1" are the values fillData tests when it disables the claim
     * button.
     */
    private String carry_status;
    private String rule;
    private String ok_num;
    private String is_get;
    private String ad_type;

    private final String tag = "MiaoshaDetailActivity";

    @Override public int initContentView() {
        return R.layout.miaosha_activity;
    }

    @Override public void initView() {
        initLayout();
    }

    @Override public void initData() {
        reqData();
    }

    public void initLayout() {
        // This is a placeholder title; fillData replaces it with the server's title, which falls
        // back to the same text when the key is absent.
        topTitle.setText("秒杀红包");
        Intent intent = getIntent();
        // Without a starting intent the screen closes; otherwise id is kept for reqData, which
        // sends it as the task id.
        if (intent == null) {
            finish();
        } else {
            id = getIntent().getStringExtra("id");
        }
    }

    private void reqData() {
        // AppUtils.getParams supplies the shared request parameters, and the task id is added to
        // them; the reply arrives at this activity's onSuccess.
        RequestParams params = AppUtils.getParams(this);
        params.put("id", id);
        NetworkManager.getTaskDetail(this, params, this);
    }

    protected void fillData(JSONObject dataJson) throws Exception {
        title = dataJson.optString("title", "秒杀红包");
        start_time = dataJson.optString("start_time", "0");
        end_time = dataJson.optString("end_time", "0");
        carry_status = dataJson.optString("carry_status");
        rule = dataJson.optString("rule", "");
        ok_num = dataJson.optString("ok_num", "0");
        is_get = dataJson.optString("is_get", "0");
        ad_type = dataJson.optString("ad_type");

        // Each element overwrites count, price and num, so only the last packet's values remain;
        // with two packets, the second packet's price is shown and its count is what miaoShaNow
        // sends.
        JSONArray redPackets = dataJson.optJSONArray("red_packet");
        for (int i = 0; i < redPackets.length(); i++) {
            JSONObject redPacket = (JSONObject) redPackets.opt(i);
            count = redPacket.optString("count", "");
            price = redPacket.optString("price", "");
            num = redPacket.optString("num", "");
        }

        topTitle.setText(title);
        mContent.setText(Html.fromHtml(rule));
        tvPrice.setText(price);
        remainderNum.setText(num);
        inviteNum.setText(count);
        // The validity range is built as HTML so that both times render in red with the joining
        // word in black; start_time and end_time are inserted as received, or as "0" when the key
        // is absent.
        String time = "<font color='red'>" + start_time + "</font> <font color='black'>到</font> <font color=red>" + end_time + "</font>";
        validTime.setText(Html.fromHtml(time));
        alreadyInvite.setText(ok_num);
        // Three checks run in order, and later ones override the earlier text. For example, with
        // carry_status "2" and is_get "1", the first check disables the button, the second is
        // skipped, and the third sets the claimed text in red. parseInt throws on a num that is
        // not an integer, which ends fillData at this point; the exception is caught in onSuccess.
        if ("2".equals(carry_status) || Integer.parseInt(num) <= 0) {
            btnMiaosha.setBackgroundResource(R.drawable.button_bg_cancel_gray);
            btnMiaosha.setEnabled(false);
        }
        if ("2".equals(carry_status) && "0".equals(is_get)) {
            btnMiaosha.setBackgroundResource(R.drawable.button_bg_cancel_gray);
            btnMiaosha.setEnabled(false);
            btnMiaosha.setText("晚了一步，秒杀已结束");
        }
        if ("1".equals(is_get)) {
            btnMiaosha.setBackgroundResource(R.drawable.button_bg_cancel_gray);
            btnMiaosha.setEnabled(false);
            btnMiaosha.setText("恭喜，您已抢到此红包");
            btnMiaosha.setTextColor(getResources().getColor(R.color.text_red));
        }
    }

    /**
     * 点击立即秒杀
     */
    private void miaoShaNow() {
        // ad_id and effect_num come from the fields set by initLayout and fillData, so the claim
        // sends the last red packet's count.
        RequestParams params = AppUtils.getParams(this);
        params.put("ad_id", id);
        params.put("effect_num", count);
        NetworkManager.getRedPacket(this, params, new CallBack.CommonCallback<JSONObject>() {
            @Override public void onSuccess(JSONObject data) {
                if (data != null) {
                    try {
                        // errcode 0 marks the button as claimed. Code 4 only shows a toast and
                        // leaves the button enabled for another try. Any other code disables the
                        // button and shows the ended text.
                        if (data.getInt("errcode") == 0) {
                            showMiaoShaSuccessDialog();
                            btnMiaosha.setBackgroundResource(R.drawable.button_bg_cancel_gray);
                            btnMiaosha.setEnabled(false);
                            btnMiaosha.setText("恭喜，您已抢到此红包");
                            btnMiaosha.setTextColor(getResources().getColor(R.color.text_red));
                        } else if (data.getInt("errcode") == 4){
                            ToastUtils.makeToast(MiaoshaDetailActivity.this, "邀请人数未达到要求");
                        } else {
                            showTipFialDialog();
                            btnMiaosha.setBackgroundResource(R.drawable.button_bg_cancel_gray);
                            btnMiaosha.setEnabled(false);
                            btnMiaosha.setText("晚了一步，秒杀已结束");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override public void onFailure(String msg) {

            }
        });
    }

    protected void showMiaoShaSuccessDialog() throws Exception {
        // Both the top and bottom text show the price of the last red packet stored by fillData;
        // the confirm image only dismisses the dialog.
        final MiaoShaSuccessDialog mDialog = new MiaoShaSuccessDialog(this, R.style.MyDialog);
        mDialog.show();
        TextView tv_top_price = (TextView) mDialog.findViewById(R.id.tv_top_price);
        TextView bottom_price = (TextView) mDialog.findViewById(R.id.bottom_price);
        bottom_price.setText("恭喜您获得￥" + price + "\n      红包奖励");
        tv_top_price.setText("￥" + price);
        ImageView ok = (ImageView) mDialog.findViewById(R.id.iv_confirm);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                mDialog.dismiss();
            }
        });
    }

    protected void showTipFialDialog() {
        // The positive button only dismisses this dialog.
        final TipDialogView tipDialog = new TipDialogView(this, 12);
        tipDialog.setPositiveButton(new View.OnClickListener() {
            @Override public void onClick(View v) {
                tipDialog.dismiss();
            }
        });
    }

    protected void showTipInviteDialog() {
        // This differs from showTipFialDialog only in the number passed to TipDialogView.
        final TipDialogView tipDialog = new TipDialogView(this, 11);
        tipDialog.setPositiveButton(new View.OnClickListener() {
            @Override public void onClick(View v) {
                tipDialog.dismiss();
            }
        });
    }

    @Override public void onSuccess(JSONObject data) {
        // A null reply is ignored. Any exception from fillData, including JSON or number parsing,
        // is logged, and the view updates stop where it was thrown.
        if (data != null) {
            try {
                fillData(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override public void onFailure(String msg) {

    }

    @OnClick({ R.id.top_title_return, R.id.ll_to_invite, R.id.btn_miaosha })
    public void onClick(View view) {
        // The view binding attaches click listeners to these three ids. ll_to_invite opens
        // InviteFriendActivity, and btn_miaosha starts the claim request.
        switch (view.getId()) {
            case R.id.top_title_return://返回
                finish();
                break;
            case R.id.ll_to_invite:
                Intent intent = new Intent(this, InviteFriendActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_miaosha:
                miaoShaNow();
                break;
        }
    }
}
