/*
 * Shows one shop's details. It reads the shop id from the launching intent and sends it as shop_id
 * in two requests. The detail response fills the header views, and the nearby response builds a
 * category grid and a list of recommended shops. The activity itself is the detail callback, while
 * the nearby response comes through an anonymous callback; each one scrolls back to the top after
 * filling its part. Taps go through onClick, which opens the map, the dialer, the review list or
 * the review editor, and sends a user who is not logged in to the login screen instead of the
 * editor.
 */
package com.melletix.android.chenssh.view.activity.merchant;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melletix.android.chenssh.MyApplication;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.Merchant;
import com.melletix.android.chenssh.model.MerchantDetail;
import com.melletix.android.chenssh.model.MerchantNear;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.ImageLoadUtil;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;
import com.melletix.android.chenssh.view.activity.user.login.LoginActivity;
import com.melletix.android.chenssh.view.adapter.merchant.MerchantAdapter;
import com.melletix.android.chenssh.view.adapter.merchant.TextRecycleAdapter;
import com.melletix.android.chenssh.view.widget.DividerItemDecoration;
import com.melletix.android.chenssh.view.widget.ListViewForScrollView;
import com.loopj.android.http.RequestParams;

/**
 * 功能描述:商铺详情
 */

public class MerchantDetailActivity extends BaseActivity implements CallBack.CommonCallback<MerchantDetail> {

    @BindView(R.id.text_merchant_detail_name)
    TextView name;
    @BindView(R.id.image_merchant_detail_picture)
    ImageView picture;
    @BindView(R.id.image_item_merchant_star)
    RatingBar star;
    @BindView(R.id.text_merchant_detail_score)
    TextView score;
    @BindView(R.id.text_merchant_detail_per_consume)
    TextView consume;
    @BindView(R.id.text_merchant_detail_location)
    TextView location;
    @BindView(R.id.text_merchant_detail_phone)
    TextView phone;
    @BindView(R.id.text_merchant_detail_more_comment)
    TextView commentNum;
    @BindView(R.id.image_merchant_detail_wifi)
    ImageView wifi;
    @BindView(R.id.image_merchant_detail_parking)
    ImageView parking;
    @BindView(R.id.text_merchant_detail_time)
    TextView time;
    @BindView(R.id.text_merchant_detail_introduce)
    TextView introduce;
    @BindView(R.id.image_merchant_detail_more_introduce)
    ImageView moreIntroduce;
    @BindView(R.id.recycle_merchant_detail_near_classify)
    RecyclerView recycleClassify;
    @BindView(R.id.lv_merchant_detail_near_merchant)
    ListViewForScrollView listViewMerchant;
    @BindView(R.id.scroll_merchant_detail)
    ScrollView scrollView;
    /**
     * Nearby response, kept so the grid's click handler can look up the tapped category by
     * position; null until that response arrives with data.
     */
    private MerchantNear merchantNear;
    private TextRecycleAdapter textAdapter;
    private MerchantAdapter adapter;
    /**
     * Shop id from the launching intent, used for both requests and passed on to the review
     * screens.
     */
    private String id;
    /**
     * 纬度
     */
    private float latitude;
    /**
     * 经度
     */
    private float longitude;

