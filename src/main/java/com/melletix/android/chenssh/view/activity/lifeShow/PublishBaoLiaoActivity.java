/*
 * Lets the user write a post with a title, a body, up to nine picked images and an optional
 * location, then submits it. Images chosen in the PictureConfig picker are stored in picks and
 * shown by the grid adapter. The right title button runs check, which validates the input and then
 * uploads the images one at a time through uploadImage. The returned src values collect in srcList
 * before publishPosts sends the post with a comma-joined picture list. The shared counter num
 * indexes the next image to upload and is set to zero before each publish attempt, and location is
 * fetched only when the location text is tapped.
 */
package com.melletix.android.chenssh.view.activity.lifeShow;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.interfaces.OnClickTypeListener;
import com.melletix.android.chenssh.interfaces.OnLocationListener;
import com.melletix.android.chenssh.interfaces.OnRemindSureClickListener;
import com.melletix.android.chenssh.location.MyLocationListener;
import com.melletix.android.chenssh.model.UploadImage;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.FullyGridLayoutManager;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.util.ViewUtils;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;
import com.melletix.android.chenssh.view.adapter.shop.GridImageAdapter;
import com.melletix.android.chenssh.view.widget.LoadingPopupWindow;
import com.melletix.android.chenssh.view.widget.RemindDialog;
import com.loopj.android.http.RequestParams;
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 类描述:爆料发布
 */
public class PublishBaoLiaoActivity extends BaseActivity {
    @BindView(R.id.text_top_title_right)
    TextView titleRight;
    private GridImageAdapter adapter;
    /**
     * Upper limit on picked images, given to both the grid adapter and the picker config; each
     * path that opens the picker first sets it back to 9.
     */
    private int maxSelectNum = 9;
    /**
     * Current selection, replaced by the picker result and passed back to the picker as
     * preselected media, so reopening it keeps earlier choices checked.
     */
    private List<LocalMedia> picks = new ArrayList<>();
    /**
     * Server src strings from successful uploads, in upload order; check replaces it with a new
     * empty list before every attempt.
     */
    private List<String> srcList = new ArrayList<>();
    /**
     * Index into picks of the next image to upload; uploadImage increments it before sending, so
     * inside the success callback it already points at the following image.
     */
    private int num = 0;
    @BindView(R.id.edit_publish_title)
    EditText publishTitle;
    /**
     * Last title text of at most 25 characters, which the title watcher writes back when input
     * grows longer.
     */
    private String titleMax = "";
    private String contentMax = "";
    @BindView(R.id.edit_publish_content)
    EditText publishContent;
    private RemindDialog exitDialog;
    private LoadingPopupWindow loadingPopupWindow;
    @BindView(R.id.recycle_publish)
    RecyclerView photoRecycler;
    /**
     * Created on the first location request only, which is why onDestroy checks it for null.
     */
    public LocationClient mLocationClient = null;
    public MyLocationListener myListener;
    @BindView(R.id.text_publish_location)
    TextView location;
    private String address;
    /**
     * Remain 0.0 until a fix that has an address arrives; publishPosts sends whatever values they
     * hold.
     */
    private double longitude, latitude;
    @BindView(R.id.text_top_title)
    TextView title;

    @Override
    public int initContentView() {
        return R.layout.publish_baoliao_activity;
    }

    @Override
    public void initView() {
        // The right-hand title text acts as the publish button, and its clicks reach onClick
        // through the view binding.
        titleRight.setText("发布");
        titleRight.setTextColor(getResources().getColor(R.color.white));
        titleRight.setBackgroundResource(R.drawable.btn_green_solid);
        title.setText("有奖爆料");
        initRecycleView();
    }

