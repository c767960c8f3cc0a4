/*
 * Shows a small centred dialog with a frame animation while work is running. The animation is
 * loaded and started during construction, and dismissDialog stops it before closing the dialog.
 */
package com.melletix.android.chenssh.view.widget.shop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.melletix.android.chenssh.R;
import com.zhy.autolayout.utils.AutoUtils;

public class LoadingDialog extends Dialog {

    private Context mContext;
    /**
     * Set in init when the layout contains the image view; dismissDialog reads it later.
     */
    private AnimationDrawable animationDrawable;
    /**
     * dialog 构造方法
     *
     * @param context 上下文
     */
    public LoadingDialog(Context context) {
        super(context, R.style.dialog);
        this.mContext = context;
        init();

    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_loadding, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.image_loadding);
        if (imageView != null) {
            if (animationDrawable == null) {
                animationDrawable = (AnimationDrawable) mContext.getResources().getDrawable(R.drawable.load_more_anim);
            }
            imageView.setImageDrawable(animationDrawable);
            // Starting it here means the animation runs from construction, before show is called.
            animationDrawable.start();
        }
        setContentView(view);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER_VERTICAL| Gravity.CENTER_HORIZONTAL);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // Multiplying by 1 before dividing keeps integer math: a 1080-pixel display gives 1080/4 =
        // 270 pixels.
        lp.width =wm.getDefaultDisplay().getWidth()*1/4;
        window.setAttributes(lp);

        AutoUtils.autoSize(view);
    }
    public void dismissDialog(){
        // A plain dismiss or an outside touch closes the dialog without calling stop; only this
        // method stops the animation first.
        animationDrawable.stop();
        dismiss();
    }
}
