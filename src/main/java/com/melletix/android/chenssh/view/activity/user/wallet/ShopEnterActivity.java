/*
 * Collects a merchant's application form, loads the category and reason choices from the server,
 * uploads any picked photos one at a time, and then posts the form with the returned image sources
 * joined by commas. initData calls getDate, whose callback fills reasons and flBeen. The two
 * picker rows share one SelectPopupWindow, and the field type tells the item listener which list a
 * tap indexes. Submitting first validates the fields, and isPublish then blocks repeat submits
 * until the upload chain finishes or fails. On success it opens FoodActivity with a url extra
 * built from the app id and finishes.
 */
package com.melletix.android.chenssh.view.activity.user.wallet;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.ShopInfo;
import com.melletix.android.chenssh.model.UploadImage;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.FullyGridLayoutManager;
import com.melletix.android.chenssh.util.GetAppId;
import com.melletix.android.chenssh.util.StrUtil;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;
import com.melletix.android.chenssh.view.activity.food.FoodActivity;
import com.melletix.android.chenssh.view.adapter.shop.GridImageAdapter;
import com.melletix.android.chenssh.view.widget.LoadingPopupWindow;
import com.melletix.android.chenssh.view.widget.SelectPopupWindow;
import com.loopj.android.http.RequestParams;
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

//商家入驻
public class ShopEnterActivity extends BaseActivity {


