/*
 * Lets a user compose and publish either a post (type 1, with title and topic) or a life show
 * (type 2, text plus pictures or one video), with an optional location fix. Tapping publish runs
 * check(), which validates the input and then starts an asynchronous chain. For pictures,
 * uploadImage() uploads picks one by one, collecting server paths in srcList, and then calls
 * publishPosts() or publishLifeShow(). For video, getQiNiuToken() fetches an upload token and
 * signals the handler, which calls uploadVideo() on the Qiniu UploadManager built in initQiNiu();
 * a good response then leads to publishLifeShow(). The fields picks, num and srcList are shared by
 * the whole chain, and isPublish stays false while a chain is running, so a second tap only shows
 * the loading popup again.
 */
package com.melletix.android.chenssh.view.activity.lifeShow;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.melletix.android.chenssh.Constants;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.TopicName;
import com.melletix.android.chenssh.User;
import com.melletix.android.chenssh.database.DbService;
import com.melletix.android.chenssh.events.LoginEvent;
import com.melletix.android.chenssh.events.OpenJsEvent;
import com.melletix.android.chenssh.events.RefreshLifeShowEvent;
import com.melletix.android.chenssh.interfaces.OnClickTypeListener;
import com.melletix.android.chenssh.interfaces.OnLocationListener;
import com.melletix.android.chenssh.interfaces.OnRemindSureClickListener;
import com.melletix.android.chenssh.location.MyLocationListener;
import com.melletix.android.chenssh.model.QiNiuTokenInfo;
import com.melletix.android.chenssh.model.UploadImage;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.qiniu.common.Zone;
import com.melletix.android.chenssh.qiniu.http.ResponseInfo;
import com.melletix.android.chenssh.qiniu.storage.Configuration;
import com.melletix.android.chenssh.qiniu.storage.KeyGenerator;
import com.melletix.android.chenssh.qiniu.storage.Recorder;
import com.melletix.android.chenssh.qiniu.storage.UpCancellationSignal;
import com.melletix.android.chenssh.qiniu.storage.UpCompletionHandler;
import com.melletix.android.chenssh.qiniu.storage.UpProgressHandler;
import com.melletix.android.chenssh.qiniu.storage.UploadManager;
import com.melletix.android.chenssh.qiniu.storage.UploadOptions;
import com.melletix.android.chenssh.qiniu.storage.persistent.FileRecorder;
import com.melletix.android.chenssh.qiniu.utils.UrlSafeBase64;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.CameraVideoUtil;
import com.melletix.android.chenssh.util.FullyGridLayoutManager;
import com.melletix.android.chenssh.util.GetAppId;
import com.melletix.android.chenssh.util.StrUtil;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.util.ViewUtils;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;
import com.melletix.android.chenssh.view.adapter.shop.GridImageAdapter;
import com.melletix.android.chenssh.view.adapter.topic.TopicNamePublishAdapter;
import com.melletix.android.chenssh.view.widget.CheckcontentDialog;
import com.melletix.android.chenssh.view.widget.LoadingPopupWindow;
import com.melletix.android.chenssh.view.widget.NoScrollGridView;
import com.melletix.android.chenssh.view.widget.RemindDialog;
import com.loopj.android.http.RequestParams;
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;

import de.greenrobot.event.EventBus;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mabeijianxi.camera.MediaRecorderActivity;
import mabeijianxi.camera.model.MediaRecorderConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述: 发布贴子及生活秀
 */
public class PublishActivity extends BaseActivity {

