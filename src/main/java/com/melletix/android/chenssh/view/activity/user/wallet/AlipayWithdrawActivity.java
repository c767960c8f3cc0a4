/*
 * Screen for withdrawing money to the user's Alipay account. initData fetches the account holder
 * name, Alipay account and usable balance, and attaches a text watcher that recomputes the fee
 * shown under the amount as it is typed. The confirm button passes through the isClick guard into
 * check(), which validates the input and, if every check passes, calls withdraw(); the activity
 * itself is the callback for that request. Success returns RESULT_OK and closes the screen, while
 * a failure with a message opens a dialog showing the balance, fee and message.
 */
package com.melletix.android.chenssh.view.activity.user.wallet;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.interfaces.OnClickTypeListener;
import com.melletix.android.chenssh.model.shop.AlipayWithdrawInfo;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.StrUtil;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.util.ViewUtils;
import com.melletix.android.chenssh.util.shop.StrUtils;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;
import com.melletix.android.chenssh.view.widget.ChangeInfoListPopupWindow;
import com.melletix.android.chenssh.view.widget.shop.TixianDialog;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class AlipayWithdrawActivity extends BaseActivity implements CallBack.CommonCallback {


    @BindView(R.id.text_top_title)
    TextView title;
    @BindView(R.id.edit_alipay_withdraw_money)
    TextView money;
    @BindView(R.id.text_alipay_withdraw_name)
    TextView name;
    @BindView(R.id.text_alipay_withdraw_account)
    TextView account;
    @BindView(R.id.tv_service_charge)
    TextView tvServiceCharge;

    private ChangeInfoListPopupWindow listPopupWindow;
    private List<String> clickList;


    private TixianDialog dialog;
    /**
     * Usable balance from the server, filled in by getData's success callback and passed to the
     * failure dialog; stays 0 until that response arrives.
     */
    private float balance=0.00f;
    /**
     * Raw account string kept apart from the account label, which carries a prefix; check() tests
     * this value rather than the label.
     */
    private String zfbAccount;

    /**
     * Guards against double submission: cleared before check() runs, then set back on each
     * validation failure, on the server reply and when the dialog's listener fires.
     */
    private boolean isClick=true;
    /**
     * Last fee computed by the text watcher, reused by the failure dialog; 0 until the user types
     * an amount.
     */
    private float serviceCharge=0;


    @Override
    public int initContentView() {
        return R.layout.alipay_withdraw_act;
    }

    @Override
    public void initView() {
        title.setText("支付宝提现");
    }

    @Override
    public void initData() {
        Intent intent=getIntent();
        if (intent==null){
            finish();
        }else{
            showLoading();

            getData();
            money.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length()>0){
                        // Clearing the text fires afterTextChanged again with empty text, which
                        // the length check skips.
                        if (s.toString().indexOf(".")==0){//小数点在第一位不可输入
                            money.setText("");
                        }else{
                            // Fee is 0.3% of the amount clamped to 2..25, e.g. 100 gives 0.3 and
                            // becomes 2, 5000 gives 15, 10000 gives 30 and becomes 25.
                            serviceCharge=Float.parseFloat(s.toString())*0.003f;
                            if (serviceCharge<=2){
                                serviceCharge=2;
                            }else if(serviceCharge>=25){
                                serviceCharge=25;
                            }
                            tvServiceCharge.setText("额外扣除手续费：￥"+StrUtils.decimal(serviceCharge));
                        }
                    }
                }
            });
        }


    }

    private void getData() {
        RequestParams params= AppUtils.getParams(this);
        NetworkManager.AliPayWithdraw(this,params,new CallBack.CommonCallback<AlipayWithdrawInfo>() {
            @Override
            public void onSuccess(AlipayWithdrawInfo data) {
                dismissLoading();
                name.setText(data.getUser_name());
                zfbAccount=data.getZfb_account();
                account.setText("支付宝账号 : "+data.getZfb_account());
                balance=data.getUsed_balance();
            }

            @Override
            public void onFailure(String msg) {
                // A failed load is reported as missing network only when the device has no
                // connection; otherwise it is shown as a general load failure.
                if (!AppUtils.isNetworkAvailable(AlipayWithdrawActivity.this)){
                    noNetwork();
                }else{
                    loadFail();
                }

            }
        });
    }

    @OnClick({R.id.top_title_return,R.id.btn_alipay_withdraw_sure,R.id.edit_alipay_withdraw_money})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.top_title_return:
                finish();
                break;

            case R.id.btn_alipay_withdraw_sure:
                // Only the first tap while isClick is true reaches check().
                if (isClick){
                    isClick=false;
                    check();
                }

                break;

        }
    }

    /**
     * Checks run in order and stop at the first failure, which resets isClick and shows a toast;
     * the name and account checks fail when getData has not yet succeeded.
     */
    public void check(){
        if (ViewUtils.isEmpty(money)){
            isClick=true;
            ToastUtils.makeToast(this,"请输入提现金额");
        }else if(Float.parseFloat(money.getText().toString().trim())<=0){
            isClick=true;
            ToastUtils.makeToast(this,"提现金额必须大于0");
        }else if(StrUtil.isEmpty(name.getText().toString().trim())){
            isClick=true;
            ToastUtils.makeToast(this,"支付宝信息获取失败");
        }else if(StrUtil.isEmpty(zfbAccount==null?null:zfbAccount.trim())){
            isClick=true;
            ToastUtils.makeToast(this,"支付宝信息获取失败");
        }else{
            withdraw();
        }
    }

    /**
     * Receives the reply to withdraw(); RESULT_OK tells ApplyWithdrawActivity, which started this
     * screen with request code 1001, to switch to its record panel.
     */
    @Override
    public void onSuccess(Object data) {
        ToastUtils.makeToast(this,"提现申请成功");
        isClick=true;
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onFailure(String msg) {
        // An empty message shows no dialog, but the button is still unlocked below.
        if (!StrUtil.isEmpty(msg)){
            showShopDialog(msg);
        }
        isClick=true;
    }


    /**
     * The dialog is created once and reused; setData refreshes it with the current balance, fee
     * and message before each show.
     */
    private void showShopDialog(String msg) {
        if (dialog==null){
            dialog=new TixianDialog(this);
        }
        dialog.setData(balance,onClickTypeListener,"1",serviceCharge,msg);
        dialog.show();
    }

    private OnClickTypeListener onClickTypeListener=new OnClickTypeListener() {
        @Override
        public void onClick(View view) {
            isClick=true;
        }
    };


    /**
     * Preset amounts for the popup; clickList is filled only here, and initListPopup hands
     * clickList to the popup as it stands.
     */
    public void initList(){
        clickList=new ArrayList<>();
        clickList.add("30");
        clickList.add("50");
        clickList.add("100");
    }

    public void initListPopup(){
        if (listPopupWindow==null){
            listPopupWindow=new ChangeInfoListPopupWindow(this,onItemClickListener);
        }
        listPopupWindow.showDialog(clickList);
    }


    /**
     * Setting the amount text triggers the watcher, so the fee label updates for the chosen
     * preset.
     */
    AdapterView.OnItemClickListener onItemClickListener=new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (clickList!=null){
                money.setText(clickList.get(position));
            }

            if (listPopupWindow!=null){
                listPopupWindow.dismiss();
            }
        }
    };


    /**
     * The amount is reformatted with StrUtils.decimal and sent with pay_type 1; replies go to this
     * activity's onSuccess and onFailure.
     */
    private void withdraw(){
        RequestParams params=AppUtils.getParams(this);
        params.put("cash",StrUtils.decimal(Float.parseFloat(money.getText().toString().trim())));
        params.put("pay_type","1");
        NetworkManager.ShopWithdrawWechat(this,params,this);
    }
}
