/*
 * Shows an image and either closes or saves that image's bitmap to the device's media store.
 * initView takes the bitmap once from the ImageView's drawable, and save inserts that same bitmap,
 * so a later change to the displayed image is not what gets saved.
 */
package com.melletix.android.chenssh.view.activity.jqb;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.ShareImage;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;
import com.loopj.android.http.RequestParams;

public class QRCodeActivity extends BaseActivity implements CallBack.CommonCallback<ShareImage> {
    @BindView(R.id.image_qrcode) ImageView image;
    @BindView(R.id.text_qrcode_title) TextView title;
    private Bitmap bitmap;
    private String id;

    @Override public int initContentView() {
        return R.layout.qrcode_activity;
    }

    @Override public void initView() {
        // The cast requires the layout's drawable to be a BitmapDrawable; any other drawable type
        // throws a ClassCastException when the screen is set up.
        bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    @Override public void initData() {
        id = getIntent().getStringExtra("id");
        RequestParams params = AppUtils.getParams(this);
        params.put("ad_id", id);
    }

    /**
     * Inserts the bitmap into the media store under a fixed title and description. If that succeeds,
     * it then asks the media scanner to scan the external storage root, shows a toast and closes.
     */
    public void save() {
        //直接调用接口保存图片
        String url = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "title", "description");
        // insertImage returns null when the insert fails; in that case the screen stays open after
        // the failure toast.
        if (url == null) {
            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // The scan broadcast targets the whole external storage root as a file URI, not the
        // inserted image's own URI.
        sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + Environment.getExternalStorageDirectory())));// 发送广播
        Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override public void onSuccess(ShareImage data) {

    }

    @Override public void onFailure(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @OnClick({ R.id.text_qrcode_cancel, R.id.text_qrcode_save })
    public void onClick(View view) {
        // Cancel closes without saving, while save closes only after a successful insert.
        switch (view.getId()) {
            case R.id.text_qrcode_cancel:
                finish();
                break;
            case R.id.text_qrcode_save:
                save();
                break;
        }
    }
}