    @BindView(R.id.text_top_title_right)
    TextView titleRight;
    @BindView(R.id.edit_publish_title)
    EditText publishTitle;
    @BindView(R.id.edit_publish_content)
    EditText publishContent;
    @BindView(R.id.recycle_publish)
    RecyclerView photoRecycler;
    @BindView(R.id.text_top_title)
    TextView title;
    @BindView(R.id.text_publish_location)
    TextView location;
    @BindView(R.id.gridview)
    NoScrollGridView gridView;
    @BindView(R.id.text_check_topic)
    TextView checkTopic;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    private boolean flg = false;
    /**
     * Switched between 9 for pictures and 1 when a video is chosen from the album; the picker and
     * the grid adapter are both given the new value.
     */
    private int maxSelectNum = 9; // 最大选择图片为9张
    /**
     * Media chosen in the picker. It is handed back to the picker as the preselection, shown by
     * the grid adapter, and read by uploadImage() by index.
     */
    private List<LocalMedia> picks = new ArrayList<>();
    /**
     * Server paths returned by each image upload, in upload order; check() replaces it with an
     * empty list before each new upload chain.
     */
    private List<String> srcList = new ArrayList<>();
    /**
     * Index of the next pick to upload. uploadImage() advances it before sending, and it is reset
     * to 0 on a new selection, a deletion or a publish tap.
     */
    private int num = 0;
    /**
     * True while no submission is in flight. check() clears it before uploading, and every
     * success, failure or rejection path sets it back.
     */
    private boolean isPublish = true;
    /**
     * Last title of at most 25 characters, restored by watcherTitle when input runs past the
     * limit.
     */
    private String titleMax = "";
    /**
     * Last accepted content, restored by watcherContent when input runs past the current limit.
     */
    private String contentMax = "";
    private String FILE_NAME = "temp.jpeg";
    private final int REQUEST_IMAGE_CAPTURE = 100;
    private File tempFile;
    /**
     * Created lazily in initLocation() and stopped in onDestroy() only if it was ever created.
     */
    public LocationClient mLocationClient = null;
    public MyLocationListener myListener;
    /**
     * Address and coordinates sent with both publish requests; they keep their initial values
     * until a location fix with an address arrives.
     */
    private String address;
    private double longitude;
    private double latitude;
    private TopicNamePublishAdapter adapterTitle;
    private List<TopicName> topicNameList;
    /**
     * Index into topicNameList of the chosen topic; -1 when the screen was opened with "from"
     * equal to 0, meaning no topic is chosen yet.
     */
    private int checkedItem = 0;
    /**
     * Read from the "is_baoliao" extra (default 1) and sent unchanged with a post.
     */
    private int is_baoliao;
    /**
     * "from" extra; 0 leaves the topic unchosen and, after a successful post, also triggers the
     * tab-switch and reload events.
     */
    private int from;
    private int typeTop;
    /**
     * Id from the "id" extra, matched against the server topic list to preselect a topic.
     */
    private String topicID;
    private LoadingPopupWindow loadingPopupWindow;
    /**
     * True while the user still has to pick a topic; check() refuses to publish a post until a
     * grid tap or a non-zero "from" clears it.
     */
    private boolean isChoose = true;
    private GridImageAdapter adapter;
    public static final String MEDIA_RECORDER_CONFIG_KEY = "media_recorder_config_key";
    public static final String OVER_ACTIVITY_NAME = "over_activity_name";
    // 视频
    private boolean isVideo = false;
    @BindView(R.id.image_video)
    ImageView imageView;
    @BindView(R.id.relative_video)
    RelativeLayout relativeVideo;
    @BindView(R.id.video_del)
    ImageView delVideo;
    /**
     * Local video path and its screenshot path, set by the recorder result (or by check() for an
     * album video) and cleared when the video is deleted.
     */
    private String videoUri;
    private String imageUri;
    private UploadManager uploadManager;
    /**
     * Upload token from the server; uploadVideo() starts an upload only when it is set.
     */
    private String token;
    /**
     * Custom "x:" parameters attached to the video upload (user id, app id and a fixed "1").
     */
    private HashMap<String, String> map;
    private volatile boolean isCancelled = false;
    /**
     * Identifiers returned by the video upload response and forwarded by publishLifeShow() in the
     * video branch.
     */
    private String qnId;
    private String qnUrl;
    private String qnBucket;
    private String qnKey;
    private File file = null;
    /**
     * Created on the first video upload and reused to load the local user.
     */
    private DbService dbService;

    @Override
    public int initContentView() {
        return R.layout.publish_posts_activity;
    }

