/*
 * Shows shop search results for a query. initData takes the "content" extra, writes it into the
 * search box and requests matches, while the done button clears the list and searches again with
 * the box's text. Each request's callback is tied to the value of searchSeq when it was sent. The
 * callback forwards to this activity's own onSuccess or onFailure only if no newer search has
 * started since. Results are appended to list and pushed into the adapter, and tapping a row opens
 * MerchantDetailActivity with that shop's id.
 */
package com.melletix.android.chenssh.view.activity.merchant;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.Merchant;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.ViewUtils;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;
import com.melletix.android.chenssh.view.adapter.merchant.MerchantAdapter;
import com.melletix.android.chenssh.view.widget.refreshview.PullToRefreshListView;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class MerchantSearchResultActivity extends BaseActivity implements CallBack.ListCallback<ArrayList<Merchant>> {

    @BindView(R.id.edit_merchant_search_content)
    EditText content;
    @BindView(R.id.lv_merchant_merchant_result)
    PullToRefreshListView listView;

    /**
     * Built once in initData and then reused, with shopname put again on every search.
     */
    private RequestParams params;
    /**
     * Page number sent with each search request.
     */
    private int page = 1;
    private List<Merchant> list;
    private MerchantAdapter adapter;
    /**
     * Counts searches, so only the newest one's response reaches the list.
     */
    private int searchSeq;

    @Override
    public int initContentView() {
        return R.layout.merchant_search_result_act;
    }

    @Override
    public void initView() {
        //初始化数据
        list = new ArrayList<>();
        adapter = new MerchantAdapter(this, list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(onItemClickListener);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent == null) {
            finish();
        } else {
            String str = intent.getStringExtra("content");
            content.setText(str);
            params = AppUtils.getParams(this);
            search(str);
        }

    }

    /**
     * 获取商家列表
     */
    public void search(String string) {
        params.put("shopname", string);
        // Example: searches are sent with seq 1 and then seq 2. If the first answer arrives after
        // the second search was sent, 1 != 2, so that answer is dropped.
        final int seq = ++searchSeq;
        NetworkManager.searchMerchant(this, params, new CallBack.ListCallback<ArrayList<Merchant>>() {
            @Override
            public void onSuccess(ArrayList<Merchant> data, int totalNum, int currentPage) {
                if (seq == searchSeq) {
                    MerchantSearchResultActivity.this.onSuccess(data, totalNum, currentPage);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (seq == searchSeq) {
                    MerchantSearchResultActivity.this.onFailure(msg);
                }
            }
        }, page);
    }


    @OnClick({R.id.image_merchant_search_return, R.id.text_merchant_search_done})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_merchant_search_return:
                finish();
                break;
            case R.id.text_merchant_search_done:
                if (!ViewUtils.isEmpty(content)){
                    // Clearing first makes the results appended by onSuccess replace the old ones
                    // instead of following them.
                    list.clear();
                    search(content.getText().toString());
                    AppUtils.hintKeyboard(this);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取商家信息的回调监听
     */
    @Override
    public void onSuccess(ArrayList<Merchant> data, int totalNum, int currentPage) {
        // list is the same object handed to the adapter in initView, and it is passed to refresh
        // again after the append.
        list.addAll(data);
        adapter.refresh(list);
    }

    @Override
    public void onFailure(String msg) {

    }

    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The row's Merchant comes from the parent adapter, and its id is the only extra the
            // detail screen is given.
            Merchant merchant = (Merchant)parent.getItemAtPosition(position);
            Intent intent = new Intent(MerchantSearchResultActivity.this, MerchantDetailActivity.class);
            intent.putExtra("id", merchant.getId());
            startActivity(intent);
        }
    };
}
