/*
 * Lets a user rate a shop with stars, write a review of at least 15 characters, attach up to 9
 * photos and post it. Picked photo paths live in picks. list mirrors picks for the grid, with a
 * trailing "1" entry that acts as the add-photo cell, and flg records whether that cell is absent.
 * On publish the photos are compressed and uploaded one at a time; each success appends the
 * returned src to srcList and starts the next upload. Only after the last upload does publish send
 * the review with the comma-joined sources. A loading popup covers the whole chain and is
 * dismissed when a step fails.
 */
package com.melletix.android.chenssh.view.activity.merchant;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.dagger.photopicker.PhotoPicker;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.interfaces.OnItemChildClickListener;
import com.melletix.android.chenssh.model.UploadImage;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.ImageUtils;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.util.ViewUtils;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;
import com.melletix.android.chenssh.view.adapter.topic.PhotoRecycleAdapter;
import com.melletix.android.chenssh.view.widget.LoadingPopupWindow;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MerchantPublishEvaluateActivity extends BaseActivity {

    @BindView(R.id.text_top_title)
    TextView title;
    @BindView(R.id.text_top_title_right)
    TextView publish;
    @BindView(R.id.rating_merchant_publish_star)
    RatingBar star;
    @BindView(R.id.edit_merchant_publish_content)
    EditText content;
    @BindView(R.id.text_merchant_publish_text_number)
    TextView textNumber;
    @BindView(R.id.text_merchant_publish_text_detail)
    TextView textDetail;
    @BindView(R.id.ll_merchant_publish_picture)
    LinearLayout publishHint;
    @BindView(R.id.recycle_merchant_publish)
    RecyclerView photoRecycler;

    /**
     * Shop id taken from the launching intent's "id" extra and sent as shop_id.
     */
    private String id;
    /**
     * Server image sources returned by the uploads, in the same order as picks because the uploads
     * run one after another.
     */
    private List<String> srcList;
    private PhotoRecycleAdapter adapter;
    private String FILE_NAME = "temp.jpeg";
    private File tempFile;
    /**
     * Grid data: the picked paths plus the "1" add-photo entry, which is left out once 9 photos
     * are picked.
     */
    private ArrayList<String> list;
    /**
     * Index into picks of the next photo to upload; publishCheck resets it to 0.
     */
    private int position = 0;
    /**
     * Set while 9 photos are picked. The grid then has no add-photo cell, so a tap on the last cell
     * previews that photo.
     */
    private boolean flg = false;
    /**
     * Local paths of the chosen photos. Each picker or preview result replaces the whole list.
     */
    private ArrayList<String> picks;
    private LoadingPopupWindow popupWindow;


    @Override
    public int initContentView() {
        return R.layout.merchant_publish_evaluate_act;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent == null) {
            finish();
        } else {
            // The "title" extra becomes the header text, and the right-hand header text becomes
            // the publish button.
            this.id = intent.getStringExtra("id");
            this.title.setText(intent.getStringExtra("title"));
            this.publish.setText("发布");
            this.publish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    publishCheck();
                }
            });
            // The watcher keeps the character counter and the hint in step with the 15-character
            // minimum that publishCheck enforces.
            this.content.addTextChangedListener(textWatcher);
            initRecycle();
        }
    }

    @Override
    public void initData() {

    }

    /**
     * 发布前检查一下
     */
    public void publishCheck() {
        if (ViewUtils.isEmpty(content)) {
            ToastUtils.makeToast(this, "请输入评价内容");
        } else if (content.getText().length() < 15) {
            ToastUtils.makeToast(this, "请至少输入15个字");
        } else {
            showPopup();
            // Resetting srcList and position here means a retry after a failed upload starts again
            // from the first photo.
            srcList = new ArrayList<>();
            position = 0;
            // With no photos the review is posted at once. Otherwise publish is reached from the
            // last upload's success callback.
            if (picks.size() > 0) {
                uploadImage(picks.get(position));
            } else {
                publish();
            }
        }
    }

    /**
     * 发布
     */
    public void publish() {
        String src = "";
        // When no images were uploaded, pictures is sent as an empty string.
        if (srcList.size() > 0) {
            src = getStrPictures();
        }
        RequestParams params = AppUtils.getParams(this);
        params.put("shop_id", id);
        // The rating is cast to int, so 3.5 stars is sent as 3.
        params.put("user_mark", (int) star.getRating());
        params.put("content", content.getText().toString());
        params.put("pictures", src);
        NetworkManager.publishMerchantComment(this, params, new CallBack.CommonCallback() {
            @Override
            public void onSuccess(Object data) {
                // On success the activity finishes. The popup is only dismissed explicitly on
                // failure.
                ToastUtils.makeToast(MerchantPublishEvaluateActivity.this, "发表评价成功");
                finish();
            }

            @Override
            public void onFailure(String msg) {
                dismissPopup();
                ToastUtils.makeToast(MerchantPublishEvaluateActivity.this, msg);
            }
        });
    }

    /**
     * 初始化图片list
     */
    public void initRecycle() {
        // The grid starts with just the placeholder and stays hidden. Until photos exist, the
        // publishHint layout is what opens the picker.
        list = new ArrayList<>();
        picks = new ArrayList<>();
        list.add("1");
        photoRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new PhotoRecycleAdapter(this, list, onItemClickListener);
        photoRecycler.setAdapter(this.adapter);
        photoRecycler.setVisibility(View.GONE);
    }

    /**
     * 单张图片上传
     */
    public void uploadImage(String path) {
        try {
            // position is advanced before the work, so it already points at the following photo
            // when the callback checks it. Example with 3 picks: uploading picks 0, 1 and 2 leaves
            // position at 1, 2 and 3. After the third success the check 3 < 3 fails, so publish
            // runs.
            position++;
            // Each photo is compressed and written under the same FILE_NAME. The next photo is
            // only written after the previous upload has answered.
            tempFile = ImageUtils.saveFile(this, ImageUtils.compressBitmap(path), FILE_NAME);
            if (tempFile != null) {
                RequestParams params = AppUtils.getParams(this);
                params.put("image", tempFile);
                NetworkManager.uploadImage(this, params, new CallBack.CommonCallback<UploadImage>() {
                    @Override
                    public void onSuccess(UploadImage data) {
                        srcList.add(data.getSrc());
                        if (position < picks.size()) {
                            uploadImage(picks.get(position));
                        } else {
                            publish();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.makeToast(MerchantPublishEvaluateActivity.this, msg);
                        dismissPopup();
                    }
                });
            } else {
                // If no file was produced, the chain stops with the popup dismissed and no message
                // shown.
                dismissPopup();
            }
        } catch (IOException e) {
            e.printStackTrace();
            dismissPopup();
            ToastUtils.makeToast(this, "图片生成失败");
        }

    }

    /**
     * 组合图片字符串
     */
    public String getStrPictures() {
        // Joins the sources with commas and no trailing separator; for example, [a, b, c] gives
        // "a,b,c".
        String src = "";
        for (int i = 0; i < srcList.size(); i++) {
            String str = srcList.get(i);
            if (i == 0) {
                src += str;
            } else {
                src += "," + str;
            }
        }
        return src;
    }

    public void showPopup() {
        // The popup is created on first use and reused on later publish attempts.
        if (popupWindow == null) {
            popupWindow = new LoadingPopupWindow(this, 2);
        }
        popupWindow.showMyDialog();
    }

    public void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismissMyDialog();
        }
    }

    public void pickPhoto() {
        // Opens the multi-picker with a cap of 9, which matches the flg check in onActivityResult,
        // and passes the current picks as selectedPaths.
        PhotoPicker.load()
                .gridColumns(4)//设置显示图片的列数
                .showCamera(true)//是否显示拍照
                .multi()
                .maxPickSize(9)
                .selectedPaths(picks)//字符串类型的图片
                .start(this);
    }

    @OnClick({R.id.ll_merchant_publish_picture, R.id.top_title_return})
    public void onClick(View view) {
        // The picture layout opens the picker, and the header return button closes the screen.
        switch (view.getId()) {
            case R.id.ll_merchant_publish_picture:
                pickPhoto();
                break;
            case R.id.top_title_return:
                finish();
                break;
            default:
                break;
        }
    }

    OnItemChildClickListener onItemClickListener = new OnItemChildClickListener() {
        @Override
        public void onClick(View view, String id, int position) {
            // The last cell is the placeholder only while flg is false. Example: with 3 picks,
            // list has 4 entries, so tapping position 3 opens the picker and tapping position 1
            // previews picks[1]. With 9 picks, tapping position 8 previews the ninth photo.
            if (position == list.size() - 1 && !flg) {
                pickPhoto();
            } else {
                PhotoPicker.preview()
                        .paths(picks)
                        .currentItem(position)
                        .start(MerchantPublishEvaluateActivity.this);
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result leaves picks and the grid unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 201) {
                // The picker returns the full selection, not only additions, so the grid is
                // rebuilt from it.
                final ArrayList<String> paths = data.getStringArrayListExtra("select_result");
                picks = paths;
                list.clear();
                list.addAll(picks);
                // flg follows the 9-photo cap, where the placeholder is left out.
                flg = picks.size() == 9;
                if (!flg) {
                    list.add("1");
                }
                adapter.refresh(list, flg);
                // An empty selection hides the grid and shows the picture layout again as the way
                // back into the picker.
                if (paths.size() == 0) {
                    photoRecycler.setVisibility(View.GONE);
                    publishHint.setVisibility(View.VISIBLE);
                } else {
                    photoRecycler.setVisibility(View.VISIBLE);
                    publishHint.setVisibility(View.GONE);
                }
            } else if (requestCode == 216) {
                // These paths replace picks. flg and the placeholder follow the cap as above.
                final ArrayList<String> paths = data.getStringArrayListExtra("photo_picker_paths");
                picks = paths;
                list.clear();
                list.addAll(picks);
                flg = picks.size() == 9;
                if (!flg) {
                    list.add("1");
                }
                adapter.refresh(list, flg);
                // Only the empty case changes visibility here; the preview is opened from a grid
                // cell, so the grid is already showing.
                if (paths.size() == 0) {
                    photoRecycler.setVisibility(View.GONE);
                    publishHint.setVisibility(View.VISIBLE);
                }
            }

        }
    }


    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Under 15 characters the counter is shown out of 15 and the hint gives the shortfall.
            // For example, 10 characters gives "10/15" and 15 - 10 = 5 more. From 15 characters
            // on, the counter switches to a 150 scale and the hint is hidden.
            if (content.getText() != null) {
                if (content.getText().length() < 15) {
                    textNumber.setText(content.getText().length() + "/15");
                    textDetail.setText("还需" + (15 - content.getText().length()) + "个字，即可发表");
                    textDetail.setVisibility(View.VISIBLE);
                } else {
                    textNumber.setText(content.getText().length() + "/150");
                    textDetail.setVisibility(View.GONE);
                }
            } else {
                // A null text is treated as zero characters.
                textNumber.setText("0/15");
                textDetail.setText("还需15个字，即可发表");
                textDetail.setVisibility(View.VISIBLE);
            }
        }
    };
}
