/*
 * Shows a centred notice dialog from dialog_runner_tishi with one text line and a confirm area
 * that only dismisses it. The views are built in the constructor, so setTextView works right after
 * creation. Taps outside the dialog do not close it.
 */
package com.melletix.android.chenssh.view.widget.paotui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.zhy.autolayout.utils.AutoUtils;

public class TiShiDialog extends Dialog {

    private Context mContext;

    private RelativeLayout btnConfirm; // 确认

    private TextView tvNumber;

    public TiShiDialog(Context context) {
        super(context, R.style.dialog);

        this.mContext = context;
        init();
    }

    /**
     * tvNumber is assigned in init, which the constructor runs, so this can be called at any time
     * after construction.
     */
    public void setTextView(String str){
        tvNumber.setText(str);
    }

    @SuppressLint("InflateParams")
    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_runner_tishi, null);

        btnConfirm = (RelativeLayout) view.findViewById(R.id.relative_confirm);
        tvNumber = (TextView) view.findViewById(R.id.tv_number);

        btnConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setContentView(view);
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);

        // The window background is replaced with a transparent one, so only the inflated layout is
        // drawn.
        window.setBackgroundDrawableResource(android.R.color.transparent);

        WindowManager.LayoutParams lp = window.getAttributes();
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);

        // Width is six sevenths of the display width in whole pixels: a 1080-pixel display gives
        // 1080 * 6 / 7 = 925, with the fraction dropped.
        lp.width = (int) (wm.getDefaultDisplay().getWidth() * 6 / 7);
        window.setAttributes(lp);

        AutoUtils.autoSize(view);
    }
}
