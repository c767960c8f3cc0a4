/*
 * Shows a full-width white PopupWindow for a search box, with content rebuilt from data on each
 * setData call. Every setData adds a new RecyclerView to the ll_list container. The popup
 * registers itself as its own dismiss listener, so that container is emptied each time the popup
 * closes. Item taps go to a listener whose body is empty.
 */
package com.melletix.android.chenssh.view.widget.shop.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.interfaces.shop.OnClickSearchListener;
import com.melletix.android.chenssh.model.shop.SearchPopuInfo;
import com.melletix.android.chenssh.util.shop.MyStaggeredGridLayoutManager;
import com.melletix.android.chenssh.view.adapter.shop.SearchPopuAdapter;

import java.util.List;

/**
 * 描述：搜索框的popu
 */
public class SearchPopu extends PopupWindow implements PopupWindow.OnDismissListener {

    /**
     * 上下文
     */
    private Context context;

    /**
     * 视图
     */
    private LinearLayout llList;


    /**
     * 弹框内容适配器的回调
     */
    private OnClickSearchListener onClickSearchListener = new OnClickSearchListener() {
        // The body is empty, so tapping a search item has no effect inside this popup.
        @Override
        public void onItemClick(View view, int layoutPosition) {

        }
    };

    public SearchPopu(Context context) {
        super(context);
        this.context = context;
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = layoutInflater.inflate(R.layout.search_popu_layout,null);
        // Each list is added into this container, and onDismiss clears it with removeAllViews.
        llList = (LinearLayout)contentView.findViewById(R.id.ll_list);
        this.setContentView(contentView);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        /*添加可以获取得到焦点*/
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(context.getResources().getColor(R.color.white));
        this.setBackgroundDrawable(dw);
        this.setOnDismissListener(this);
    }

    /**
     * 设置数据源
     *
     * @param list 数据源
     */
    public void setData(List<SearchPopuInfo> list) {
        // Calling this twice while the popup is open stacks two lists, since nothing is removed
        // until dismissal.
        addRecycle(list);
    }


    /**
     * 添加RecyclerView
     *
     * @param list
     */
    private void addRecycle(List<SearchPopuInfo> list) {
        RecyclerView recyclerView = new RecyclerView(context);
        // The list is at least 200 pixels wide, even when it holds few items.
        recyclerView.setMinimumWidth(200);
        MyStaggeredGridLayoutManager layoutManager = new MyStaggeredGridLayoutManager(1, 1, context);
        recyclerView.setLayoutManager(layoutManager);
        SearchPopuAdapter adapter = new SearchPopuAdapter(context, list, onClickSearchListener);
        recyclerView.setAdapter(adapter);
        llList.addView(recyclerView);
    }

    /**
     * 释放
     */
    @Override
    public void onDismiss() {
        // Clearing here stops the next setData after a dismissal from adding to the previous list.
        llList.removeAllViews();
    }
}
