/*
 * Lets the user attach up to nine screenshots and an optional note to a task and submit them for
 * review. Submitting uploads the photos one at a time through uploadImage, collects each returned
 * URL in srcList, and after all of them succeed posts ad_id, the comma-joined URLs and the note to
 * submitTask. The chain shares num and isClick: num advances before each upload and returns to 0
 * at the end, after a failure, a deletion or a new selection, and every path that stops the chain
 * restores isClick. The activity closes only after submitTask succeeds.
 */
package com.melletix.android.chenssh.view.activity.jqb;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.UploadImage;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.FullyGridLayoutManager;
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
 * 审核任务：上传完成截图，提交审核
 * The task (ad) id comes from the "id" extra.
 */
public class AuditTaskActivity extends BaseActivity {

    @BindView(R.id.text_top_title)
    TextView textTitle;
    @BindView(R.id.recycle_publish)
    RecyclerView recyclerView;
    @BindView(R.id.edit_publish_content)
    EditText editContent;

    //图片选择
    private int maxSelectNum = 9;
    /**
     * The picked screenshots in upload order; the picker's result list replaces it wholesale.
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
     * Guards submitting. It is false from the tap until the chain ends.
     */
    private boolean isClick = true;

    /**
     * Sent as ad_id; null if the intent carried no id extra.
     */
    private String id;

    @Override
    public int initContentView() {
        return R.layout.audit_task_activity;
    }

    @Override
    public void initView() {
        textTitle.setText("提交审核");
        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getStringExtra("id");
        }
        initRecycleView();
    }

    /**
     * Nothing is loaded from the server; the screen works from the intent extra alone.
     */
    @Override
    public void initData() {
    }

    private void initRecycleView() {
        // A four-column grid, with maxSelectNum passed to the adapter as its selection maximum.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setSelectMax(maxSelectNum);
        recyclerView.setAdapter(adapter);
        //图片九宫格预览
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                PictureConfig.getPictureConfig().externalPicturePreview(AuditTaskActivity.this, position, selectMedia);
            }
        });
    }

    @OnClick({R.id.btn_release, R.id.top_title_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_release:
                // The only check is that a screenshot was picked; the note may be empty.
                if (isClick) {
                    isClick = false;
                    if (selectMedia.size() <= 0) {
                        isClick = true;
                        ToastUtils.makeToast(this, "请上传任务完成截图");
                    } else {
                        showLoadingPopup();
                        srcList.clear();
                        // num is 0 here once any earlier chain has ended, so uploads start at the
                        // first screenshot.
                        uploadPicture(selectMedia.get(num).getCompressPath());//上传图片
                    }
                }
                break;
            case R.id.top_title_return:
                AppUtils.hintKeyboard(this);
                finish();
                break;
        }
    }

    private LoadingPopupWindow loadingPopupWindow;

    /**
     * Created on first use and reused for later submits.
     */
    public void showLoadingPopup() {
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
            // With 2 screenshots, num becomes 1 while index 0 uploads; its success uploads index 1
            // and sets num to 2, and that success finds num equal to the size, resets it and calls
            // release.
            num++;
            RequestParams params = AppUtils.getParams(this);
            params.put("image", new File(path));
            NetworkManager.uploadImage(this, params, new CallBack.CommonCallback<UploadImage>() {

                @Override
                public void onSuccess(UploadImage data) {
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
                    // Any failed upload abandons the chain, and nothing is submitted.
                    ToastUtils.makeToast(AuditTaskActivity.this, msg);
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
     * 提交审核
     */
    private void release() {
        RequestParams params = AppUtils.getParams(this);
        params.put("ad_id", id);
        params.put("pic", getStrPictures());
        // The note is read only after all uploads finish, so edits made during the upload are
        // included.
        params.put("content", editContent.getText().toString().trim());
        NetworkManager.submitTask(this, params, new CallBack.CommonCallback() {
            @Override
            public void onSuccess(Object data) {
                loadingPopupWindow.dismiss();
                ToastUtils.makeToast(AuditTaskActivity.this, "提交成功，请等待审核");
                isClick = true;
                // Closing only on success keeps the picks for a retry, which uploads them all
                // again.
                finish();
            }

            @Override
            public void onFailure(String msg) {
                loadingPopupWindow.dismiss();
                ToastUtils.makeToast(AuditTaskActivity.this, msg);
                isClick = true;
            }
        });
    }

    /**
     * Joins the URLs with commas: [a, b] gives a,b, and an empty list gives an empty string.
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
            switch (type) {
                case 0:
                    // 去相册
                    int selector = R.drawable.select_cb;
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
                    // The current selection goes to the picker along with maxSelectNum; uploads
                    // later use each pick's compressed path.
                    config.setSelectMedia(selectMedia);
                    config.setCompress(true);
                    config.setCompressFlag(2);
                    config.setCompressW(1080);
                    config.setCompressH(1920);
                    config.setThemeStyle(ContextCompat.getColor(AuditTaskActivity.this, R.color.green));
                    config.setCheckedBoxDrawable(selector);
                    PictureConfig.init(config);
                    PictureConfig.getPictureConfig().openPhoto(AuditTaskActivity.this, resultCallback);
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
            // The result list replaces the selection instead of being merged into it.
            selectMedia = resultList;
            if (selectMedia != null) {
                num = 0;
                adapter.setList(selectMedia);
                adapter.notifyDataSetChanged();
            }
        }
    };
}
