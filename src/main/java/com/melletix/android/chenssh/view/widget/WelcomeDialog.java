/*
 * Shows a short-lived AlertDialog holding one line of text and closes it on its own. The (Context,
 * String) constructor inflates welcome_dialog_activity, writes the text into it and posts a
 * dismiss 1500 ms later. The delay counts from construction, not from show(). The other two
 * constructors only forward to AlertDialog and set up neither content nor timer.
 */
package com.melletix.android.chenssh.view.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.melletix.android.chenssh.R;

public class WelcomeDialog extends AlertDialog {
    private Handler handler;
    private String text;

    protected WelcomeDialog(Context context, String text) {
        super(context);
        this.text = text;
        // Handler() binds to the Looper of the constructing thread, so this constructor needs a
        // thread that has one.
        handler = new Handler();
        init(context);
        handler.postDelayed(runnable, 1500);
    }

    protected WelcomeDialog(Context context, int theme) {
        super(context, theme);
    }

    protected WelcomeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
    public void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.welcome_dialog_activity, null);
        setContentView(view);
        TextView textView = (TextView) view.findViewById(R.id.text_welcome_dialog);
        textView.setText(text);
    }
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };
}
