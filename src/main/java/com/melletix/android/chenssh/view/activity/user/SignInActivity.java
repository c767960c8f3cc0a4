/*
 * Shows the user's check-in calendar, check-in count and income, and lets the user check in for
 * the day. initView shows the loading state, and initData requests the record list; onSuccess then
 * fills the counters, marks the calendar and sets the button state from that list. Tapping the
 * button posts a check-in. A successful reply always re-requests the list so the calendar and
 * button match the server, then shows a dialog or a toast depending on the result.
 */
package com.melletix.android.chenssh.view.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.SignIn;
import com.melletix.android.chenssh.model.SignInRecordList;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.StrUtil;
import com.melletix.android.chenssh.util.TimeUtil;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;
import com.melletix.android.chenssh.view.widget.MyCalendarView;
import com.melletix.android.chenssh.view.widget.SignInDialog;
import com.loopj.android.http.RequestParams;

/**
 * 类描述：我的签到界面
 *
 */
public class SignInActivity extends BaseActivity implements CallBack.CommonCallback<SignInRecordList> {

    @BindView(R.id.calendar_view_sign)
    MyCalendarView calendarView;
    @BindView(R.id.btn_sign_in)
    Button signIn;
    @BindView(R.id.text_sign_count)
    TextView count;
    @BindView(R.id.text_sign_income)
    TextView income;
    @BindView(R.id.calendarCenter)
    TextView calendarCenter;
    @BindView(R.id.text_top_title)
    TextView title;

    @Override
    public int initContentView() {
        return R.layout.sign_in_activity;
    }

    @Override
    public void initView() {
        showLoading();
        title.setText("签到");
        // The month header is filled locally from TimeUtil when the view is built, not from the
        // server reply.
        calendarCenter.setText(TimeUtil.getStringDateYM());
    }

    @Override
    public void initData() {
        getSignList();  //获取签到日历表
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.top_title_return,R.id.btn_sign_in})
    public void onClick(View view){
        // Only the two ids listed in the OnClick annotation reach this method; any other id falls
        // through the switch and does nothing.
        switch (view.getId()){
            case R.id.top_title_return:
                finish();
                break;
            case R.id.btn_sign_in:
                signIn();  //点击签到
                break;
        }
    }

    /**
     * 获取签到日历表
     */
    public void getSignList(){
        RequestParams params= AppUtils.getParams(this);
        // The activity is both the context and the callback, so the reply arrives in onSuccess or
        // onFailure at the bottom of this class.
        NetworkManager.getSignInList(this,params,this);
    }

    /**
     * 展示签到的弹窗
     * @param signIn    传入后台请求数据
     */
    public void showSignInDialog(SignIn signIn){
        SignInDialog dialog=new SignInDialog(this,signIn);
        dialog.show();
    }

    /**
     * 点击签到
     */
    public void signIn(){
        RequestParams params= AppUtils.getParams(this);
        NetworkManager.signIn(this, params, new CallBack.CommonCallback<SignIn>() {
            @Override
            public void onSuccess(SignIn data) {
                // The refresh runs before the result is checked, so even a null reply or a refused
                // check-in reloads the calendar.
                getSignList();  //刷新签到日历
                if (data!=null){
                    // Ismake 1 is the success case, but the dialog opens only when ad info is
                    // present; success without ad info shows nothing beyond the refreshed
                    // calendar.
                    if (data.getIsmake()==1){
                        if (data.getAd_info()!=null)  showSignInDialog(data);  //成功
                    }else {
                        //失败
                        if (!StrUtil.isEmpty(data.getMsg())){
                            ToastUtils.makeToast(SignInActivity.this,data.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                //失败
                if (!StrUtil.isEmpty(msg)){
                    ToastUtils.makeToast(SignInActivity.this,msg);
                }
            }
        });
    }

    /**
     * type是否签到
     * @param type  判断是否签到
     */
    public void checkSignIn(int type){
        // Only 1 locks the button, making it grey, labelled as already signed and unclickable; 0
        // or any other code turns it back into a green, clickable sign-in button.
        if (type==1){
            signIn.setBackgroundResource(R.drawable.btn_gray9_solid_5);
            signIn.setText("已签到");
            signIn.setClickable(false);
        }else {
            signIn.setBackgroundResource(R.drawable.btn_green_solid);
            signIn.setText("签到");
            signIn.setClickable(true);
        }
    }

    @Override
    public void onSuccess(SignInRecordList data) {
        if (data!=null){
            // The loading state is cleared only when data arrives; a null list goes to the
            // empty-data state instead.
            dismissLoading();
            count.setText(data.getCount());
            income.setText(data.getIncome());
            // The sign_day value is handed to the calendar as is; its format is for MyCalendarView
            // to interpret.
            calendarView.initCheckInDate(data.getSign_day());
            checkSignIn(data.getIs_sign());
        }else {
            noData();
        }
    }

    @Override
    public void onFailure(String msg) {
        // A failure while the network is up is shown as a load failure; with no network it is
        // shown as the no-network state.
        if (AppUtils.isNetworkAvailable(this)){
            loadFail();
        }else {
            noNetwork();
        }
    }
}
