/*
 * Shows a centred refund confirmation with a goods image, name and number, and returns the confirm
 * tap through OnClickClearListener. The constructor only stores the context and listener. setDate
 * builds the whole content, so it must be called before show, and each call inflates and sets a
 * fresh view. The delete icon and the cancel area just dismiss, while confirm dismisses first and
 * then calls the listener with three empty strings.
 */
package com.melletix.android.chenssh.view.widget.shop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.interfaces.shop.OnClickClearListener;
import com.melletix.android.chenssh.util.ImageLoadUtil;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * 申请退款
 */
public class GoRefundDialog extends Dialog {

    private Context mContext;
    private OnClickClearListener onClickClearListener;
    private TextView tvOk;
    private TextView tvCancle;



    /**
     * dialog 构造方法
     *
     * @param context 上下文
     */
    public GoRefundDialog(Context context, OnClickClearListener onClickClearListener) {
        super(context,R.style.dialog);
        this.mContext = context;
        this.onClickClearListener = onClickClearListener;

    }

    /**
     * Each call rebuilds the layout, registers the click handlers again and recomputes the window
     * size.
     */
    public void setDate(String url,String name,String trno){
        init(url,name,trno);
    }

    private void init(String url,String name,String trno) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_go_refund, null);
        RelativeLayout relativeCancel= (RelativeLayout) view.findViewById(R.id.relative_cancel);
        tvCancle= (TextView) view.findViewById(R.id.tv_cancle);
        tvOk= (TextView) view.findViewById(R.id.tv_ok);
        ImageView ivDel= (ImageView) view.findViewById(R.id.iv_del);
        ImageView ivGoods= (ImageView) view.findViewById(R.id.iv_goods);
        TextView tvName= (TextView) view.findViewById(R.id.tv_name);
        TextView tvTrno= (TextView) view.findViewById(R.id.tv_trno);
        // The image is loaded through ImageLoadUtil with the dialog's own context into the goods
        // view.
        ImageLoadUtil.loadPosts(getContext(),url,ivGoods);
        tvName.setText(name);
        tvTrno.setText(trno);
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        relativeCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissal comes before the callback, so the listener runs while the dialog is
                // already closing and receives only the tapped view, with no entered data.
                dismiss();
                onClickClearListener.onClearListener(view,"","","");
            }
        });
        setContentView(view);
        // Outside touches are ignored, so only the delete icon, the cancel area and confirm close
        // the dialog.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER_VERTICAL| Gravity.CENTER_HORIZONTAL);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // Integer math multiplies first: a 1080-pixel display gives 1080*6 = 6480, then 6480/7 =
        // 925 pixels.
        lp.width = wm.getDefaultDisplay().getWidth()*6/7;
        window.setAttributes(lp);

        AutoUtils.autoSize(view);
    }
}
