/*
 * Shows a full-width, dimmed popup listing sort options given as strings. Tapping a row highlights
 * it, passes type, the row index and that row's text to the listener, and closes the popup.
 * Tapping the empty image closes it without a callback.
 */
package com.melletix.android.chenssh.view.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.interfaces.OnMerchantSortClickListener;
import com.melletix.android.chenssh.view.adapter.merchant.MerchantSortPopupAdapter;

import java.util.List;

/**
 * 商家选择排序
 */

public class MerchantSortPopup extends PopupWindow {

    private OnMerchantSortClickListener onMerchantSortClickListener;
    private MerchantSortPopupAdapter adapter;
    /**
     * Only echoed back to the listener so the caller knows which sort popup fired.
     */
    private int type = 0;
    private List<String>  list;

    public MerchantSortPopup(Context context, OnMerchantSortClickListener listener, List<String> list ,int type) {
            //设置选择商家监听
            this.onMerchantSortClickListener = listener ;
            this.list = list ;
            this.type = type ;
            // init must run after list is stored, because the adapter and the click handler both
            // read it.
            init(context);
    }

    /**
     * 初始化
     */
    public void init(Context context){
        View view = LayoutInflater.from(context).inflate(R.layout.merchant_sort_popup, null);
        ListView listView = (ListView) view.findViewById(R.id.lv_merchant_popup);
        ImageView empty = (ImageView) view.findViewById(R.id.image_merchant_sort_empty);
        adapter = new MerchantSortPopupAdapter(context,list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(onItemClickListener);

        empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        setContentView(view);
        WindowManager wm = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
        setWidth(wm.getDefaultDisplay().getWidth());
        // Matches the parent's height so the translucent background fills the space below the
        // list.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dw);
        setFocusable(true);

    }


    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            adapter.setChoosePosition(i);
            // The adapter shows this same list, so i indexes both, e.g. tapping row 2 sends
            // list.get(2).
            onMerchantSortClickListener.onClick(type,i,list.get(i));
            dismiss();
        }
    } ;







}
