/*
 * A second WebView bridge for news pages. It offers the same device-info JSON, share dialog and
 * single-image viewer as JavaScriptInterface, and adds a multi-image preview that opens at the
 * tapped image. The only state kept between calls is the reused list for showBigImg and the
 * shareDialog, which is created on first use.
 */
package com.melletix.android.chenssh.view.activity.interactive;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.melletix.android.chenssh.MyApplication;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.GetAppId;
import com.melletix.android.chenssh.util.TokenUtils;
import com.melletix.android.chenssh.view.activity.user.home.BrowsePhotoActivity;
import com.melletix.android.chenssh.view.widget.ShareDialog;
import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsJavaScriptInterface {
    private Context mContext;
    private ArrayList<String> list=new ArrayList<>();
    private ShareDialog shareDialog;

    public NewsJavaScriptInterface(Context context) {
        this.mContext = context;
    }


    //查看大图
    @JavascriptInterface
    public void showBigImg(String param){
        // Clearing first limits the viewer to the single tapped image.
        list.clear();
        list.add(param);
        Intent intent=new Intent(mContext, BrowsePhotoActivity.class);
        intent.putStringArrayListExtra("url",list);
        intent.putExtra("position",0);
        mContext.startActivity(intent);
    }

    /**
     * 返回设备信息 JSON
     */
    @JavascriptInterface
    public String deviceMsg() {
        StringBuffer msg = new StringBuffer();
        msg.append("{\"usertoken\":");
        // Empty token when logged out; the usertoken key is still emitted.
        String usertoken="";
        if(MyApplication.isLogin){
            usertoken= TokenUtils.getToken(mContext);
        }
        msg.append("\""+usertoken+"\",\"app_id\":");
        String app_id= new GetAppId(mContext).getAppId();
        msg.append("\""+app_id+"\",\"app_ver\":");
        String app_ver= AppUtils.getVersionName(mContext);
        msg.append("\""+app_ver+"\",\"sys\":\"android\",\"uuid\":");
        String uuid=AppUtils.getUniquePsuedoID(mContext);
        msg.append("\""+uuid+"\"}");
        return msg.toString();
    }

    @JavascriptInterface
    public void h5_share(String msg) throws JSONException {
        // Same contract as shareByApp: invalid JSON throws, and missing keys become empty strings.
        JSONObject json = new JSONObject(msg);
        String title = json.optString("title");
        String pic = json.optString("img");
        String imgurl = json.optString("url");
        String weinxinFreidsName = json.optString("content");
        String shareJump = json.optString("from");
        String shareType = json.optString("share_type");
        showShareDialog(title, pic, imgurl, weinxinFreidsName, shareJump, shareType);
    }

    public void showShareDialog(String title, String pic, String imgurl, String weinxinFreidsName, String shareJump, String shareType) {
        if (shareDialog == null) {
            shareDialog = new ShareDialog(mContext);
        }
        shareDialog.isMyPosts(3);
        shareDialog.showDialog(title, pic, imgurl, weinxinFreidsName, shareJump);
    }

    @JavascriptInterface
    public void openImage(String allImages, String img) {
        // allImages is a comma-separated list of paths. index ends at the last entry equal to img,
        // or 0 if none matches; for example "a,b,c" with img "b" previews three items starting at
        // 1.
        String[] imgs = allImages.split(",");
        int index = 0;
        List<LocalMedia> selectList = new ArrayList<>();
        for (int i = 0; i < imgs.length; i++) {
            if (imgs[i].equals(img)) {
                index = i;
            }
            // Every path is added in order whether or not it matched, so the preview always holds
            // the full set.
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(imgs[i]);
            selectList.add(localMedia);
        }
        // The preview is started through the picture library's shared config, using the computed
        // start index.
        PictureConfig.getPictureConfig().externalPicturePreview(mContext, index, selectList);
    }

}
