package com.melletix.android.chenssh.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.util.StrUtil;
import com.melletix.android.chenssh.util.ToastUtils;

/**
 * Bottom input dialog for writing a comment. showDialog opens it for a comment id (the one
 * replied to, or "" for a new comment) with the keyboard up; setKey names the draft to restore
 * and the listener that gets the text. The send icon hands the trimmed text and that id to the
 * listener, empties the field and closes the dialog; the screen saves the field as the draft when
 * the dialog closes.
 */
public class CommentDialog extends Dialog {

    public interface OnCommentClickListener {
        void OnClick(View v, String comment, String cid);
    }

    private Context mContext;
    private EditText editText;
    private ImageView textSend;
    private String cid = "";
    private OnCommentClickListener listener;

    public CommentDialog(Context context) {
        super(context, R.style.dialog);
        mContext = context;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_comment, null);
        editText = (EditText) view.findViewById(R.id.edit_comment_dialog);
        textSend = (ImageView) view.findViewById(R.id.image_comment_send);
        textSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String comment = editText.getText().toString().trim();
                if (comment.length() == 0) {
                    ToastUtils.makeToast(mContext, "请输入评论内容");
                    return;
                }
                if (listener != null) {
                    listener.OnClick(v, comment, cid);
                }
                editText.setText("");
                dismiss();
            }
        });
        setContentView(view);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(R.color.transparent_0);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        WindowManager.LayoutParams attributes = window.getAttributes();
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        attributes.width = wm.getDefaultDisplay().getWidth();
        window.setAttributes(attributes);
    }

    /**
     * Opens the dialog for a reply to cid ("" for a comment on the item itself).
     */
    public void showDialog(String cid) {
        this.cid = cid == null ? "" : cid;
        show();
        editText.requestFocus();
    }

    /**
     * Restores the draft saved under key and sets the listener for the send icon.
     */
    public void setKey(String key, OnCommentClickListener listener) {
        this.listener = listener;
        String draft = StrUtil.getComment(mContext, key);
        editText.setText(draft == null ? "" : draft);
        editText.setSelection(editText.getText().length());
    }

    public EditText getEditText() {
        return editText;
    }

    public ImageView getTextSend() {
        return textSend;
    }

    /**
     * Puts the keyboard away; the screens call it when the dialog has closed.
     */
    public void onDismiss() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
