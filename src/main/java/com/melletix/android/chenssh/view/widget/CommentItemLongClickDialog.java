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
import com.melletix.android.chenssh.interfaces.OnDialogItemClickListener;

/**
 * Bottom menu for a long-pressed comment: reply, copy, block the writer (not on a post's comments, type
 * "1", whose screen blocks no one), report, delete, cancel.
 * Every row goes to the listener with the user id, comment id, position and type given when the
 * dialog was built, and the TextView holding the content (what copy copies); the listener
 * decides what to do and when to close.
 */
public class CommentItemLongClickDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private OnDialogItemClickListener listener;
    private String uId;
    private String id;
    private int position;
    private String type;
    private TextView textContent;

    public CommentItemLongClickDialog(Context context, OnDialogItemClickListener listener, String uId,
                                      String id, int position, String type, String content) {
        super(context, R.style.dialog);
        mContext = context;
        this.listener = listener;
        this.uId = uId;
        this.id = id;
        this.position = position;
        this.type = type;
        init(content);
    }

    private void init(String content) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_comment_long_click, null);
        textContent = (TextView) view.findViewById(R.id.text_comment_content_dialog);
        textContent.setText(content);
        int[] ids = {R.id.text_reply_dialog, R.id.text_copy_dialog, R.id.text_shield_dialog,
                R.id.text_report_dialog, R.id.text_delete, R.id.text_cancel_dialog};
        for (int viewId : ids) {
            view.findViewById(viewId).setOnClickListener(this);
        }
        view.findViewById(R.id.text_shield_dialog).setVisibility("1".equals(type) ? View.GONE : View.VISIBLE);
        setContentView(view);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(R.color.transparent_0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        attributes.width = wm.getDefaultDisplay().getWidth();
        window.setAttributes(attributes);
    }

    @Override
    public void onClick(View v) {
        listener.onClick(v, uId, id, position, type, textContent);
    }
}