    /**
     * Reads the extras that decide the screen mode and the topic state, wires the topic grid, and
     * builds the upload manager.
     */
    @Override
    public void initView() {
        titleRight.setText("发布");
        titleRight.setTextColor(getResources().getColor(R.color.white));
        titleRight.setBackgroundResource(R.drawable.btn_green_solid);

        Intent intent = getIntent();
        if (intent == null) {
            finish();
        } else {
            // 标识符为1代表发布贴子，2代表生活秀
            typeTop = intent.getIntExtra("type", 0);
            topicID = intent.getStringExtra("id");
            title.setText(intent.getStringExtra("title"));
            // An empty "title" extra falls back to the default post title; type 2 then overrides
            // the title either way.
            if (StrUtil.parseEmpty(intent.getStringExtra("title")).equals("")) {
                title.setText("发贴");
            }
            // The life-show mode also sets up the small-video recorder library, because only this
            // mode offers recording.
            if (typeTop == 2) {
                CameraVideoUtil.initSmallVideo(this);
                title.setText("发布生活秀");
            }
            try {
                from = intent.getIntExtra("from", 0);
                is_baoliao = intent.getIntExtra("is_baoliao", 1);
                // from 0 leaves checkedItem at -1 and isChoose true, so a topic must be tapped.
                // Any other value takes the "checkedItem" extra and counts the topic as already
                // chosen.
                if (from == 0) {
                    checkedItem = -1;
                } else {
                    checkedItem = intent.getIntExtra("checkedItem", 0);
                    isChoose = false;
                }
            } catch (Exception e) {
            }
        }
        // The picture grid is built in both modes; life-show mode only hides the title, topic
        // label and topic grid.
        initRecycleView();
        // 隐藏发布生活秀相应的控件
        if (typeTop == 2) {
            publishTitle.setVisibility(View.GONE);
            checkTopic.setVisibility(View.GONE);
            gridView.setVisibility(View.GONE);
        }
        // Tapping a topic marks a choice as made, highlights position i through the adapter and
        // shows the topic's group name as the screen title.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                isChoose = false;
                adapterTitle.refresh(i, topicNameList);
                checkedItem = i;
                title.setText(topicNameList.get(i).getGroup_name());
            }
        });
        // Built up front so uploadManager already exists when the token callback leads to
        // uploadVideo().
        initQiNiu();
    }

    @Override
    public void initData() {
        // Starts as an empty list so the adapter has data; for posts, getTopicNameList() later
        // replaces it with the server list.
        topicNameList = new ArrayList<>();
        publishTitle.addTextChangedListener(watcherTitle);
        publishContent.addTextChangedListener(watcherContent);
        if (typeTop == 1) {
            getTopicNameList();
        }
        // The adapter gets the current checkedItem, which may still be -1 before the server list
        // arrives.
        adapterTitle = new TopicNamePublishAdapter(this, topicNameList, checkedItem);
        gridView.setAdapter(adapterTitle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The location client exists only if the user tapped the location row with permission
        // granted.
        if (mLocationClient != null) {
            mLocationClient.stop();
            mLocationClient.unRegisterLocationListener(myListener);
        }
    }

    /**
     * The client and listener are created once and reused; each call restarts the client. The
     * callback stops the client after the first result, so every tap yields a single fix.
     */
    public void initLocation() {
        if (AppUtils.hasLocationPermission(this)) {
            if (myListener == null) {
                mLocationClient = new LocationClient(this);
                myListener = new MyLocationListener(this, mLocationClient, new OnLocationListener() {
                    @Override
                    public void onReceive(BDLocation bdLocation) {
                        mLocationClient.stop();
                        // A result without an address string is treated as a failure, and the row
                        // becomes clickable again so the user can retry.
                        if (bdLocation.getAddrStr() != null) {
                            address = bdLocation.getAddrStr();
                            longitude = bdLocation.getLongitude();
                            latitude = bdLocation.getLatitude();
                            location.setText(address);
                        } else {
                            // 定位失败
                            location.setText("定位失败");
                            location.setClickable(true);
                        }
                    }
                });
            }
            mLocationClient.start();
            location.setText("定位中...");
        } else {
            // 定位失败
            location.setText("定位失败");
            location.setClickable(true);
            ToastUtils.makeToast(PublishActivity.this, "请开启定位权限");
        }
    }

    /**
     * 初始化recyclerview
     */
    private void initRecycleView() {
        // Four columns, matching the span count used by the picker.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        photoRecycler.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setSelectMax(maxSelectNum);
        photoRecycler.setAdapter(adapter);
        // Tapping a thumbnail opens the library's preview of picks, starting at that position.
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // 预览图片
                PictureConfig.getPictureConfig().externalPicturePreview(PublishActivity.this, position, picks);
            }
        });
    }

    /**
     * 打开视图选择
     */
    private void openView(int typeImage, boolean isImage, int isRadio) {
        int selector = R.drawable.select_cb;
        FunctionConfig config = new FunctionConfig();
        config.setType(typeImage);
        config.setEnablePixelCompress(false);//是否启用像素压缩
        config.setEnableQualityCompress(true);//是否启质量压缩
        config.setMaxSelectNum(maxSelectNum);
        config.setSelectMode(isRadio);
        config.setShowCamera(isImage);
        config.setEnablePreview(true);
        config.setEnableCrop(false);
        config.setPreviewVideo(true);//预览视频
        config.setRecordVideoDefinition(1);//视频清晰度
        config.setRecordVideoSecond(60);//录制视频时长(秒)
        config.setCheckNumMode(true);
        config.setImageSpanCount(4);
        // The current picks are passed as the preselection, so reopening the picker keeps what was
        // already chosen.
        config.setSelectMedia(picks);
        config.setCompress(true);
        config.setCompressFlag(2);
        // Compressed images are bounded by 1080 x 1920, and uploadImage() sends the compressed
        // path.
        config.setCompressW(1080);
        config.setCompressH(1920);
        config.setThemeStyle(ContextCompat.getColor(this, R.color.green));
        config.setCheckedBoxDrawable(selector);
        // The configuration is installed globally before openPhoto, so each call overrides the
        // settings of the previous call.
        PictureConfig.init(config);
        PictureConfig.getPictureConfig().openPhoto(this, resultCallback);
    }

    /**
     * 图片选择结果回调
     */
    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            // The new selection replaces picks completely. A null result is stored as is but
            // leaves the adapter and num untouched.
            picks = resultList;
            if (picks != null) {
                num = 0;
                adapter.setList(picks);
                adapter.notifyDataSetChanged();
            }
        }
    };

    private CheckcontentDialog dialog;

    private void showCheckDialog() {
        // Created on first use and reused after that.
        if (dialog == null) {
            dialog = new CheckcontentDialog(this, onClickTypeListener);
        }
        dialog.show();
    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick(int type, int position) {
            // Type 0 is the add tile and type 1 a delete tap. Posts go straight to the picture
            // picker with 9 slots, while life shows first ask for photo, record or album video.
            switch (type) {
                case 0:
                    if (typeTop == 1) {
                        maxSelectNum = 9;
                        adapter.setSelectMax(maxSelectNum);
                        adapter.notifyDataSetChanged();
                        openView(1, true, 1);
                    } else {
                        showCheckDialog();
                    }
                    break;
                case 1:
                    // 删除图片
                    picks.remove(position);
                    adapter.notifyItemRemoved(position);
                    num = 0;
                    break;
            }
        }
    };

    /**
     * 添加View
     */
    public void addView() {
        ImageView view = new ImageView(this);
        view.setImageResource(R.mipmap.add_picture);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        photoRecycler.addView(view, 0);
    }

    /**
     * 发布生活秀
     */

    public void publishLifeShow() {
        RequestParams params = AppUtils.getParams(this);
        // Emoji are filtered again on send, as well as in watcherContent while typing.
        params.put("content", StrUtil.filterEmoji(publishContent.getText().toString().trim()));
        // 判断是否是视频
        if (isVideo) {
            params.put("lftype", "2");
            params.put("qnid", qnId);
            params.put("qnkey", qnKey);
            params.put("qnbucket", qnBucket);
        } else {
            String src = getStrPictures();
            params.put("lftype", "1");
            params.put("pictures", src);
        }
        params.put("address", address);
        params.put("last_longitude", longitude);
        params.put("last_latitude", latitude);
        // On success, events ask the main screen to switch tabs and refresh the life-show list
        // before the activity closes with RESULT_OK; on failure, the server message is shown and
        // publishing is allowed again.
        NetworkManager.publishLifeShow(this, params, new CallBack.CommonCallback() {
            @Override
            public void onSuccess(Object data) {
                isPublish = true;
                EventBus.getDefault().post(new LoginEvent("SwitchMainTab2"));
                EventBus.getDefault().post(new RefreshLifeShowEvent("Refresh"));
                setResult(Activity.RESULT_OK);
                dismissLoading();
                finish();
            }

            @Override
            public void onFailure(String msg) {
                isPublish = true;
                dismissLoading();
                ToastUtils.makeToast(PublishActivity.this, msg);
            }
        });
    }

    /**
     * 描述: 发布贴子
     */
    public void publishPosts() {
        String src = "";
        // With no uploaded pictures the "pictures" field is sent as an empty string.
        if (srcList.size() > 0) {
            src = getStrPictures();
        }
        RequestParams params = AppUtils.getParams(this);
        params.put("content", StrUtil.filterEmoji(publishContent.getText().toString().trim()));
        params.put("title", publishTitle.getText().toString().trim());
        params.put("group_id", topicNameList.get(checkedItem).getId());
        params.put("pictures", src);
        params.put("address", address);
        params.put("last_longitude", longitude);
        params.put("last_latitude", latitude);
        params.put("is_baoliao", is_baoliao);
        NetworkManager.publishPosts(this, params, new CallBack.CommonCallback() {
            @Override
            public void onSuccess(Object data) {
                isPublish = true;
                dismissLoading();
                Intent intent = new Intent();
                // The chosen topic index is returned to the caller in the result intent.
                intent.putExtra("checkedItem", checkedItem);
                setResult(RESULT_OK, intent);
                // Only when opened with from 0 are the tab-switch event and the two reloadUrl
                // events (ids "2" and "1") posted.
                if (from == 0) {
                    EventBus.getDefault().post(new LoginEvent("SwitchMainTab3"));
                    String json = "{\"type\":\"reloadUrl\",\"id\":\"2\",\"url\":\"\"}";
                    EventBus.getDefault().post(new OpenJsEvent(json));
                    String json1 = "{\"type\":\"reloadUrl\",\"id\":\"1\",\"url\":\"\"}";
                    EventBus.getDefault().post(new OpenJsEvent(json1));
                }
                ToastUtils.makeToast(PublishActivity.this, "发布成功");
                finish();
            }

            @Override
            public void onFailure(String msg) {
                isPublish = true;
                dismissLoading();
                ToastUtils.makeToast(PublishActivity.this, msg);
            }
        });
    }

    /**
     * Joins srcList with commas and no trailing separator: ["a", "b", "c"] gives "a,b,c", and an
     * empty list gives "".
     */
    public String getStrPictures() {
        String src = "";
        String str;
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < srcList.size(); i++) {
            str = srcList.get(i);
            if (i == 0) {
                stringBuffer.append(str);
            } else {
                stringBuffer.append(",").append(str);
            }
            src = stringBuffer.toString();
        }
        return src;
    }

    /**
     * Validates in a fixed order and stops at the first failure with a toast. If all checks pass,
     * it clears isPublish, shows the loading popup and starts the matching upload chain.
     */
    public void check() {
        hideTheSoftKeyboard();
        if (typeTop == 1) {
            if (ViewUtils.isEmpty(publishTitle)) {
                ToastUtils.makeToast(this, "请输入标题");
            } else if (publishTitle.getText().toString().length() > 25) {
                ToastUtils.makeToast(this, "标题不超过25个字");
            } else if (ViewUtils.isEmpty(publishContent)) {
                ToastUtils.makeToast(this, "请输入内容");
            } else if (isChoose || checkedItem >= topicNameList.size()) {
                ToastUtils.makeToast(this, "请选择话题类型");
            } else {
                isPublish = false;
                showLoadingPopup();
                srcList = new ArrayList<>();
                if (picks.size() > 0) {
                    uploadImage(picks.get(num).getCompressPath());
                } else {
                    publishPosts();
                }
            }
        } else {
            if (ViewUtils.isEmpty(publishContent)) {
                ToastUtils.makeToast(this, "请输入内容");
            } else if (StrUtil.isEmpty(videoUri) && picks.size() == 0) {
                ToastUtils.makeToast(this, "请至少选择一张图片或拍摄一段视频");
            } else {
                if (isVideo) {
                    isPublish = false;
                    // A video picked from the album arrives as the single pick (maxSelectNum is 1
                    // in that mode) and is used unless a recorded video is shown.
                    if (relativeVideo.getVisibility() != View.VISIBLE && picks.size() > 0) {
                        videoUri = picks.get(0).getPath();
                    }
                    MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                    // Reads the video's duration in milliseconds from its metadata.
                    mmr.setDataSource(videoUri);
                    // 播放时长单位为毫秒
                    String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    try {
                        mmr.release();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The limit is 3 * 60 * 1000 = 180000 ms, so a video of 200000 ms is rejected
                    // and publishing is allowed again; this matches the recorder's recordTimeMax.
                    if (Long.parseLong(duration) > (3 * 60) * 1000) {
                        isPublish = true;
                        ToastUtils.makeToast(this, "请上传少于三分钟的视频");
                        dismissLoading();
                    } else {
                        showLoadingPopup();
                        // The upload starts only after the token arrives: getQiNiuToken() then the
                        // handler then uploadVideo().
                        getQiNiuToken();
                    }
                } else {
                    // Guards the case where a video is not selected and no picture was picked.
                    if (picks.size() == 0) {
                        ToastUtils.makeToast(this, "请至少选择一张图片");
                    } else {
                        isPublish = false;
                        showLoadingPopup();
                        srcList = new ArrayList<>();
                        uploadImage(picks.get(num).getCompressPath());
                    }
                }
            }
        }
    }

    /**
     * 显示加载动画
     */
    public void showLoadingPopup() {
        // Created once and reused; a publish tap during an ongoing chain shows it again.
        if (loadingPopupWindow == null) {
            loadingPopupWindow = new LoadingPopupWindow(this, 2);
        }
        loadingPopupWindow.updateText("正在发布");
        loadingPopupWindow.showMyDialog();
    }

    /**
     * 关闭加载动画
     */
    @Override
    public void dismissLoading() {
        if (loadingPopupWindow != null && loadingPopupWindow.isShowing()) {
            loadingPopupWindow.dismissMyDialog();
        }
    }

    /**
     * 上传视频文件到七牛
     */
    public void uploadVideo(final String videoUri) {
        // Uses the user stored locally under id 1 to tag the upload and to name the key.
        if (dbService == null) {
            dbService = DbService.getInstance(this).setUserDao();
        }
        User user = dbService.loadUser(1L);
        map = new HashMap<>();
        map.put("x:uid", user.getUser_id());
        map.put("x:appid", new GetAppId(this).getAppId());
        map.put("x:msys", "1");

        // The key is the user id, an underscore, whole seconds since the epoch and ".mp4"; for
        // user "42" and a clock of 5000123 ms it is "42_5000.mp4".
        String key = user.getUser_id() + "_" + System.currentTimeMillis() / 1000 + ".mp4";

        if (token != null) {
            uploadManager.put(videoUri, key, token, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject res) {
                    // A transport-level success is still a failure if the response JSON carries a
                    // non-empty "false" field; otherwise its identifiers are kept and the life
                    // show is published.
                    if (info.isOK()) {
                        try {
                            JSONObject object = new JSONObject(res.toString());
                            if (!object.optString("false").equals("")) {
                                isPublish = true;
                                dismissLoading();
                                Toast.makeText(PublishActivity.this, "视频上传失败", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(PublishActivity.this, "视频上传成功", Toast.LENGTH_SHORT).show();
                                qnUrl = object.optString("qnurl");
                                qnId = object.optString("qnid");
                                qnBucket = object.optString("bucket");
                                qnKey = object.optString("qnkey");
                                if (qnId != null && qnBucket != null && qnKey != null) {
                                    publishLifeShow();
                                }
                            }
                        } catch (JSONException e) {
                            isPublish = true;
                            dismissLoading();
                            e.printStackTrace();
                        }
                    } else {
                        isPublish = true;
                        dismissLoading();
                    }
                }
            }, new UploadOptions(map, null, false, new UpProgressHandler() {
                @Override
                public void progress(String key, double percent) {

                }
            }, new UpCancellationSignal() {
                @Override
                public boolean isCancelled() {
                    return isCancelled;
                }
            }));
        }
    }

    /**
     * 描述: 图片上传
     */
    public void uploadImage(String path) {
        num++;
        try {
            RequestParams params = AppUtils.getParams(this);
            params.put("image", new File(path));
            NetworkManager.uploadImage(this, params, new CallBack.CommonCallback<UploadImage>() {
                @Override
                public void onSuccess(UploadImage data) {
                    srcList.add(data.getSrc());
                    // With 3 picks, the uploads run at num 1, 2 and 3; after the third success 3 <
                    // 3 is false, so the chain ends by publishing with all three paths.
                    if (num < picks.size()) {
                        uploadImage(picks.get(num).getCompressPath());
                    } else {
                        if (typeTop == 1) {
                            publishPosts();
                        } else {
                            publishLifeShow();
                        }
                    }
                }

                @Override
                public void onFailure(String msg) {
                    isPublish = true;
                    dismissLoading();
                    ToastUtils.makeToast(PublishActivity.this, "图片上传失败");
                }
            });
        } catch (IOException e) {
            isPublish = true;
            e.printStackTrace();
            dismissLoading();
            ToastUtils.makeToast(PublishActivity.this, "图片上传失败");
        }
    }

    /**
     * 标题输入监听
     */
    private TextWatcher watcherTitle = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // titleMax keeps the last text of at most 25 characters. A paste that jumps past 25
            // resets the field to that value.
            if (s.length() <= 25) {
                titleMax = s.toString();
            }
            if (s.length() > 25) {
                ToastUtils.makeToast(PublishActivity.this, "标题长度不超过25个字");
                // setText fires this watcher again with the restored text, which is within the
                // limit, so it only resets titleMax and does not loop.
                publishTitle.setText(titleMax);
            }
        }
    };

    /**
     * 内容输入监听
     */
    private TextWatcher watcherContent = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Replacing the text fires the watcher again with text that is free of emoji; the
            // cursor is then moved to the end of the filtered text.
            if (StrUtil.containsEmoji(s.toString())) {
                publishContent.setText(StrUtil.filterEmoji(s.toString()));
                ToastUtils.makeToast(PublishActivity.this, "暂不支持输入表情符号");
                AppUtils.hintKeyboard(PublishActivity.this);
                publishContent.setSelection(StrUtil.filterEmoji(s.toString()).length());
            } else {
                // Posts allow 5000 characters and life shows 150, each restoring a snapshot of
                // the content when exceeded. contentMax is shared between both limits.
                if (typeTop == 1) {
                    if (s.length() <= 5000) {
                        contentMax = s.toString();
                    }
                    if (s.length() > 5000) {
                        ToastUtils.makeToast(PublishActivity.this, "内容长度不超过5000个字");
                        publishContent.setText(contentMax);
                        // The cursor is placed at the end because setText would otherwise leave it
                        // at the start.
                        publishContent.setSelection(contentMax.length());
                    }
                } else {
                    if (s.length() <= 150) {
                        contentMax = s.toString();
                    }
                    if (s.length() > 150) {
                        ToastUtils.makeToast(PublishActivity.this, "内容长度不超过150个字");
                        publishContent.setText(contentMax);
                        publishContent.setSelection(contentMax.length());
                    }
                }
            }
        }
    };

    /**
     * Handles the life-show choice dialog. Photos allow up to 9 pictures, recording opens the
     * recorder for a result, and an album video allows exactly one pick and sets isVideo.
     */
    private OnClickTypeListener onClickTypeListener = new OnClickTypeListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.text_photo:
                    isVideo = false;
                    maxSelectNum = 9;
                    adapter.setSelectMax(maxSelectNum);
                    adapter.notifyDataSetChanged();
                    openView(1, true, 1);
                    break;
                case R.id.text_video:
                    openCamera();
                    break;
                case R.id.text_photograph:
                    // 从相册选择视频
                    isVideo = true;
                    maxSelectNum = 1;
                    adapter.setSelectMax(maxSelectNum);
                    adapter.notifyDataSetChanged();
                    openView(2, false, 2);
                    break;
            }
        }
    };

    @OnClick({R.id.text_top_title_right, R.id.top_title_return, R.id.text_publish_location, R.id.video_del, R.id.image_video})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_video:
                // Plays the current video, passing its screenshot as the preview image.
                Intent intent = new Intent(this, JCVideoPlayActivity.class);
                intent.putExtra("url", videoUri);
                intent.putExtra("image", imageUri);
                startActivity(intent);
                break;
            case R.id.video_del:
                // 删除视频
                relativeVideo.setVisibility(View.GONE);
                photoRecycler.setVisibility(View.VISIBLE);
                videoUri = "";
                imageUri = "";
                isVideo = false;
                break;
            case R.id.text_top_title_right:
                // num is reset so the chain restarts from the first pick; during a running chain
                // the tap only shows the loading popup again.
                if (isPublish) {
                    num = 0;
                    check();
                } else {
                    showLoadingPopup();
                }
                break;
            case R.id.top_title_return:
                showExitDialog();
                break;
            case R.id.text_publish_location:
                // The location row stays unclickable while locating; a failure or a missing
                // permission makes it clickable again.
                location.setClickable(false);
                initLocation();
                break;
        }
    }

    /**
     * Request code used by openCamera() and matched in onActivityResult().
     */
    private final int REQUEST_VIDEO_CODE = 1001;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful recorder result is handled; other results leave the screen unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_VIDEO_CODE) {
            // A recorded video replaces the picture grid with its preview and sets isVideo, so
            // check() uploads the video.
            relativeVideo.setVisibility(View.VISIBLE);
            photoRecycler.setVisibility(View.GONE);
            isVideo = true;
            videoUri = data.getStringExtra("video_uri");
            imageUri = data.getStringExtra("video_screenshot");
            String videoScreenshot = data.getStringExtra("video_screenshot");
            // The screenshot file is decoded to a bitmap for the thumbnail; imageUri keeps the
            // same path for the player.
            Bitmap bitmap = BitmapFactory.decodeFile(videoScreenshot);
            imageView.setImageBitmap(bitmap);
        }
    }

    private RemindDialog exitDialog;

    public void showExitDialog() {
        // Created once; confirming finishes the activity and discards the draft.
        if (exitDialog == null) {
            exitDialog = new RemindDialog(PublishActivity.this, new OnRemindSureClickListener() {
                @Override
                public void onClick(View view, String id) {
                    finish();
                }
            }, "您确定要退出本次编辑吗？");
        }
        exitDialog.show();
    }

    /**
     * Loads the topic list for posts and preselects the topic whose id matches the "id" extra;
     * without a match checkedItem keeps its earlier value.
     */
    public void getTopicNameList() {
        RequestParams params = AppUtils.getParams(this);
        NetworkManager.getTopicNameList(this, params, new CallBack.ListCallback<ArrayList<TopicName>>() {
            @Override
            public void onSuccess(ArrayList<TopicName> data, int totalNum, int currentPage) {
                if (data != null) {
                    topicNameList = data;
                    // A topic preselected by its id ("id" extra) is checked at its place in the list.
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getId().equals(topicID)) {
                            checkedItem = i;
                        }
                    }
                    adapterTitle.refresh(checkedItem, topicNameList);
                    // The grid's height is fixed from its items so it can show fully inside the
                    // ScrollView.
                    setListViewHeightBasedOnChildren(gridView);
                    adapterTitle.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String msg) {
                // A failed load simply requests the list again.
                getTopicNameList();
            }
        }, 1);
    }

    /**
     * Sets the grid's height to one measured item per row of 4, plus two extra rows. For 10
     * topics, rows start at 0, 4 and 8, so with row height h the total is 3h + 2h = 5h. An empty
     * adapter gives 0; a null adapter leaves the grid as it is.
     */
    public static void setListViewHeightBasedOnChildren(GridView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null)
            return;
        int col = 4;
        int totalHeight = 0;
        int height = 0;
        // i每次加4，即每一行只测量第一个子项的高度
        for (int i = 0; i < listAdapter.getCount(); i += col) {
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0);
            // 获取listView的行高
            height = listItem.getMeasuredHeight();
            // 统计所有行的总高度
            totalHeight += height;
        }
        // 额外加两行的高度
        totalHeight += height * 2;
        // 获得 listview 布局参数
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight;
        // 给listView设置高度
        ((ViewGroup.MarginLayoutParams) params).setMargins(10, 10, 10, 10);
        listView.setLayoutParams(params);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through the exit confirmation instead of closing at once.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Opens the recorder at 480 x 640 with H.264 compression. Recordings last from 100 ms up to 3
     * minutes, the same upper bound check() enforces, and the result returns through
     * REQUEST_VIDEO_CODE.
     */
    private void openCamera() {
        MediaRecorderConfig config = new MediaRecorderConfig.Buidler()
                .doH264Compress(true)
                .smallVideoWidth(480)
                .smallVideoHeight(640)
                .recordTimeMax(3 * 60 * 1000)
                .maxFrameRate(20)
                .minFrameRate(8)
                .captureThumbnailsTime(1)
                .recordTimeMin(100)
                .build();
        Intent intent = new Intent(this, MediaRecorderActivity.class);
        intent.putExtra(OVER_ACTIVITY_NAME, PublishActivity.class.getName());
        intent.putExtra(MEDIA_RECORDER_CONFIG_KEY, config);
        startActivityForResult(intent, REQUEST_VIDEO_CODE);
    }

    /**
     * Builds the upload manager. Resumable chunk records are kept in the system temp directory
     * when a temp file can be created there; otherwise the recorder is null and no records are
     * kept.
     */
    private void initQiNiu() {
        String dirPath = Constants.dirPath;
        File file = new File(dirPath);
        if (!file.exists()) {
            // mkdir creates only the last directory of Constants.dirPath, so the parent must
            // already exist.
            file.mkdir();
        }
        Recorder recorder;
        KeyGenerator keyGen;
        try {
            File f = File.createTempFile("qiniu", ".tmp");
            // The recorder directory becomes the temp file's parent, not Constants.dirPath.
            dirPath = f.getParent();
            recorder = new FileRecorder(dirPath);
        } catch (Exception e) {
            recorder = null;
        }
        final String dirPath1 = dirPath;
        keyGen = new KeyGenerator() {
            @Override
            public String gen(String key, File file) {
                // The record id is the key, "_._" and the reversed absolute path; key "k" with
                // file "/a/b.mp4" gives "k_._4pm.b/a/". The file name is the URL-safe Base64 of
                // that id.
                String path = key + "_._" + new StringBuffer(file.getAbsolutePath()).reverse();
                Log.d("qiniu", path);
                File f = new File(dirPath1, UrlSafeBase64.encodeToString(path));
                BufferedReader reader = null;
                try {
                    reader = new BufferedReader(new FileReader(f));
                    String tempString;
                    int line = 1;
                    // 一次读入一行，直到读入null为文件结束
                    while ((tempString = reader.readLine()) != null) {
                        // 显示行号
                        Log.d("qiniu", "line " + line + ": " + tempString);
                        line++;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                return path;
            }
        };
        // Files over 512 KB are uploaded in 256 KB chunks, with a 10 s connect timeout and a 60 s
        // response timeout. The second recorder call also installs keyGen, which names the record
        // files.
        Configuration config = new Configuration.Builder().
                chunkSize(256 * 1024).  //分片上传时，每片的大小
                putThreshhold(512 * 1024).  // 启用分片上传阀值
                connectTimeout(10).           // 链接超时(秒)
                responseTimeout(60).          // 服务器响应超时(秒)
                recorder(recorder).           // recorder分片上传时，已上传片记录器
                recorder(recorder, keyGen).   // keyGen 分片上传时，生成标识符，用于片记录器区分是那个文件的上传记录
                zone(Zone.zone0).
                build();
        uploadManager = new UploadManager(config);
    }

    private void getQiNiuToken() {
        RequestParams params = AppUtils.getParams(this);
        NetworkManager.getQiNiuToken(this, params, new CallBack.CommonCallback<QiNiuTokenInfo>() {
            @Override
            public void onSuccess(QiNiuTokenInfo data) {
                if (data != null) {
                    token = data.getToken();
                    // Only a non-empty token advances the chain; the upload itself is started
                    // through the handler.
                    if (token != null && !token.equals("")) {
                        handler.sendEmptyMessage(1);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                isPublish = true;
                dismissLoading();
                ToastUtils.makeToast(PublishActivity.this, "视频上传失败");
            }
        });
    }

    /**
     * Any message starts uploadVideo() with the current videoUri on the thread whose looper the
     * handler was created with.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            uploadVideo(videoUri);
        }
    };
}
