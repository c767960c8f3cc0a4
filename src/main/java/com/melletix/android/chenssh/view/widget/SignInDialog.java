/*
 * Builds the whole dialog in its constructor from a SignIn: its message goes into the text view
 * and the button dismisses the dialog; the caller still has to show it.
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
import com.melletix.android.chenssh.model.SignIn;

/**
 * Centred dialog after a successful sign-in, showing the server's message (the points earned);
 * the button closes it.
 */
public class SignInDialog extends Dialog {

    public SignInDialog(Context context, SignIn signIn) {
        super(context, R.style.dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_sign_in, null);
        TextView content = (TextView) view.findViewById(R.id.text_sign_in_dialog);
        Button sure = (Button) view.findViewById(R.id.btn_sign_in_dialog_sure);
        content.setText(signIn.getMsg());
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        // Tapping outside the window also closes it.
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.color.transparent_0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Four fifths of the display width, e.g. 864 px on a 1080 px display; the multiplication
        // runs before the integer division, so nothing is lost to an early truncation.
        attributes.width = wm.getDefaultDisplay().getWidth() * 4 / 5;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
    }
}
