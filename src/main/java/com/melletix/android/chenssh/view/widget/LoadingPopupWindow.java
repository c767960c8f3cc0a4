package com.melletix.android.chenssh.view.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melletix.android.chenssh.R;

/**
 * Wait indicator over the whole screen of an activity: a spinner and a line of text (updateText)
 * in a box in the middle, blocking touches until dismissMyDialog. The type given tells how the
 * caller waits: TYPE_WEB from a web page bridge, TYPE_NORMAL for an upload or a request, and
 * TYPE_BLOCKING (switching city) which the back key does not close either.
 */
public class LoadingPopupWindow extends PopupWindow {

    public static final int TYPE_WEB = 1;
    public static final int TYPE_NORMAL = 2;
    public static final int TYPE_BLOCKING = 3;

    private Context mContext;
    private TextView text;
    private boolean mShowPending;

    public LoadingPopupWindow(Context context, int type) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_loading, null);
        text = (TextView) view.findViewById(R.id.text_loading_popup);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0x33000000));
        setOutsideTouchable(false);
        setFocusable(type != TYPE_BLOCKING);
    }

    public void updateText(String msg) {
        text.setText(msg);
    }

    /**
     * Shows it over the activity; once the activity's window is attached if it is not yet.
     */
    public void showMyDialog() {
        if (!(mContext instanceof Activity) || isShowing()) {
            return;
        }
        final Activity activity = (Activity) mContext;
        if (activity.isFinishing()) {
            return;
        }
        final View decor = activity.getWindow().getDecorView();
        if (decor.getWindowToken() != null) {
            showAtLocation(decor, Gravity.CENTER, 0, 0);
        } else {
            mShowPending = true;
            decor.post(new Runnable() {
                @Override
                public void run() {
                    if (mShowPending && !activity.isFinishing() && !isShowing() && decor.getWindowToken() != null) {
                        showAtLocation(decor, Gravity.CENTER, 0, 0);
                    }
                }
            });
        }
    }

    @Override
    public void dismiss() {
        mShowPending = false;
        super.dismiss();
    }

    /**
     * Closes it; callers also close it from their download threads, so it is closed on the main thread.
     */
    public void dismissMyDialog() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    dismissMyDialog();
                }
            });
        } else {
            // dismiss() also drops a show still waiting for the window.
            dismiss();
        }
    }
}
