package com.melletix.android.chenssh.view.fragment.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melletix.android.chenssh.MyApplication;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.User;
import com.melletix.android.chenssh.database.DbService;
import com.melletix.android.chenssh.events.DataSynEvent;
import com.melletix.android.chenssh.model.NoReadMessageNumber;
import com.melletix.android.chenssh.model.shop.PersonalSubsidyInfo;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.ImageLoadUtil;
import com.melletix.android.chenssh.util.StrUtil;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.util.shop.StrUtils;
import com.melletix.android.chenssh.view.activity.food.FoodActivity;
import com.melletix.android.chenssh.view.activity.lottery.MyLotteryActivity;
import com.melletix.android.chenssh.view.activity.shop.MySubsidyActivity;
import com.melletix.android.chenssh.view.activity.user.InviteFriendActivity;
import com.melletix.android.chenssh.view.activity.user.login.LoginActivity;
import com.melletix.android.chenssh.view.activity.user.message.MessageActivity;
import com.melletix.android.chenssh.view.activity.user.wallet.WalletActivity;
import com.melletix.android.chenssh.view.fragment.BaseFragment;
import com.melletix.android.chenssh.view.widget.shop.dialog.LoadingDialog;
import com.loopj.android.http.RequestParams;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * desc： 个人中心
 */
public class PersonalCenterFragment extends BaseFragment {

