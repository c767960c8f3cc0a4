/*
 * All setup happens in the constructor, which does not show the dialog; the caller has to call
 * show(). Glide loads qrUrl into the image view and shows the default QR picture in its place
 * until the image arrives. The window is centred, drawn with a transparent background and sized to
 * a share of the screen width.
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
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melletix.android.chenssh.R;

/**
 * Centred dialog showing the user's invite QR code, loaded from its URL; the close icon or a tap
 * outside closes it.
 */
public class InviteQRCodeDialog extends Dialog {

    public InviteQRCodeDialog(Context context, String qrUrl) {
        super(context, R.style.dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_invite_qrcode, null);
        ImageView qrCode = (ImageView) view.findViewById(R.id.image_invite_qrcode);
        ImageView close = (ImageView) view.findViewById(R.id.image_invite_qrcode_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Glide.with(context).load(qrUrl).placeholder(R.mipmap.default_qr_pic).into(qrCode);
        setContentView(view);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.color.transparent_0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Four fifths of the display width in integer pixels, e.g. 720 px gives 576 px; the height
        // wraps the content.
        attributes.width = wm.getDefaultDisplay().getWidth() * 4 / 5;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
    }
}
