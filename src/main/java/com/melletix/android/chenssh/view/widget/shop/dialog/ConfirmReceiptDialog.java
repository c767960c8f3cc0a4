/*
 * Asks for a confirmation tied to a position, using the dialog_view_logistics layout. The
 * constructor only stores the listener and context; setData builds the views, so it must be called
 * before show(). Only btn_ok reports back, calling onItemClick with the clicked view, a fixed 0
 * and the position given to setData. The cancel button, the close icon and a tap outside just
 * dismiss.
 */
package com.melletix.android.chenssh.view.widget.shop.dialog;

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

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.interfaces.shop.OnItemClickListener;
import com.zhy.autolayout.utils.AutoUtils;

public class ConfirmReceiptDialog extends Dialog {
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public ConfirmReceiptDialog(Context context, OnItemClickListener onItemClickListener) {
        super(context, R.style.dialog);
        this.onItemClickListener = onItemClickListener;
        this.mContext = context;
    }

    /**
     * Each call inflates a new layout and replaces the content view, so the OK listener captures
     * the new position.
     */
    public void setData(int lastPosition) {
        init(lastPosition);
    }

    @SuppressLint("InflateParams")
    private void init(final int lastPosition) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_view_logistics, null);
        Button btnOk = (Button) view.findViewById(R.id.btn_ok);
        Button btnCancle = (Button) view.findViewById(R.id.btn_cancle);
        ImageView imageCancle = (ImageView) view.findViewById(R.id.image_dialog_cancle);

        imageCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onItemClickListener.onItemClick(v, 0, lastPosition);
            }
        });
        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.color.transparent_0);
        WindowManager.LayoutParams lp = window.getAttributes();
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // Width is six sevenths of the display width with integer division: 1080 * 6 / 7 = 925.
        lp.width = (int) (wm.getDefaultDisplay().getWidth() * 6 / 7);
        window.setAttributes(lp);

        AutoUtils.autoSize(view);
    }
}
