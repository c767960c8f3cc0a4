/*
 * Builds and submits a house listing form: title, description, area, floor plan, community name,
 * typed address, price, contact, personal or intermediary choice, device location and up to nine
 * photos. On start it registers with EventBus and fetches the floor-plan and area lists from
 * getLarea, which fill the floor-plan dialog. The chosen area is not returned as an activity
 * result; it is received as a GetCityEvent. Submitting validates the fields, uploads the photos
 * one at a time through uploadImage while collecting their server URLs, and posts everything to
 * publishHouse only after every upload succeeds. That chain shares the num index and the isClick
 * guard, and each path that ends it resets them.
 */
package com.melletix.android.chenssh.view.activity.house;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.events.GetCityEvent;
import com.melletix.android.chenssh.interfaces.OnLocationListener;
import com.melletix.android.chenssh.location.MyLocationListener;
import com.melletix.android.chenssh.model.HouseRentalAreaInfo;
import com.melletix.android.chenssh.model.UploadImage;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.FullyGridLayoutManager;
import com.melletix.android.chenssh.util.TextWatcherUtils;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;
import com.melletix.android.chenssh.view.adapter.shop.GridImageAdapter;
import com.melletix.android.chenssh.view.adapter.house.AreaBeanAdapter;
import com.melletix.android.chenssh.view.adapter.house.HousesBeanAdapter;
import com.melletix.android.chenssh.view.widget.LoadingPopupWindow;
import com.melletix.android.chenssh.view.widget.PublicChoiceDialog;
import com.loopj.android.http.RequestParams;
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 房屋出租：发布
 */
public class HouseRentalActivity extends BaseActivity {

    @BindView(R.id.recycle_publish)
    RecyclerView recyclerView;
    @BindView(R.id.edit_publish_title)
    EditText editTitle;
    @BindView(R.id.edit_publish_content)
    EditText houseComment;
    @BindView(R.id.text_publish_location)
    TextView location;
    @BindView(R.id.edit_area_name)
    EditText editAreaName;
    @BindView(R.id.edit_addr)
    EditText editAddr;
    @BindView(R.id.edit_price)
    EditText editPrice;
    @BindView(R.id.edit_user_name)
    EditText editName;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    /**
     * Shows the chosen area; checkOk reads this text and treats 请选择区域 as no area chosen, and only
     * onEventMainThread replaces it.
     */
    @BindView(R.id.edit_area)
    TextView textArea;
    /**
     * Set only by the floor-plan dialog, which also sets houseType.
     */
    @BindView(R.id.edit_huxing)
    TextView textHuXing;//户型
    @BindView(R.id.btn_intermediary)
    Button btnIntermediary;
    @BindView(R.id.btn_personal)
    Button btnPersonal;
    @BindView(R.id.scrollview)
    ScrollView scrollView;
    @BindView(R.id.text_top_title)
    TextView textTitle;

    //图片选择
    private int maxSelectNum = 9;
    /**
     * The photos currently picked, in the order they are uploaded; the picker's result list
     * replaces it wholesale, and it is handed back to the picker as the preselection.
     */
    private List<LocalMedia> selectMedia = new ArrayList<>();
    private GridImageAdapter adapter;
    /**
     * Server URLs of uploaded photos in upload order; cleared before each submit and joined by
     * getStrPictures.
     */
    private List<String> srcList = new ArrayList<>();
    /**
     * Index of the next photo to upload; uploadPicture advances it before each request, and it
     * goes back to 0 at the end of the chain, after a failure, a deletion or a new selection.
     */
    private int num = 0;
    /**
     * Submit guard: false from the tap on btn_release until validation fails or the upload and
     * publish chain ends, so a second tap cannot start a parallel chain.
     */
    private boolean isClick = true;

    /**
     * Created on the first location tap and reused afterwards; onDestroy stops it.
     */
    public LocationClient mLocationClient = null;
    public MyLocationListener myListener;
    /**
     * Set only from a fix that has an address; until then address is null and longitude and
     * latitude are 0.0, and release sends them as they are.
     */
    private String address;
    private double longitude;
    private double latitude;

    //个人、中介
    private String identity = "1";

    @Override
    public int initContentView() {
        return R.layout.house_rental_activity;
    }

