/*
 * Shows the invite screen: the user's avatar, total and accumulated reward, the number invited and
 * the invite code, all from one QR-code request. The "from" extra set to 1 switches the labels and
 * text to the shop variant and adds is_shop to the request. The response is kept as data and
 * qrUrl, which the share dialog and the QR dialog need. Before it arrives, both dialogs only show
 * a loading toast.
 */
package com.melletix.android.chenssh.view.activity.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;

import com.melletix.android.chenssh.Constants;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.User;
import com.melletix.android.chenssh.database.DbService;
import com.melletix.android.chenssh.model.InviteQRCode;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.ImageLoadUtil;
import com.melletix.android.chenssh.util.ImageUtils;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.util.ViewUtils;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;
import com.melletix.android.chenssh.view.widget.InviteQRCodeDialog;
import com.melletix.android.chenssh.view.widget.ShareDialog;
import com.loopj.android.http.RequestParams;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 邀请好友的Activity
 */
public class InviteFriendActivity extends BaseActivity implements CallBack.CommonCallback<InviteQRCode> {


    @BindView(R.id.text_top_title)
    TextView title;
    @BindView(R.id.text_invite_reward_money)
    TextView money;
    @BindView(R.id.ll_has_login)
    LinearLayout hasLogin;
    @BindView(R.id.image_invite_icon)
    CircleImageView icon;
    @BindView(R.id.text_invite_reward)
    TextView inviteReward;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.income)
    TextView income;
    @BindView(R.id.invite_code)
    TextView inviteCode;
    @BindView(R.id.text_invite_intro_one)
    TextView textDes;
    /**
     * Share dialog, built on the first tap and reused afterwards.
     */
    private ShareDialog dialog;
    private Platform.ShareParams shareParams;
    private InviteQRCode data;
    private InviteQRCodeDialog inviteDialog;
    private String qrUrl;

    private DbService dbService;
    private User user;
    /**
     * 0 when the launching intent has no "from" extra. Only 1 selects the shop variant, and the
     * value is passed on to JiaChengActivity.
     */
    private int from;

    @Override
    public int initContentView() {
        return R.layout.invite_friend_activity;
    }

    @Override
    public void initView() {
        showLoading();
        title.setText("邀请好友");
        // A cached avatar file on storage is used first. Otherwise the avatar is loaded from the
        // user's picture and also saved for next time.
        if(Constants.userIconFile.exists()) {
            Bitmap bitmap = ImageUtils.readBitMapSDCardImg(Constants.userIconFile.toString());
            icon.setImageBitmap(bitmap);
        } else {
            try{
                ImageLoadUtil.loadIcon(this,user.getTx_pic(),icon);
                ImageUtils.savaUserIcon(user.getTx_pic(),this);
            }catch (Throwable e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void initData() {
        hasLogin.setVisibility(View.VISIBLE);
        dbService = DbService.getInstance(this).setUserDao();
        // Reads the locally stored user with key 1L and loads that user's avatar into the icon.
        user = dbService.loadUser(1L);
        ImageLoadUtil.loadIcon(this, user.getTx_pic(), icon);
        RequestParams params = AppUtils.getParams(this);

        from = getIntent().getIntExtra("from", 0);

        if (from == 1){
            inviteReward.setText("总奖励：");
            tvPrice.setText("累计奖励");
            // Html.fromHtml renders the font tag, so part of the sentence shows in the given
            // colour.
            textDes.setText(Html.fromHtml("为好友提供优惠链接，TA在<font color=\'#ff8f5c\'>城市生活中消费</font>，每消费100元，系统将奖励你2-5元，邀请越多可获得提成越多"));
            // is_shop is only added in the shop case. Otherwise the request carries just the
            // shared parameters.
            params.put("is_shop", from);
        } else {
            inviteReward.setText("总奖励：");
            tvPrice.setText("累计加成");
            textDes.setText("每成功邀请一位好友注册并且完善个人资料即可获得1元现金奖励");
        }

        NetworkManager.getInviteQRCode(this, params, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.ll_invited,
            R.id.top_title_return,
            R.id.ll_jiacheng,
            R.id.text_invite_friend_copy,
            R.id.btn_left,
            R.id.btn_right,
            R.id.tv_copy_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_invited:
                //已经邀请的好友
                Intent intent = new Intent(InviteFriendActivity.this, InviteFriendsDetailActivity.class);
                startActivity(intent);
                break;
            case R.id.top_title_return:
                finish();
                break;
            case R.id.ll_jiacheng:
                // Opens JiaChengActivity with the same "from" value, so it gets the same variant.
                Intent in = new Intent(InviteFriendActivity.this, JiaChengActivity.class);
                in.putExtra("from", from);
                startActivity(in);
                break;
            case R.id.text_invite_friend_copy:
                // The code is copied only when the field has text, and only then does the
                // success toast show.
                if (!ViewUtils.isEmpty(inviteCode)) {
                    AppUtils.copy(InviteFriendActivity.this, inviteCode.getText().toString());
                    ToastUtils.makeToast(InviteFriendActivity.this, "复制成功");
                }
                break;
            case R.id.btn_left:
                initShareDialog();
                break;
            case R.id.btn_right:
                initInviteDialog();
                break;
        }
    }

    /**
     * The dialog is built once with qrUrl as it is at the first tap after qrUrl has arrived. Later
     * changes to qrUrl do not reach the existing dialog.
     */
    public void initInviteDialog() {
        if (qrUrl == null) {
            ToastUtils.makeToast(InviteFriendActivity.this, "分享数据加载中");
            return;
        }
        if (inviteDialog == null) {
            inviteDialog = new InviteQRCodeDialog(this, qrUrl);
        }
        inviteDialog.show();
    }

    public void initShareDialog() {
        // isMyPosts(3) is applied once, when the dialog is created.
        if (dialog == null) {
            dialog = new ShareDialog(this);
            dialog.isMyPosts(3);
        }
        // Sharing needs the loaded response; until it arrives, only a toast shows. The final "4"
        // argument is passed unchanged.
        if (data != null) {
            dialog.showDialog(data.getShare_title(), data.getShare_pic(), data.getShare_url(), data.getShare_description(), "4");
        } else {
            ToastUtils.makeToast(InviteFriendActivity.this, "分享数据加载中");
        }

    }


    @Override
    public void onSuccess(InviteQRCode data) {
        // A null response shows the empty state, and data and qrUrl stay null, so both dialogs
        // keep showing the loading toast.
        if (data != null) {
            dismissLoading();
            money.setText(data.getTotal_income() + "元");
            income.setText(data.getIncome() + "元");
            count.setText(data.getCount() + "人");
            inviteCode.setText(data.getInvite_code());
            // The QR dialog's image comes from this value.
            qrUrl = data.getInvite_img();
            this.data = data;
        } else {
            noData();
        }
    }

    @Override
    public void onFailure(String message) {
        // Connectivity decides which error state shows: a load failure or no network.
        if (AppUtils.isNetworkAvailable(this)) {
            loadFail();
        } else {
            noNetwork();
        }
    }
}
