/*
 * Builds the dialog when constructed and leaves showing it to the caller. Both buttons dismiss it;
 * only update also calls OnRemindSureClickListener.onClick, passing its own view and the info text
 * given to the constructor.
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
 * Centred new-version dialog: the version title, what is new, "later" and "update". Update closes
 * it and goes to the listener with the text shown; later only closes it.
 */
public class UpdateVersionDialog extends Dialog {
    private Context mContext;
    private OnRemindSureClickListener listener;

    public UpdateVersionDialog(Context context, OnRemindSureClickListener listener, String title, String info) {
        super(context, R.style.dialog);
        // Both fields are set before init, which inflates with mContext and wires the update
        // button to call listener.
        mContext = context;
        this.listener = listener;
        init(title, info);
    }

    private void init(String titleText, final String infoText) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.update_version_dialog, null);
        TextView title = (TextView) view.findViewById(R.id.text_update_dialog_title);
        TextView content = (TextView) view.findViewById(R.id.text_remind_dialog_content);
        Button cancel = (Button) view.findViewById(R.id.btn_remind_dialog_cancel);
        Button sure = (Button) view.findViewById(R.id.btn_remind_dialog_sure);
        title.setText(titleText);
        content.setText(infoText);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal comes first, so the dialog is already closing when the listener acts
                // on the update; listener must be non-null, as it is called without a check.
                dismiss();
                listener.onClick(v, infoText);
            }
        });
        setContentView(view);
        // A tap outside leaves the dialog open, so it closes only through the buttons or the back
        // key.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.color.transparent_0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // Four fifths of the display width, e.g. 864 px on a 1080 px display, with the height
        // wrapping the content.
        attributes.width = wm.getDefaultDisplay().getWidth() * 4 / 5;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
    }
}
