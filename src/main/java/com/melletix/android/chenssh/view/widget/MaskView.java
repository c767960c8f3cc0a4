/*
 * The constructor sets up the mask but does not show it, and the theme comes from the caller.
 * setLayout runs after setContentView and stretches the window to the whole screen, so the
 * clickable relative_mask has the full screen to fill.
 */
package com.melletix.android.chenssh.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.melletix.android.chenssh.R;

/**
 * Full-screen mask laid over a task page while it shares; a tap anywhere closes it.
 */
public class MaskView extends Dialog {

    public MaskView(Context context, int themeResId) {
        super(context, themeResId);
        View view = LayoutInflater.from(context).inflate(R.layout.mask_view, null);
        view.findViewById(R.id.relative_mask).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
