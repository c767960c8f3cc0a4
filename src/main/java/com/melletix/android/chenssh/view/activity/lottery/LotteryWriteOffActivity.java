/*
 * Shows one prize voucher so it can be marked as written off, then posts that write-off. initView
 * reads the "content" and "id" extras, initData fetches the detail once, and setView fills the
 * text fields and enables the confirm action only when the state is exactly 未使用. A tap while
 * enabled sends content, id and an optional trimmed remark through postResult. On success the
 * button switches to the written-off look and isClick is cleared, so later taps send nothing.
 */
package com.melletix.android.chenssh.view.activity.lottery;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.LotteryDetailInfo;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.StrUtil;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;
import com.loopj.android.http.RequestParams;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 卡券核销页面
 */

public class LotteryWriteOffActivity extends BaseActivity {

    @BindView(R.id.text_top_title)
    TextView textTopTitle;
    @BindView(R.id.image_icon)
    CircleImageView circleImageView;
    @BindView(R.id.text_addr)
    TextView textAddr;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.text_num)
    TextView textNum;
    @BindView(R.id.text_time)
    TextView textTime;
    @BindView(R.id.text_describe)
    TextView textDescribe;
    @BindView(R.id.edit_rmarks)
    EditText editRmarks;
    @BindView(R.id.btn_ok)
    Button btnOk;
    /**
     * Passed unchanged into the write-off request and never shown.
     */
    private String content;
    private String id;
    /**
     * Gates postResult; set from the fetched state and cleared after a successful post.
     */
    private boolean isClick = true;


    @Override
    public int initContentView() {

        return R.layout.activity_lottery_write_off;
    }

    @Override
    public void initView() {
        // Cleared only in setView, after a non-null reply.
        showLoading();
        textTopTitle.setText("卡券核销");
        Intent intent = getIntent();
        content = intent.getStringExtra("content");
        id = intent.getStringExtra("id");
    }

    @Override
    public void initData() {
        // Fetched once, unlike LotteryDetailActivity, which polls.
        getLotteryDetail();
    }

    @OnClick({R.id.top_title_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_title_return: //返回
                finish();
                break;
        }
    }

    private void getLotteryDetail() {
        RequestParams params = AppUtils.getParams(this);
        params.put("id", id);
        NetworkManager.getLotteryDetail(this, params, new CallBack.CommonCallback<LotteryDetailInfo>() {
            @Override
            public void onSuccess(LotteryDetailInfo info) {
                if (info != null) {
                    setView(info);
                    Glide.with(LotteryWriteOffActivity.this).load(info.getPic()).dontAnimate().into(circleImageView);
                } else {
                    noData();
                }
            }

            @Override
            public void onFailure(String ex) {
                if (!StrUtil.isEmpty(ex)) {
                    ToastUtils.makeToast(LotteryWriteOffActivity.this, ex);
                }
                if (AppUtils.isNetworkAvailable(LotteryWriteOffActivity.this)) {
                    loadFail();
                } else {
                    noNetwork();
                }
            }
        });
    }

    private void setView(LotteryDetailInfo info) {
        textAddr.setText(info.getShopname());
        textName.setText(info.getName());
        textNum.setText("兑换码：" + info.getCode());
        textTime.setText("有效期：" + info.getDate());
        textDescribe.setText("使用说明：\n" + info.getDetail());

        // Any other state, e.g. 已使用 or 已过期, shows the btn_gray9_solid_10 look and sets isClick to
        // false.
        if (info.getState().equals("未使用")) {
            isClick = true;
            btnOk.setBackgroundResource(R.drawable.btn_green_solid_10);
            btnOk.setText("确认核销");
        } else {
            isClick = false;
            btnOk.setBackgroundResource(R.drawable.btn_gray9_solid_10);
            btnOk.setText("已核销");
        }
        dismissLoading();
        // The listener stays attached in both states; isClick decides whether a tap does anything.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isClick) {
                    postResult();
                }
            }
        });

    }

    private void postResult() {
        // The remark is trimmed, so blank or whitespace-only input leaves rmarks out of the
        // request.
        String rmark = editRmarks.getText().toString().trim();
        RequestParams params = AppUtils.getParams(this);
        params.put("content", content);
        if (!StrUtil.isEmpty(rmark)) {
            params.put("rmarks", rmark);
        }
        params.put("id", id);

        // Raw CommonCallback: the reply body is not read, only success or failure.
        NetworkManager.postResult(this, params, new CallBack.CommonCallback() {
            @Override
            public void onSuccess(Object info) {
                ToastUtils.makeToast(LotteryWriteOffActivity.this, "验证成功");
                btnOk.setBackgroundResource(R.drawable.btn_gray9_solid_10);
                btnOk.setText("已核销");
                isClick = false;
            }

            @Override
            public void onFailure(String ex) {
                // On failure isClick stays true, so another tap retries the post.
                if (!StrUtil.isEmpty(ex)) {
                    ToastUtils.makeToast(LotteryWriteOffActivity.this, ex);
                }
            }
        });
    }
}