    @Override
    public void initData() {
        // Each watcher holds its field to a length limit by restoring the last text that fit.
        publishTitle.addTextChangedListener(watcherTitle);
        publishContent.addTextChangedListener(watcherContent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleanup runs only if initLocation ever built the client.
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myListener);
            mLocationClient.stop();
        }
    }

    /**
     * Requests one location fix if permission is granted. The client and listener are built once,
     * guarded by myListener, and later calls only restart the client. The callback stops the
     * client at once, so each request yields one fix. A fix with no address string, or missing
     * permission, shows a failure text and makes the location view clickable again, because
     * onClick disables it before calling here.
     */
    public void initLocation() {
        if (AppUtils.hasLocationPermission(this)) {
            if (myListener == null) {
                mLocationClient = new LocationClient(this);
                myListener = new MyLocationListener(this, mLocationClient, new OnLocationListener() {
                    @Override
                    public void onReceive(BDLocation bdLocation) {
                        mLocationClient.stop();
                        if (bdLocation.getAddrStr() != null) {
                            address = bdLocation.getAddrStr();
                            longitude = bdLocation.getLongitude();
                            latitude = bdLocation.getLatitude();
                            location.setText(address);
                        } else {
                            location.setText("定位失败");
                            location.setClickable(true);
                        }
                    }
                });
            }
            // Runs on the first call and on every repeat call, since only creation is guarded.
            mLocationClient.start();
            location.setText("定位中...");
        } else {
            location.setText("定位失败");
            ToastUtils.makeToast(this, "请开启定位权限");
            location.setClickable(true);
        }
    }

    // 初始化图片选择框
    private void initRecycleView() {
        // Four columns per row, the same span count the picker uses.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, 1, false);
        photoRecycler.setLayoutManager(manager);
        // The adapter reports taps on the add tile and delete taps through onAddPicClickListener.
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setSelectMax(maxSelectNum);
        photoRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Opens a preview of picks at the tapped index, which lines up because the
                // adapter's list is set from picks.
                PictureConfig.getPictureConfig().externalPicturePreview(PublishBaoLiaoActivity.this, position, picks);
            }
        });
    }

    // 打开图片选择器
    private void openView(int typeImage, boolean isImage, int isRadio) {
        // A new FunctionConfig is built on every call and installed through PictureConfig.init
        // before openPhoto, so the picker uses these settings. Every call in this class passes (1,
        // true, 1). Images are compressed to at most 1080 by 1920, the current picks are passed as
        // the selected media, and the result arrives in resultCallback.
        int selector = R.drawable.select_cb;
        FunctionConfig config = new FunctionConfig();
        config.setType(typeImage);
        config.setEnablePixelCompress(false); //是否启用像素压缩
        config.setEnableQualityCompress(true); //是否启质量压缩
        config.setMaxSelectNum(maxSelectNum);
        config.setSelectMode(isRadio);
        config.setShowCamera(isImage);
        config.setEnablePreview(true);
        config.setEnableCrop(false);
        config.setPreviewVideo(true);
        config.setRecordVideoDefinition(1);
        config.setRecordVideoSecond(60);
        config.setCheckNumMode(true);
        config.setImageSpanCount(4);
        config.setSelectMedia(picks);
        config.setCompress(true);//设置是否压缩图片
        config.setCompressFlag(2);
        config.setCompressW(1080);
        config.setCompressH(1920);
        config.setThemeStyle(ContextCompat.getColor(this, R.color.green));
        config.setCheckedBoxDrawable(selector);
        PictureConfig.init(config);
        PictureConfig.getPictureConfig().openPhoto(this, resultCallback);
    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick(int type, int position) {
            // Type 0 resets the limit and opens the picker. Type 1 removes the entry at position
            // from picks, tells the adapter about that removal and resets num. Other types are
            // ignored.
            switch (type) {
                case 0: {
                    maxSelectNum = 9;
                    adapter.setSelectMax(maxSelectNum);
                    adapter.notifyDataSetChanged();
                    openView(1, true, 1);
                }
                break;
                case 1: {
                    picks.remove(position);
                    adapter.notifyItemRemoved(position);
                    num = 0;
                }
                break;
            }
        }
    };

    /**
     * Inserts an add-picture ImageView directly as child 0 of the RecyclerView, outside the
     * adapter.
     */
    public void addView() {
        ImageView view = new ImageView(this);
        view.setImageResource(R.mipmap.add_picture);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        photoRecycler.addView(view, 0);
    }

    // 多选
    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            picks = resultList;
            if (picks != null) {
                num = 0;
                adapter.setList(picks);
                adapter.notifyDataSetChanged();
            }
        }
    };

    private TextWatcher watcherTitle = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        // titleMax is captured whenever the text is at most 25 characters. Longer text is
        // replaced by the last captured value. That setText call re-enters this watcher with the
        // restored text.
        @Override
        public void afterTextChanged(Editable s) {
            // Both checks run on every change, so for any length exactly one branch applies.
            if (s.length() <= 25) {
                titleMax = s.toString();
            }
            if (s.length() > 25) {
                ToastUtils.makeToast(PublishBaoLiaoActivity.this, "标题长度不超过25个字");
                publishTitle.setText(titleMax);
            }
        }
    };

    private TextWatcher watcherContent = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        // Same rule as the title watcher, with a limit of 5000: the text is captured whenever it
        // is at most 5000 characters and restored whenever it grows past that.
        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() <= 5000) {
                contentMax = s.toString();
            }
            if (s.length() > 5000) {
                ToastUtils.makeToast(PublishBaoLiaoActivity.this, "内容长度不超过5000个字");
                publishContent.setText(contentMax);
            }
        }
    };

    /**
     * For the text_photo view, resets the limit and opens the picker; any other id does nothing.
     */
    private OnClickTypeListener onClickTypeListener = new OnClickTypeListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.text_photo: {
                    maxSelectNum = 9;
                    adapter.setSelectMax(maxSelectNum);
                    adapter.notifyDataSetChanged();
                    openView(1, true, 1);
                }
                break;
                default:
                    break;
            }
        }
    };

    public void publishPosts() {
        // Sends the trimmed title and content, the comma-joined sources (an empty string when no
        // image was uploaded), the address and the coordinates. Success closes the activity.
        // Failure hides the loading popup and shows the message, leaving the input in place for
        // another try.
        String src = "";
        if (srcList.size() > 0) {
            src = getStrPictures();
        }
        RequestParams params = AppUtils.getParams(this);
        params.put("content", publishContent.getText().toString().trim());
        params.put("title", publishTitle.getText().toString().trim());
        params.put("pictures", src);
        params.put("address", address);
        params.put("last_longitude", longitude);
        params.put("last_latitude", latitude);
        NetworkManager.publishBaoliao(this, params, new CallBack.CommonCallback() {
            @Override
            public void onSuccess(Object data) {
                dismissLoading();
                ToastUtils.makeToast(PublishBaoLiaoActivity.this, "发布成功");
                finish();
            }

            @Override
            public void onFailure(String msg) {
                dismissLoading();
                ToastUtils.makeToast(PublishBaoLiaoActivity.this, msg);
            }
        });
    }

    /**
     * Joins srcList with commas and no leading comma: ["a","b","c"] gives "a,b,c", and an empty
     * list gives "".
     */
    public String getStrPictures() {
        String src = "";
        for (int i = 0; i < srcList.size(); i++) {
            String str = srcList.get(i);
            if (i == 0)
                src += str;
            else
                src += "," + str;
        }
        return src;
    }

    // 发布检查
    public void check() {
        // Checks run in order (title empty, title over 25 characters, content empty), and the
        // first failure shows a toast and stops. On success it shows the loading popup, clears
        // srcList and starts the upload chain at picks.get(num); onClick sets num to 0 just
        // before, so that is the first image. With no picks it publishes directly.
        hideTheSoftKeyboard();
        if (ViewUtils.isEmpty(publishTitle)) {
            ToastUtils.makeToast(this, "请输入标题");
        } else if (publishTitle.getText().toString().length() > 25){
            ToastUtils.makeToast(this, "标题不超过25个字");
        }else if (ViewUtils.isEmpty(publishContent)) {
            ToastUtils.makeToast(this, "请输入内容");
        } else {
            showLoadingPopup();
            srcList = new ArrayList<>();
            if (picks.size() > 0) {
                uploadImage(picks.get(num).getCompressPath());
            } else {
                publishPosts();
            }
        }
    }

    public void showLoadingPopup() {
        // The popup is built once and reused across attempts.
        if (loadingPopupWindow == null) {
            loadingPopupWindow = new LoadingPopupWindow(this, 2);
        }
        loadingPopupWindow.updateText("正在发布");
        loadingPopupWindow.showMyDialog();
    }

    @Override
    public void dismissLoading() {
        // Does nothing when no popup exists or it is not showing, so both the upload and publish
        // failure paths can call it.
        if (loadingPopupWindow != null && loadingPopupWindow.isShowing()) {
            loadingPopupWindow.dismissMyDialog();
        }
    }

    /**
     * Uploads one image and chains to the next on success. With three picks: check uploads index 0
     * and num becomes 1, success uploads index 1 (num 2), then index 2 (num 3). Then 3 equals
     * picks.size(), so publishPosts runs with three sources. Any failure stops the chain, and the
     * next check rebuilds srcList from scratch.
     */
    public void uploadImage(String path) {
        try {
            num++;
            RequestParams params = AppUtils.getParams(this);
            // RequestParams.put with a File throws FileNotFoundException, an IOException, when the
            // file is missing; the catch below handles that.
            params.put("image", new File(path));
            NetworkManager.uploadImage(this, params, new CallBack.CommonCallback<UploadImage>() {
                @Override
                public void onSuccess(UploadImage data) {
                    srcList.add(data.getSrc());
                    if (num < picks.size())
                        uploadImage(picks.get(num).getCompressPath());
                    else
                        publishPosts();
                }

                @Override
                public void onFailure(String msg) {
                    dismissLoading();
                    ToastUtils.makeToast(PublishBaoLiaoActivity.this, "图片上传失败");
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            dismissLoading();
            ToastUtils.makeToast(this, "图片上传失败");
        }
    }

    @OnClick({R.id.top_title_return, R.id.text_top_title_right, R.id.text_publish_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_publish_location:
                // Disabled so repeated taps can't start overlapping requests; initLocation enables
                // it again on its failure paths.
                location.setClickable(false);
                initLocation();
                break;
            case R.id.top_title_return:
                showExitDialog();
                break;
            case R.id.text_top_title_right:
                // Resets the upload index so check starts from the first picked image.
                num = 0;
                check();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hides the image grid when a request with code 1001 comes back OK; other results are
        // ignored.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            photoRecycler.setVisibility(View.GONE);
        }
    }

    // 退出提示框
    public void showExitDialog() {
        // The dialog is built once and reused; confirming it finishes the activity.
        if (exitDialog == null) {
            exitDialog = new RemindDialog(this, new OnRemindSureClickListener() {
                @Override
                public void onClick(View dialog, String cId) {
                    PublishBaoLiaoActivity.this.finish();
                }

            }, "您确定要退出本次编辑吗？");
        }
        exitDialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key to show the exit dialog instead of closing; other keys get default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
