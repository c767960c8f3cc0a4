/*
 * Wraps a full-screen dimmed popup around one list. The caller's item listener is set once in the
 * constructor, and each showDialog call swaps in a new adapter and shows the popup at the bottom
 * of the activity's window.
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
import com.melletix.android.chenssh.model.ShopInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom popup for the settle-in form: lists either the given strings or, when that list is
 * empty, the names of the shop categories. A tapped row goes to the listener, which closes it.
 */
public class SelectPopupWindow extends PopupWindow {

    private final Activity activity;
    private final ListView listView;

    public SelectPopupWindow(Activity activity, AdapterView.OnItemClickListener listener) {
        this.activity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_select, null);
        listView = (ListView) view.findViewById(R.id.lv_select_popup);
        // The listener receives positions in the list built by showDialog, so the caller must map
        // a position back to whichever list supplied the names.
        listView.setOnItemClickListener(listener);
        view.findViewById(R.id.image_select_empty).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        setFocusable(true);
    }

    public void showDialog(List<String> strings, List<ShopInfo.FlBean> flBeen) {
        List<String> names = new ArrayList<>();
        // A non-empty strings list wins over flBeen; with strings null or empty and flBeen null as
        // well, the list is shown empty. For example, strings [] and two categories give those two
        // names.
        if (strings != null && !strings.isEmpty()) {
            names.addAll(strings);
        } else if (flBeen != null) {
            for (ShopInfo.FlBean bean : flBeen) {
                names.add(bean.getName());
            }
        }
        listView.setAdapter(new ArrayAdapter<>(activity, R.layout.item_popup_text, R.id.text_popup_item, names));
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
