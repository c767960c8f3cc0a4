/*
 * Lets a user publish a second-hand item. The form collects a title, description, category, price,
 * contact name, phone, an optional location and up to nine pictures, and sends them in two stages.
 * A release tap runs checkOk, which validates the inputs and starts uploadPicture. Each successful
 * upload appends the returned URL to srcList and starts the next picture, indexed by num; after
 * the last picture, release posts the form with the URLs joined by commas. isClick blocks further
 * release taps from the first tap until validation fails or an upload or submit callback ends the
 * chain, and a LocationClient started on demand fills address, longitude and latitude.
 */
package com.melletix.android.chenssh.view.activity.market;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.interfaces.OnLocationListener;
import com.melletix.android.chenssh.location.MyLocationListener;
import com.melletix.android.chenssh.model.UploadImage;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.FullyGridLayoutManager;
import com.melletix.android.chenssh.util.TextWatcherUtils;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;
import com.melletix.android.chenssh.view.adapter.shop.GridImageAdapter;
import com.melletix.android.chenssh.view.widget.LoadingPopupWindow;
import com.loopj.android.http.RequestParams;
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 跳蚤市场：发布闲置商品
 * The "group_id" extra preselects the category; otherwise it is picked on
 * ChoiceCommodityTypeActivity, which returns its "id" and "name".
 */
public class PublishCommodityActivity extends BaseActivity {

    /**
     * Request code for the category picker; onActivityResult only reads results that come back
     * under it.
     */
    private static final int REQUEST_TYPE = 1001;

