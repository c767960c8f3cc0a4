/*
 * Builds a full-screen popup from the updata_version_dialog layout, scaled with AutoUtils, that
 * slides in with the AnimBottom style over a translucent black backdrop. All setup runs in the
 * constructor, so the popup can be shown as soon as it is created. No buttons in the layout are
 * wired here.
 */
package com.melletix.android.chenssh.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.melletix.android.chenssh.R;
import com.zhy.autolayout.utils.AutoUtils;

public class UpgradePopups extends PopupWindow{
    private Context mContext;

    private View mContentView;

    public UpgradePopups(Context context){
        super(context);
        this.mContext = context;

        mContentView = LayoutInflater.from(context).inflate(R.layout.updata_version_dialog, null, false);

        AutoUtils.auto(mContentView);

        setTouchable(true);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        //点击其他地方消失
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        // #CC000000 is ARGB: alpha 0xCC, which is 204 of 255 or about 80 percent, over black.
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#CC000000"));
        setBackgroundDrawable(dw);

        // The interceptor dismisses on an ACTION_OUTSIDE event and always returns false, so each
        // touch still goes on to normal handling.
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == event.ACTION_OUTSIDE) {
                    dismiss();
                }
                return false;
            }
        });

        setContentView(mContentView);
    }

}
