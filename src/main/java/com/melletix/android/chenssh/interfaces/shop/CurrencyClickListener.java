/*
 * Single-method callback; clickListener receives just a View and nothing else.
 */
package com.melletix.android.chenssh.interfaces.shop;

import android.view.View;

/**
 * 通用点击监听
 */
public interface CurrencyClickListener {
    void clickListener(View view);
}
