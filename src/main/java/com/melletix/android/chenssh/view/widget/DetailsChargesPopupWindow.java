package com.melletix.android.chenssh.view.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.DetailsChargesInfo;

import java.util.List;

/**
 * The cost breakdown of an errand: one row per charge (name and price), shown from the bottom of
 * the screen down to the given anchor line (the top of the order bar). A tap outside closes it.
 */
public class DetailsChargesPopupWindow extends PopupWindow {

    private Context mContext;
    private LinearLayout container;

    public DetailsChargesPopupWindow(Context context) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_details_charges, null);
        container = (LinearLayout) view.findViewById(R.id.ll_details_charges);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0xffffffff));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    /**
     * Fills the rows and shows the popup just above anchor.
     */
    public void setData(List<DetailsChargesInfo> list, View anchor) {
        container.removeAllViews();
        if (list != null) {
            for (DetailsChargesInfo info : list) {
                View row = LayoutInflater.from(mContext).inflate(R.layout.item_details_charges, container, false);
                ((TextView) row.findViewById(R.id.text_charges_name)).setText(info.getName());
                ((TextView) row.findViewById(R.id.text_charges_price)).setText(info.getPrice());
                container.addView(row);
            }
        }
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int screenHeight = mContext.getResources().getDisplayMetrics().heightPixels;
        showAtLocation(anchor, Gravity.BOTTOM, 0, screenHeight - location[1]);
    }
}
