/*
 * Shows a view built by the caller in a full-width dialog at the bottom of the screen that closes
 * on an outside touch. The caller's view supplies all content and click handling.
 */
package com.melletix.android.chenssh.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.melletix.android.chenssh.R;

/**
 * 选择dialog
 */

public class PublicChoiceDialog extends Dialog {
    private Context mContext;
    private View mView;

    public PublicChoiceDialog(Context context, View view) {
        super(context);
        mContext= context;
        mView = view;
        init();
    }

    private  void init(){
        // The view must not already be attached to a parent, or Android rejects adding it here.
        setContentView(mView);
        setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(R.color.transparent_0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        WindowManager wm = (WindowManager) mContext.getSystemService(mContext.WINDOW_SERVICE);
        wm.getDefaultDisplay().getHeight();
        attributes.width = wm.getDefaultDisplay().getWidth();
        window.setAttributes(attributes);

    }
}
