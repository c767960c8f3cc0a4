package com.melletix.android.chenssh.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;

import com.melletix.android.chenssh.R;

/**
 * The flash-sale success dialog: the red packet's amount on top and below, and a confirm icon.
 * The screen fills the amounts and binds the icon through findViewById after show().
 */
public class MiaoShaSuccessDialog extends Dialog {

    public MiaoShaSuccessDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_miaosha_success);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.color.transparent_0);
    }
}
