/*
 * Shows the result message and image passed in the "tishi" and "pic" intent extras. The return and
 * OK buttons both just close the screen.
 */
package com.melletix.android.chenssh.view.activity.user.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;

public class ChongZhiSucessActivity extends BaseActivity {
    @BindView(R.id.iv_pic)
    ImageView ivPic;

    @BindView(R.id.text_top_title)
    TextView textTopTitle;

    @BindView(R.id.tv_tishi)
    TextView tvTishi;

    @Override
    public int initContentView() {
        return R.layout.activity_chongzhi_sucess;
    }

    @Override
    public void initView() {
        textTopTitle.setText("充值");
        String tishi = getIntent().getStringExtra("tishi");
        tvTishi.setText(tishi);

        // -1 marks a missing extra; in that case the image is left as the layout defines it.
        int pic = getIntent().getIntExtra("pic", -1);
        if (pic != -1) {
            ivPic.setImageResource(pic);
        }
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.iv_food_return, R.id.btn_ok})
    public void onViewClicked(View view) {
        // Both ids close the screen, so return and confirm behave the same way.
        switch (view.getId()) {
            case R.id.iv_food_return:
                finish();
                break;
            case R.id.btn_ok:
                finish();
                break;
        }
    }
}
