/*
 * Shows whether the current user meets the conditions to apply for the role described in the class
 * comment, and submits that application for the item given by the intent's "id" extra. Every
 * onResume calls verify, and its result comes back through this activity's own onSuccess into
 * setView. setView ticks the met conditions and sets flg when applying is allowed. onClick opens
 * the screens for unmet conditions and calls apply only while flg is true. A successful apply
 * clears flg and verifies again.
 */
package com.melletix.android.chenssh.view.activity.topic;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.VerifyApplyTopicMaster;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;
import com.melletix.android.chenssh.view.activity.user.MyScoreActivity;
import com.melletix.android.chenssh.view.activity.user.information.BindMobileActivity;
import com.melletix.android.chenssh.view.activity.user.information.UserInformationActivity;
import com.loopj.android.http.RequestParams;

/**
 * 申请成为题主页面
 */

public class ApplyTopicMasterActivity extends BaseActivity implements CallBack.CommonCallback<VerifyApplyTopicMaster> {

    @BindView(R.id.text_top_title)
    TextView title;
    @BindView(R.id.text_apply_topic_hint)
    TextView topicHint;
    @BindView(R.id.image_apply_topic_upload_icon)
    ImageView imgUploadIcon;
    @BindView(R.id.text_apply_topic_upload_icon)
    TextView uploadIcon;
    @BindView(R.id.image_apply_topic_bind_mobile)
    ImageView imgBindMobile;
    @BindView(R.id.text_apply_topic_bind_mobile)
    TextView bindMobile;
    @BindView(R.id.image_apply_topic_upgrade)
    ImageView imgUpgrade;
    @BindView(R.id.text_apply_topic_upgrade)
    TextView upgrade;
    @BindView(R.id.btn_apply_topic)
    Button apply;
    /**
     * Read from the intent's "id" extra in initData and sent as the "id" parameter by both verify
     * and apply. It stays null if the extra is absent.
     */
    private String id;
    /**
     * Gates the apply button. setView sets it to true and a successful apply clears it.
     */
    private boolean flg = false;

    @Override
    public int initContentView() {
        return R.layout.apply_topic_master;
    }

    @Override
    public void initView() {
        title.setText("申请成为题主");
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Without an intent the screen is closed at once and id is never assigned.
        if (intent == null) {
            finish();
        } else {
            id = intent.getStringExtra("id");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Verification runs on every resume, not once. Returning from the profile, mobile-binding
        // or score screen opened by onClick therefore refreshes the ticks and the button state.
        verify();
    }

    /**
     * 验证是否满足申请条件
     */
    public void verify() {
        // AppUtils.getParams builds the base request parameters from this context, and only "id"
        // is added here.
        RequestParams params = AppUtils.getParams(this);
        params.put("id", id);
        // This activity is passed as the callback, so the result arrives in onSuccess or onFailure
        // below.
        NetworkManager.verifyApplyTopicMaster(this, params, this);
    }

    /**
     * 根据验证情况设置显示内容
     *
     * @param data 验证结果
     */
    public void setView(VerifyApplyTopicMaster data) {
        // Each of the first three flags that equals 1 swaps its icon to the gou30 image and hides
        // the matching text, whose click opens the screen for meeting that condition. Any other
        // value leaves those views untouched, so ticks shown by an earlier verify stay shown.
        if (data.getIs_grade() == 1) {
            imgUpgrade.setImageResource(R.mipmap.gou30);
            upgrade.setVisibility(View.GONE);
        }
        if (data.getIs_mobile() == 1) {
            imgBindMobile.setImageResource(R.mipmap.gou30);
            bindMobile.setVisibility(View.GONE);
        }
        if (data.getIs_tx() == 1) {
            imgUploadIcon.setImageResource(R.mipmap.gou30);
            uploadIcon.setVisibility(View.GONE);
        }
        if (data.getIs_all() == 1) {
            topicHint.setText("已满足申请条件");
        }
        // Status 1 only relabels the button and leaves flg as it was. Status 4 together with
        // is_all 1 is the only case that enables applying: flg becomes true and the button turns
        // green. For example, status 4 with is_all 0 changes nothing, so button taps keep doing
        // nothing.
        if (data.getStatus() == 1) {
            apply.setText("审核中");
        } else if (data.getStatus() == 4 && data.getIs_all() == 1) {
            flg = true;
            apply.setBackgroundResource(R.drawable.btn_green_solid);
        }
    }

    /**
     * 申请成为题主
     */
    public void apply() {
        // Sends the same "id" parameter that verify uses.
        RequestParams params = AppUtils.getParams(this);
        params.put("id", id);
        // The response body is not read. Success shows the confirmation toast, disables applying and re-verifies.
        NetworkManager.applyTopicMaster(this, params, new CallBack.CommonCallback() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.makeToast(ApplyTopicMasterActivity.this, "您已成功提交题主申请，请等待审核");
                // Clearing flg before verify makes taps ignored until the new result arrives. If
                // that result again has status 4 and is_all 1, setView sets flg back to true.
                flg = false;
                verify();
            }

            @Override
            public void onFailure(String msg) {
                // On failure flg keeps its value, so the user can tap apply again.
                ToastUtils.makeToast(ApplyTopicMasterActivity.this, msg);
            }
        });
    }

    @OnClick({R.id.top_title_return, R.id.btn_apply_topic, R.id.text_apply_topic_upload_icon, R.id.text_apply_topic_bind_mobile, R.id.text_apply_topic_upgrade})
    public void onClick(View view) {
        // Every view bound to onClick lands here, and the branch is chosen by view id.
        switch (view.getId()) {
            case R.id.top_title_return:
                finish();
                break;
            case R.id.text_apply_topic_upload_icon:
                Intent intent = new Intent(this, UserInformationActivity.class);
                startActivity(intent);
                break;
            case R.id.text_apply_topic_bind_mobile:
                Intent in = new Intent(this, BindMobileActivity.class);
                startActivity(in);
                break;
            case R.id.text_apply_topic_upgrade:
                Intent inte = new Intent(this, MyScoreActivity.class);
                startActivity(inte);
                break;
            case R.id.btn_apply_topic:
                // Taps that come before a verify result with status 4 and is_all 1 are silently
                // ignored.
                if (flg) {
                    apply();
                }
                break;
        }
    }

    @Override
    public void onSuccess(VerifyApplyTopicMaster data) {
        // A null result is skipped, and all views keep their current state.
        if (data != null) {
            setView(data);
        }
    }

    @Override
    public void onFailure(String msg) {
        // A failed verify only shows the message. flg and the views are left as they were.
        ToastUtils.makeToast(this, msg);
    }
}
