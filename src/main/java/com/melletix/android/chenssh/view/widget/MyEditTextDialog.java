/*
 * Asks for a verification code and sends it, with a status and an id, as a status change. setData
 * must be called before showing, because it builds the whole view and its listeners. Confirm
 * becomes clickable only when the code view reports a complete entry, and the Delete key turns it
 * off again. On success it shows a toast, closes, and posts two DataSynEvent refresh events. On
 * failure it shows an error line and enables Confirm again.
 */
package com.melletix.android.chenssh.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.events.DataSynEvent;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.ToastUtils;
import com.jyn.vcview.VerificationCodeView;
import com.loopj.android.http.RequestParams;

import de.greenrobot.event.EventBus;

public class MyEditTextDialog extends Dialog {
    private Context context;
    private VerificationCodeView verificationCodeView;
   private TextView tvConfirm,tv_tishi;
    /**
     * Last completed entry from the code view; null until onComplete has fired once.
     */
    private  String code;

    public MyEditTextDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Each call inflates a new content view and binds the listeners to this type and id.
     */
    public  void setData(int type,String id){
        init(type,id);
    }


    /**
     * 初始化弹窗
     */
    private  void init(final int type, final String id){
           View view = LayoutInflater.from(context).inflate(R.layout.dialog_my_edittext,null);
          verificationCodeView = (VerificationCodeView) view.findViewById(R.id.verificationcodeview);
          tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
           tv_tishi = (TextView) view.findViewById(R.id.tv_tishi);
          TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Disabled before the request so repeated taps send only one; both network
                    // callbacks enable it again.
                    tvConfirm.setClickable(false);
                    modifyState(type,id,code);
                }
            });
            // Confirm starts disabled until the code view reports a full entry.
            tvConfirm.setClickable(false);
        verificationCodeView.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onComplete(String content) {
                tvConfirm.setTextColor(context.getResources().getColor(R.color.textColor_3));
                tvConfirm.setClickable(true);
                code = content ;
            }
        });
        setContentView(view);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams attributes = window.getAttributes();
        WindowManager wm = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
        // Integer math truncates, e.g. a 1080 px wide display gives 1080*6/7 = 925 px.
        attributes.width = wm.getDefaultDisplay().getWidth() * 6 / 7;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
      }

    /**
     *  修改状态
     */
    private void modifyState(final int type, final String id, String code){
        RequestParams requestParams = AppUtils.getParams(context);
        // The dialog's type goes to the server as the status value.
        requestParams.put("status",type);
        requestParams.put("id",id);
        requestParams.put("code",code);
        NetworkManager.editStatus(context, requestParams, new CallBack.CommonCallback() {
            @Override
            public void onSuccess(Object data) {
                tvConfirm.setClickable(true);
                ToastUtils.makeToast(context, "配送成功");
                dismiss();
                // The two posts differ only in the number, 3 then 0, and both carry the same text.
                EventBus.getDefault().post(new DataSynEvent(3,"Refresh_the_order"));
                EventBus.getDefault().post(new DataSynEvent(0,"Refresh_the_order"));

            }

            @Override
            public void onFailure(String msg) {
                // Shows a fixed message whatever msg says.
                tv_tishi.setText("收货码错误");
                tvConfirm.setClickable(true);
                tv_tishi.setTextColor(context.getResources().getColor(R.color.color_ff3333));
            }
        });
    }

    /**
     * 监听删除键的
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // After a delete the code is incomplete, so Confirm greys out until onComplete fires
        // again. code keeps its old value meanwhile.
        if(keyCode == KeyEvent.KEYCODE_DEL){//删除键
            tvConfirm.setTextColor(context.getResources().getColor(R.color.textColor_9));
            tvConfirm.setClickable(false);
       }
        // The key event still goes to Dialog's own handling.
        return super.onKeyDown(keyCode, event);
    }

}
