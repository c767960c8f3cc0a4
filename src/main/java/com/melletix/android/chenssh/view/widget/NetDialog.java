/*
 * Centered dialog with a close image, a cancel button and a confirm button, all built in the
 * constructor. Close and cancel just dismiss it. Confirm hands the clicked view to the listener
 * set by setOnClick and leaves the dialog open. Its width is six sevenths of the display.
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

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.interfaces.OnClickTypeListener;

public class NetDialog extends Dialog {
    private Context mContext;
    private OnClickTypeListener typeListener;

    public NetDialog(Context context) {
        super(context, R.style.dialog);
        mContext = context;
        init();

    }

    /**
     * Must be set before the confirm button is tapped; with no listener the click throws
     * NullPointerException.
     */
    public void setOnClick(OnClickTypeListener listener){
             typeListener = listener ;
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.net_dialog, null);
        Button btn = (Button) view.findViewById(R.id.btn_cancel);
        Button btn1 = (Button) view.findViewById(R.id.btn_sure);
        ImageView image = (ImageView) view.findViewById(R.id.image_remind_dialog_close);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               dismiss();
            }
        });
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does not dismiss; the listener decides whether the dialog closes.
                typeListener.onClick(view);
            }
        });

        setContentView(view);
        setCanceledOnTouchOutside(true);
        // 获取当前Activity所在的窗体
        Window window = this.getWindow();
        // A transparent window background leaves only the inflated layout visible.
        window.setBackgroundDrawableResource(R.color.transparent_0);
        // 设置dialog的显示位置
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = window.getAttributes();
        WindowManager wm = (WindowManager) mContext.getSystemService(mContext.WINDOW_SERVICE);
        // Integer math, e.g. a 1080 px display gives 925 px.
        attributes.width = wm.getDefaultDisplay().getWidth() * 6 / 7;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);


    }
}
