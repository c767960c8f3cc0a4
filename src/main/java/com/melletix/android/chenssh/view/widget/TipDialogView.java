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

/**
 * Centred tip for the flash-sale red packet that shows as soon as it is built. The type picks
 * the message: TYPE_INVITE asks the user to invite friends first, TYPE_FAIL says the grab
 * failed. The button's click goes to the listener set with setPositiveButton.
 */
public class TipDialogView extends Dialog {

    public static final int TYPE_INVITE = 11;
    public static final int TYPE_FAIL = 12;

    private Button positive;

    public TipDialogView(Context context, int type) {
        super(context, R.style.dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_tip, null);
        TextView content = (TextView) view.findViewById(R.id.text_tip_dialog_content);
        positive = (Button) view.findViewById(R.id.btn_tip_dialog_positive);
        content.setText(type == TYPE_INVITE ? "邀请好友达到要求人数后才能抢红包哦" : "很遗憾，没有抢到红包");
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.color.transparent_0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        attributes.width = wm.getDefaultDisplay().getWidth() * 4 / 5;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        show();
    }

    public void setPositiveButton(View.OnClickListener listener) {
        positive.setOnClickListener(listener);
    }
}