    @BindView(R.id.text_top_title)
    TextView textTopTitle;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.top_title_return)
    LinearLayout topTitleReturn;
    @BindView(R.id.edit_shop_name)
    EditText editShopName;
    @BindView(R.id.edit_shop_addr)
    EditText editShopAddr;
    @BindView(R.id.text_shop_type)
    TextView textShopType;
    @BindView(R.id.text_shop_reason)
    TextView textShopReason;
    @BindView(R.id.edit_shop_contacts)
    EditText editShopContacts;
    @BindView(R.id.edit_shop_phone)
    EditText editShopPhone;
    @BindView(R.id.edit_shop_qq)
    EditText editShopQq;
    @BindView(R.id.recycle_publish)
    RecyclerView photoRecycler;
    @BindView(R.id.edit_shop_remarks)
    EditText editShopRemarks;
    @BindView(R.id.btn_upload)
    Button btnUpload;


    private SelectPopupWindow popupWindow;
    private GridImageAdapter adapter;
    /**
     * Caps both the picker and the grid adapter, and is set back to 9 every time the add cell is
     * tapped.
     */
    private int maxSelectNum = 9;
    /**
     * Media chosen in the picker; resultCallback replaces the whole list, and the upload chain
     * indexes it with num.
     */
    private List<LocalMedia> picks = new ArrayList<>();
    /**
     * Server sources returned for each uploaded image, kept in upload order; cleared at the start
     * of every submit that has pictures.
     */
    private List<String> srcList = new ArrayList<>();
    /**
     * Index of the next picture to upload; uploadImage increments it before sending, so it is
     * already 1 while the first image is in flight.
     */
    private int num = 0;
    private LoadingPopupWindow loadingPopupWindow;
    /**
     * True while no submission is in flight; every success and failure path of the submit sets it
     * back to true.
     */
    private boolean isPublish = true;
    private List<String> reasons = new ArrayList<>();//入驻原因
    private List<ShopInfo.FlBean> flBeen = new ArrayList<>();//分类
    /**
     * Id of the chosen category, sent as parent_id; it stays null until the item listener sets it.
     */
    private String shopTypeId;
    private String shopName;//店铺
    private String shopAddr;//地址
    private String shopContacts;//联系人
    private String shopPhone;//电话
    private int type = 0;//0，分类，1，理由。
    private String shopReason;//入驻理由
    private String shopQQ = "";
    private String shopRemark = "";

    @Override
    public int initContentView() {
        return R.layout.shop_enter_activity;
    }

    @Override
    public void initView() {
        // The loading state shown here is cleared by both callbacks of getDate.
        showLoading();
        textTopTitle.setText("商家入驻申请");
        String cityName = new GetAppId(this).getCityName();
        textTitle.setText(cityName + "城市生活商家入驻申请");
        initRecycleView();
    }

    @Override
    public void initData() {
        getDate();
    }

    /**
     * Appends to reasons and flBeen rather than replacing them, so a second call would duplicate
     * the picker entries.
     */
    private void getDate() {
        RequestParams params = AppUtils.getParams(this);
        NetworkManager.getShopL(this, params, new CallBack.CommonCallback<ShopInfo>() {
            @Override
            public void onSuccess(ShopInfo data) {
                dismissLoading();
                // With null data both lists stay empty, so tapping either picker row later shows a
                // toast instead of a popup.
                if (data != null) {
                    reasons.addAll(data.getReason());
                    flBeen.addAll(data.getFl());
                } else {
                    noData();
                }
            }

            @Override
            public void onFailure(String msg) {
                dismissLoading();
                // A failure with no network shows the offline state; any other failure shows the
                // load-failed state.
                if (!AppUtils.isNetworkAvailable(ShopEnterActivity.this)) {
                    noNetwork();
                } else {
                    loadFail();
                }
            }
        });
    }


    @OnClick({R.id.top_title_return, R.id.text_shop_type, R.id.text_shop_reason, R.id.btn_upload})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_title_return://返回
                finish();
                break;
            case R.id.text_shop_type://店铺分类
                // Set before opening the popup, so the item listener indexes flBeen rather than
                // reasons.
                type = 0;
                if (flBeen.size() > 0) {
                    // The popup is given one non-empty list and one empty list; the empty one
                    // stands for the kind not being shown.
                    initListPopup(new ArrayList<String>(), flBeen);
                } else {
                    ToastUtils.makeToast(this, "数据异常");
                }

                break;
            case R.id.text_shop_reason://入驻理由
                type = 1;
                if (reasons.size() > 0) {
                    initListPopup(reasons, new ArrayList<ShopInfo.FlBean>());
                } else {
                    ToastUtils.makeToast(this, "数据异常");
                }

                break;
            case R.id.btn_upload://提交
                //判断数据
                shopName = editShopName.getText().toString().trim();
                shopAddr = editShopAddr.getText().toString().trim();
                shopReason = textShopReason.getText().toString().trim();
                shopContacts = editShopContacts.getText().toString().trim();
                shopPhone = editShopPhone.getText().toString().trim();

                if (StrUtil.isEmpty(shopName)) {
                    ToastUtils.makeToast(this, "请填写商家名称");
                    return;
                }
                if (StrUtil.isEmpty(shopAddr)) {
                    ToastUtils.makeToast(this, "请填写商家地址");
                    return;
                }
                // A picker row counts as unset while its text still equals 请选择; in this class only
                // the item listener changes that text.
                if (textShopType.getText().toString().trim().equals("请选择")) {
                    ToastUtils.makeToast(this, "请选择商家分类");
                    return;
                }
                if (shopReason.equals("请选择")) {
                    ToastUtils.makeToast(this, "请选择入驻理由");
                    return;
                }

                if (StrUtil.isEmpty(shopContacts)) {
                    ToastUtils.makeToast(this, "请填写联系人");
                    return;
                }
                if (StrUtil.isEmpty(shopPhone)) {
                    ToastUtils.makeToast(this, "请填写联系电话");
                    return;
                }

                // QQ and remarks are optional and are read only after every required check has
                // passed.
                shopQQ = editShopQq.getText().toString().trim();
                shopRemark = editShopRemarks.getText().toString().trim();

                // The guard drops taps made while a submit is running; it is cleared again by the
                // success and failure callbacks.
                if (isPublish) {
                    isPublish = false;
                    showLoadingPopup();
                    // Restarts the chain at the first picture, even if an earlier attempt stopped
                    // partway.
                    num = 0;
                    if (picks.size() > 0) {
                        // Clearing here keeps sources from a failed earlier attempt out of this
                        // submission's imgs.
                        srcList.clear();
                        uploadImage(picks.get(num).getCompressPath());
                    } else {
                        upload();
                    }
                }
                break;
        }
    }


    /**
     * Uploads one image and, on success, calls itself for the next one until num reaches
     * picks.size(), then calls upload(). With three picks: picks[0] is sent with num=1, then
     * picks[1] with num=2, then picks[2] with num=3, and because 3 < 3 is false the form is
     * posted. A failure at any step ends the chain and re-enables submitting.
     */
    public void uploadImage(String path) {
        try {
            num++;
            RequestParams params = AppUtils.getParams(this);
            // Putting a File into the params can throw when the compressed file cannot be opened;
            // the catch below restores the same state as a network failure.
            params.put("image", new File(path));
            NetworkManager.uploadImage(this, params, new CallBack.CommonCallback<UploadImage>() {
                @Override
                public void onSuccess(UploadImage data) {
                    srcList.add(data.getSrc());
                    if (num < picks.size()) {
                        uploadImage(picks.get(num).getCompressPath());
                    } else {
                        upload();
                    }
                }

                @Override
                public void onFailure(String msg) {
                    isPublish = true;
                    dismissLoadingPopup();
                    ToastUtils.makeToast(ShopEnterActivity.this, "图片上传失败");
                }
            });
        } catch (IOException e) {
            isPublish = true;
            e.printStackTrace();
            dismissLoadingPopup();
            ToastUtils.makeToast(ShopEnterActivity.this, "图片上传失败");
        }
    }

    /**
     * Joins srcList with commas and no trailing separator, so ["a","b","c"] gives "a,b,c" and an
     * empty list gives "".
     */
    public String getStrPictures() {
        String imgs = "";
        for (int j = 0; j < srcList.size(); j++) {
            String getSrc = srcList.get(j);
            if (j == 0) {
                imgs += getSrc;
            } else {
                imgs += "," + getSrc;
            }
        }
        return imgs;
    }

    /**
     * Posts the validated form. imgs is "" when no pictures were uploaded, so the key is always
     * sent.
     */
    private void upload() {
        String imgs = "";
        if (srcList.size() > 0) {
            imgs = getStrPictures();
        }
        RequestParams params = AppUtils.getParams(this);
        params.put("shop_name", shopName);
        params.put("shop_addr", shopAddr);
        // Comes from the category picker, not from a text field.
        params.put("parent_id", shopTypeId);
        params.put("reason", shopReason);
        params.put("link_man", shopContacts);
        params.put("shop_tel", shopPhone);
        params.put("imgs", imgs);
        params.put("weixinqq", shopQQ);
        params.put("remark", shopRemark);
        NetworkManager.shopEnter(this, params, new CallBack.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                dismissLoadingPopup();
                isPublish = true;
                // Success closes this screen and opens FoodActivity, passing a url extra that ends
                // with the current app id.
                Intent intent = new Intent(ShopEnterActivity.this, FoodActivity.class);
                intent.putExtra("url", "http://h5.citylife.example/shopenter/success-app_id-" + new GetAppId(ShopEnterActivity.this).getAppId());
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(String msg) {
                dismissLoadingPopup();
                isPublish = true;
                // On failure the server's message is shown only when it is non-empty; otherwise
                // the popup closes without a toast.
                if (!StrUtil.isEmpty(msg)) {
                    ToastUtils.makeToast(ShopEnterActivity.this, msg);
                }

            }
        });
    }

    //listView菜单
    public void initListPopup(List<String> strings, List<ShopInfo.FlBean> flBeen) {
        if (popupWindow == null) {
            popupWindow = new SelectPopupWindow(this, onItemClickListener);
        }
        popupWindow.showDialog(strings, flBeen);
    }

    /**
     * position indexes flBeen when type is 0 and reasons otherwise, so type must be set before the
     * popup opens.
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (type == 0) {
                textShopType.setText(flBeen.get(position).getName());
                shopTypeId = flBeen.get(position).getId();
                // The darker text colour marks the row as chosen; validation relies on the changed
                // text, not on the colour.
                textShopType.setTextColor(getResources().getColor(R.color.text_black3));
            } else {
                textShopReason.setText(reasons.get(position));
                textShopReason.setTextColor(getResources().getColor(R.color.text_black3));
            }
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        }
    };

    /**
     * Lays out the picked images in a four-column grid. Tapping an item previews picks, starting
     * at that position.
     */
    private void initRecycleView() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(ShopEnterActivity.this, 4, GridLayoutManager.VERTICAL, false);
        photoRecycler.setLayoutManager(manager);
        adapter = new GridImageAdapter(ShopEnterActivity.this, onAddPicClickListener);
        adapter.setSelectMax(maxSelectNum);
        photoRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                PictureConfig.getPictureConfig().externalPicturePreview(ShopEnterActivity.this, position, picks);
            }
        });
    }

    /**
     * 监听点击
     *
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick(int type, int position) {
            switch (type) {
                case 0:
                    maxSelectNum = 9;
                    adapter.setSelectMax(maxSelectNum);
                    adapter.notifyDataSetChanged();
                    // Passes type 1 and select mode 1 to the picker config with the camera shown.
                    openView(1, true, 1);
                    break;
                case 1:
                    picks.remove(position);
                    adapter.notifyItemRemoved(position);
                    // Reset so the next submit starts uploading from the first remaining picture.
                    num = 0;
                    break;
            }
        }

    };

    /**
     * Replaces picks with the picker's result and pushes it to the grid; the adapter is updated
     * only when the result is non-null.
     */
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

    //=============================================打开视频或图片

    private void openView(int type, boolean isImage, int isRadio) {
        int selector = R.drawable.select_cb;
        FunctionConfig config = new FunctionConfig();
        config.setType(type);
        config.setEnablePixelCompress(false);
        config.setEnableQualityCompress(true);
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
        config.setCompress(true);
        config.setCompressFlag(2);
        config.setCompressW(1080);
        config.setCompressH(1920);
        config.setThemeStyle(ContextCompat.getColor(this, R.color.green));
        config.setCheckedBoxDrawable(selector);
        PictureConfig.init(config);
        PictureConfig.getPictureConfig().openPhoto(ShopEnterActivity.this, resultCallback);
    }

    /**
     * Creates the popup once and resets its text on every call, so each submit shows "正在提交".
     */
    public void showLoadingPopup() {
        if (loadingPopupWindow == null) {
            loadingPopupWindow = new LoadingPopupWindow(ShopEnterActivity.this, 2);
        }
        loadingPopupWindow.updateText("正在提交");
        loadingPopupWindow.showMyDialog();
    }

    //关闭显示loading
    public void dismissLoadingPopup() {
        if (loadingPopupWindow != null && loadingPopupWindow.isShowing()) {
            loadingPopupWindow.dismissMyDialog();
        }
    }

}
