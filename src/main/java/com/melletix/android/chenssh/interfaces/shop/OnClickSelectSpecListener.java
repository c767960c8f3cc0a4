/*
 * Callback with the View, a List of SelectTypeInfo.SpecBean.ChildrenBean items and an int
 * position.
 */
package com.melletix.android.chenssh.interfaces.shop;

import android.view.View;

import com.melletix.android.chenssh.model.shop.SelectTypeInfo;

import java.util.List;

/**
 * 选择规格
 */
public interface OnClickSelectSpecListener {
    void onSpecListener(View v, List<SelectTypeInfo.SpecBean.ChildrenBean> datas, int position);
}
