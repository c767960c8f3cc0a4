/*
 * Builds a full-screen popup over a dark translucent background that lists the given reason
 * strings, one row each through an ArrayAdapter. A tapped row is handed to the listener with the
 * row's view and position, and the popup stays open unless the listener closes it. The cancel text
 * and the empty image both dismiss it.
 */
package com.melletix.android.chenssh.view.widget.shop.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.interfaces.shop.OnClickSearchListener;

import java.util.List;

/**
 * Bottom popup listing the refund reasons. A tapped reason goes to the listener with its
 * position; the listener closes the popup. Cancel and the dimmed area close it.
 */
public class RefundPopupWindow extends PopupWindow {

    public RefundPopupWindow(Activity activity, List<String> list, final OnClickSearchListener listener) {
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_refund, null);
        ListView listView = (ListView) view.findViewById(R.id.lv_refund_reason);
        listView.setAdapter(new ArrayAdapter<>(activity, R.layout.item_popup_text, R.id.text_popup_item, list));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener is called directly, so it must not be null.
                listener.onItemClick(view, position);
            }
        });
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        view.findViewById(R.id.text_refund_cancel).setOnClickListener(close);
        view.findViewById(R.id.image_refund_empty).setOnClickListener(close);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // In ARGB, 0xb0000000 is black at alpha 176 of 255, dimming the screen behind the list.
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        // Being focusable lets the popup take touches and the back key while it is shown.
        setFocusable(true);
    }
}
