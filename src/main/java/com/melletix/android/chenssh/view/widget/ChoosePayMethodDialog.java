/*
 * Builds the sheet in the constructor and maps each payment row to a fixed position that the
 * listener receives. Adding a method means choosing a new number that the listener also handles.
 */
package com.melletix.android.chenssh.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.interfaces.shop.OnClickSearchListener;

/**
 * Bottom dialog choosing how to pay the rest of a combined payment: WeChat (position 0) or
 * Alipay (position 1). The choice goes to the listener and the dialog closes.
 */
public class ChoosePayMethodDialog extends Dialog {
    private Context mContext;
    private OnClickSearchListener listener;

    public ChoosePayMethodDialog(Context context, OnClickSearchListener listener) {
        super(context, R.style.dialog);
        mContext = context;
        this.listener = listener;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_choose_pay_method, null);
        TextView wechat = (TextView) view.findViewById(R.id.text_pay_wechat);
        TextView alipay = (TextView) view.findViewById(R.id.text_pay_alipay);
        TextView cancel = (TextView) view.findViewById(R.id.text_cancel_dialog);
        // Unlike CheckcontentDialog, the listener is called before dismiss, so it runs while this
        // dialog is still showing.
        wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener relies on 0 for WeChat, so these numbers must match what it
                // expects.
                listener.onItemClick(v, 0);
                dismiss();
            }
        });
        alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 1 stands for Alipay; the view passed along is the row itself.
                listener.onItemClick(v, 1);
                dismiss();
            }
        });
        // Cancel closes without calling the listener, so the caller gets no signal that no method
        // was chosen.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        // Outside taps likewise close the dialog silently.
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(R.color.transparent_0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // Full display width in pixels, for example 1080 on a 1080-pixel-wide screen, so the sheet
        // spans the bottom edge.
        attributes.width = wm.getDefaultDisplay().getWidth();
        window.setAttributes(attributes);
    }
}
