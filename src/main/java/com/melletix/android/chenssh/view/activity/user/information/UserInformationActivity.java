/*
 * Shows the signed-in user's profile and lets them change the avatar, signature and interests, or
 * open the mobile, phone verification and password screens. initData loads the stored user with
 * key 1, fills the labels, then asks the server for the interest options and the chosen interest.
 * An avatar change runs the picker, then uploadImage, then changeIcon, and only that last step
 * writes the new picture to the local user record. Signature and interest edits come back through
 * onActivityResult, keyed by the two request codes. The user field and dbService are shared by
 * every step, so initData must have run before any of them.
 */
package com.melletix.android.chenssh.view.activity.user.information;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.model.PictureConfig;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.User;
import com.melletix.android.chenssh.database.DbService;
import com.melletix.android.chenssh.model.EditUserInfo;
import com.melletix.android.chenssh.model.UploadImage;
import com.melletix.android.chenssh.model.UserExtSet;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.ImageLoadUtil;
import com.melletix.android.chenssh.util.StrUtil;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;
import com.loopj.android.http.RequestParams;
import com.yalantis.ucrop.entity.LocalMedia;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 个人资料：头像、签名、兴趣、绑定手机、手机认证、修改密码
 */
public class UserInformationActivity extends BaseActivity {

    @BindView(R.id.text_top_title)
    TextView title;
    @BindView(R.id.image_user_information_icon)
    CircleImageView icon;
    @BindView(R.id.text_user_information_nickname)
    TextView nickname;
    @BindView(R.id.text_user_information_signature)
    TextView signature;
    @BindView(R.id.text_user_information_interest)
    TextView interest;
    @BindView(R.id.text_user_information_mobile)
    TextView mobile;
    @BindView(R.id.text_user_information_phone_auth)
    TextView phoneAuth;

    /**
     * Request codes that tell onActivityResult which child screen is answering, so the two values
     * must stay distinct.
     */
    private static final int REQUEST_SIGNATURE = 2001;
    private static final int REQUEST_INTEREST = 2002;

    private DbService dbService;
    private User user;
    /**
     * 可选的兴趣
     */
    private ArrayList<String> interestList = new ArrayList<>();

    @Override
    public int initContentView() {
        return R.layout.user_information_act;
    }

    @Override
    public void initView() {
        title.setText("个人资料");
        // The caller reloads the user from the database when this returns RESULT_OK.
        setResult(RESULT_OK);
    }

    @Override
    public void initData() {
        // The DAO is created once and reused, so a repeated initData keeps the same service.
        if (dbService == null) {
            dbService = DbService.getInstance(this).setUserDao();
        }
        // The profile always comes from row key 1. With no such row the screen closes at once, and
        // the return keeps showUser and the network call from touching a null user.
        user = dbService.loadUser(1L);
        if (user == null) {
            finish();
            return;
        }
        showUser();
        getUserExtSet();
    }

    private void showUser() {
        ImageLoadUtil.loadIcon(this, user.getTx_pic(), icon);
        nickname.setText(user.getUser_account());
        signature.setText(user.getSignature());
        String phone = user.getMobile();
        // Only numbers of exactly 11 characters are masked. For "13812345678", substring(0, 3)
        // gives "138" and substring(7) gives "5678", shown as "138****5678". An empty number shows
        // the not-bound label, and numbers of any other length appear unmasked.
        if (StrUtil.isEmpty(phone)) {
            mobile.setText("未绑定");
        } else if (phone.length() == 11) {
            mobile.setText(phone.substring(0, 3) + "****" + phone.substring(7));
        } else {
            mobile.setText(phone);
        }
        // A verify value of 2 counts as verified and every other value as not verified; onClick
        // uses the same test.
        phoneAuth.setText(user.getMobile_verify() == 2 ? "已认证" : "未认证");
    }

    /**
     * 兴趣选项和已选兴趣
     */
    public void getUserExtSet() {
        RequestParams params = AppUtils.getParams(this);
        NetworkManager.getUserExtSet(this, params, new CallBack.CommonCallback<UserExtSet>() {
            @Override
            public void onSuccess(UserExtSet data) {
                // On success the option list is replaced rather than appended, so repeated loads
                // leave no duplicates. A null option list leaves it empty, while the interest
                // label is still updated.
                if (data != null) {
                    interestList.clear();
                    if (data.getInterest_list() != null) {
                        interestList.addAll(data.getInterest_list());
                    }
                    interest.setText(data.getInterest());
                }
            }

            // A failed load is ignored, so the list keeps its earlier contents. On the first load
            // that is an empty list, which the interest screen would then receive.
            @Override
            public void onFailure(String msg) {
            }
        });
    }

