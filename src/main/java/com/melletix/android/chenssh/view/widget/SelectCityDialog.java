/*
 * Builds a one-button notice entirely in its constructor, so the caller only needs to call show().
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

import com.melletix.android.chenssh.R;

/**
 * Shown when the located city has no site of its own: asks the user to pick a city from the list
 * instead; the button closes it.
 */
public class SelectCityDialog extends Dialog {

    public SelectCityDialog(Context context) {
        super(context, R.style.dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_city, null);
        Button sure = (Button) view.findViewById(R.id.btn_select_city_sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing is all the button does; nothing is reported back, so the caller learns
                // of it only through the dialog's own dismiss or cancel listeners.
                dismiss();
            }
        });
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.color.transparent_0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Four fifths of the screen width in integer pixels, for example 720 * 4 / 5 = 576; the
        // height wraps the content.
        attributes.width = wm.getDefaultDisplay().getWidth() * 4 / 5;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
    }
}