    @Override
    public int initContentView() {
        return R.layout.merchant_detail_act;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        } else {
            id = intent.getStringExtra("id");
        }
        // The same params object, carrying shop_id, is given to both requests.
        RequestParams params = AppUtils.getParams(this);
        params.put("shop_id", id);
        // Passing this as the callback routes the detail response to onSuccess and onFailure
        // further down.
        NetworkManager.getMerchantDetail(this, params, this);
        NetworkManager.getMerchantNearBy(this, params, new CallBack.CommonCallback<MerchantNear>() {
            @Override
            public void onSuccess(MerchantNear data) {
                // A null nearby result leaves the grid and the recommended list without adapters.
                if (data != null) {
                    merchantNear = data;
                    setTextAdapter();
                    setRecommendAdapter();
                }
                // Scroll back to the top once the lists are filled, so rows added below the header
                // do not leave the page scrolled down.
                scrollView.scrollTo(0, 0);
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * Builds a three-column grid of nearby categories, so seven categories lay out as rows of 3, 3
     * and 1. Tapping one returns that category's id and parent_id to the caller with RESULT_OK and
     * closes this screen, so a caller that started this activity for a result receives the choice.
     */
    public void setTextAdapter() {
        recycleClassify.setLayoutManager(new GridLayoutManager(this, 3));
        recycleClassify.addItemDecoration(new DividerItemDecoration(
                this, GridLayoutManager.VERTICAL, R.drawable.line_gray_divider));
        textAdapter = new TextRecycleAdapter(merchantNear.getShopfl());
        recycleClassify.setAdapter(textAdapter);
        textAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the same list the adapter was built from, so the tapped
                // cell and the looked-up category line up.
                MerchantNear.ShopflBean data = merchantNear.getShopfl().get(position);
                if (data != null) {
                    Intent intent = new Intent();
                    intent.putExtra("id", data.getId());
                    intent.putExtra("parent_id", data.getParent_id());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    /**
     * Tapping a recommended shop opens a fresh detail screen for it and finishes this one, so
     * moving from shop to shop does not stack up detail screens.
     */
    public void setRecommendAdapter() {
        adapter = new MerchantAdapter(this, merchantNear.getShoprec());
        listViewMerchant.setAdapter(adapter);
        listViewMerchant.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The long id parameter of this handler is the row id and hides the shop id field;
                // the shop id sent on comes from the Merchant item itself.
                Merchant info = (Merchant) parent.getItemAtPosition(position);
                Intent intent = new Intent(MerchantDetailActivity.this, MerchantDetailActivity.class);
                intent.putExtra("id", info.getId());
                startActivity(intent);
                finish();
            }
        });
    }

    public void toLogin() {
        // Login is started without asking for a result, so the tap that led here is not resumed
        // after logging in.
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    /**
     * Copies the detail into the header views. The wifi and parking icons show their yes image
     * only when the flag is exactly 1; any other value, including 0, shows the no image. For
     * example, a mark of 4.5 sets the stars to 4.5 and the text to 4.5分.
     */
    public void setView(MerchantDetail result) {
        ImageLoadUtil.loadPosts(this, result.getShop_pic(), picture);
        name.setText(result.getShop_name());
        star.setRating(result.getMark());
        score.setText(result.getMark() + "分");
        consume.setText("人均:￥" + result.getShop_price() + "元");
        location.setText(result.getShop_addr());
        phone.setText(result.getShop_tel());
        if (result.getIs_wifi() == 1) {
            wifi.setImageResource(R.mipmap.wifi_yes);
        } else {
            wifi.setImageResource(R.mipmap.wifi_no);
        }
        if (result.getIs_carstop() == 1) {
            parking.setImageResource(R.mipmap.parking_yes);
        } else {
            parking.setImageResource(R.mipmap.parking_no);
        }
        time.setText("营业时间 : " + result.getShop_hours());
        introduce.setText(result.getShop_dis());
        // The expand arrow is hidden when the introduction takes fewer than four lines.
        if (introduce.getLineCount() < 4) {
            moreIntroduce.setVisibility(View.GONE);
        }
        commentNum.setText("查看全部" + result.getCmt_sum() + "条评价");
    }

    @OnClick({R.id.image_merchant_detail_return, R.id.ll_merchant_detail_location, R.id.ll_merchant_detail_phone,
            R.id.image_merchant_detail_more_introduce, R.id.text_merchant_detail_more_comment,
            R.id.rl_merchant_detail_comment, R.id.rl_merchant_detail_share})
    public void onClick(View view) {
        // One handler serves all the ids in the annotation and chooses its action by the tapped
        // view's id.
        switch (view.getId()) {
            case R.id.image_merchant_detail_return:
                // 返回
                finish();
                break;
            case R.id.ll_merchant_detail_location:
                // The coordinates come from the last detail response; the address and name shown
                // on screen are passed along with them.
                AppUtils.openMap(this, latitude, longitude, location.getText().toString(), name.getText().toString());
                break;
            case R.id.ll_merchant_detail_phone:
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call itself.
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.getText().toString()));
                startActivity(dialIntent);
                break;
            case R.id.text_merchant_detail_more_comment:
                Intent intent = new Intent(this, MerchantEvaluateActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                break;
            case R.id.rl_merchant_detail_share:
                break;
            case R.id.rl_merchant_detail_comment:
                // Writing a review requires login; a user who is not logged in is sent to login
                // and this tap goes no further.
                if (!MyApplication.isLogin) {
                    toLogin();
                    return;
                }
                Intent in = new Intent(this, MerchantPublishEvaluateActivity.class);
                in.putExtra("id", id);
                // The shop name currently shown is passed on as the editor's title.
                in.putExtra("title", name.getText().toString());
                startActivity(in);
                break;
        }
    }

    /**
     * Coordinates are stored for the map tap before the views are filled; a null detail shows a
     * toast and leaves the views as they were.
     */
    @Override
    public void onSuccess(MerchantDetail data) {
        if (data != null) {
            latitude = data.getLatitude();
            longitude = data.getLongitude();
            setView(data);
        } else {
            ToastUtils.makeToast(this, "获取店铺信息失败");
        }
        scrollView.scrollTo(0, 0);
    }

    /**
     * Only the detail request's failure arrives here, and its message is shown unchanged.
     */
    @Override
    public void onFailure(String msg) {
        ToastUtils.makeToast(this, msg);
    }
}
