package com.melletix.android.chenssh.view.activity.food;

import android.content.Intent;

import com.melletix.android.chenssh.view.activity.merchant.MerchantPublishEvaluateActivity;

/**
 * 美食点评：从H5商家页面发表评价
 * The H5 page passes the shop's "id" and "name". The review itself (stars, text, photos) is the
 * merchant review screen's; the shop name becomes its title.
 */
public class CommentActivity extends MerchantPublishEvaluateActivity {

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            intent.putExtra("title", intent.getStringExtra("name"));
        }
        super.initView();
    }
}