    @BindView(R.id.recycle_publish)
    RecyclerView recyclerView;
    @BindView(R.id.edit_publish_title)
    EditText editTitle;
    @BindView(R.id.edit_publish_content)
    EditText editContent;
    @BindView(R.id.text_publish_location)
    TextView location;
    @BindView(R.id.text_commodity_type)
    TextView textType;
    @BindView(R.id.edit_price)
    EditText editPrice;
    @BindView(R.id.edit_user_name)
    EditText editName;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.text_top_title)
    TextView textTitle;

    //图片选择
    private int maxSelectNum = 9;
    /**
     * The chosen pictures in grid order, read by the grid preview, the picker config and the
     * upload loop. The picker's result callback replaces this list as a whole.
     */
    private List<LocalMedia> selectMedia = new ArrayList<>();
    private GridImageAdapter adapter;
    /**
     * Server URLs of uploaded images, appended in upload order.
     */
    private List<String> srcList = new ArrayList<>();
    /**
     * Index of the next image to upload.
     */
    private int num = 0;
    /**
     * Guards publishing. It is false from the release tap until the chain ends.
     */
    private boolean isClick = true;

    /**
     * Created on the first permitted location request and reused after that; onDestroy stops it
     * and unregisters the listener.
     */
    public LocationClient mLocationClient = null;
    /**
     * Non-null once the client has been built, so a later tap restarts the existing client instead
     * of building a second one.
     */
    public MyLocationListener myListener;
    /**
     * These stay null and zero until a fix with an address arrives; release puts them into the
     * form whatever they hold.
     */
    private String address;
    private double longitude;
    private double latitude;

    /**
     * Null means no category is chosen, and checkOk refuses to publish while it is null.
     */
    private String typeId;      //商品分类id

    @Override
    public int initContentView() {
        return R.layout.publish_commodity_activity;
    }

    @Override
    public void initView() {
        initRecycleView();
        AppUtils.hintKeyboard(this);
        textTitle.setText("发布闲置");
        Intent intent = getIntent();
        if (intent != null) {
            typeId = intent.getStringExtra("group_id");
        }
        // An empty group_id is treated like a missing one, so the user still has to pick a
        // category.
        if (typeId != null && typeId.equals("")) {
            typeId = null;
        }
        // The intent carries no category name, so only a generic label is shown for a preselected
        // category.
        if (typeId != null) {
            textType.setText("已选择分类");
            textType.setTextColor(getResources().getColor(R.color.text_black3));
        }
    }

    @Override
    public void initData() {
        // The numbers are the limits handed to TextWatcherUtils: 25 for the title and 5 for the
        // name.
        editTitle.addTextChangedListener(new TextWatcherUtils(editTitle, 25, this));//标题
        editName.addTextChangedListener(new TextWatcherUtils(editName, 5, this));//名字
    }

    private void initRecycleView() {
        // Four columns. The adapter is capped at maxSelectNum pictures and reports taps on the add
        // cell and deletions through onAddPicClickListener.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setSelectMax(maxSelectNum);
        recyclerView.setAdapter(adapter);
        //图片九宫格预览
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The preview opens at the tapped position within selectMedia, so grid positions
                // must follow that list's order.
                PictureConfig.getPictureConfig().externalPicturePreview(PublishCommodityActivity.this, position, selectMedia);
            }
        });
    }

    @OnClick({R.id.text_publish_location, R.id.btn_release, R.id.text_commodity_type, R.id.top_title_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_release:
                // Clearing the flag here drops taps made while a check or upload chain runs. Each
                // way the chain ends sets it back to true.
                if (isClick) {
                    isClick = false;
                    checkOk();
                }
                break;
            case R.id.text_publish_location:
                // Disabled so a running request is not started twice. Only the failure paths
                // enable it again; after a fix with an address it stays disabled.
                location.setClickable(false);
                initLocation();//获取定位
                break;
            case R.id.text_commodity_type:
                startActivityForResult(new Intent(this, ChoiceCommodityTypeActivity.class), REQUEST_TYPE);
                break;
            case R.id.top_title_return:
                AppUtils.hintKeyboard(this);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result leaves the previous category as it was.
        if (requestCode == REQUEST_TYPE && resultCode == RESULT_OK && data != null) {
            typeId = data.getStringExtra("id");
            textType.setText(data.getStringExtra("name"));
            textType.setTextColor(getResources().getColor(R.color.text_black3));
        }
    }

    /**
     * 获取定位信息
     */
    public void initLocation() {
        if (AppUtils.hasLocationPermission(this)) {
            if (myListener == null) {
                mLocationClient = new LocationClient(this);
                myListener = new MyLocationListener(this, mLocationClient, new OnLocationListener() {
                    @Override
                    public void onReceive(BDLocation bdLocation) {
                        // Stopping on the first report makes one tap yield one fix. A fix without
                        // an address string counts as a failure, and coordinates are kept only
                        // together with an address.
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
            //设置定位显示
            mLocationClient.start();
            location.setText("定位中...");
        } else {
            location.setText("定位失败");
            location.setClickable(true);
            ToastUtils.makeToast(this, "请开启定位权限");
        }
    }

    private String title;
    private String content;
    private String price;
    private String name;
    private String phone;

    /**
     * 发布前的输入检查
     */
    private void checkOk() {
        // Trimmed values are kept in fields because release, which runs only after every upload
        // has finished, reads them from there.
        title = editTitle.getText().toString().trim();
        content = editContent.getText().toString().trim();
        price = editPrice.getText().toString().trim();
        name = editName.getText().toString().trim();
        phone = editPhone.getText().toString().trim();
        // Only the first failure is reported, and each failing branch re-enables publishing.
        if (title.equals("")) {
            isClick = true;
            ToastUtils.makeToast(this, "请输入标题");
        } else if (content.equals("")) {
            isClick = true;
            ToastUtils.makeToast(this, "请输入商品描述");
        } else if (typeId == null) {
            isClick = true;
            ToastUtils.makeToast(this, "请选择分类");
        } else if (price.equals("")) {
            isClick = true;
            ToastUtils.makeToast(this, "请输入价格");
        } else if (name.equals("")) {
            isClick = true;
            ToastUtils.makeToast(this, "请填写姓名");
        } else if (phone.equals("")) {
            isClick = true;
            ToastUtils.makeToast(this, "请输入联系方式");
        } else if (selectMedia.size() <= 0) {
            isClick = true;
            ToastUtils.makeToast(this, "请添加商品照片");
        } else {
            // Every failure path of the upload and submit chain dismisses this popup again.
            showLoadingPopup();
            // 重新发布时丢弃上一次上传的结果
            srcList.clear();
            // num is 0 here: it starts at 0 and is reset when a chain ends and when the picture
            // list changes.
            uploadPicture(selectMedia.get(num).getCompressPath());//上传图片
        }
    }

    private LoadingPopupWindow loadingPopupWindow;

    public void showLoadingPopup() {
        // Created on the first publish attempt and reused on later ones.
        if (loadingPopupWindow == null)
            loadingPopupWindow = new LoadingPopupWindow(this, 2);
        loadingPopupWindow.updateText(getResources().getString(R.string.publish_tishi2));
        loadingPopupWindow.showMyDialog();
    }

    /**
     * 图片上传
     *
     * @param path 图片路径
     */
    private void uploadPicture(final String path) {
        try {
            // num is advanced before the request is sent, so in onSuccess it already names the
            // next picture. With 3 pictures, upload 0 sets num to 1, success sees 1 < 3 and
            // uploads picture 1, and so on until num reaches 3 and release runs.
            num++;
            RequestParams params = AppUtils.getParams(this);
            params.put("image", new File(path));
            NetworkManager.uploadImage(this, params, new CallBack.CommonCallback<UploadImage>() {

                @Override
                public void onSuccess(UploadImage data) {
                    // Uploads run one at a time, so the URLs land in the same order as the grid.
                    srcList.add(data.getSrc());
                    if (num < selectMedia.size()) {
                        uploadPicture(selectMedia.get(num).getCompressPath());
                    } else {
                        // Reset before release so the next publish attempt starts again from the
                        // first picture.
                        num = 0;
                        release();
                    }
                }

                @Override
                public void onFailure(String msg) {
                    // A failed upload stops the whole chain: later pictures are not sent and
                    // nothing is published. A retry clears srcList in checkOk and uploads every
                    // picture again.
                    ToastUtils.makeToast(PublishCommodityActivity.this, msg);
                    loadingPopupWindow.dismiss();
                    num = 0;
                    isClick = true;
                }
            });

        } catch (Exception e) {
            // Reached when the request cannot be built, for example when the file at path cannot
            // be attached; it is handled like a network failure.
            e.printStackTrace();
            ToastUtils.makeToast(this, "图片上传失败");
            loadingPopupWindow.dismiss();
            num = 0;
            isClick = true;
        }
    }

    /**
     * 将文字信息和图片信息提交
     */
    private void release() {
        RequestParams params = AppUtils.getParams(this);
        params.put("title", title);
        params.put("description", content);
        // pic carries every uploaded URL as one comma-separated string.
        params.put("pic", getStrPictures());
        params.put("fl_id", typeId);
        params.put("price", price);
        params.put("contact_name", name);
        params.put("contact_tel", phone);
        params.put("address", address);
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        NetworkManager.submitCommodity(this, params, new CallBack.CommonCallback() {
            @Override
            public void onSuccess(Object data) {
                // Success closes the screen. Failure keeps the screen and its inputs, and a retry
                // uploads all pictures again.
                loadingPopupWindow.dismiss();
                ToastUtils.makeToast(PublishCommodityActivity.this, "发布成功");
                isClick = true;
                finish();
            }

            @Override
            public void onFailure(String msg) {
                loadingPopupWindow.dismiss();
                ToastUtils.makeToast(PublishCommodityActivity.this, msg);
                isClick = true;
            }
        });
    }

    /**
     * Joins srcList with commas and no trailing separator: [a, b, c] gives "a,b,c", and an empty
     * list gives an empty string.
     */
    public String getStrPictures() {
        String src = "";
        for (int i = 0; i < srcList.size(); i++) {
            String item = srcList.get(i);
            if (i == 0)
                src += item;
            else
                src += ("," + item);
        }
        return src;
    }

    //添加图片
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick(int type, int position) {
            // Type 0 comes from the add cell and opens the picker; type 1 deletes the picture at
            // position.
            switch (type) {
                case 0:
                    // 去相册
                    int selector = R.drawable.select_cb;
                    // Picker settings: camera allowed, up to maxSelectNum items, quality
                    // compression with 1080 by 1920 as its size settings, and no cropping. The
                    // current selectMedia is handed over as the existing selection, and the result
                    // comes back through resultCallback.
                    FunctionConfig config = new FunctionConfig();
                    config.setType(1);
                    config.setEnablePixelCompress(false);
                    config.setEnableQualityCompress(true);
                    config.setMaxSelectNum(maxSelectNum);
                    config.setSelectMode(1);
                    config.setShowCamera(true);
                    config.setEnablePreview(true);
                    config.setEnableCrop(false);
                    config.setPreviewVideo(true);
                    config.setRecordVideoDefinition(1);
                    config.setRecordVideoSecond(60);
                    config.setCheckNumMode(true);
                    config.setImageSpanCount(4);
                    config.setSelectMedia(selectMedia);
                    config.setCompress(true);
                    config.setCompressFlag(2);
                    config.setCompressW(1080);
                    config.setCompressH(1920);
                    config.setThemeStyle(ContextCompat.getColor(PublishCommodityActivity.this, R.color.green));
                    config.setCheckedBoxDrawable(selector);
                    PictureConfig.init(config);
                    PictureConfig.getPictureConfig().openPhoto(PublishCommodityActivity.this, resultCallback);
                    break;
                case 1:
                    //删除本地
                    selectMedia.remove(position);
                    adapter.notifyItemRemoved(position);
                    num = 0;
                    break;
            }
        }
    };

    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<com.yalantis.ucrop.entity.LocalMedia> resultList) {
            // The picker's list replaces the selection instead of being merged into it. Only a
            // non-null result resets num and redraws the grid.
            selectMedia = resultList;
            if (selectMedia != null) {
                num = 0;
                adapter.setList(selectMedia);
                adapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen leaves the foreground.
        AppUtils.hintKeyboard(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client exists only after a permitted location request, so a screen that never asked
        // for a location skips this cleanup.
        if (mLocationClient != null) {
            mLocationClient.stop();
            mLocationClient.unRegisterLocationListener(myListener);
        }
    }
}
