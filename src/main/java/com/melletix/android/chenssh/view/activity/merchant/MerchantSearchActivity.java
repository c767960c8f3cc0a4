/*
 * Search entry screen for shops. The done button opens MerchantSearchResultActivity with the typed
 * text as the "content" extra, and the return button closes the screen.
 */
package com.melletix.android.chenssh.view.activity.merchant;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.util.ViewUtils;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;
import com.melletix.android.chenssh.view.widget.ListViewForScrollView;

public class MerchantSearchActivity extends BaseActivity {

    @BindView(R.id.edit_merchant_search_content)
    EditText content;
    @BindView(R.id.recycle_merchant_search_hot)
    RecyclerView searchHot;
    @BindView(R.id.lv_merchant_search_history)
    ListViewForScrollView searchHistory;

    @Override
    public int initContentView() {
        return R.layout.merchant_search_act;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    public void search() {
        // Empty input starts nothing. The result screen reads this extra in its initData and
        // searches with it.
        if (!ViewUtils.isEmpty(content)) {
            Intent intent = new Intent(this, MerchantSearchResultActivity.class);
            intent.putExtra("content", content.getText().toString());
            startActivity(intent);
        }
    }

    @OnClick({R.id.image_merchant_search_return, R.id.text_merchant_search_done, 2131625788})
    public void onClick(View view) {
        // Click ids outside these two cases do nothing.
        switch (view.getId()) {
            case R.id.image_merchant_search_return:
                finish();
                break;
            case R.id.text_merchant_search_done:
                search();
                break;
            default:
                break;
        }
    }
}
