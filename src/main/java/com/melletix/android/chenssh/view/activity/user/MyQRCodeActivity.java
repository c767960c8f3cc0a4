/*
 * Shows the user's QR card: avatar, nickname, sex icon and QR image. initView shows a loading
 * state and fills the avatar from a locally saved file if one exists. initData requests the card
 * data, and onSuccess fills in the rest, loading the avatar from the server only when no local
 * file is found. onFailure checks connectivity to choose between a load-failure state and a
 * no-network state.
 */
package com.melletix.android.chenssh.view.activity.user;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletix.android.chenssh.Constants;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.MyQRCode;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.ImageLoadUtil;
import com.melletix.android.chenssh.util.ImageUtils;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;
import com.loopj.android.http.RequestParams;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyQRCodeActivity extends BaseActivity implements CallBack.CommonCallback<MyQRCode>{

    @BindView(R.id.image_qr_code_icon)
    CircleImageView icon;
    @BindView(R.id.text_qr_code_name)
    TextView name;
    @BindView(R.id.image_qr_code)
    ImageView qrCode;
    @BindView(R.id.image_qr_code_sex)
    ImageView sex;

    /**
     * 初始化布局
     *
     * @return the resource id
     */
    @Override
    public int initContentView() {
        return R.layout.my_qr_code_act;
    }

    /**
     * 初始化页面控件
     */
    @Override
    public void initView() {
        showLoading();
        // Reading the saved file lets the avatar appear before the request returns.
        if (Constants.userIconFile.exists()) {
            Bitmap bitmap = ImageUtils.readBitMapSDCardImg(Constants.userIconFile.toString());
            icon.setImageBitmap(bitmap);
        }
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        RequestParams params = AppUtils.getParams(this);
        NetworkManager.getQrCode(this,params,this);
    }

    @OnClick(R.id.top_title_return)
    public void onClick() {
        finish();
    }

    @Override
    public void onSuccess(MyQRCode data) {
        // The loading state is dismissed only on a non-null response; a null response switches to
        // the no-data state instead.
        if (data != null) {
            dismissLoading();
            name.setText(data.getNickname());
            // Because the literal comes first, a null sex does not throw and falls through to the
            // woman icon, as does any value other than "1".
            if ("1".equals(data.getSex())) {
                sex.setImageResource(R.mipmap.sex_man_white);
            } else {
                sex.setImageResource(R.mipmap.sex_woman);
            }

            if (!Constants.userIconFile.exists()) {
                ImageLoadUtil.loadIcon(this,data.getTx_pic(),icon);
                // Saving the picture means the next visit takes the local-file path in initView.
                ImageUtils.savaUserIcon(data.getTx_pic(),this);
            }
            ImageLoadUtil.loadPosts(this,data.getQr_url(),qrCode);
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
