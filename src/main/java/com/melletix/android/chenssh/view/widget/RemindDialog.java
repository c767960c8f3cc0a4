/*
 * Builds a modal yes/no prompt: the constructor inflates the layout, fills in the question, wires
 * both buttons and sizes the window. setId may be called any time before sure is tapped, since the
 * id is read only at the click.
 */
package com.melletix.android.chenssh.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.interfaces.OnRemindSureClickListener;

/**
 * Centred confirm dialog with a question, cancel and sure. Sure closes it and passes the id set
 * with setId (null when none) to the listener; cancel only closes it.
 */
public class RemindDialog extends Dialog {
    private Context mContext;
    private OnRemindSureClickListener listener;
    /**
     * The value handed back to the listener; it stays null unless setId is called and is not
     * cleared after a click, so a reused dialog passes the last id again.
     */
    private String id;

    public RemindDialog(Context context, OnRemindSureClickListener listener, String content) {
        super(context, R.style.dialog);
        mContext = context;
        this.listener = listener;
        init(content);
    }

    public void setId(String id) {
        this.id = id;
    }

    private void init(String contentText) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.remind_dialog, null);
        TextView content = (TextView) view.findViewById(R.id.text_remind_dialog_content);
        Button cancel = (Button) view.findViewById(R.id.btn_remind_dialog_cancel);
        Button sure = (Button) view.findViewById(R.id.btn_remind_dialog_sure);
        content.setText(contentText);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing comes before the callback, so the dialog is already closing when the
                // listener runs, even if the listener opens another dialog or starts work.
                dismiss();
                listener.onClick(v, id);
            }
        });
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.color.transparent_0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // The width is four fifths of the screen width in integer pixels, for example 1080 * 4 / 5
        // = 864; the height follows the content.
        attributes.width = wm.getDefaultDisplay().getWidth() * 4 / 5;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
    }
}
