package com.melletix.android.chenssh.view.activity.jqb;

import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.util.ViewUtils;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;
import com.melletix.android.chenssh.view.widget.RichEditor;
import com.loopj.android.http.RequestParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnswerDetailActivity extends BaseActivity implements CallBack.CommonCallback<JSONObject> {


    @BindView(R.id.ll_content)
    LinearLayout content;
    @BindView(R.id.scrollView1)
    ScrollView mScrollView;
    @BindView(R.id.ad_content)
    RichEditor mContent;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    private final String tag = "AnswerDetailActivity";
    @BindView(R.id.rl_answer)
    RelativeLayout rl_answer;
    @BindView(R.id.text_top_title)
    TextView topTitle;
    @BindView(R.id.tv_answer)
    TextView tv_answer;
    @BindView(R.id.tv_earn)
    TextView tv_earn;
    @BindView(R.id.tv_question)
    TextView tv_question;
    @BindView(R.id.et_answer)
    EditText et_answer;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;
    private String id;

    private String carry_status;
    private JSONObject questionJson;
    private String title;
    private String share_type;


    @Override
    public int initContentView() {
        return R.layout.answerdetail_activity;
    }

    @Override
    public void initView() {
        initWeb();
    }


    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        id = intent.getStringExtra("id");
        reqData();
    }


    public void reqData() {
        RequestParams params = AppUtils.getParams(this);
        params.put("id", id);

        NetworkManager.getTaskDetail(this, params, this);
    }


    public void initWeb() {
        mContent.setSaveEnabled(false);
        WebSettings webSetting = mContent.getSettings();
        webSetting.setJavaScriptEnabled(true);
        mContent.addJavascriptInterface(mContent, "mEditor");
        mContent.loadUrl("file:///android_asset/rich_editor.html");

        mContent.setFocusable(false);
        mContent.setScroll(new RichEditor.Scroll() {
            @Override
            public void run() {

                //解决RichEditor不到最上面
                try {
                    mScrollView.scrollTo(0, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }





    protected void fillData(JSONObject dataJson) throws Exception {


        content.setVisibility(View.VISIBLE);
        topTitle.setText(dataJson.optString("title"));
        carry_status = dataJson.optString("carry_status");

        mContent.writetHtml(dataJson.optString("content", ""));
        JSONArray array = dataJson.optJSONArray("question");
        for (int i = 0; i < array.length(); i++) {
            Object o = array.opt(i);
            questionJson = (JSONObject) o;
        }
        String name = questionJson.optString("name", "");//问题标题
        tv_question.setText(name);

        if ("2".equals(carry_status)) {//2-任务结束   按钮灰色 不可点
            btn_confirm.setBackgroundResource(R.drawable.button_bg_cancel_gray);
            btn_confirm.setEnabled(false);
        }

        String is_get = dataJson.optString("is_get", "");//判断能否领取  1-刚领取（显示回答问题）， 2-领取过获已经回答（显示回答结果）
        String is_answer = dataJson.optString("is_answer", "");//判断答案 1-回答正确，	2-回答错误
        String income = dataJson.optString("income", "");
        if ("1".equals(is_get) && "1".equals(is_answer)) {
            btn_confirm.setVisibility(View.GONE);
            rl_answer.setVisibility(View.VISIBLE);
            tv_question.setVisibility(View.VISIBLE);
            et_answer.setVisibility(View.VISIBLE);
            tv_answer.setText("回答正确");
            tv_earn.setText("￥"+income);
        } else if ("1".equals(is_get) && "2".equals(is_answer)) {
            tv_question.setVisibility(View.GONE);
            et_answer.setVisibility(View.GONE);
            btn_confirm.setVisibility(View.GONE);
            rl_answer.setVisibility(View.VISIBLE);
            tv_answer.setText("回答错误");
            tv_earn.setText("￥0");
        }
    }


    public void answer(String answer) {
        RequestParams params = AppUtils.getParams(this);
        params.put("ad_id", id);
        params.put("answer", answer);

        NetworkManager.taskHandle(this, params, new CallBack.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                if (data != null) {
                    try {
                        if (data.getInt("errcode") == 0) {
                            btn_confirm.setVisibility(View.GONE);
                            rl_answer.setVisibility(View.VISIBLE);
                            String name = data.optString("unit_price","");
                            tv_earn.setText("￥"+name);
                        }
                        else if (data.getInt("errcode") == 9) {//回答错误 不能再回答
                            btn_confirm.setVisibility(View.GONE);
                            rl_answer.setVisibility(View.VISIBLE);
                            tv_answer.setText("回答错误");
                            tv_earn.setText("￥0");

                        } else {
                            btn_confirm.setBackgroundResource(R.drawable.button_bg_cancel_gray);
                            btn_confirm.setEnabled(false);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.makeToast(AnswerDetailActivity.this, msg);
            }
        });

    }

    @Override
    public void onSuccess(JSONObject data) {
        if (data != null) {
            try {
                fillData(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(String msg) {
        ToastUtils.makeToast(this, msg);
    }

    @OnClick({R.id.top_title_return, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_title_return:
                finish();
                break;
            case R.id.btn_confirm://回答问题
                if (!ViewUtils.isEmpty(et_answer)) {// 输入框不为空
                    answer(et_answer.getText().toString().trim());
                } else {
                    ToastUtils.makeToast(this, "请输入你的答案");
                }
                break;
        }
    }
}
