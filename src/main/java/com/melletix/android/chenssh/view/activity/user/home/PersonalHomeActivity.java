/*
 * Shows a user's profile page: avatar, nickname, level, sex, follow state, and three tabs for
 * basic info, posts and album, each held by a fragment. initView reads the target user id and
 * starting tab from the Intent. It hides the follow and message bar when the page is the signed-in
 * user's own, and opens login when nobody is signed in. initData then requests the profile, which
 * onSuccess applies to the header. The radio group drives switchContent, which adds a fragment the
 * first time it is shown and after that hides and shows fragments, tracking the visible index in
 * mContent. onResume copies pageUserId back into the static userId, so static readers see the page
 * now in front.
 */
package com.melletix.android.chenssh.view.activity.user.home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletix.android.chenssh.Constants;
import com.melletix.android.chenssh.MyApplication;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.User;
import com.melletix.android.chenssh.database.DbService;
import com.melletix.android.chenssh.model.Attention;
import com.melletix.android.chenssh.model.PersonalHomeInformation;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AliChatUtils;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.ImageLoadUtil;
import com.melletix.android.chenssh.util.ImageUtils;
import com.melletix.android.chenssh.util.StrUtil;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;
import com.melletix.android.chenssh.view.activity.user.login.LoginActivity;
import com.melletix.android.chenssh.view.fragment.MyPhotoFragment;
import com.melletix.android.chenssh.view.fragment.MyPostsFragment;
import com.melletix.android.chenssh.view.fragment.PersonalInfoFragment;
import com.melletix.android.chenssh.view.widget.AutoRadioGroup;
import com.loopj.android.http.RequestParams;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：个人主页
 */
public class PersonalHomeActivity extends BaseActivity implements CallBack.CommonCallback<PersonalHomeInformation>{

    /**
     * Static, so every instance shares one value and getUserId_2 returns the id of the page that
     * was created or resumed last. It stays set after this activity is destroyed, and is null when
     * no "userId" extra was passed.
     */
    private static String userId;  //获取上一页传递过来的用户id

    //本页面自己的用户id
    private String pageUserId;

    //fragment标签
    private String[] tags={"1","2","3"};
    //fragment集合
    private List<Fragment> fragmentList;
    //fragment管理者
    private FragmentManager fragmentManager;

    /**
     * The follow and message bar, hidden on the user's own page.
     */
    @BindView(R.id.ll_personal_home_handle)
    LinearLayout operation;
    @BindView(R.id.rg_personal_home)
    AutoRadioGroup radioGroup;
    @BindView(R.id.image_personal_home_line_one)
    ImageView lineOne;
    @BindView(R.id.image_personal_home_line_two)
    ImageView lineTwo;
    @BindView(R.id.image_personal_home_line_three)
    ImageView lineThree;
    @BindView(R.id.ll_personal_home_fragment)
    LinearLayout fragment;
    @BindView(R.id.image_personal_home_icon)
    CircleImageView icon;
    @BindView(R.id.rl_personal_home_attention)
    RelativeLayout attention;
    @BindView(R.id.text_personal_home_attention)
    TextView attentionText;
    @BindView(R.id.rl_personal_home_message)
    RelativeLayout sendMessage;
    @BindView(R.id.text_personal_home_name)
    TextView nickName;
    @BindView(R.id.text_personal_home_level)
    TextView level;
    @BindView(R.id.image_personal_home_sex)
    ImageView sex;
    @BindView(R.id.rl_personal_home_bg)
    RelativeLayout background;

    //用于判斷當前是哪個fragment
    private int mContent=-1;

    private boolean isFirst=true;
    /**
     * Created lazily by initDB and reused afterwards.
     */
    private DbService dbService;
    /**
     * Loaded only when signed in; otherwise it stays null, which onSuccess allows for.
     */
    private User user;  //从数据库获取当前用户

    /**
     * Set from the profile reply; the avatar tap opens the viewer only once this holds a non-empty
     * URL.
     */
    private String userPicUrl;  //用户头像icon

