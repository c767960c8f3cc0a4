/*
 * Shows WeChat binding instructions and a QR code. initView fills three step labels from
 * HTML-formatted strings and installs a long-press handler that saves the displayed image to a
 * file. initData requests the QR code with source 2, and the activity, acting as the callback,
 * loads the returned image URL into the ImageView. A failed request is ignored, so the image stays
 * as the layout left it.
 */
package com.melletix.android.chenssh.view.activity.user.wallet;

import android.graphics.Bitmap;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.BindWechatQr;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.ImageLoadUtil;
import com.melletix.android.chenssh.util.ImageUtils;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;
import com.loopj.android.http.RequestParams;

import java.io.IOException;

/**
 * 绑定微信
 */
public class BindWechatActivity extends BaseActivity implements CallBack.CommonCallback<BindWechatQr> {
    @BindView(R.id.text_top_title)
    TextView title;
    @BindView(R.id.image_wechat_bind)
    ImageView image;
    @BindView(R.id.text_wechat_bind_step1)
    TextView step1;
    @BindView(R.id.text_wechat_bind_step2)
    TextView step2;
    @BindView(R.id.text_wechat_bind_step3)
    TextView step3;

    @Override
    public int initContentView() {
        return R.layout.wechat_bind_act;
    }

    @Override
    public void initView() {
        title.setText("微信绑定");
        // Html.fromHtml renders the <b> and <font color> tags, so the step label appears in bold
        // and the account name appears in the given colour.
        String str1 = "<b>步骤一</b>：截屏或长按保存二维码，打开微信扫一扫，再点右上角从相册选取二维码，自动识别。也可搜索微信公众号<font color='#f06f1a'>demo_account</font>";
        String str2 = "<b>步骤二</b>：关注\"示例APP\"微信服务号，完成绑定";
        String str3 = "<b>步骤三</b>：申请提现，等待审核通过、到账";
        step1.setText(Html.fromHtml(str1));
        step2.setText(Html.fromHtml(str2));
        step3.setText(Html.fromHtml(str3));
        image.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                try {
                    // Converts whatever drawable is shown at the moment of the long press; before
                    // the QR code has loaded, that is the layout's own image.
                    Bitmap bitmap = ImageUtils.drawableToBitmap(image.getDrawable());
                    // An IOException from converting or saving skips the success toast and shows
                    // the failure toast instead.
                    ImageUtils.saveFile(BindWechatActivity.this, bitmap, "qr.jpeg");
                    ToastUtils.makeToast(BindWechatActivity.this, "保存图片成功");
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtils.makeToast(BindWechatActivity.this, "保存图片失败");
                }
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
    }

    @Override
    public void initData() {
        RequestParams params = AppUtils.getParams(this);
        params.put("source", 2);
        NetworkManager.getWechatBindQr(this, params, this);
    }

    @OnClick(R.id.top_title_return)
    public void onClick() {
        finish();
    }

    @Override
    public void onSuccess(BindWechatQr bindWechatQr) {
        // A null result leaves the image unchanged.
        if (bindWechatQr != null) {
            ImageLoadUtil.loadPosts(this, bindWechatQr.getQr_img(), image);
        }
    }

    @Override
    public void onFailure(String err) {

    }
}
