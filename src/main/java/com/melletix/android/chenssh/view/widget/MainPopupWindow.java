package com.melletix.android.chenssh.view.widget;

import android.Manifest;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.melletix.android.chenssh.R;

/**
 * The main screen's small menu: "scan" asks for the camera permission with request code 6002,
 * whose result MainActivity turns into the QR scanner. A tap outside closes it.
 */
public class MainPopupWindow extends PopupWindow {

    public static final int REQUEST_SCAN = 6002;

    public MainPopupWindow(final Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_main, null);
        view.findViewById(R.id.text_main_popup_scan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_SCAN);
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(true);
        setFocusable(true);
    }
}
