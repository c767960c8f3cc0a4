package com.melletix.android.chenssh.view.activity.base;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMCore;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.contact.IYWCrossContactProfileCallback;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.conversation.IYWConversationUnreadChangeListener;
import com.alibaba.mobileim.conversation.IYWMessageLifeCycleListener;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWMessageType;
import com.alibaba.mobileim.lib.model.contact.Contact;
import com.alibaba.mobileim.login.IYWConnectionListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.melletix.android.chenssh.MyApplication;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.User;
import com.melletix.android.chenssh.database.DbService;
import com.melletix.android.chenssh.events.LoginEvent;
import com.melletix.android.chenssh.interfaces.OnLocationListener;
import com.melletix.android.chenssh.interfaces.OnRemindSureClickListener;
import com.melletix.android.chenssh.interfaces.shop.CurrencyClickListener;
import com.melletix.android.chenssh.location.MyLocationListener;
import com.melletix.android.chenssh.model.NoReadMessageNumber;
import com.melletix.android.chenssh.model.PersonalHomeInformation;
import com.melletix.android.chenssh.model.PupAdInfo;
import com.melletix.android.chenssh.model.UpdateVersion;
import com.melletix.android.chenssh.model.Weather;
import com.melletix.android.chenssh.model.shop.BackTuanInfo;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.net.NetworkUtils;
import com.melletix.android.chenssh.receiver.HXBroadcastReceiver;
import com.melletix.android.chenssh.receiver.MessageReceiver;
import com.melletix.android.chenssh.service.DownloadService;
import com.melletix.android.chenssh.util.AliChatUtils;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.GetAppId;
import com.melletix.android.chenssh.util.ImageLoadUtil;
import com.melletix.android.chenssh.util.ImageUtils;
import com.melletix.android.chenssh.util.SignOutApp;
import com.melletix.android.chenssh.util.StrUtil;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.util.TokenUtils;
import com.melletix.android.chenssh.util.WifiUtil;
import com.melletix.android.chenssh.view.activity.food.FoodActivity;
import com.melletix.android.chenssh.view.activity.home.NearPeopleActivity;
import com.melletix.android.chenssh.view.activity.home.SelectCityActivity;
import com.melletix.android.chenssh.view.activity.lifeShow.PublishActivity;
import com.melletix.android.chenssh.view.activity.lottery.MyLotteryActivity;
import com.melletix.android.chenssh.view.activity.shop.SearchHomeActivity;
import com.melletix.android.chenssh.view.activity.shop.ShopMainActivity;
import com.melletix.android.chenssh.view.activity.user.BusinessCooperateActivity;
import com.melletix.android.chenssh.view.activity.user.ConnectionActivity;
import com.melletix.android.chenssh.view.activity.user.FeedbackActivity;
import com.melletix.android.chenssh.view.activity.user.InviteFriendActivity;
import com.melletix.android.chenssh.view.activity.user.MyQRCodeActivity;
import com.melletix.android.chenssh.view.activity.user.home.PersonalHomeActivity;
import com.melletix.android.chenssh.view.activity.user.information.UserInformationActivity;
import com.melletix.android.chenssh.view.activity.user.login.LoginActivity;
import com.melletix.android.chenssh.view.activity.user.message.MessageActivity;
import com.melletix.android.chenssh.view.activity.user.set.SetActivity;
import com.melletix.android.chenssh.view.activity.user.wallet.WalletActivity;
import com.melletix.android.chenssh.view.fragment.HomeFragment_h5;
import com.melletix.android.chenssh.view.fragment.LifeShowFragment;
import com.melletix.android.chenssh.view.fragment.NewsFragment_h5;
import com.melletix.android.chenssh.view.widget.AutoRadioGroup;
import com.melletix.android.chenssh.view.widget.MainPopupWindow;
import com.melletix.android.chenssh.view.widget.PublishPopupWindow;
import com.melletix.android.chenssh.view.widget.UpdateVersionDialog;
import com.melletix.android.chenssh.view.widget.UpgradePopups;
import com.melletix.android.chenssh.view.widget.shop.dialog.BackTuanDialog;
import com.melletix.android.chenssh.view.widget.shop.dialog.CancleGroupsDialog;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;
import com.zbar.lib.CaptureActivity;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseActivity {

    @BindView(R.id.rb_main_3)
    Button btnShop;

    @BindView(R.id.ll_user)
    LinearLayout llUser;

    /**
     * 左边导航View
     */
    @BindView(R.id.drawer_left)
    View drawerLeft;
    /**
     * 主页底部radio_group
     */
    @BindView(R.id.rg_main)
    AutoRadioGroup radioGroup;
    @BindView(R.id.rg_main_title)
    AutoRadioGroup rgMainTitle;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    /**
     * 顶部布局view
     */
    @BindView(R.id.main_top_title)
    View topTitle;
    /**
     * 顶部title
     */
    @BindView(R.id.title)
    TextView title;
    /**
     * 顶部左边用户图像
     */
    @BindView(R.id.image_top_title_icon)
    CircleImageView userTitleIcon;
    /**
     * 标题右边的图片
     */
    @BindView(R.id.image_top_title_right)
    ImageView imageTitleRight;
    @BindView(R.id.image_switching_city)
    ImageView imageSwitch;
    /**
     * 标题左边的定位图标
     */
    @BindView(R.id.image_location)
    ImageView iamgeLocation;
    @BindView(R.id.fragment_main)
    LinearLayout fragment;
    /**
     * 导航栏scrollview
     */
    @BindView(R.id.scroll_navigation)
    ScrollView leftScroll;
    /**
     * 顶部标题是否有新消息
     */
    @BindView(R.id.relative_top_title_has_message)
    RelativeLayout hasMessage;
    /**
     * 顶部标题新消息数
     */
    @BindView(R.id.text_num)
    TextView textNum;
    /**
     * 左边导航新消息数
     */
    @BindView(R.id.image_user_message_number)
    ImageView leftHasMessage;

    /**
     * 基本信息
     */
    @BindView(R.id.text_user_nickname)
    TextView nickname;
    /**
     * 等级
     */
    @BindView(R.id.text_user_dengji)
    TextView textDengJi;
    @BindView(R.id.text_user_sign)
    TextView sign;
    @BindView(R.id.image_user_icon)
    CircleImageView userIcon;
    @BindView(R.id.text_user_show_number)
    TextView showNumber;
    @BindView(R.id.text_user_posts_number)
    TextView postsNumber;

    /**
     * 各个主页面的Tag
     */
    private String tags[] = {"1", "2", "3", "4", "5"};
    private List<Fragment> fragmentList;
    private FragmentManager fragmentManager;

    private int mContent = -1;
    //当前显示的标题设置
    private int flg = 1;

    public static Weather weather = null;
    public static PupAdInfo pupAdInfo = null;

    public LocationClient mLocationClient = null;
    public MyLocationListener myListener = null;
    private boolean isLoadUserInfo = false;
    private UpdateVersionDialog updateDialog;
    private UpgradePopups upgradePopups;
    private String url;


    private MainPopupWindow popupWindow;
    private SharedPreferences sharedPref;
    private PublishPopupWindow publishPopupWindow;
    private boolean isOpen = false;
    private DbService dbService;
    private String addr = "";

    @BindView(R.id.rb_main_2)
    Button btnPublish;

    private String token;
    private MessageReceiver receiver;
    private UpdateVersion versionData;
    private boolean isExit = false;

    private String hostmac = "";
    private String ip = "";

    private SharedPreferences.Editor editor;

    private Handler mHandler = new Handler(Looper.getMainLooper());
    private IYWConversationService mConversationService;
    private IYWConversationUnreadChangeListener mConversationUnreadChangeListener;
    private IntentFilter filter;
    private IntentFilter intentFilter;
    private HXBroadcastReceiver hxBroadcastReceiver;
    private int messageNum;
    private boolean isGetOtherInfo=true;

    public static int screenWidth;
    public static int screenHeigh;

    @Override
    protected void onResume() {
        super.onResume();
        imageTitleRight.setVisibility(View.VISIBLE);
        getClipboardManagerText();
        switchTab(flg);
        Drawable homepressed=getResources().getDrawable(R.mipmap.community_no);
        homepressed.setBounds(0,0,homepressed.getMinimumWidth(),homepressed.getMinimumHeight());
        btnShop.setCompoundDrawables(null,homepressed,null,null);
        btnShop.setTextColor(getResources().getColor(R.color.gray6));

        if(!StrUtil.isEmpty(MyApplication.foodUrl)){
            Intent intent=new Intent();
            intent.setClass(MainActivity.this, FoodActivity.class);
            intent.putExtra("url", MyApplication.foodUrl);
            startActivity(intent);
            MyApplication.foodUrl=null;
        }
        isExit=false;
        initLocation();
        if (MyApplication.isLogin) {
            getNoReadNumber();
        }
        if (mConversationUnreadChangeListener!=null){
            mConversationUnreadChangeListener.onUnreadChange();
        }
    }

    /**
     * 初始化会话服务和创建观察者
     */
    private void initConversationServiceAndListener() {
        mConversationUnreadChangeListener = new IYWConversationUnreadChangeListener() {
            @Override
            public void onUnreadChange() {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (MyApplication.getYWIMKit()==null){
                            AliChatUtils.setYWIMKit(MainActivity.this);
                        }
                        try {
                            mConversationService = MyApplication.getYWIMKit().getConversationService();
                            int unreadNum = mConversationService.getAllUnreadCount();
                            MyApplication.aliNum=unreadNum;
                            setNoReadNumber();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        };
        mConversationService.addTotalUnreadChangeListener(mConversationUnreadChangeListener);
    }
    //被踢后退出回到登陆页面
    private IYWConnectionListener mConnectionListener;
    private void addConnectionListener (String id){
        mConnectionListener = new IYWConnectionListener() {
            @Override
            public void onReConnecting() {
            }
            @Override
            public void onReConnected() {
            }
            @Override
            public void onDisconnect(int code, String info) {
                //在线时，被踢下线，此时应该执行退出操作
                if(code == -3) {
                    mConnectionListener=null;
                    MyApplication.setYWIMKit(null);
                    SignOutApp.signOut(MainActivity.this);
                    toLogin();
                    emptyUserInfo();
                }
            }
        };
        YWIMCore imCore = YWAPI.createIMCore(id, "YOUR_IM_APP_KEY");
        imCore.addConnectionListener(mConnectionListener);
    }

    private CancleGroupsDialog cancleGroupsDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            switchContent(mContent, 0);
        } else {
            int position = savedInstanceState.getInt("mContent");
            if (position == 0 || position == -1) {
                switchContent(mContent, 0);
            } else {
                setChecked(position + 1);
            }
        }
    }

    @Override
    public int initContentView() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        MyApplication.isOpenMain = true;
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        new Thread(new Runnable() {
            @Override
            public void run() {
                mHandler1.sendEmptyMessage(1);
            }
        }).start();
        //初始化主页Fragment
        initFragment();
        initViews();

        btnPublish.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                showBottonPopupWindow();
                return false;
            }
        });

        btnShop.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Intent intent=new Intent(MainActivity.this,ShopMainActivity.class);
                startActivity(intent);
                setChecked(flg);
                Drawable homepressed=getResources().getDrawable(R.mipmap.community_yes);
                homepressed.setBounds(0,0,homepressed.getMinimumWidth(),homepressed.getMinimumHeight());
                btnShop.setCompoundDrawables(null,homepressed,null,null);
                btnShop.setTextColor(getResources().getColor(R.color.green));
                radioGroup.check(R.id.rb_main_3);
                return false;
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                intentFilter = new IntentFilter();
                intentFilter.addAction("com.example.mybroadcast.MY_BROADCAST");
                hxBroadcastReceiver = new HXBroadcastReceiver();
                registerReceiver(hxBroadcastReceiver, intentFilter);
            }
        }).start();

    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("mContent", mContent);
    }

    @Override
    protected void onDestroy() {
        if (!getSupportFragmentManager().isDestroyed()) {
            if (updateDialog != null) {
                updateDialog.dismiss();
            }
            if (backTuanDialog != null) {
                backTuanDialog.dismiss();
            }
            MyApplication.isOpenMain = false;
            EventBus.getDefault().unregister(this);
            if (mLocationClient != null && myListener != null) {
                mLocationClient.unRegisterLocationListener(myListener);
            }
            weather = null;
            pupAdInfo = null;
            unregisterReceiver(hxBroadcastReceiver);
            super.onDestroy();
        }
    }

    public void updateVersion() {
        if (versionData == null) {
            RequestParams params = AppUtils.getParams(MainActivity.this);
            params.put("name", AppUtils.getVersionName(MainActivity.this));
            NetworkManager.updateVersion(this, params, new CallBack.CommonCallback<UpdateVersion>() {
                @Override
                public void onSuccess(UpdateVersion data) {
                    if (data != null && data.getUpdate_url() != null) {
                        versionData = data;
                        url = data.getUpdate_url();
                        showUpdateDialog(
                                "升级到新版本(" + data.getName() + ")", data.getInfo());
                    }
                }

                @Override
                public void onFailure(String msg) {
                    if (!StrUtil.isEmpty(msg)) {
                        ToastUtils.makeToast(MainActivity.this, msg);
                    }
                }
            });
        } else {
            showUpdateDialog(
                    "升级到新版本(" + versionData.getName() + ")", versionData.getInfo());
        }
    }

    public void showUpdateDialog(String title, String content) {
        if (getSupportFragmentManager().isDestroyed()) {
            return;
        }
        if (updateDialog == null) {
            updateDialog = new UpdateVersionDialog(this, new OnRemindSureClickListener() {
                @Override
                public void onClick(View view, String content) {
                    if (view.getId() == R.id.btn_remind_dialog_sure) {
                        update();
                    }
                }
            }, title, content);
        }
        updateDialog.setOnKeyListener(keylistener);
        updateDialog.show();
    }

    public void update() {
        if (!AppUtils.isHaveSD()) {
            ToastUtils.makeToast(MainActivity.this, "未找到SD卡");
        } else if (AppUtils.getSDFreeSize() < 60) {
            ToastUtils.makeToast(MainActivity.this, "SD卡内存不足");
        } else if (!AppUtils.getPermisson(MainActivity.this)) {
            ToastUtils.makeToast(MainActivity.this, "请在设置中允许文件操作权限");
        } else {
            Intent intent2 = new Intent(MainActivity.this, DownloadService.class);
            intent2.putExtra("url", url);
            intent2.putExtra("name", "chengssh_" + (AppUtils.getVersionCode(MainActivity.this) + 1) + ".apk");
            startService(intent2);
        }
    }

    DrawerLayout.DrawerListener drawerListener = new DrawerLayout.DrawerListener() {
        @Override
        public void onDrawerSlide(View drawerView, float slideOffset) {

        }

        @Override
        public void onDrawerOpened(View drawerView) {
            isOpen = true;
            if (!isLoadUserInfo&&MyApplication.isLogin) {
                loadUserInfo();
            }
        }

        @Override
        public void onDrawerClosed(View drawerView) {
            isOpen = false;
            leftScroll.scrollTo(0, 0);
        }

        @Override
        public void onDrawerStateChanged(int newState) {

        }
    };

    RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rb_main_1:
                    flg = 1;
                    title.setText(new GetAppId(MainActivity.this).getCityName() + getString(R.string.home_title1));
                    imageTitleRight.setImageResource(R.mipmap.search_icon);
                    imageTitleRight.setVisibility(View.VISIBLE);
                    iamgeLocation.setVisibility(View.VISIBLE);
                    imageSwitch.setVisibility(View.VISIBLE);
                    break;
                case R.id.rb_main_4:
                    flg = 2;
                    title.setText(getString(R.string.living_show));
                    imageTitleRight.setImageResource(R.mipmap.camera_white);
                    imageTitleRight.setVisibility(View.VISIBLE);
                    iamgeLocation.setVisibility(View.GONE);
                    imageSwitch.setVisibility(View.GONE);
                    break;
                case R.id.rb_main_5:
                     flg = 3;
                        title.setText("今日头条");
                        imageTitleRight.setVisibility(View.GONE);
                        iamgeLocation.setVisibility(View.GONE);
                        imageSwitch.setVisibility(View.GONE);

                    break;
                default:
                    break;
            }
            if (flg == 2) {
                rgMainTitle.setVisibility(View.GONE);
                title.setVisibility(View.VISIBLE);
            } else {
                rgMainTitle.setVisibility(View.GONE);
                title.setVisibility(View.VISIBLE);
            }
            switchContent(mContent, flg - 1);
        }
    };

    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            }
            return false;
        }
    };

    public void initViews() {
        drawerLayout.setDrawerListener(drawerListener);
        radioGroup.setOnCheckedChangeListener(checkedChangeListener);
        title.setText(new GetAppId(MainActivity.this).getCityName() + getString(R.string.home_title1));
        isLogin();
        if (MyApplication.isLogin) {
            loadUserInfo();
        }
        rgMainTitle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                LifeShowFragment lifeShowFragment = (LifeShowFragment) fragmentList.get(1);
                switch (checkedId) {
                    case R.id.rb_main_title_1:
                        lifeShowFragment.refreshAdapter(1);
                        break;
                    case R.id.rb_main_title_2:
                        if (MyApplication.isLogin) {
                            lifeShowFragment.refreshAdapter(2);
                        } else {
                            toLogin();
                            rgMainTitle.check(R.id.rb_main_title_1);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        updateVersion();
        getUserInfo1();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 6001: {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    location();
                } else {
                    getWeather(new GetAppId(MainActivity.this).getCityName());
                    ToastUtils.makeToast(MainActivity.this, "请开启定位权限");
                }
                break;
            }
            case 6002: {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(MainActivity.this, CaptureActivity.class);
                    startActivityForResult(intent, 1005);
                } else {
                    ToastUtils.makeToast(MainActivity.this, "请开启照相权限");
                }
                break;
            }
            case 6003: {
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.makeToast(MainActivity.this, "请开启wifi权限");
                }
                break;
            }
            default:
                break;
        }
    }


    public void initLocation() {
        if (AppUtils.hasLocationPermission(getApplicationContext())) {
            location();
        } else {
            // 第一次请求权限时，用户如果拒绝了，下一次请求shouldShowRequestPermissionRationale（）返回true
            //向用户解释为什么需要这个权限
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                ToastUtils.makeToast(this, "请开启定位权限");
            } else {
                AppUtils.requestPermission(MainActivity.this, Manifest.permission.ACCESS_FINE_LOCATION, 6001);
            }
        }
    }

    public void location() {
        if (myListener == null) {
            mLocationClient = new LocationClient(getApplicationContext());
            myListener = new MyLocationListener(getApplicationContext(), mLocationClient, new OnLocationListener() {
                @Override
                public void onReceive(BDLocation bdLocation) {
                    if (bdLocation.getLocType() == 167) {
                        ToastUtils.makeToast(MainActivity.this, "请开启定位权限");
                        getWeather(new GetAppId(MainActivity.this).getCityName());
                    } else if (bdLocation.getAddrStr() != null) {
                        mLocationClient.stop();
                        String city = bdLocation.getCity();
                        if ("北京市".equals(city) || "上海市".equals(city) || "重庆市".equals(city) || "天津市".equals(city)) {
                            city = bdLocation.getDistrict();
                        }
                        getWeather(city.substring(0, city.length() - 1));
                        addr = city.substring(0, city.length() - 1);
                        MyApplication.locationAddr = bdLocation.getCity();
                        MyApplication.latitude = bdLocation.getLatitude();
                        MyApplication.longitude = bdLocation.getLongitude();
                    } else {
                        getWeather(new GetAppId(MainActivity.this).getCityName());
                        mLocationClient.start();
                    }
                }
            });
        }
        mLocationClient.start();
    }

    public void getWeather(String city) {
        RequestParams params = AppUtils.getParams(this);
        params.put("city", city);
        NetworkManager.getWeather(MainActivity.this, params, new CallBack.CommonCallback<Weather>() {
            @Override
            public void onSuccess(Weather data) {
                weather = data;
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }


    /**
     * 未登录
     */
    public void emptyUserInfo() {
        isLoadUserInfo = false;
        userIcon.setImageResource(R.mipmap.user_icon_not_login);
        userTitleIcon.setImageResource(R.mipmap.user_default_icon);
        nickname.setText(getString(R.string.login_right_now));
        sign.setText(getString(R.string.after_login));
        textDengJi.setVisibility(View.GONE);
        sign.setVisibility(View.VISIBLE);
        hasMessage.setVisibility(View.GONE);
        leftHasMessage.setVisibility(View.GONE);
    }

    /**
     * 已登录
     */
    public void loadUserInfo() {
        isLoadUserInfo = true;
        if (dbService == null) {
            dbService = DbService.getInstance(MainActivity.this).setUserDao();
        }
        User user = dbService.loadUser(1L);
        MyApplication.user = user;
        if (user != null) {
            ImageLoadUtil.loadIcon(this,user.getTx_pic(), userIcon);
            ImageLoadUtil.loadIcon(this,user.getTx_pic(), userTitleIcon);
            ImageUtils.savaUserIcon(user.getTx_pic(),this);
            nickname.setText(user.getUser_account());
            sign.setText(user.getSignature());
            sign.setVisibility(View.GONE);
            textDengJi.setVisibility(View.VISIBLE);
            sharedPref = MyApplication.getInstance().getSharedPreferences("UserInfo", MODE_PRIVATE);
            int grade = sharedPref.getInt("grade", 1);
            textDengJi.setText("LV" + grade);
            Map<String, String> loginMap = new HashMap<String, String>();
            loginMap.put("userid", user.getUser_id());
            MobclickAgent.onEvent(MainActivity.this, "__login", loginMap);
            /**
             * 阿里聊天
             */
            AliChatUtils.setYWIMKit(this);
            mConversationService = MyApplication.getYWIMKit().getConversationService();
            mConversationService.setMessageLifeCycleListener(new IYWMessageLifeCycleListener() {
                @Override
                public YWMessage onMessageLifeBeforeSend(YWConversation ywConversation, YWMessage ywMessage) {
                    return ywMessage;
                }

                @Override
                public void onMessageLifeFinishSend(YWMessage ywMessage, YWMessageType.SendState sendState) {
                    if (sendState.getValue() == 2) {
                        String userId=ywMessage.getConversationId().replace("ie3a11ce","");
                        if(userId.contains("release")){
                            userId=userId.replace("release","");
                        }
                        if (ywMessage.getSubType() == 0) {
                            pushMsg(userId,ywMessage.getContent(),1);
                        } else if (ywMessage.getSubType() == 1) {
                            pushMsg(userId,ywMessage.getContent(),2);
                        } else if (ywMessage.getSubType() == 2) {
                            pushMsg(userId,ywMessage.getContent(),4);
                        }
                    }
                }
            });
            initConversationServiceAndListener();
            addConnectionListener("release" + user.getUser_id());
            /**
             * 通讯录
             */
            IYWContactService contactService = MyApplication.getYWIMKit().getContactService();
            editor = sharedPref.edit();
            editor.putString("release" + user.getUser_id() + "_pic", user.getTx_pic());
            editor.putString("release" + user.getUser_id() + "_name", user.getUser_account());
            editor.putLong("release" + user.getUser_id() + "_time", System.currentTimeMillis());
            editor.commit();
            AliChatUtils.AutoLoginStateCallback();
            contactService.setCrossContactProfileCallback(new IYWCrossContactProfileCallback() {
                @Override
                public Intent onShowProfileActivity(String userId, String appKey) {
                    return null;
                }

                @Override
                public void updateContactInfo(Contact person) {

                }

                @Override
                public IYWContact onFetchContactInfo(String userId, String appKey) {
                    String uid;
                    IYWContact baseContact = null;
                    if(userId.contains("release")){
                        uid=userId;
                    }else{
                        uid="release" + userId;
                    }
                    if (sharedPref.contains(uid + "_name")&&System.currentTimeMillis()-sharedPref.getLong(uid + "_time",0)<=1800000*4) {
                        final String name = sharedPref.getString(uid + "_name", "");
                        final String pic = sharedPref.getString(uid + "_pic", "");
                        baseContact = new IYWContact() {
                            @Override
                            public String getUserId() {
                                return userId;
                            }

                            @Override
                            public String getAppKey() {
                                return appKey;
                            }

                            @Override
                            public String getAvatarPath() {
                                return pic;
                            }

                            @Override
                            public String getShowName() {
                                return name;
                            }
                        };
                     }else{
                             isGetOtherInfo=false;
                             if(userId.contains("release")){
                                 getUserInfo(userId.replace("release",""));
                             }else{
                                 getUserInfo(userId);
                             }
                    }
                    return baseContact;
                }
            });

        } else {
            MyApplication.isLogin = false;
            emptyUserInfo();
        }
    }

    /**
     * 阿里聊天消息发送后的推送接口
     */
    private void pushMsg(String uid,String msg,int type){
        RequestParams params = AppUtils.getParams(this);
        params.put("to_id",uid);
        params.put("content",msg);
        params.put("type",type);
        NetworkManager.pushMsg(this, params, new CallBack.CommonCallback() {
            @Override
            public void onSuccess(Object data) {
            }
            @Override
            public void onFailure(String msg) {
            }
        });
    }

    /**
     * 获取用户信息
     *
     * @param userId
     */
    private void getUserInfo(final String userId) {
        RequestParams params = AppUtils.getParams(this);
        params.put("uid", userId);
        NetworkManager.getPersonalHomeInfo(this, params, new CallBack.CommonCallback<PersonalHomeInformation>() {
            @Override
            public void onSuccess(PersonalHomeInformation data) {
                editor.putString("release" + userId + "_pic", data.getTx_pic());
                editor.putString("release" + userId + "_name", data.getUser_account());
                editor.putLong("release" + userId + "_time", System.currentTimeMillis());
                editor.commit();
                isGetOtherInfo=true;
            }

            @Override
            public void onFailure(String msg) {
                isGetOtherInfo=true;
            }
        });
    }

    /**
     * 是否已经登录
     */
    public void isLogin() {
        if (!TokenUtils.getToken(MainActivity.this).equals("")) {
            MyApplication.isLogin = true;
        }
    }

    /**
     * 获取帖子未读信息以及通知
     */
    public void getNoReadNumber() {
        RequestParams params = AppUtils.getParams(this);
        NetworkManager.getNoReadMessageNumber(this, params, new CallBack.CommonCallback<NoReadMessageNumber>() {
            @Override
            public void onSuccess(NoReadMessageNumber data) {
                if (data != null) {
                    if (data.getRelate() != 0 || data.getNotice() != 0 || data.getLastaccess() != 0) {
                        hasMessage.setVisibility(View.VISIBLE);
                        leftHasMessage.setVisibility(View.VISIBLE);
                    }
                    if (data.getRelate() == 0 && data.getNotice() == 0 && data.getLastaccess() == 0) {
                        hasMessage.setVisibility(View.GONE);
                        leftHasMessage.setVisibility(View.GONE);
                    }
                    messageNum = data.getRelate() + data.getNotice() + data.getLastaccess();
                    setNoReadNumber();
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    private void setNoReadNumber() {
        int noReadNumber = messageNum + MyApplication.aliNum;
        if (noReadNumber == 0) {
            hasMessage.setVisibility(View.GONE);
            leftHasMessage.setVisibility(View.GONE);
        } else {
            hasMessage.setVisibility(View.VISIBLE);
            leftHasMessage.setVisibility(View.VISIBLE);
            if (noReadNumber > 99) {
                textNum.setText("99");
            } else {
                textNum.setText(noReadNumber + "");
            }
        }
    }


    public void initFragment() {
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
            HomeFragment_h5 homeFragment = new HomeFragment_h5();
            LifeShowFragment lifeShowFragment = new LifeShowFragment();
            NewsFragment_h5 jqbFragment = new NewsFragment_h5();
            fragmentList.add(homeFragment);
            fragmentList.add(lifeShowFragment);
            fragmentList.add(jqbFragment);
        }
        fragmentManager = getSupportFragmentManager();
    }

    public void switchContent(int from, int to) {
        if (mContent != to) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (!fragmentList.get(to).isAdded()) {
                if (mContent == -1) {
                    transaction.add(R.id.fragment_main, fragmentList.get(to), tags[to]).show(fragmentList.get(to)).commitAllowingStateLoss();
                } else {
                    transaction.hide(fragmentList.get(from)).add(R.id.fragment_main, fragmentList.get(to), tags[to]).commitAllowingStateLoss();
                }
            } else {
                transaction.hide(fragmentList.get(from)).show(fragmentList.get(to)).commitAllowingStateLoss();
            }
            mContent = to;
        }
    }

    public void showBottonPopupWindow() {
        if (publishPopupWindow == null) {
            publishPopupWindow = new PublishPopupWindow(this);
        }
        publishPopupWindow.setFlg(flg);
        publishPopupWindow.showAtLocation(findViewById(R.id.rb_main_2), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public void setChecked(int tab) {
        switch (tab) {
            case 1:
                radioGroup.check(R.id.rb_main_1);
                break;
            case 4:
                radioGroup.check(R.id.rb_main_4);
                break;
            case 5:
                radioGroup.check(R.id.rb_main_5);
                break;
            default:
                break;
        }
    }

    public void toLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivityForResult(intent, 1001);
    }

    @OnClick({R.id.text_user_score, R.id.ll_user_main_title, R.id.title, R.id.image_top_title_right,
            R.id.ll_navigation_near, R.id.ll_navigation_life_show, R.id.ll_navigation_message, R.id.ll_navigation_posts, R.id.ll_navigation_setting, R.id.ll_navigation_qr_code,
            R.id.ll_navigation_business, R.id.ll_setting_feedback, R.id.ll_navigation_sign_in, R.id.text_user_wallet, R.id.ll_navigation_invite_friend,R.id.image_switching_city,R.id.ll_merchants_settled,R.id.text_user_lottery, R.id.text_user_connection})
    public void onClick(View view) {
        if (view.getId() == R.id.ll_user_main_title) {
            drawerLayout.openDrawer(drawerLeft);
        } else if (view.getId() == R.id.title || view.getId() == R.id.image_switching_city) {
            if (flg == 1) {
                Intent intent = new Intent(this, SelectCityActivity.class);
                startActivity(intent);
                finish();
            }
        } else if (view.getId() == R.id.image_top_title_right) {
            if (flg == 1) {
                Intent intent = new Intent(this, SearchHomeActivity.class);
                startActivity(intent);
            } else if (flg == 2) {
                if (MyApplication.isLogin) {
                    Intent intent = new Intent(this, PublishActivity.class);
                    intent.putExtra("type", 2);
                    startActivityForResult(intent, 7001);
                } else {
                    toLogin();
                }
            }
        } else if (view.getId() == R.id.ll_merchants_settled) {
            Intent intent=new Intent(this, FoodActivity.class);
            intent.putExtra("url","http://h5.portal.example/shopenter/before-app_id-"+new GetAppId(this).getAppId());
            startActivity(intent);
        } else if (view.getId() == R.id.ll_navigation_setting) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
            } else {
                Intent intent = new Intent(this, SetActivity.class);
                startActivityForResult(intent, 1002);
            }
        } else {
            if (MyApplication.isLogin) {
                String userId;
                try {
                    userId = DbService.getInstance(this).setUserDao().loadUser(1L).getUser_id();
                } catch (Exception e) {
                    ToastUtils.makeToast(this, "请重新登陆");
                    return;
                }
                switch (view.getId()) {
                    case R.id.ll_user:
                        Intent intent1 = new Intent(this, UserInformationActivity.class);
                        startActivityForResult(intent1, 1003);
                        break;
                    case R.id.text_user_score:
                        Intent intent2=new Intent(this, FoodActivity.class);
                        intent2.putExtra("url","http://h5.portal.example/convert");
                        startActivity(intent2);
                        break;
                    case R.id.text_user_wallet:
                        Intent intent3=new Intent(this,WalletActivity.class);
                        startActivity(intent3);
                        break;
                    case R.id.text_user_lottery:
                        Intent intent4=new Intent(this,MyLotteryActivity.class);
                        startActivity(intent4);
                        break;
                        //我的人脉
                    case R.id.text_user_connection:
                        Intent intent5=new Intent(this,ConnectionActivity.class);
                        startActivity(intent5);
                        break;
                    case R.id.ll_navigation_sign_in:
                        Intent intent=new Intent(this, FoodActivity.class);
                        intent.putExtra("url","http://h5.portal.example/tree/index-app_id-"+new GetAppId(this).getAppId());
                        startActivity(intent);
                        break;
                    case R.id.ll_navigation_invite_friend:
                        Intent intent6=new Intent(this,InviteFriendActivity.class);
                        intent6.putExtra("from",1);
                        startActivity(intent6);
                        break;
                    case R.id.ll_navigation_near:
                        Intent intent7=new Intent(this,NearPeopleActivity.class);
                        startActivity(intent7);
                        break;
                    case R.id.ll_navigation_posts:
                        if (!StrUtil.isEmpty(userId)) {
                            Intent intent8 = new Intent(this, PersonalHomeActivity.class);
                            intent8.putExtra("position", 1);
                            intent8.putExtra("userId", userId);
                            startActivity(intent8);
                        } else {
                            ToastUtils.makeToast(this, "请重新登录");
                        }
                        break;
                    case R.id.ll_navigation_life_show:
                        if (!StrUtil.isEmpty(userId)) {
                            Intent intent9 = new Intent(this, PersonalHomeActivity.class);
                            intent9.putExtra("userId", userId);
                            intent9.putExtra("position", 2);
                            startActivity(intent9);
                        } else {
                            ToastUtils.makeToast(this, "请重新登录");
                        }
                        break;
                    case R.id.ll_navigation_message:
                        Intent intent10 = new Intent(this, MessageActivity.class);
                        startActivity(intent10);
                        break;
                    case R.id.ll_navigation_qr_code:
                        Intent intent11 = new Intent(this, MyQRCodeActivity.class);
                        startActivity(intent11);
                        break;
                    case R.id.ll_navigation_business:
                        Intent intent12 = new Intent(this, BusinessCooperateActivity.class);
                        startActivity(intent12);
                        break;
                    case R.id.ll_setting_feedback:
                        Intent intent13 = new Intent(this, FeedbackActivity.class);
                        startActivity(intent13);
                        break;
                    default:
                        break;
                }
            } else {
                toLogin();
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    if (MyApplication.isLogin) {
                        loadUserInfo();
                    }
                    break;
                case 1002:
                    MyApplication.isLogin = false;
                    emptyUserInfo();
                    break;
                case 1003:
                    loadUserInfo();
                    break;
                case 1005:
                    String scanResult = data.getStringExtra("result");
                    Intent intent;
                    if (scanResult != null) {
                        if (scanResult.contains("type-xiaocheng")) {
                            String uid = scanResult.substring(scanResult.lastIndexOf("-") + 1, scanResult.length());
                            intent = new Intent(this, PersonalHomeActivity.class);
                            intent.putExtra("userId", uid);
                        } else {
                            intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(scanResult));
                        }
                        startActivity(intent);
                    }
                    break;
                case 1006:
                    if (isOpen) {
                        drawerLayout.closeDrawer(drawerLeft);
                    }
                    setChecked(4);
                    break;
                case 7001:
                    LifeShowFragment lifeShowFragment = (LifeShowFragment) fragmentList.get(1);
                    lifeShowFragment.refreshLifeShow();
                    break;
                default:
                    break;
            }
        }
        if (requestCode==1007){
            setChecked(1);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isOpen) {
                drawerLayout.closeDrawer(drawerLeft);
            } else {
                exitBy2Click();      //调用双击退出函数
            }
        }
        return false;
    }

    /**
     * 双击退出函数
     */
    private void exitBy2Click() {
        if (!isExit) {
            isExit = true;
            ToastUtils.makeToast(this, "再按一次返回到桌面");
            Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                }
            }, 1000); // 如果1秒钟内没有按下返回键，则启动定时器取消掉刚才执行的任务

        } else {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
        }
    }

    Handler mHandler1 = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            getWebData();
        }
    };


    private void getWebData() {
        final String url;
        String ssid = WifiUtil.getWifiName(this);
        if (!StrUtil.isEmpty(ssid)) {
            if (ssid.equals("万州城市生活免费wifi")) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_WIFI_STATE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_WIFI_STATE}, 0);
                } else {
                    ip = AppUtils.getlocalip(this);
                    if (!ip.equals("0")) {
                        url = "http://api.wifi-partner.example/getinfo.py?" + "ip=" + ip;
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    NetworkUtils.requestByGet(url, MainActivity.this);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }
                }
            }
        }
    }

    public void onEventMainThread(LoginEvent event) {
        if (event.getMsg().contains("SwitchMainTab")) {
            String id = event.getMsg().substring(13, 14);
            switchTab(Integer.parseInt(id));
        } else if (!event.getMsg().contains("pushMsg")) {
            loadUserInfo();
        }
    }

    private void switchTab(int flg) {
        switch (flg) {
            case 1:
                title.setText(new GetAppId(MainActivity.this).getCityName() + getString(R.string.home_title1));
                imageTitleRight.setImageResource(R.mipmap.search_icon);
                imageTitleRight.setVisibility(View.VISIBLE);
                iamgeLocation.setVisibility(View.VISIBLE);
                imageSwitch.setVisibility(View.VISIBLE);
                setChecked(1);
                break;
            case 2:
                setChecked(4);
                imageTitleRight.setImageResource(R.mipmap.camera_white);
                imageTitleRight.setVisibility(View.VISIBLE);
                iamgeLocation.setVisibility(View.GONE);
                imageSwitch.setVisibility(View.GONE);
                break;
            case 4:
                title.setText("今日头条");
                imageTitleRight.setVisibility(View.GONE);
                iamgeLocation.setVisibility(View.GONE);
                imageSwitch.setVisibility(View.GONE);
                setChecked(5);
                break;
            default:
                break;
        }
        if (flg == 2) {
            rgMainTitle.setVisibility(View.GONE);
            title.setVisibility(View.VISIBLE);
        } else {
            rgMainTitle.setVisibility(View.GONE);
            title.setVisibility(View.VISIBLE);
        }
        switchContent(mContent, flg - 1);
    }


    /**
     * 剪贴板中以PT开头的拼团码
     */
    private String code = "";
    private void getClipboardManagerText() {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            if (Build.VERSION.SDK_INT > 11) {
                ClipData data = clipboardManager.getPrimaryClip();
                if (data != null) {
                    ClipData.Item item = data.getItemAt(0);
                    if (item != null) {
                        try {
                            if (!StrUtil.isEmpty(item.getText().toString().trim())) {
                                String string = item.getText().toString().trim();
                                if (string.contains("PT") && string.substring(0, 2).equals("PT") && string.length() > 2) {
                                    code = string;
                                    getBackTuan();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                if (clipboardManager != null && clipboardManager.getText() != null) {
                    if (clipboardManager.getText() != null) {
                        String string = clipboardManager.getText().toString().trim();
                        if (string.contains("PT") && string.substring(0, 2).equals("PT") && string.length() > 2) {
                            code = string;
                            getBackTuan();
                        }
                    }
                }
            }
        }
    }

    private void getBackTuan() {
        RequestParams params = AppUtils.getParams(this);
        params.put("code", code);
        NetworkManager.getBackTuan(this, params, new CallBack.CommonCallback<BackTuanInfo>() {
            @Override
            public void onSuccess(BackTuanInfo data) {
                if (data != null) {
                    backTuanDialog = new BackTuanDialog(MainActivity.this, data, clickListener);
                    backTuanDialog.show();
                }
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    private BackTuanDialog backTuanDialog;
    private CurrencyClickListener clickListener = new CurrencyClickListener() {
        @Override
        public void clickListener(View view) {
            switch (view.getId()) {
                case R.id.relative_cancel:
                    cancleGroupsDialog = new CancleGroupsDialog(MainActivity.this, code);
                    cancleGroupsDialog.show();
                    break;
                case R.id.text_customer_service:
                    Intent intent=new Intent(MainActivity.this, FoodActivity.class);
                    intent.putExtra("url","http://h5.portal.example/shop/Tuan-id-"+code+"-app_shop_title_color_e");
                    startActivity(intent);
                    break;
                default:
                    break;
            }
            if (Build.VERSION.SDK_INT > 11) {
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("text", "0"));
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("text1", "0"));
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("text2", "0"));
                }
            } else {
                android.text.ClipboardManager clipboardManager = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardManager.setText("0");
            }
        }
    };

}