    @OnClick({R.id.top_title_return, R.id.rl_user_information_icon, R.id.rl_user_information_signature,
            R.id.rl_user_information_interest, R.id.rl_user_information_mobile,
            R.id.rl_user_information_phone_auth, R.id.rl_user_information_password})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.top_title_return:
                finish();
                break;
            case R.id.rl_user_information_icon:
                openPicture();
                break;
            case R.id.rl_user_information_signature:
                intent = new Intent(this, ChangeSignatureActivity.class);
                // The child screens get what the labels currently show rather than the stored
                // user, so they start from the latest edit made on this screen.
                intent.putExtra("signature", signature.getText().toString());
                startActivityForResult(intent, REQUEST_SIGNATURE);
                break;
            case R.id.rl_user_information_interest:
                intent = new Intent(this, ChooseInterestActivity.class);
                intent.putExtra("interest", interest.getText().toString());
                intent.putStringArrayListExtra("list", interestList);
                startActivityForResult(intent, REQUEST_INTEREST);
                break;
            // The mobile and password screens are started without a request code, so
            // onActivityResult never sees their results and does not refresh the labels for them.
            case R.id.rl_user_information_mobile:
                startActivity(new Intent(this, BindMobileActivity.class));
                break;
            case R.id.rl_user_information_phone_auth:
                // Uses the same verify value 2 as showUser. An already verified user gets a toast
                // instead of the verification screen.
                if (user.getMobile_verify() == 2) {
                    ToastUtils.makeToast(this, "手机已认证");
                } else {
                    startActivity(new Intent(this, PhoneAuthActivity.class));
                }
                break;
            case R.id.rl_user_information_password:
                startActivity(new Intent(this, ChangePasswordActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 选择头像（单选，压缩）
     */
    private void openPicture() {
        // PictureConfig.init installs these settings before openPhoto. The picker then allows one
        // image, offers the camera and preview, skips cropping and compresses the result.
        FunctionConfig functionConfig = new FunctionConfig();
        functionConfig.setType(1);
        functionConfig.setMaxSelectNum(1);
        functionConfig.setSelectMode(2);
        functionConfig.setShowCamera(true);
        functionConfig.setEnablePreview(true);
        functionConfig.setEnableCrop(false);
        functionConfig.setCompress(true);
        functionConfig.setThemeStyle(ContextCompat.getColor(this, R.color.green));
        functionConfig.setCheckedBoxDrawable(R.drawable.select_cb);
        PictureConfig.init(functionConfig);
        PictureConfig.getPictureConfig().openPhoto(this, resultCallback);
    }

    /**
     * Only the first picked item is uploaded, using its compressed path, which relies on
     * setCompress(true) in openPicture.
     */
    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            if (resultList != null && resultList.size() > 0) {
                uploadImage(resultList.get(0).getCompressPath());
            }
        }
    };

    /**
     * Uploads the file and, on success, passes the returned image address to changeIcon, so the
     * profile changes only after the server has stored the image.
     */
    public void uploadImage(String path) {
        try {
            RequestParams params = AppUtils.getParams(this);
            // Adding a File to the request can throw when the file cannot be opened. That case
            // shows the same upload-failed toast as a server failure.
            params.put("image", new File(path));
            NetworkManager.uploadImage(this, params, new CallBack.CommonCallback<UploadImage>() {
                @Override
                public void onSuccess(UploadImage data) {
                    changeIcon(data.getSrc());
                }

                @Override
                public void onFailure(String msg) {
                    ToastUtils.makeToast(UserInformationActivity.this, "图片上传失败");
                }
            });
        } catch (IOException e) {
            ToastUtils.makeToast(this, "图片上传失败");
        }
    }

    /**
     * 把上传后的图片地址设为头像
     */
    public void changeIcon(final String src) {
        RequestParams params = AppUtils.getParams(this);
        params.put("tx_pic", src);
        // The new address reaches the user object, the database and the avatar view only after the
        // server accepts it. On failure nothing local changes and the server's message is shown.
        NetworkManager.editUserInfo(this, params, new CallBack.CommonCallback<EditUserInfo>() {
            @Override
            public void onSuccess(EditUserInfo data) {
                user.setTx_pic(src);
                dbService.saveUser(user);
                ImageLoadUtil.loadIcon(UserInformationActivity.this, src, icon);
                ToastUtils.makeToast(UserInformationActivity.this, "头像修改成功");
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.makeToast(UserInformationActivity.this, msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled screens and results without data are ignored, so a back press leaves the
        // labels unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_SIGNATURE:
                // The signature is saved to the local user as well as shown, so it is still there
                // when the screen is reopened.
                String text = data.getStringExtra("data");
                signature.setText(text);
                user.setSignature(text);
                dbService.saveUser(user);
                break;
            case REQUEST_INTEREST:
                // The interest only updates the label; the user record and dbService are left as
                // they were.
                interest.setText(data.getStringExtra("interest"));
                break;
            default:
                break;
        }
    }
}
