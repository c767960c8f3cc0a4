/*
 * Shows the user's points page: avatar, level number and name, current and required points,
 * today's gain, and a bar whose width shows progress. initView sets the title, shows a cached
 * avatar if one exists and enters the loading state. initData requests the score detail, and
 * onSuccess fills the views and sizes the bar. Taps go through a single onClick that opens the
 * points record screen or the level introduction screen, or closes the page.
 */
package com.melletix.android.chenssh.view.activity.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletix.android.chenssh.Constants;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.ScoreDetail;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.ImageLoadUtil;
import com.melletix.android.chenssh.util.ImageUtils;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;
import com.loopj.android.http.RequestParams;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyScoreActivity extends BaseActivity implements CallBack.CommonCallback<ScoreDetail> {

    @BindView(R.id.text_top_title)
    TextView title;
    @BindView(R.id.image_my_score_icon)
    CircleImageView icon;
    @BindView(R.id.text_my_score_level)
    TextView level;
    @BindView(R.id.text_my_score_level_name)
    TextView levelName;
    @BindView(R.id.text_my_score_score)
    TextView score;
    @BindView(R.id.text_my_score_plus_score)
    TextView plusScore;
    @BindView(R.id.image_my_score_total_score)
    ImageView totalScore;
    /**
     * Resized in onSuccess to the filled share of totalScore's width.
     */
    @BindView(R.id.image_my_score_strip)
    LinearLayout scoreStrip;
    @BindView(R.id.scrollview)
    ScrollView scrollView;

    /**
     * 初始化布局
     *
     * @return the resource id
     */
    @Override
    public int initContentView() {
        return R.layout.my_score_activity;
    }

    /**
     * 初始化页面控件
     */
    @Override
    public void initView() {
        title.setText("我的积分");
        if (Constants.userIconFile.exists()) {
            Bitmap bitmap = ImageUtils.readBitMapSDCardImg(Constants.userIconFile.toString());
            icon.setImageBitmap(bitmap);
        }
        showLoading();
        findSildFinish(R.id.slidtabstrip, scrollView);
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        RequestParams params = AppUtils.getParams(this);
        NetworkManager.getScoreDetail(this, params, this);
    }

    @OnClick({2131625803, 2131625815, 2131625817, 2131625818, 2131625820, 2131625826})
    public void onClick(View view) {
        // Clicks on any bound view whose id matches none of the cases reach default and do
        // nothing.
        switch (view.getId()) {
            case R.id.top_title_return:
                finish();
                break;
            case R.id.ll_my_score_plus:
                Intent in = new Intent(this, ScoreRecordActivity.class);
                startActivity(in);
                break;
            case R.id.ll_my_score_introduce:
                Intent intent = new Intent(this, LevelActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(ScoreDetail data) {
        if (data != null) {
            dismissLoading();
            // The picture is loaded from the server and saved only when no local avatar file
            // exists, so later visits use the file.
            if (!Constants.userIconFile.exists()) {
                ImageLoadUtil.loadIcon(this, data.getTx_pic(), icon);
                ImageUtils.savaUserIcon(data.getTx_pic(), this);
            }
            // Level 3, for example, shows as LV3.
            level.setText("LV" + data.getLevel());
            levelName.setText(data.getName());
            // With empiric_value 30 and empiric 120, this shows the label followed by 30/120.
            score.setText("积分" + data.getEmpiric_value() + "/" + data.getEmpiric());
            // Any value containing a minus sign, such as -5, shows as +0; otherwise a value of 12
            // shows as +12.
            if (data.getToday_score().contains("-")) {
                plusScore.setText("+0");
            } else {
                plusScore.setText("+" + data.getToday_score());
            }
            ViewGroup.LayoutParams layoutParams = scoreStrip.getLayoutParams();
            // Multiplying before dividing keeps integer precision: with 30 of 120 points and a 400
            // px wide totalScore, 30 * 400 / 120 gives 100, whereas computing 30 / 120 first would
            // give 0.
            layoutParams.width = data.getEmpiric_value() * totalScore.getWidth() / data.getEmpiric();
            // Matching totalScore's height keeps the bar the same height as that image.
            layoutParams.height = totalScore.getHeight();
            scoreStrip.setLayoutParams(layoutParams);
        }else {
            noData();
        }
    }

    @Override
    public void onFailure(String msg) {
        if (AppUtils.isNetworkAvailable(this)) {
            loadFail();
        } else {
            noNetwork();
        }
    }
}
