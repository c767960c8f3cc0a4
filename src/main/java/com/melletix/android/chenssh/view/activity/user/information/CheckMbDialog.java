/*
 * Shows a dialog that takes its layout from check_mb_dialog when it is first created and that
 * cannot be dismissed by touching outside it.
 */
package com.melletix.android.chenssh.view.activity.user.information;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.melletix.android.chenssh.R;

/**
 * 手机认证成功的提示框；确定按钮（R.id.ok）由调用者在 show() 之后取出并设置监听
 */
public class CheckMbDialog extends Dialog {

    public CheckMbDialog(Activity activity, int theme) {
        super(activity, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.check_mb_dialog);
        // Only outside touches are blocked; the back key can still cancel the dialog.
        setCanceledOnTouchOutside(false);
    }
}
