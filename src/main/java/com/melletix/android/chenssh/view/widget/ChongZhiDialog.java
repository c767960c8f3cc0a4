/*
 * Inflates the layout once, keeps the picture and message views for setData, and sizes the window
 * to four fifths of the screen width with its height following the content.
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
 * Centred recharge result dialog: a picture (success, failure or error) above a message; the
 * button closes it. setData replaces both before each show.
 */
public class ChongZhiDialog extends Dialog {
    private Context mContext;
    private ImageView image;
    private TextView content;

    public ChongZhiDialog(Context context) {
        super(context, R.style.dialog);
        mContext = context;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_chongzhi, null);
        image = (ImageView) view.findViewById(R.id.image_chongzhi_dialog);
        content = (TextView) view.findViewById(R.id.text_chongzhi_dialog);
        Button sure = (Button) view.findViewById(R.id.btn_chongzhi_dialog_sure);
        // The only button just dismisses; the dialog reports nothing back to its caller.
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.color.transparent_0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // Integer math multiplies first, then divides: a 1080-pixel-wide display gives 1080 * 4 /
        // 5 = 864 pixels.
        attributes.width = wm.getDefaultDisplay().getWidth() * 4 / 5;
        // A long message makes the dialog taller rather than being cut off by a fixed height.
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
    }

    /**
     * Call before or while showing to change what is displayed; picResId must be a drawable
     * resource id, and both values stay until the next call.
     */
    public void setData(String text, int picResId) {
        content.setText(text);
        image.setImageResource(picResId);
    }
}
