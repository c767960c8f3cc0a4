/*
 * Wraps a Dialog rather than extending it, so callers reach only these setters and close(). The
 * constructor inflates the layout, keeps the four views, sizes the window and shows it, so
 * setTitle, setContent and the two listener setters change a dialog that is already on screen.
 * Neither button dismisses anything by itself; a listener has to call close() to take the alert
 * away.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.melletix.android.chenssh.R;

/**
 * Centred alert that shows as soon as it is built: a title, a message, a sure button and a close
 * icon, whose clicks go to the listeners given; close() takes it away.
 */
public class CustomAlertDialog {
    private Dialog dialog;
    private TextView title;
    private TextView content;
    private Button sure;
    private ImageView close;

    public CustomAlertDialog(Context context) {
        dialog = new Dialog(context, R.style.dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom_alert, null);
        title = (TextView) view.findViewById(R.id.text_alert_title);
        content = (TextView) view.findViewById(R.id.text_alert_content);
        sure = (Button) view.findViewById(R.id.btn_alert_sure);
        close = (ImageView) view.findViewById(R.id.image_alert_close);
        dialog.setContentView(view);
        // Not cancelable, so neither the back key nor a tap outside closes it, even if
        // canceled-on-touch-outside were set; only close() does.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // The transparent window background leaves only the layout's own background visible around
        // the content.
        window.setBackgroundDrawableResource(R.color.transparent_0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Four fifths of the display width in integer pixels, e.g. 1080 px gives 864 px; the
        // height follows the content.
        attributes.width = wm.getDefaultDisplay().getWidth() * 4 / 5;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        dialog.show();
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setContent(String text) {
        content.setText(text);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        sure.setOnClickListener(listener);
    }

    public void setOnClickXListener(View.OnClickListener listener) {
        close.setOnClickListener(listener);
    }

    public void close() {
        dialog.dismiss();
    }
}