    /**
     * Allows one chat launch per resume: the message button clears it, and onResume sets it back
     * to true.
     */
    private boolean isClick=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Translucent system bars exist only from API 19, hence the version check.
        if (Build.VERSION.SDK_INT>=19){
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    @Override
    public int initContentView() {
        return R.layout.personal_home_activity;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Another profile page opened on top may have overwritten the static id; this restores the
        // id of the page now in front.
        userId=pageUserId;
        isClick=true;
    }

    @Override
    public void initView() {
        radioGroup.setOnCheckedChangeListener(onCheckedChangeListener);
        Intent intent=getIntent();
        // Without an Intent the first tab, index 0, is shown.
        int num=0;
        if (intent!=null){
            num=intent.getIntExtra("position",0);
            userId=intent.getStringExtra("userId");
            // pageUserId keeps this instance's own copy, because the static field is shared with
            // other open profile pages.
            pageUserId=userId;
        }
        initDB();
        if (MyApplication.isLogin){   //判斷登錄狀態
            // The current user is the row stored under key 1L.
            user=dbService.loadUser(1L);
            // The page counts as the user's own when the id is null, empty or equal to the
            // signed-in user's id. For example, opening the page with no "userId" extra hides the
            // follow and message bar.
            if (userId==null || userId.equals("") || userId.equals(user.getUser_id())){
                operation.setVisibility(View.GONE);
                // On the user's own page, a saved avatar file is shown at once, before the network
                // reply arrives.
                if (Constants.userIconFile.exists()){
                    Bitmap bitmap= ImageUtils.readBitMapSDCardImg(Constants.userIconFile.toString());
                    icon.setImageBitmap(bitmap);
                }
            }
        }else {
            Intent intent1=new Intent(this, LoginActivity.class);
            // Login opens for a result with code 1001, but onActivityResult below acts only on
            // 7001.
            startActivityForResult(intent1,1001);
        }
        // The tabs are set up whether or not the user is signed in.
        initFragment(num);
    }

    @Override
    public void initData() {
        RequestParams params=AppUtils.getParams(this);
        // uid is the static userId set in initView, so it is null when no "userId" extra was
        // given.
        params.put("uid",userId);
        NetworkManager.getPersonalHomeInfo(this,params,this);
    }

    /**
     * 初始化数据库
     */
    public void initDB(){
        if (dbService==null){
            dbService=DbService.getInstance(this).setUserDao();
        }
    }


    /**
     * 获取用户id
     * @return
     */
    public static String getUserId_2(){
        return userId;
    }


    /**
     * 初始化页面
     */
    public void initFragment(int num){


        // The list is built once. Indexes 0, 1 and 2 are basic info, posts and album, matching the
        // tags array, the radio buttons and the casts in setView and onActivityResult.
        if (fragmentList==null){
            fragmentList=new ArrayList<>();
            PersonalInfoFragment f1=new PersonalInfoFragment();
            MyPostsFragment f2=new MyPostsFragment();
            MyPhotoFragment f3=new MyPhotoFragment();
            fragmentList.add(f1);
            fragmentList.add(f2);
            fragmentList.add(f3);
        }
        //得到fragment管理者
        fragmentManager=getSupportFragmentManager();

        //初始化首页显示

        initChecked(num);
    }

    RadioGroup.OnCheckedChangeListener onCheckedChangeListener=new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // The index of the fragment now visible, mContent, is passed as the one to hide.
            switch (checkedId){
                case R.id.rb_personal_home_1:   //基本资料
                    switchContent(mContent, 0);
                    break;
                case R.id.rb_personal_home_2:   //帖子
                    switchContent(mContent,1);
                    break;
                case R.id.rb_personal_home_3:   //相册
                    switchContent(mContent,2);
                    break;
            }
        }
    };

    /**
     * 切换fragment
     * @param from     原有的fragment
     * @param to       即将要替换所显fragment
     */
    public void switchContent(int from,int to){
        // Selecting the visible tab again does nothing. For example, from -1, choosing tab 0 adds
        // the info fragment with tag "1"; choosing tab 2 hides it and adds the album fragment;
        // choosing tab 0 again finds it already added, so it hides the album fragment and shows
        // the info one.
        if (mContent!=to){  //要显示的页面与当前页面不同时才切换
            FragmentTransaction transaction=fragmentManager.beginTransaction();
            if (!fragmentList.get(to).isAdded()){  //是否被add
                if (mContent==-1){    //首次加载默认页面
                    // commitAllowingStateLoss lets the switch commit even after the activity state
                    // is saved, where a plain commit would throw.
                    transaction.add(R.id.ll_personal_home_fragment, fragmentList.get(to),tags[to]).commitAllowingStateLoss();  //第一次
                }else {
                    transaction.hide(fragmentList.get(from)).add(R.id.ll_personal_home_fragment, fragmentList.get(to),tags[to]).commitAllowingStateLoss();
                }
            }else {
                transaction.hide(fragmentList.get(from)).show(fragmentList.get(to)).commitAllowingStateLoss();
            }
            // mContent is updated only after a real switch, and the underline then follows the new
            // tab.
            mContent=to;
            setRadioButton(to);
        }
    }

    /**
     * Checking a button fires the listener set in initView, which is how the first fragment
     * appears. fragmentManager must already be assigned at that point. A num outside 0 to 2 checks
     * nothing, so no fragment is shown.
     */
    public void initChecked(int num){
        switch (num){
            case 0:
                radioGroup.check(R.id.rb_personal_home_1);
                break;
            case 1:
                radioGroup.check(R.id.rb_personal_home_2);
                break;
            case 2:
                radioGroup.check(R.id.rb_personal_home_3);
                break;
        }
    }

    /**
     * Colours the chosen tab's line green and the other two white; other values leave all three
     * unchanged.
     */
    public void setRadioButton(int num){
        switch (num){
            case 0:
                lineOne.setBackgroundResource(R.color.green);
                lineTwo.setBackgroundResource(R.color.white);
                lineThree.setBackgroundResource(R.color.white);
                break;
            case 1:
                lineOne.setBackgroundResource(R.color.white);
                lineTwo.setBackgroundResource(R.color.green);
                lineThree.setBackgroundResource(R.color.white);
                break;
            case 2:
                lineOne.setBackgroundResource(R.color.white);
                lineTwo.setBackgroundResource(R.color.white);
                lineThree.setBackgroundResource(R.color.green);
                break;
        }
    }

    @OnClick({R.id.image_personal_home_return, R.id.image_personal_home_icon, R.id.rl_personal_home_attention, R.id.rl_personal_home_message, 2131625925})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.image_personal_home_return:
                finish();
                break;
            case R.id.image_personal_home_icon:   //头像
                if (!StrUtil.parseEmpty(userPicUrl).equals("")){
                    // The shared list is cleared so the viewer gets just this one URL at position
                    // 0.
                    list.clear();
                    list.add(userPicUrl);
                    Intent intent_icon=new Intent(this, BrowsePhotoActivity.class);
                    intent_icon.putStringArrayListExtra("url", list);
                    intent_icon.putExtra("position",0);
                    startActivity(intent_icon);
                }
                break;
            case R.id.rl_personal_home_attention:      //关注
                attention();
                break;
            case R.id.rl_personal_home_message:  //发信息
                // Blocks repeat taps from opening several chats until the next onResume.
                if (isClick){
                    AliChatUtils.toChat(userId,this);
                    isClick=false;
                }
                break;
        }
    }

    public void attention(){
        RequestParams requestParams=AppUtils.getParams(this);
        // The follow request uses the static userId, which matches this page while it is in front.
        requestParams.put("id",userId);
        NetworkManager.attention(this,requestParams ,new CallBack.CommonCallback<Attention>() {
            @Override
            public void onSuccess(Attention data) {
                // The server returns the new state, so one request toggles following. is_follow 0
                // means just unfollowed and shows the focus image; any other value shows focus_no,
                // as onSuccess does for is_focus 1.
                if (data.getIs_follow()==0){    //取消关注成功
                    attention.setBackgroundResource(R.mipmap.focus);
                    ToastUtils.makeToast(PersonalHomeActivity.this,"取消关注成功");
                }else {   //关注成功
                    ToastUtils.makeToast(PersonalHomeActivity.this,"关注成功");
                    attention.setBackgroundResource(R.mipmap.focus_no);
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    public void setView(PersonalHomeInformation data){
        PersonalInfoFragment fragment= (PersonalInfoFragment) fragmentList.get(0);  //更新基本资料页面
        fragment.setView(data);
    }

    /**
     * Reused for each avatar tap and sent to BrowsePhotoActivity as its "url" list.
     */
    private ArrayList<String> list=new ArrayList<>();

    @Override
    public void onSuccess(PersonalHomeInformation data) {
        if (data!=null){
            userPicUrl=data.getTx_pic();
            // requestPermissions does not wait for an answer, so the icon is loaded from the
            // network straight away and not saved to disk.
            if (!(ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)==PackageManager.PERMISSION_GRANTED)){
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                ImageLoadUtil.loadIcon(getApplicationContext(),data.getTx_pic(),icon);
            }else {
                // With the permission granted, another user's avatar is only loaded and shown. The
                // user's own avatar is downloaded and saved only when no local file exists yet; an
                // existing file was already shown by initView.
                if (userId!=null && !userId.equals("") && (user==null || !userId.equals(user.getUser_id()))){
                    //说明是其他用户的主页
                    ImageLoadUtil.loadIcon(getApplicationContext(),data.getTx_pic(),icon);
                }else {
                    if (!Constants.userIconFile.exists()){
                        ImageLoadUtil.loadIcon(getApplicationContext(),data.getTx_pic(),icon);
                        ImageUtils.savaUserIcon(data.getTx_pic(),this);
                    }
                }
            }
            nickName.setText(data.getUser_account());
            // For example, grade 3 shows as "LV3".
            level.setText("LV"+data.getGrade());
            // Only sex 1 gets the male icon; any other value shows the female one.
            if (data.getSex()==1){
                sex.setImageResource(R.mipmap.sex_man_white);
            }else {
                sex.setImageResource(R.mipmap.sex_woman);
            }
            // Same mapping as the follow toggle: 1 shows focus_no, anything else shows focus.
            if (data.getIs_focus()==1){     //1是关注
                attention.setBackgroundResource(R.mipmap.focus_no);
            }else {
                attention.setBackgroundResource(R.mipmap.focus);
            }
        }
    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with code 7001 is handled; it reloads the posts fragment at
        // index 1.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 7001:  //刷新发帖
                    MyPostsFragment fragment= (MyPostsFragment) fragmentList.get(1);
                    fragment.refreshData();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
