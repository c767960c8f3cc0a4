/*
 * Builds its whole view in the constructor, so the same instance can be shown repeatedly without
 * further setup. The three content choices share one handler, while cancel gets its own.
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
import com.melletix.android.chenssh.interfaces.OnClickTypeListener;

/**
 * Bottom dialog asking what to add to a life show: photos, a recorded video or a video from the
 * album. The chosen row goes to the listener (told apart by its id) and the dialog closes;
 * cancel only closes it.
 */
public class CheckcontentDialog extends Dialog {
    private Context mContext;
    private OnClickTypeListener typeListener;

    public CheckcontentDialog(Context context, OnClickTypeListener listener) {
        super(context, R.style.dialog);
        mContext = context;
        typeListener = listener;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_check_content, null);
        TextView photo = (TextView) view.findViewById(R.id.text_photo);
        TextView video = (TextView) view.findViewById(R.id.text_video);
        TextView photograph = (TextView) view.findViewById(R.id.text_photograph);
        TextView cancel = (TextView) view.findViewById(R.id.text_cancel_dialog);
        // The shared handler dismisses first and then passes the tapped view, so the listener runs
        // with the dialog already closing and must use the view's id to know which row was picked.
        View.OnClickListener choose = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                typeListener.onClick(v);
            }
        };
        photo.setOnClickListener(choose);
        video.setOnClickListener(choose);
        photograph.setOnClickListener(choose);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        // Touching outside closes the dialog without calling the listener, just as cancel does.
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(R.color.transparent_0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // getWidth on the default display gives the full screen width in pixels, for example 1080
        // on a 1080-pixel-wide screen, so the sheet spans edge to edge.
        attributes.width = wm.getDefaultDisplay().getWidth();
        window.setAttributes(attributes);
    }
}
