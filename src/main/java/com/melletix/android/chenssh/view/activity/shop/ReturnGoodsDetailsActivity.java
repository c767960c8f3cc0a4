/*
 * Supplies activity_return_details as the content layout; initView and initData are empty, so no
 * view is filled or wired here.
 */
package com.melletix.android.chenssh.view.activity.shop;

import com.melletix.android.chenssh.R;

public class ReturnGoodsDetailsActivity extends BaseShopActivity {

    @Override
    public int initContentView() {
        return R.layout.activity_return_details;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }
}
