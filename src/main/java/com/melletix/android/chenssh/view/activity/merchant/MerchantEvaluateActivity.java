/*
 * Lists a shop's reviews under three tabs: all reviews, reviews with pictures and low scores, sent
 * as cond 1, 2 and 3. All reviews are requested at start. Each other tab is requested the first
 * time it is selected and is afterwards redisplayed from its cached list. A response is routed by
 * the cond it was sent with rather than by the tab selected now; it is appended to that tab's list
 * and shown only if that tab is still selected. The tab counts and the overall score come from the
 * first non-null response only.
 */
package com.melletix.android.chenssh.view.activity.merchant;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.MerchantEvaluate;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;
import com.melletix.android.chenssh.view.adapter.merchant.MerchantEvaluateAdapter;
import com.melletix.android.chenssh.view.widget.refreshview.PullToRefreshListView;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述:商铺评价
 */

public class MerchantEvaluateActivity extends BaseActivity implements CallBack.CommonCallback<MerchantEvaluate> {

    @BindView(R.id.text_top_title)
    TextView title;
    @BindView(R.id.rb_merchant_evaluate_1)
    RadioButton rb1;
    @BindView(R.id.rb_merchant_evaluate_2)
    RadioButton rb2;
    @BindView(R.id.rb_merchant_evaluate_3)
    RadioButton rb3;
    @BindView(R.id.rating_merchant_evaluate)
    RatingBar rating;
    @BindView(R.id.text_merchant_evaluate_score)
    TextView score;
    @BindView(R.id.relative_image_task_record)
    RelativeLayout nothing;
    @BindView(R.id.lv_merchant_evaluate)
    PullToRefreshListView listView;
    @BindView(R.id.rg_merchant_evaluate)
    RadioGroup radioGroup;
    /**
     * Cached reviews for each tab; responses append here, and tab switches redisplay these lists
     * without a new request.
     */
    private List<MerchantEvaluate.Evaluate> allEvaluate;
    private List<MerchantEvaluate.Evaluate> pictureEvaluate;
    private List<MerchantEvaluate.Evaluate> lowEvaluate;
    private MerchantEvaluateAdapter adapter;
    /**
     * One params object is reused for every request; getEvaluateList overwrites cond and page each
     * time, while shop_id and limit stay as set at start.
     */
    private RequestParams params;
    private String id;
    /**
     * 评价类型
     */
    private int cond = 1;
    private int allPage = 1;
    private int picturePage = 1;
    private int lowPage = 1;
    /**
     * Stays true until the first non-null response fills the tab labels and the score; later
     * responses leave them alone.
     */
    private boolean flg = true;
    /**
     * True until the tab's first request is sent; onFailure sets it back to true so the next visit
     * to the tab retries.
     */
    private boolean pictureFirst = true;
    private boolean lowFirst = true;
    /**
     * Tab selected now, 1 to 3; responses for any other tab are stored but not displayed.
     */
    private int position = 1;
    /**
     * The cond the answered request was sent with, set just before onSuccess or onFailure runs.
     */
    private int responseCond = 1;

    @Override
    public int initContentView() {
        return R.layout.merchant_evaluate_act;
    }