    @BindView(R.id.text_user_name)
    TextView textUserName;
    @BindView(R.id.relative_my_wallet)
    RelativeLayout relativeMyWallet;
    @BindView(R.id.relative_inviting_friends)
    RelativeLayout relativeInvitingFriends;
    @BindView(R.id.relative_my_coupons)
    RelativeLayout relativeMyCoupons;
    @BindView(R.id.relative_my_addr)
    RelativeLayout relativeMyAddr;
    @BindView(R.id.relative_custom_service)
    RelativeLayout relativeCustomService;
    @BindView(R.id.text_goods_title_return)
    TextView title;
    @BindView(R.id.text_goods_return_dj)
    TextView goodsReturn;
    @BindView(R.id.image_user_photo)
    CircleImageView imageUserPhoto;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tv_subsidy_price)
    TextView tvSubsidyPrice;
    @BindView(R.id.tv_receive_state)
    TextView tvReceiveState;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;

    private LoadingDialog loadingDialog;
    private DbService dbService;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        view = inflater.inflate(R.layout.fragment_personal_center,container,false);
        ButterKnife.bind(this,view);
        // Paired with unregister in onDestroy. From here on, onEventMainThread can receive events.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void initView() {
        title.setText("我的");
        goodsReturn.setVisibility(View.GONE);
        getNoReadNumber();
    }

    @Override
    public void initData() {
        getData();
    }


    /**
     * relative_my_subsidy has no bound field; it is only used as a click id.
     */
    @OnClick({R.id.image_user_photo, R.id.relative_my_wallet, R.id.relative_my_subsidy, R.id.relative_inviting_friends, R.id.relative_my_coupons, R.id.relative_my_addr, R.id.relative_custom_service, R.id.tv_receive_state})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        // A photo tap while logged out opens login with no request code. Every other view opens
        // login with request code 1001. A photo tap while logged in matches no case below and does
        // nothing.
        if (view.getId()==R.id.image_user_photo && !MyApplication.isLogin) {
            intent.setClass(getActivity(), LoginActivity.class);
            startActivity(intent);
        }else if(MyApplication.isLogin){
            switch (view.getId()) {
                case R.id.tv_receive_state:
                    getSubsidy();
                    break;
                case R.id.relative_my_wallet:
                    intent.setClass(getActivity(), WalletActivity.class);
                    startActivity(intent);
                    break;
                case R.id.relative_my_subsidy:
                    intent.setClass(getActivity(), MySubsidyActivity.class);
                    startActivity(intent);
                    break;
                case R.id.relative_inviting_friends:
                    intent.setClass(getActivity(), InviteFriendActivity.class);
                    intent.putExtra("from",1);
                    startActivity(intent);
                    break;
                case R.id.relative_my_coupons:
                    intent.setClass(getActivity(), MyLotteryActivity.class);
                    startActivity(intent);
                    break;
                case R.id.relative_my_addr:
                    intent.setClass(getActivity(), FoodActivity.class);
                    intent.putExtra("url", "http://h5.example/shop/address-app_shop_title_color_e");
                    startActivity(intent);
                    break;
                case R.id.relative_custom_service://客服中心
                    intent.setClass(getActivity(), MessageActivity.class);
                    startActivity(intent);
                    break;
            }

        }else {
            intent.setClass(getActivity(), LoginActivity.class);
            startActivityForResult(intent, 1001);
        }
    }


    //领取
    private void getSubsidy() {
        // The dialog is created on the first tap and reused on later taps.
        if (loadingDialog == null){
            loadingDialog = new LoadingDialog(getActivity());
        }
        loadingDialog.show();
        RequestParams params = AppUtils.getParams(getActivity());
        NetworkManager.getReceiveSubsidy(getActivity(), params, new CallBack.CommonCallback() {
            @Override
            public void onSuccess(Object data) {
                if (loadingDialog!=null){
                    loadingDialog.dismiss();
                }
                ToastUtils.makeToast(getActivity(),"领取成功");
                // Reloads the subsidy amount so the shown value reflects what was just received.
                getData();
            }

            @Override
            public void onFailure(String msg) {
                if (loadingDialog!=null){
                    loadingDialog.dismiss();
                }
                // Network state is checked first. A server message is shown only when it is
                // non-empty; otherwise a generic failure text is shown.
                if (!AppUtils.isNetworkAvailable(getActivity())) {
                    ToastUtils.makeToast(getActivity(), "网络连接异常");
                } else if (StrUtil.isEmpty(msg)) {
                    ToastUtils.makeToast(getActivity(), "领取失败");
                } else {
                    ToastUtils.makeToast(getActivity(), msg);
                }
            }
        });
    }

    private void getData(){
        // When logged out, the subsidy views are hidden and the placeholder header is shown. When
        // logged in, they are made visible before the amount arrives.
        if (MyApplication.isLogin){
            tvSubsidyPrice.setVisibility(View.VISIBLE);
            tvReceiveState.setVisibility(View.VISIBLE);
            RequestParams params = AppUtils.getParams(getActivity());
            NetworkManager.getPersonalSubsidy(getActivity(), params, new CallBack.CommonCallback<PersonalSubsidyInfo>() {
                @Override
                public void onSuccess(PersonalSubsidyInfo data) {
                    // A null result leaves the previous text in place.
                    if (data != null)
                        tvSubsidyPrice.setText("今日待领取的补贴："+StrUtils.decimal(data.getMoney())+"元");
                }
                @Override
                public void onFailure(String msg) {
                }
            });

            // Runs straight away and does not wait for the subsidy request.
            loadUserInfo();

        }else {
            setView();
        }
    }

    private void setView(){
        tvMsg.setVisibility(View.GONE);
        rlBg.setBackgroundResource(R.mipmap.my_not_login);
        imageUserPhoto.setImageResource(R.mipmap.no_login_icon);
        tvSubsidyPrice.setVisibility(View.GONE);
        tvReceiveState.setVisibility(View.GONE);
        textUserName.setText("未登录");
    }


    // 获取消息列表未读数量
    public void getNoReadNumber() {
        RequestParams params = AppUtils.getParams(getActivity());
        NetworkManager.getNoReadMessageNumber(getActivity(), params, new CallBack.CommonCallback<NoReadMessageNumber>() {
            @Override
            public void onSuccess(NoReadMessageNumber data) {
                if (data != null) {
                    // The badge shows when any of the three counts is non-zero. It is hidden on a
                    // null result or a failure.
                    if (data.getRelate() == 0 && data.getNotice() == 0 && data.getLastaccess() == 0) {
                        tvMsg.setVisibility(View.GONE);
                    } else {
                        tvMsg.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvMsg.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String msg) {
                tvMsg.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Runs on the main thread. "PersonalCenterFragment_refresh" only refreshes the unread badge;
     * "5" reloads the subsidy and user data.
     */
    public void onEventMainThread(DataSynEvent event) {
        if (event.getMsg().equals("PersonalCenterFragment_refresh")) {
            getNoReadNumber();
        }else if (event.getMsg().equals("5")){
            initData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    public void loadUserInfo() {
        if (dbService == null) {
            dbService = DbService.getInstance(getActivity()).setUserDao();
        }
        // The user row is read with id 1. MyApplication.user is overwritten even with null, and
        // then the header is left as it was.
        User user = dbService.loadUser(1L);
        MyApplication.user = user;
        if (user != null) {
            rlBg.setBackgroundResource(R.mipmap.my_login);
            ImageLoadUtil.loadIcon(getActivity(), user.getTx_pic(),imageUserPhoto);
            textUserName.setText(user.getUser_account());
        }
    }

}
