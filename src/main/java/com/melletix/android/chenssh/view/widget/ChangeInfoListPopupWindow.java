/*
 * Builds the popup content once in the constructor and fills its list anew on each showDialog
 * call, replacing the previous adapter.
 */
package com.melletix.android.chenssh.view.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.melletix.android.chenssh.R;

import java.util.List;

/**
 * Bottom popup listing strings (e.g. preset amounts). A tapped row goes to the listener with its
 * position; the listener closes the popup. Tapping the dimmed area closes it too.
 */
public class ChangeInfoListPopupWindow extends PopupWindow {

    private final Activity activity;
    private final ListView listView;

    public ChangeInfoListPopupWindow(Activity activity, AdapterView.OnItemClickListener listener) {
        this.activity = activity;
        // Inflating with a null parent leaves the root's layout params unset; the window size set
        // below governs instead.
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_change_info_list, null);
        listView = (ListView) view.findViewById(R.id.lv_change_info_popup);
        listView.setOnItemClickListener(listener);
        view.findViewById(R.id.image_change_info_empty).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        // Being focusable lets the popup take key events, so the back key dismisses it.
        setFocusable(true);
    }

    public void showDialog(List<String> list) {
        // Each call builds a fresh ArrayAdapter over list, showing every string in text_popup_item
        // of item_popup_text; the position handed to the listener indexes into this list.
        listView.setAdapter(new ArrayAdapter<>(activity, R.layout.item_popup_text, R.id.text_popup_item, list));
        // Anchored to the activity's decor view, so that window must already be attached; with
        // full width and height the content covers the screen.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