    @Override
    public void initView() {
        // Paired with the unregister in onDestroy; without it the GetCityEvent carrying the chosen
        // area would never reach onEventMainThread.
        EventBus.getDefault().register(this);
        // The loading state is cleared only when getType receives non-empty floor-plan and area
        // lists.
        showLoading();
        initRecycleView();
        AppUtils.hintKeyboard(this);
        textTitle.setText(formTitle());
    }

    /** The title of the form; SaleSecondhouseActivity publishes the same form as another kind. */
    String formTitle() {
        return "房屋出租";
    }

    /** The kind of house publishHouse is told: 2 for a rental. */
    String publishType() {
        return "2";
    }

    @Override
    public void initData() {
        // The floor-plan dialog is built once; its list is bound to housesBeen, which getType
        // fills later and refreshes through housesBeanAdapter.
        mView = LayoutInflater.from(this).inflate(R.layout.public_choice_dialog, null);
        listViewHouse = (ListView) mView.findViewById(R.id.listView);
        housesBeanAdapter = new HousesBeanAdapter(this, housesBeen);
        listViewHouse.setAdapter(housesBeanAdapter);
        listViewHouse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen floor plan is shown in the field, and its id is what release sends.
                HouseRentalAreaInfo.HousesBean house = housesBeen.get(position);
                houseType = house.getId();
                textHuXing.setText(house.getName());
                textHuXing.setTextColor(getResources().getColor(R.color.text_black3));
                dialog.dismiss();
            }
        });
        dialog = new PublicChoiceDialog(this, mView);
        editTitle.addTextChangedListener(new TextWatcherUtils(editTitle, 25, this));//标题
        editAreaName.addTextChangedListener(new TextWatcherUtils(editAreaName, 25, this));//小区名字
        editName.addTextChangedListener(new TextWatcherUtils(editName, 5, this));//名字
        getType();
    }

    private void initRecycleView() {
        // Four columns, with maxSelectNum passed to the adapter as its selection maximum.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setSelectMax(maxSelectNum);
        recyclerView.setAdapter(adapter);
        //图片九宫格预览
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The preview opens at the tapped position over the current selection.
                PictureConfig.getPictureConfig().externalPicturePreview(HouseRentalActivity.this, position, selectMedia);
            }
        });
    }

    private PublicChoiceDialog dialog;
    private View mView;

    @OnClick({R.id.text_publish_location, R.id.btn_release, R.id.btn_personal,R.id.btn_intermediary,
            R.id.top_title_return, R.id.edit_area, R.id.edit_huxing})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_release:
                // Cleared here and restored by checkOk on a failed check or by the upload and
                // publish callbacks, so taps during a submit do nothing.
                if (isClick) {
                    isClick = false;
                    checkOk();
                }
                break;
            case R.id.text_publish_location:
                // Stays unclickable while locating. Only a fix without an address string, or a
                // missing permission, makes it clickable again.
                location.setClickable(false);
                initLocation();//获取定位
                break;
            case R.id.edit_area:
                // pid 0 is passed to ChooseCityActivity; the choice comes back as a GetCityEvent,
                // not through onActivityResult.
                Intent intent = new Intent(this, ChooseCityActivity.class);
                intent.putExtra("pid",0);
                startActivity(intent);
                break;
            case R.id.edit_huxing:
                if (dialog != null) {
                    dialog.show();
                }
                break;
            case R.id.btn_personal:
                // Fills the personal button and outlines the other; the intermediary case mirrors
                // this.
                identity = "1";
                btnPersonal.setTextColor(getResources().getColor(R.color.white));
                btnIntermediary.setTextColor(getResources().getColor(R.color.green));
                btnPersonal.setBackgroundResource(R.drawable.btn_green_solid_25);
                btnIntermediary.setBackgroundResource(R.drawable.btn_green_stroke_25);
                break;
            case R.id.btn_intermediary:
                identity = "2";
                btnPersonal.setTextColor(getResources().getColor(R.color.green));
                btnIntermediary.setTextColor(getResources().getColor(R.color.white));
                btnPersonal.setBackgroundResource(R.drawable.btn_green_stroke_25);
                btnIntermediary.setBackgroundResource(R.drawable.btn_green_solid_25);
                break;
            case R.id.top_title_return:
                AppUtils.hintKeyboard(this);
                finish();
                break;
        }
    }

    private String area;
    private String areaId;

    /**
     * EventBus calls this on the main thread for each GetCityEvent; the name is kept for display
     * and validation, and the id for the area_id parameter.
     */
    public void onEventMainThread(GetCityEvent event) {
        area = event.getCity();
        areaId = event.getId();
        textArea.setText(area);
        textArea.setTextColor(getResources().getColor(R.color.text_black3));
    }

    /**
     * 获取定位信息
     */
    public void initLocation() {
        // Without permission nothing starts, and the label is made clickable again so the user can
        // retry after granting it.
        if (AppUtils.hasLocationPermission(this)) {
            // myListener acts as a created-once flag: later taps reuse the same client and
            // listener and only start it again.
            if (myListener == null) {
                mLocationClient = new LocationClient(this);
                myListener = new MyLocationListener(this, mLocationClient, new OnLocationListener() {
                    @Override
                    public void onReceive(BDLocation bdLocation) {
                        // Stopped on the first fix, so each tap yields a single reading.
                        mLocationClient.stop();
                        // A fix without an address string counts as a failure and leaves the
                        // address and coordinates from any earlier success unchanged.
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
    private String areaName;
    private String houseType;
    private String addr;
    private String price;
    private String name;
    private String phone;

    /**
     * 发布前的输入检查
     */
    private void checkOk() {
        // Every field is read and trimmed first, then checked in order; the first failing check
        // shows its toast and restores isClick so the user can tap again.
        title = editTitle.getText().toString().trim();
        content = houseComment.getText().toString().trim();
        area = textArea.getText().toString().trim();
        areaName = editAreaName.getText().toString().trim();
        addr = editAddr.getText().toString().trim();
        price = editPrice.getText().toString().trim();
        name = editName.getText().toString().trim();
        phone = editPhone.getText().toString().trim();
        if (title.equals("")) {
            isClick = true;
            ToastUtils.makeToast(this, "请输入标题");
        } else if (content.equals("")) {
            isClick = true;
            ToastUtils.makeToast(this, "请输入房屋描述");
        } else if (area.equals("请选择区域")) {
            isClick = true;
            ToastUtils.makeToast(this, "请选择区域");
        } else if (houseType == null) {
            isClick = true;
            ToastUtils.makeToast(this, "请选择户型");
        } else if (areaName.equals("")) {
            isClick = true;
            ToastUtils.makeToast(this, "请填写小区名字");
        } else if (addr.equals("")) {
            isClick = true;
            ToastUtils.makeToast(this, "请填写地址");
        } else if (price.equals("")) {
            isClick = true;
            ToastUtils.makeToast(this, "请输入价格");
        } else if (name.equals("")) {
            isClick = true;
            ToastUtils.makeToast(this, "请填写姓名");
        } else if (name.length() < 2) {
            isClick = true;
            ToastUtils.makeToast(this, "姓名必须大于等于两个字");
        } else if (phone.equals("")) {
            isClick = true;
            ToastUtils.makeToast(this, "请输入联系方式");
        } else if (selectMedia.size() <= 0) {
            isClick = true;
            ToastUtils.makeToast(this, "请添加房屋照片");
        } else {
            showLoadingPopup();
            // 重新发布时丢弃上一次上传的结果
            srcList.clear();
            // num is 0 here once any earlier chain has ended, so the chain starts with the first
            // photo.
            uploadPicture(selectMedia.get(num).getCompressPath());//上传图片
        }
    }

    private LoadingPopupWindow loadingPopupWindow;

    public void showLoadingPopup() {
        // Created on the first submit and reused afterwards; its text is reset on every show.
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
            // Advanced before the request so that num already points at the next photo in
            // onSuccess: with 3 photos, uploads run for indexes 0, 1 and 2, and after the third
            // success num equals 3 and release is called.
            num++;
            RequestParams params = AppUtils.getParams(this);
            params.put("image", new File(path));
            NetworkManager.uploadImage(this, params, new CallBack.CommonCallback<UploadImage>() {

                @Override
                public void onSuccess(UploadImage data) {
                    // URLs arrive in selection order because each upload starts only after the
                    // previous one succeeded.
                    srcList.add(data.getSrc());
                    if (num < selectMedia.size()) {
                        uploadPicture(selectMedia.get(num).getCompressPath());
                    } else {
                        num = 0;
                        release();
                    }
                }

                @Override
                public void onFailure(String msg) {
                    ToastUtils.makeToast(HouseRentalActivity.this, msg);
                    // A failed upload abandons the whole chain and nothing is published; URLs
                    // already collected stay in srcList until the next submit clears them.
                    loadingPopupWindow.dismiss();
                    num = 0;
                    isClick = true;
                }
            });

        } catch (Exception e) {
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
        // title and description are added before the check below, but nothing is sent unless at
        // least one URL was collected.
        RequestParams params = AppUtils.getParams(this);
        params.put("title", title);
        params.put("description", content);
        if (srcList.size() > 0) {
            params.put("pic", getStrPictures());
            params.put("area_id", areaId);
            // address is the geolocated address from initLocation, while detail_addr carries the
            // typed address.
            params.put("address", address);
            params.put("house_name", areaName);
            params.put("price", price);
            params.put("contact_name", name);
            params.put("contact_tel", phone);
            params.put("user_type", identity);
            // 2 here, and 3 in SaleSecondhouseActivity.
            params.put("type", publishType());
            params.put("longitude", longitude);
            params.put("latitude", latitude);
            params.put("house_type", houseType);
            params.put("detail_addr", addr);
            NetworkManager.publishHouse(this, params, new CallBack.CommonCallback() {
                @Override
                public void onSuccess(Object data) {
                    ToastUtils.makeToast(HouseRentalActivity.this, "发布成功");
                    loadingPopupWindow.dismiss();
                    isClick = true;
                    // The activity closes only after a successful publish; on failure the form and
                    // photos stay for another try, which uploads every photo again.
                    finish();
                }

                @Override
                public void onFailure(String msg) {
                    ToastUtils.makeToast(HouseRentalActivity.this, msg);
                    loadingPopupWindow.dismiss();
                    isClick = true;
                }
            });
        } else {
            isClick = true;
            ToastUtils.makeToast(this, "请上传房屋图片");
        }
    }

    /**
     * Joins the URLs with commas, e.g. [a, b, c] gives a,b,c; an empty list gives an empty string.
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
            // Type 0 is the add tile and opens the picker; type 1 deletes the photo at position.
            switch (type) {
                case 0:
                    // 去相册
                    int selector = R.drawable.select_cb;
                    // The current selection and maxSelectNum are handed to the picker, with
                    // compression on and bounds of 1080 by 1920; uploadPicture later sends each
                    // pick's compressed path.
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
                    config.setThemeStyle(ContextCompat.getColor(HouseRentalActivity.this, R.color.green));
                    config.setCheckedBoxDrawable(selector);
                    PictureConfig.init(config);
                    PictureConfig.getPictureConfig().openPhoto(HouseRentalActivity.this, resultCallback);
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
            // The picker's list replaces the selection instead of being merged into it, and the
            // adapter is pointed at the new list.
            selectMedia = resultList;
            if (selectMedia != null) {
                num = 0;
                adapter.setList(selectMedia);
                adapter.notifyDataSetChanged();
            }
        }
    };

    private ArrayList<HouseRentalAreaInfo.LareaBean> lareaBeen = new ArrayList<>();
    private ArrayList<HouseRentalAreaInfo.HousesBean> housesBeen = new ArrayList<>();
    private AreaBeanAdapter areaBeanAdapter;
    private HousesBeanAdapter housesBeanAdapter;
    private ListView listViewArea;
    private ListView listViewHouse;

    /**
     * 获取房屋信息
     */
    private void getType() {

        // Fetches the floor-plan and area lists; the form is revealed only when both lists are
        // non-empty, and otherwise the loading state stays. On failure the message is shown unless
        // it is empty, and loadFail takes over.
        RequestParams params = AppUtils.getParams(this);
        NetworkManager.getLarea(this, params, new CallBack.CommonCallback<HouseRentalAreaInfo>() {
            @Override
            public void onSuccess(HouseRentalAreaInfo data) {
                if (data != null && data.getHouses().size() > 0 && data.getLarea().size() > 0) {
                    dismissLoading();
                    scrollView.setVisibility(View.VISIBLE);
                    housesBeen.addAll(data.getHouses());
                    lareaBeen.addAll(data.getLarea());
                    housesBeanAdapter.refresh(housesBeen);
                }
            }

            @Override
            public void onFailure(String msg) {
                //获取分类失败
                if (!msg.equals(""))
                    ToastUtils.makeToast(HouseRentalActivity.this, msg);
                loadFail();
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen is left.
        AppUtils.hintKeyboard(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView; stopping the client ends any location request still
        // running.
        EventBus.getDefault().unregister(this);
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
    }
}
