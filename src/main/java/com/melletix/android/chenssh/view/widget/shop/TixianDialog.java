/*
 * Asks the user to confirm a withdrawal and, in one case, submits it. setData stores the balance,
 * listener, pay type, fee and message, and only then builds the views, so it must run before
 * show(); the constructor alone leaves the dialog without content. Cancel, the close icon and
 * confirm all dismiss the dialog and report to the listener, always passing btnCancle as the view.
 * Confirm sends the withdrawal request only when the message contains the fixed phrase tested
 * below; otherwise it just reports.
 */
package com.melletix.android.chenssh.view.widget.shop;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.interfaces.OnClickTypeListener;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.StrUtil;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.util.shop.StrUtils;
import com.loopj.android.http.RequestParams;

public class TixianDialog extends Dialog {
    private Context mContext;
    private Button btnSure;
    private Button btnCancle;
    private float balance = 0.00f;
    private OnClickTypeListener onClickTypeListener;
    private String type;
    private float serviceCharge;
    private String msg;

    /**
     * Each call inflates the layout again and replaces the content view, so the latest arguments
     * win.
     */
    public void setData(float balance, OnClickTypeListener onClickTypeListener, String type, float serviceCharge, String msg) {
        this.balance = balance;
        this.onClickTypeListener = onClickTypeListener;
        this.type = type;
        this.serviceCharge = serviceCharge;
        this.msg = msg;
        init();
    }

    public TixianDialog(Context context) {
        super(context, R.style.dialog);
        mContext = context;
    }

    @SuppressLint("InflateParams")
    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.tixian_dialog, null);
        TextView textContent = (TextView) view.findViewById(R.id.text_content);
        btnCancle = (Button) view.findViewById(R.id.btn_cancel);
        btnSure = (Button) view.findViewById(R.id.btn_sure);
        ImageView ivCancle = (ImageView) view.findViewById(R.id.image_remind_dialog_close);

        textContent.setText(msg);
        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onClickTypeListener.onClick(btnCancle);
            }
        });
        ivCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onClickTypeListener.onClick(btnCancle);
            }
        });
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch depends on the text of msg, not on the balance or fee; a null msg
                // throws here.
                if (msg.contains("余额不足以支付提现手续费")) {
                    withdraw();
                } else {
                    onClickTypeListener.onClick(btnCancle);
                }
                // dismiss runs after withdraw has issued the request; the callbacks use only
                // mContext and the listener, not this dialog's views.
                dismiss();
            }
        });

        setContentView(view);
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // Width is six sevenths of the display width with integer division, so 720 * 6 / 7 = 617;
        // height follows the content.
        lp.width = (int) (wm.getDefaultDisplay().getWidth() * 6 / 7);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /**
     * 提现接口
     */
    private void withdraw() {
        RequestParams params = AppUtils.getParams(mContext);
        // cash is the balance minus the fee, formatted by StrUtils.decimal: a balance of 100.00
        // and a fee of 2.00 send decimal(98.0).
        params.put("cash", StrUtils.decimal(balance - serviceCharge));
        params.put("pay_type", type);
        NetworkManager.ShopWithdrawWechat(mContext, params, new CallBack.CommonCallback() {
            @Override
            public void onSuccess(Object data) {
                // Success and failure both notify the listener with btnCancle, so the caller hears
                // back either way.
                onClickTypeListener.onClick(btnCancle);
                ToastUtils.makeToast(mContext, "提现申请成功");
            }

            @Override
            public void onFailure(String msg) {
                onClickTypeListener.onClick(btnCancle);
                if (!StrUtil.isEmpty(msg)) {
                    ToastUtils.makeToast(mContext, msg);
                }
            }
        });
    }

}