    @Override
    public void initView() {
        title.setText("评价");
        radioGroup.setOnCheckedChangeListener(onCheckedChangeListener);
        // The adapter starts with no data and is refreshed with a cached list whenever a response
        // or a tab switch needs it.
        initAdapter();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        } else {
            // The lists are created before the first request so that onSuccess has somewhere to
            // append.
            allEvaluate = new ArrayList<>();
            pictureEvaluate = new ArrayList<>();
            lowEvaluate = new ArrayList<>();
            id = intent.getStringExtra("id");
            params = AppUtils.getParams(this);
            params.put("shop_id", id);
            params.put("limit", 10);
            getEvaluateList(allPage);
        }
    }

    /**
     * cond is copied into requestCond when the request is sent, and the callback stores that copy
     * in responseCond just before delegating, so onSuccess and onFailure know which tab the
     * response belongs to even if cond has changed since. For example, if tab 2 and then tab 3 are
     * selected before any answer arrives, the tab-2 answer still comes with responseCond 2 and
     * lands in pictureEvaluate.
     */
    public void getEvaluateList(int page) {
        params.put("cond", cond);
        params.put("page", page);
        final int requestCond = cond;
        NetworkManager.getMerchantCommentList(this, params, new CallBack.CommonCallback<MerchantEvaluate>() {
            @Override
            public void onSuccess(MerchantEvaluate data) {
                responseCond = requestCond;
                MerchantEvaluateActivity.this.onSuccess(data);
            }

            @Override
            public void onFailure(String msg) {
                responseCond = requestCond;
                MerchantEvaluateActivity.this.onFailure(msg);
            }
        });
    }

    public void initAdapter() {
        adapter = new MerchantEvaluateAdapter(this, null);
        listView.setAdapter(adapter);
    }

    RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // An unknown checked id falls through and counts as tab 1.
            int tab = 1;
            switch (checkedId) {
                case R.id.rb_merchant_evaluate_1:
                    tab = 1;
                    break;
                case R.id.rb_merchant_evaluate_2:
                    tab = 2;
                    break;
                case R.id.rb_merchant_evaluate_3:
                    tab = 3;
                    break;
            }
            // checkChange runs only when the tab actually changes, so checking the same button
            // again sends no request.
            if (position != tab) {
                checkChange(tab);
            }
            position = tab;
        }
    };

    /**
     * Tab 1 always redisplays its cache, since all reviews were requested at start. Tabs 2 and 3
     * request page 1 on their first visit, setting cond so the request is tagged with that tab,
     * and redisplay their cache on later visits. cond is left as it is on returning to tab 1,
     * because tab 1 sends no request here.
     */
    public void checkChange(int tab) {
        if (tab == 1) {
            adapter.refresh(allEvaluate);
        } else if (tab == 2) {
            if (pictureFirst) {
                // Cleared before the request so another visit while it is pending sends nothing
                // more; a failure sets it back.
                pictureFirst = false;
                cond = 2;
                getEvaluateList(1);
            } else {
                adapter.refresh(pictureEvaluate);
            }
        } else if (tab == 3) {
            if (lowFirst) {
                lowFirst = false;
                cond = 3;
                getEvaluateList(1);
            } else {
                adapter.refresh(lowEvaluate);
            }
        }
    }

    /**
     * For example, counts of 12, 3 and 2 give the labels 全部(12), 有图(3) and 低分(2).
     */
    public void setView(MerchantEvaluate result) {
        if (flg) {
            rb1.setText("全部(" + result.getCmt_sum() + ")");
            rb2.setText("有图(" + result.getPcmt_sum() + ")");
            rb3.setText("低分(" + result.getMcmt_sum() + ")");
            score.setText(result.getMark() + "分");
            rating.setRating(Float.valueOf(result.getMark()));
            flg = false;
        }
    }

    @OnClick({R.id.top_title_return})
    public void onClick() {
        finish();
    }

    @Override
    public void onSuccess(MerchantEvaluate data) {
        // The target list is chosen by the cond the request was sent with. A null response changes
        // nothing.
        if (data != null) {
            // A response is appended even when its tab is not shown, so switching to that tab
            // later displays it from the cache.
            if (responseCond == 1) {
                allEvaluate.addAll(data.getList());
                if (position == 1) adapter.refresh(allEvaluate);
            } else if (responseCond == 2) {
                pictureEvaluate.addAll(data.getList());
                if (position == 2) adapter.refresh(pictureEvaluate);
            } else if (responseCond == 3) {
                lowEvaluate.addAll(data.getList());
                if (position == 3) adapter.refresh(lowEvaluate);
            }
            // Labels and score are set from the first non-null response, whichever tab it was for.
            setView(data);
        }
    }

    /**
     * After a failed tab-2 or tab-3 request, that tab requests again on its next visit; a failed
     * tab-1 request is not retried here.
     */
    @Override
    public void onFailure(String msg) {
        ToastUtils.makeToast(this, msg);
        if (responseCond == 2) {
            pictureFirst = true;
        } else if (responseCond == 3) {
            lowFirst = true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
