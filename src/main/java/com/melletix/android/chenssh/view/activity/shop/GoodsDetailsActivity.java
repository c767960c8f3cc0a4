/*
 * Shows one shop item's detail page and lets the user buy it. Each time the screen resumes, it
 * fetches the item by the id from the launching intent and binds the result into an image banner,
 * text fields, three lists and a WebView that renders the item's HTML description. Add to cart,
 * buy now, open a group and join a group all set the flags isClickCart, isGroup and isJoin before
 * opening the spec dialog. The dialog's confirm callback calls clickCartOrBuy, and those flags
 * decide which price is used. They also decide whether the built JSON goes to the cart or into an
 * order after the default address is fetched. canShop stays false while a cart or order request
 * runs, so a second confirm does nothing. A scroll listener fades between a transparent and an
 * opaque title bar.
 */
package com.melletix.android.chenssh.view.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.melletix.android.chenssh.MyApplication;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.events.DataSynEvent;
import com.melletix.android.chenssh.interfaces.shop.OnClickAddrListener;
import com.melletix.android.chenssh.interfaces.shop.OnClickClearListener;
import com.melletix.android.chenssh.interfaces.shop.OnClickSelectDialogListener;
import com.melletix.android.chenssh.model.shop.DefaultAddrInfo;
import com.melletix.android.chenssh.model.shop.GoodsDetailsInfo;
import com.melletix.android.chenssh.model.shop.PlaceOrderInfo;
import com.melletix.android.chenssh.model.shop.SelectTypeInfo;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AliChatUtils;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.ImageLoadUtil;
import com.melletix.android.chenssh.util.StrUtil;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.util.shop.CustomLinearLayoutManager;
import com.melletix.android.chenssh.util.shop.CustomStatusBarUtil;
import com.melletix.android.chenssh.util.shop.MyStaggeredGridLayoutManager;
import com.melletix.android.chenssh.util.shop.StrUtils;
import com.melletix.android.chenssh.view.activity.food.FoodActivity;
import com.melletix.android.chenssh.view.activity.user.login.LoginActivity;
import com.melletix.android.chenssh.view.adapter.shop.ALLWatchingAdapter;
import com.melletix.android.chenssh.view.adapter.shop.EvauadeAdapter;
import com.melletix.android.chenssh.view.adapter.shop.PinDanAdapter;
import com.melletix.android.chenssh.view.widget.ShareDialog;
import com.melletix.android.chenssh.view.widget.shop.MyScrollView;
import com.melletix.android.chenssh.view.widget.shop.dialog.ClearCartDialog;
import com.melletix.android.chenssh.view.widget.shop.dialog.GoodsParameterDialog;
import com.melletix.android.chenssh.view.widget.shop.dialog.LoadingDialog;
import com.melletix.android.chenssh.view.widget.shop.dialog.SelectSpecificationDialog;
import com.loopj.android.http.RequestParams;
import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends BaseShopActivity, which supplies initContentView, initView and initData as hooks, along
 * with showLoading, dismissLoading, noNetwork and loadFail.
 */
public class GoodsDetailsActivity extends BaseShopActivity {
    /**
     * Transparent title bar shown at the top of the page; the scroll listener and recovery swap it
     * with rlTitle1.
     */
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Full overlay shown when the fetch returns no item, or fails with one of the three sold-out,
     * stopped or missing messages.
     */
    @BindView(R.id.include_xiajia)
    View include_xiajia;
    @BindView(R.id.banner_goods)
    ConvenientBanner bannerGoods;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.image_home)
    ImageView imageHome;
    @BindView(R.id.image_share)
    ImageView imageShare;
    @BindView(R.id.tv_xiajia)
    TextView tvXiajia;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.text_price)
    TextView textPrice;
    @BindView(R.id.text_freight)
    TextView textFreight;
    @BindView(R.id.text_marketing_num)
    TextView textMarketingNum;
    @BindView(R.id.text_city)
    TextView textCity;
    @BindView(R.id.text_pindan_prompt)
    TextView textPindanPrompt;
    @BindView(R.id.recycle_pindan)
    RecyclerView recyclePindan;
    @BindView(R.id.image_city)
    ImageView imageCity;
    @BindView(R.id.text_city_name)
    TextView textCityName;
    @BindView(R.id.image_customer_service)
    ImageView imageCustomerService;
    @BindView(R.id.text_customer_service)
    TextView textCustomerService;
    @BindView(R.id.text_goods_num)
    TextView textGoodsNum;
    @BindView(R.id.text_evauade_num)
    TextView textEvauadeNum;
    @BindView(R.id.recycle_evauade)
    RecyclerView recycleEvauade;
    @BindView(R.id.all_watching)
    View allWatching;
    @BindView(R.id.recycle_all_watching)
    RecyclerView recycleAllWatching;
    @BindView(R.id.rl_web)
    RelativeLayout rlWeb;
    @BindView(R.id.scrollview)
    MyScrollView scrollview;
    @BindView(R.id.text_input_cart)
    TextView textInputCart;
    @BindView(R.id.text_now_buy)
    TextView textNowBuy;
    @BindView(R.id.image_return)
    ImageView imageReturn;
    @BindView(R.id.image_shopping_cart)
    ImageView imageShoppingCart;
    @BindView(R.id.text_shopping_cart)
    TextView textShoppingCart;
    @BindView(R.id.view_goods_spec)
    View viewGoodsSpec;
    @BindView(R.id.relative_goods_spec)
    RelativeLayout relativeGoodsSpec;
    @BindView(R.id.view_goods_parameter)
    View viewGoodsParameter;
    @BindView(R.id.relative_goods_parameter1)
    RelativeLayout rlParameter;
    @BindView(R.id.ll_open_group)
    LinearLayout llOpenGroup;
    @BindView(R.id.relative_goods_evauade)
    RelativeLayout rlEvauate;
    @BindView(R.id.image_go_top)
    ImageView imageGoTop;
    @BindView(R.id.rl_titleandshare)
    RelativeLayout rlTitleAndShare;
    /**
     * Opaque title bar. The scroll listener changes its background alpha from 0 to 255 as the page
     * scrolls.
     */
    @BindView(R.id.relative_title1)
    RelativeLayout rlTitle1;
    @BindView(R.id.tv_is_ys)
    TextView textIsYs;
    @BindView(R.id.tv_is_subsidy)
    TextView textIsSubsidy;
    @BindView(R.id.btn_open_group)
    Button btnOpenGroup;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.linear_goods_details)
    LinearLayout linearGoodsDetails;
    @BindView(R.id.text_banner_num)
    TextView textBannerNum;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.tv_no_comment)
    TextView tvNoComment;

    private ShareDialog shareDialog;//分享dialog
    /**
     * Spec selection dialog, created lazily in openSpecDialog. dialogClear nulls it after a
     * confirm, so the next open builds a new one.
     */
    private SelectSpecificationDialog dialog;
    private String goodsId;//商品id
    private PinDanAdapter pinDanAdapter;//拼单adapter
    private List<String> picList = new ArrayList<>();//商品图片列表
    private EvauadeAdapter evauadeAdapter;//商品评论adapter
    private ALLWatchingAdapter watchingAdapter;//大家都在看adapter
    private WebView webView; // 显示内容的WebView
    private GoodsDetailsInfo goodsDetailsInfo;//商品详情
    /**
     * True when the spec dialog's confirm should add to the cart; false sends the choice through
     * the address and order path.
     */
    private boolean isClickCart = false;//是否点击的是加入购物车
    private LoadingDialog loadingDialog;//加载dialog
    /**
     * Open-group mode. Together with isJoin it makes the dialog and the payload use the group
     * price, and submitOrder sends is_group=1.
     */
    private boolean isGroup = false;//是否是开团
    /**
     * Join-group mode. submitOrder then sends is_join=1 with code. It is set by a tapped group row
     * or by a code extra on the first load.
     */
    private boolean isJoin = false;//是否是参与拼单
    private GoodsParameterDialog parameterDialog;//商品参数dialog
    /**
     * Group code sent with is_join. initData overwrites it with the intent extra, which is null
     * when the extra is absent, and a tapped group row replaces it.
     */
    private String code = "";//参与拼单时传递的code
    /**
     * Updated only when the loaded total stock is non-empty. Otherwise it keeps its previous
     * value. openSpecDialog and addCart refuse to proceed when it is false.
     */
    private boolean isStock = true;//商品是否有库存
    /**
     * Cleared in getDefAddr and addCart before their requests, and set back in every callback
     * branch. While false, a dialog confirm only closes the dialog.
     */
    private boolean canShop = true;//请求进行中时禁止重复下单
    /**
     * Running fade value for rlTitle1's background, clamped to 0..255 by the scroll listener.
     */
    private int alpha = 0;
    private ClearCartDialog clearCartDialog;//添加收货地址dialog
    /**
     * Lets setView open the join dialog for an intent code only on the first successful load,
     * since onResume reloads on every return to this screen.
     */
    private boolean firstLoad = true;//是否首次展示商品数据

    @Override
    public int initContentView() {
        return R.layout.activity_goods_details;
    }

    /**
     * Runs before any data arrives. The loading indicator stays up until setView or the
     * missing-item branch in getData dismisses it. The WebView is built in code and added to
     * rlWeb, and initWeb must configure it before setWebView loads content into it.
     */
    @Override
    public void initView() {
        showLoading();
        CustomStatusBarUtil.fitsSystemWindows(this, false);
        CustomStatusBarUtil.addStatusViewWithColor(this, getResources().getColor(R.color.transparent_0), rlTitle);
        // -1 is Activity.RESULT_OK, so a caller that started this screen for a result gets OK
        // however the screen is closed.
        setResult(-1);
        initScrollView();

        webView = new WebView(this);
        webView.setMinimumHeight(400);
        rlWeb.addView(webView);
        initWeb();
        scrollview.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // Shows the back-to-top button once the scroll passes half the screen height; for
                // example, on a 1920-pixel screen it appears past 960.
                if (scrollY > AppUtils.getScreenHeight(GoodsDetailsActivity.this) / 2) {
                    imageGoTop.setVisibility(View.VISIBLE);
                } else {
                    imageGoTop.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Reads the item id used by getData and an optional group code. A non-empty code makes the
     * first load open the spec dialog in join mode.
     */
    @Override
    public void initData() {
        goodsId = getIntent().getStringExtra("id");
        try {
            code = getIntent().getStringExtra("code");
        } catch (Exception e) {
        }
    }

    /**
     * Reloads the item on every resume. Coming back from login, the address editor or another
     * screen therefore refreshes stock, price and group data.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    /**
     * 监听scrollview
     */
    private void initScrollView() {
        // Offsets between 500 and 950 (exclusive) fade the bar by scroll delta, above 950 force
        // the opaque bar, and below 500 force the transparent one. Offsets of exactly 500 or 950
        // match no branch and leave the bars as they are.
        scrollview.setScrollViewListener(new MyScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl,  int oldt) {
                //根据滑动距离渐变标题栏
                if (t > 500 && t < 950) {
                    // Scrolling down adds the delta to alpha. For example, alpha 0 and a scroll
                    // from 600 to 700 gives 100; reaching 900 pushes it past 255. Past 255 it
                    // clamps to 255, hides rlTitle and switches the status bar to the opaque
                    // color.
                    if (t > oldt) {
                        rlTitle1.setVisibility(View.VISIBLE);
                        alpha = alpha + (t - oldt);
                        if (alpha > 255) {
                            alpha = 255;
                            rlTitle.setVisibility(View.GONE);
                            rlTitle1.getBackground().setAlpha(255);
                            CustomStatusBarUtil.fitsSystemWindows(GoodsDetailsActivity.this, true);
                            CustomStatusBarUtil.addStatusViewWithColor(GoodsDetailsActivity.this, getResources().getColor(R.color.color_e), rlTitle1);
                            return;
                        }
                        rlTitle1.getBackground().setAlpha(alpha);
                        CustomStatusBarUtil.fitsSystemWindows(GoodsDetailsActivity.this, true);
                        CustomStatusBarUtil.addStatusViewWithColorAlpha(GoodsDetailsActivity.this, rlTitle1, alpha);
                    } else {
                        // Scrolling up subtracts the delta and shows rlTitle again. Once alpha
                        // reaches 0, rlTitle1 is hidden and the status bar goes back to
                        // transparent over rlTitle.
                        alpha = alpha - (oldt - t);
                        rlTitle.setVisibility(View.VISIBLE);
                        if (alpha <= 0) {
                            alpha = 0;
                            rlTitle1.setVisibility(View.GONE);
                            CustomStatusBarUtil.fitsSystemWindows(GoodsDetailsActivity.this, false);
                            CustomStatusBarUtil.addStatusViewWithColor(GoodsDetailsActivity.this, getResources().getColor(R.color.transparent_0), rlTitle);
                            return;
                        }
                        rlTitle1.getBackground().setAlpha(alpha);
                        CustomStatusBarUtil.fitsSystemWindows(GoodsDetailsActivity.this, true);
                        CustomStatusBarUtil.addStatusViewWithColorAlpha(GoodsDetailsActivity.this, rlTitle1, alpha);
                    }
                }
                if (t > 950) {
                    recovery();
                }
                if (t < 500) {
                    rlTitle1.setVisibility(View.GONE);
                    rlTitle.setVisibility(View.VISIBLE);
                    CustomStatusBarUtil.fitsSystemWindows(GoodsDetailsActivity.this, false);
                    CustomStatusBarUtil.addStatusViewWithColor(GoodsDetailsActivity.this, getResources().getColor(R.color.transparent_0), rlTitle);
                }
            }
        });
    }

    /**
     * First step of buying, reached only from clickCartOrBuy when isClickCart is false. content is
     * the order JSON built there. A usable address is passed on to submitOrder as Gson JSON, and
     * the loading dialog stays up until submitOrder's callback dismisses it. Otherwise canShop is
     * restored and the user is asked to add an address.
     */
    private void getDefAddr(final String content) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
        canShop = false;
        RequestParams params = AppUtils.getParams(this);
        NetworkManager.getDefaultAddr(this, params, new CallBack.CommonCallback<DefaultAddrInfo>() {
            @Override
            public void onSuccess(DefaultAddrInfo data) {
                // An address that is null, or that Gson serializes to an empty object "{}", counts
                // as missing.
                if (data != null && !AppUtils.getGson().toJson(data).equals("{}")) {
                    submitOrder(content, AppUtils.getGson().toJson(data));
                } else {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    canShop = true;
                    if (clearCartDialog == null) {
                        clearCartDialog = new ClearCartDialog(GoodsDetailsActivity.this, onClickClearListener);
                    }
                    clearCartDialog.setTextView("您还没有收货地址哦，赶快去设置一个吧", "取消", "去设置");
                    clearCartDialog.show();
                }
            }

            @Override
            public void onFailure(String msg) {
                canShop = true;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // Only this exact no-address message opens the add-address prompt. Any other
                // failure just closes the loading dialog with no message.
                if (!StrUtil.isEmpty(msg) && msg.equals("没有收货地址")) {
                    if (clearCartDialog == null) {
                        clearCartDialog = new ClearCartDialog(GoodsDetailsActivity.this, onClickClearListener);
                    }
                    clearCartDialog.setTextView("您还没有收货地址哦，赶快去设置一个吧", "取消", "去设置");
                    clearCartDialog.show();
                }
            }
        });
    }

    /**
     * JavaScript is needed for the lazy-load script in setWebView's header and for the
     * imagelistner bridge. Network images stay blocked and the view stays fully transparent until
     * onPageFinished unblocks images and fades the view in over 200 ms. File access, and on API
     * 16+ file-URL cross access, are turned off.
     */
    public void initWeb() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//设置支持javasrcipt，否则网页中JS代码无法执行，网页显示不全
        webSettings.setBlockNetworkImage(true);
        webSettings.setBuiltInZoomControls(true);//支持缩放
        webSettings.setDisplayZoomControls(false);//隐藏自带的放大缩小按钮
        webSettings.setDefaultTextEncodingName("UTF-8");    //设置编码
        webSettings.setAllowFileAccess(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }
        webView.setAlpha(0);
        // Page script must call window.imagelistner.openImage with exactly this name to reach
        // Javascript.openImage.
        webView.addJavascriptInterface(new Javascript(), "imagelistner");
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(final WebView view, String url) {
                super.onPageFinished(view, url);
                webView.setVisibility(View.VISIBLE);
                webView.animate().alpha(1.0f).setDuration(200).setListener(null);
                webSettings.setBlockNetworkImage(false);
                // Turns automatic image loading back on if something had turned it off, so the
                // images unblocked above actually load.
                if (!webSettings.getLoadsImagesAutomatically()) {
                    webSettings.setLoadsImagesAutomatically(true);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
    }

    /**
     * Restores the opaque bar and its status-bar color before finishing, the same as the return
     * icons do.
     */
    @Override
    public void onBackPressed() {
        recovery();
        finish();
    }

    /**
     * Puts the title area into its fully scrolled state: rlTitle1 opaque at alpha 255, rlTitle
     * hidden, status bar in the opaque color. The scroll listener calls it past offset 950, and
     * every branch that leaves this screen calls it too.
     */
    private void recovery() {
        rlTitle1.setVisibility(View.VISIBLE);
        rlTitle.setVisibility(View.GONE);
        rlTitle1.getBackground().setAlpha(255);
        CustomStatusBarUtil.fitsSystemWindows(this, true);
        CustomStatusBarUtil.addStatusViewWithColor(this, getResources().getColor(R.color.color_e), rlTitle1);
    }

    /**
     * One handler for all bound clicks. The shared Intent is only used by branches that start
     * another screen. Cart, buy, spec and open-group first check MyApplication.isLogin and set the
     * mode flags before openSpecDialog. The parameter, store, service and spec branches read
     * goodsDetailsInfo, so they assume getData has already succeeded.
     */
    @OnClick({R.id.image_return, R.id.relative_share, R.id.image_return1, R.id.text_input_cart, R.id.rl_shop_cart,
            R.id.more_techan, R.id.btn_all_comment, R.id.relative_goods_evauade, R.id.text_now_buy, R.id.image_go_top,
            R.id.image_share, R.id.image_home, R.id.image_share1, R.id.image_home1, R.id.relative_goods_parameter1,
            R.id.relative_goods_spec, R.id.btn_open_group, R.id.rl_kefu, R.id.btn})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.image_return:
            case R.id.image_return1:
                recovery();
                finish();
                break;
            case R.id.image_share:
            case R.id.image_share1:
            case R.id.relative_share:
                // Sharing does nothing until an item with share data has loaded.
                if (goodsDetailsInfo != null && goodsDetailsInfo.getShare() != null) {
                    showShareDialog(goodsDetailsInfo.getShare());
                }
                break;
            case R.id.image_go_top:
                scrollview.scrollTo(0, 0);
                break;
            case R.id.image_home:
            case R.id.image_home1:
                recovery();
                intent.setClass(GoodsDetailsActivity.this, ShopMainActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.relative_goods_parameter1:    //参数
                if (parameterDialog == null) {
                    // Built once with the parameter list from the item loaded at that moment;
                    // later taps reuse the same dialog.
                    parameterDialog = new GoodsParameterDialog(this, goodsDetailsInfo.getParameter());
                }
                parameterDialog.show();
                break;
            case R.id.relative_goods_spec:  //规格
                // The spec row behaves the same as the add-to-cart button: its confirm adds to the
                // cart.
                if (MyApplication.isLogin) {
                    isGroup = false;
                    isClickCart = true;
                    openSpecDialog();
                } else {
                    toLogin();
                }
                break;
            case R.id.btn_open_group:   //开团
                if (MyApplication.isLogin) {
                    isGroup = true;
                    isJoin = false;
                    isClickCart = false;
                    openSpecDialog();
                } else {
                    toLogin();
                }
                break;
            case R.id.relative_goods_evauade:   //评论
            case R.id.btn_all_comment:  //所有评论
                // The try/catch also absorbs a tap made before goodsDetailsInfo has loaded, which
                // would otherwise throw while reading the store id.
                try {
                    intent.setClass(this, AllCommentActivity.class);
                    intent.putExtra("storeId", goodsDetailsInfo.getStore_id());
                    intent.putExtra("goodsId", goodsId);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.more_techan:  //更多特产
                recovery();
                intent.setClass(GoodsDetailsActivity.this, FoodActivity.class);
                // The store id is embedded in the page address handed to FoodActivity through the
                // "url" extra.
                intent.putExtra("url", "http://h5.shop.example/shop/Storeindex-store_id-" + goodsDetailsInfo.getStore_id() + "-cssh_shop_title_color_e");
                startActivity(intent);
                break;
            case R.id.rl_kefu:
                //阿里客服
                if (MyApplication.isLogin) {
                    // Opens chat with the item's service uid; a logged-out user is sent straight
                    // to LoginActivity instead.
                    AliChatUtils.toChat(goodsDetailsInfo.getService_uid(), GoodsDetailsActivity.this);
                } else {
                    intent.setClass(GoodsDetailsActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.rl_shop_cart: //购物车
                recovery();
                intent.setClass(GoodsDetailsActivity.this, ShopMainActivity.class);
                // Index 2 goes both in the "content" extra and in the DataSynEvent below. A
                // ShopMainActivity that is already running gets the switch through the event, and
                // a new one gets it through the extra.
                intent.putExtra("content", 2);
                startActivity(intent);
                EventBus.getDefault().post(new DataSynEvent(2, "setFragmentView"));//通知切换页面
                finish();
                break;
            case R.id.text_input_cart:  //加入购物车
                if (MyApplication.isLogin) {
                    isGroup = false;
                    isClickCart = true;
                    openSpecDialog();
                } else {
                    toLogin();
                }
                break;
            case R.id.text_now_buy: //立即购买
                if (MyApplication.isLogin) {
                    isClickCart = false;
                    isGroup = false;
                    openSpecDialog();
                } else {
                    toLogin();
                }
                break;

            case R.id.btn:  //返回首页
                recovery();
                EventBus.getDefault().post(new DataSynEvent(0, "setFragmentView"));//通知切换页面
                intent.setClass(GoodsDetailsActivity.this, ShopMainActivity.class);
                // Same pattern as the cart branch, with index 0 posted before the screen is
                // started.
                intent.putExtra("content", 0);
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }

    private void toLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    /**
     * Requires a loaded goodsDetailsInfo. The spec data is rebuilt on every open, but a dialog is
     * only constructed when none exists. Its last flag is false when spec_type is 1 and true
     * otherwise. Group or join mode shows the group price, with "0" when that price is empty;
     * other modes show the price range. Sold-out items get a toast instead.
     */
    private void openSpecDialog() {
        if (isStock) {
            SelectTypeInfo selectTypeInfo = new SelectTypeInfo();
            selectTypeInfo.setSpec(goodsDetailsInfo.getSpec());
            selectTypeInfo.setSpec_group(goodsDetailsInfo.getSpec_group());
            if (dialog == null) {
                if (goodsDetailsInfo.getSpec_type() == 1) {
                    dialog = new SelectSpecificationDialog(-1, GoodsDetailsActivity.this, "", 1, onClickSelectDialogListener, false);
                } else {
                    dialog = new SelectSpecificationDialog(-1, GoodsDetailsActivity.this, "", 1, onClickSelectDialogListener, true);
                }
            }
            dialog.setData(selectTypeInfo);
            if (isGroup || isJoin) {
                dialog.groupPrice(true);
                dialog.setDefData(StrUtil.isEmpty(goodsDetailsInfo.getGroup_price()) ? "0" : "" + goodsDetailsInfo.getGroup_price(), goodsDetailsInfo.getTotalstock(), goodsDetailsInfo.getImgs());
            } else {
                dialog.groupPrice(false);
                dialog.setDefData(goodsDetailsInfo.getPrice_range(), goodsDetailsInfo.getTotalstock(), goodsDetailsInfo.getImgs());
            }
            dialog.show();
        } else {
            ToastUtils.makeToast(this, "商品已下架");
        }
    }

    /***
     * 点击购物车或立即购买进行加入购物车或购买
     */
    public void clickCartOrBuy(int specId, String specString, int num, String specIds) {
        if (goodsDetailsInfo.getSpec_type() == 1) {
            for (int i = 0; i < goodsDetailsInfo.getSpec_group().size(); i++) {
                if (specId == goodsDetailsInfo.getSpec_group().get(i).getId()) {
                    List<String> lists = new ArrayList<>();
                    JSONObject jsonObject = new JSONObject();
                    List<String> jsonObjects = new ArrayList<>();
                    JSONObject object = new JSONObject();
                    try {
                        object.put("spec", goodsDetailsInfo.getSpec_group().get(i).getSpec_sids());
                        object.put("spec_string", specString);
                        object.put("goods_id", goodsId);
                        object.put("goods_name", goodsDetailsInfo.getName());
                        if (isJoin || isGroup) {
                            // Group and join orders are priced per spec group from its group
                            // price, and other orders from its regular price, parsed as a float
                            // and formatted by StrUtils.decimal.
                            object.put("price", StrUtils.decimal(Float.parseFloat(goodsDetailsInfo.getSpec_group().get(i).getGroup_price())));
                        } else {
                            object.put("price", StrUtils.decimal(Float.parseFloat(goodsDetailsInfo.getSpec_group().get(i).getPrice())));
                        }
                        object.put("thumb", goodsDetailsInfo.getSpec_group().get(i).getThumb());
                        object.put("num", num);
                        jsonObjects.add(object.toString());
                        // content is stored as the string form of a list, so the outer toString
                        // escapes it; the replace chain below turns it back into a nested array.
                        jsonObject.put("content", jsonObjects.toString());
                        jsonObject.put("store_id", goodsDetailsInfo.getStore_id());
                        lists.add(jsonObject.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (!isClickCart) {
                        // Given an inner item {"goods_id":"7"}, lists.toString() holds
                        // "content":"[{\"goods_id\":\"7\"}]". Unescaping the quotes, then dropping
                        // the quotes around [ and ], yields "content":[{"goods_id":"7"}]. The last
                        // replace turns a doubly escaped slash in values such as thumb into a
                        // plain /.
                        String cartJson = lists.toString().replace("\\\"", "\"").replace("\"[", "[")
                                .replace("]\"", "]").replace("\\\\\\/", "/");
                        getDefAddr(cartJson);
                    } else {
                        addCart(object, specIds);
                    }
                    // Stops after the first spec group with a matching id.
                    return;
                }
            }
        } else {
            List<String> lists = new ArrayList<>();
            JSONObject jsonObject = new JSONObject();
            List<String> jsonObjects = new ArrayList<>();
            JSONObject object = new JSONObject();
            try {
                object.put("spec", "");
                object.put("spec_string", "");
                object.put("goods_id", goodsId);
                object.put("goods_name", goodsDetailsInfo.getName());
                if (isJoin || isGroup) {
                    object.put("price", StrUtils.decimal(Float.parseFloat(goodsDetailsInfo.getGroup_price())));
                } else {
                    // A price range such as "￥12.50" loses its first character, giving "12.50",
                    // before parsing. A range without the symbol is parsed whole.
                    if (goodsDetailsInfo.getPrice_range().contains("￥")) {
                        object.put("price", StrUtils.decimal(Float.parseFloat(goodsDetailsInfo.getPrice_range().substring(1, goodsDetailsInfo.getPrice_range().length()))));
                    } else {
                        object.put("price", StrUtils.decimal(Float.parseFloat(goodsDetailsInfo.getPrice_range())));
                    }
                }
                object.put("thumb", goodsDetailsInfo.getThumb());
                object.put("num", num);
                jsonObjects.add(object.toString());
                jsonObject.put("content", jsonObjects.toString());
                jsonObject.put("store_id", goodsDetailsInfo.getStore_id());
                lists.add(jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (!isClickCart) {
                String cartJson = lists.toString().replace("\\\"", "\"").replace("\"[", "[")
                        .replace("]\"", "]").replace("\\\\\\/", "/");
                getDefAddr(cartJson);
            } else {
                addCart(object, specIds);
            }
        }
    }

    //关闭dialog
    private void dialogClear() {
        dialog.dismiss();
        dialog.cancel();
        dialog = null;
    }

    //规格选择dialog回调
    OnClickSelectDialogListener onClickSelectDialogListener = new OnClickSelectDialogListener() {
        @Override
        public void onClick(View v, int cartNum, int buyBackNum, int maxNum, int id, String goodsPrice,
                            String specsName, String allHave, boolean all, boolean isAllType) {
            switch (v.getId()) {
                case R.id.btn_ok:
                    if (canShop) {
                        if (isAllType) {
                            // Selections that need no spec pass id 0 with empty spec text and ids,
                            // which the non-spec branch of clickCartOrBuy ignores.
                            clickCartOrBuy(0, "", cartNum, "");
                        } else {
                            if (StrUtil.isEmpty(goodsPrice)) {
                                ToastUtils.makeToast(GoodsDetailsActivity.this, "请选择商品规格");
                                return;
                            } else {
                                // goodsPrice holds one chosen value per spec dimension, separated
                                // by ';'. With two dimensions, "red;" splits to just ["red"],
                                // because Java drops trailing empties, and is rejected. ";L"
                                // splits to ["", "L"] and fails the empty check below. "red;L"
                                // passes.
                                if (goodsPrice.split(";").length < goodsDetailsInfo.getSpec().size()) {
                                    ToastUtils.makeToast(GoodsDetailsActivity.this, "请选择商品规格");
                                    return;
                                } else {
                                    boolean canClick = false;
                                    String[] strings = goodsPrice.split(";");
                                    for (int i = 0; i < strings.length; i++) {
                                        if (StrUtil.isEmpty(strings[i])) {
                                            ToastUtils.makeToast(GoodsDetailsActivity.this, "请选择商品规格");
                                            return;
                                        }
                                    }
                                    if (canClick)
                                        return;
                                }
                            }
                            // maxNum is the stock for the chosen spec; zero or less refuses the
                            // order. Here allHave is passed as the spec text and specsName as the
                            // spec ids.
                            if (maxNum > 0) {
                                if (dialog != null)
                                    dialog.clearCheck();
                                clickCartOrBuy(id, allHave, cartNum, specsName);
                            } else {
                                ToastUtils.makeToast(GoodsDetailsActivity.this, "此规格的商品已售完");
                                return;
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
            dialogClear();
        }
    };

    //图片轮播设置
    public void initBanner() {
        bannerGoods.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
            @Override
            public LocalImageHolderView createHolder() {
                return new LocalImageHolderView();
            }
        }, picList)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        seeBigImage(picList, picList.get(position));
                    }
                });
        if (picList.size() == 1) {
            bannerGoods.stopTurning();
        } else {
            bannerGoods.startTurning(3000);
        }
    }

    /**
     * Banner page holder. createView inflates the page and keeps its ImageView, and UpdateUI fills
     * it for each position.
     */
    public class LocalImageHolderView implements Holder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            View v = LayoutInflater.from(context).inflate(R.layout.layout_image_banner, null);
            imageView = (ImageView) v.findViewById(R.id.image);
            return v;
        }

        @Override
        public void UpdateUI(final Context context, final int position, String data) {
            // The counter follows the banner's current item, not position; for example, current
            // item 0 of 4 images shows "1/4". Image-loading exceptions are discarded, leaving the
            // placeholder.
            textBannerNum.setText((bannerGoods.getCurrentItem() + 1) + "/" + picList.size());
            try {
                Glide.with(context).load(data).error(context.getResources().getDrawable(R.mipmap.def_goods_banner))
                        .placeholder(R.mipmap.def_goods_banner).dontAnimate().into(imageView);
            } catch (Exception e) {
            }
        }
    }

    //获取商品数据
    private void getData() {
        RequestParams params = AppUtils.getParams(this);
        params.put("id", goodsId);
        NetworkManager.getGoodsInfo(this, params, new CallBack.CommonCallback<GoodsDetailsInfo>() {
            @Override
            public void onSuccess(GoodsDetailsInfo data) {
                if (data != null) {
                    goodsDetailsInfo = data;
                    setView(data);
                } else {
                    dismissLoading();
                    include_xiajia.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (!AppUtils.isNetworkAvailable(GoodsDetailsActivity.this)) {
                    noNetwork();
                } else {
                    if (!TextUtils.isEmpty(msg)) {
                        if (msg.equals("该商品已售罄!") || msg.equals("该商品已停止销售!") || msg.equals("该商品不存在!")) {
                            dismissLoading();
                            include_xiajia.setVisibility(View.VISIBLE);
                        } else {
                            loadFail();
                        }
                    } else {
                        loadFail();
                    }
                }
            }
        });
    }

    //提交订单
    private void submitOrder(String info, String addr) {
        RequestParams params = AppUtils.getParams(this);
        if (isGroup) {
            params.put("is_group", 1);
        }
        if (isJoin) {
            params.put("is_join", 1);
            params.put("code", code);
        }
        params.put("content", info);
        NetworkManager.placeorder(this, params, new CallBack.CommonCallback<PlaceOrderInfo>() {
            @Override
            public void onSuccess(PlaceOrderInfo data) {
                canShop = true;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (data != null) {
                    EventBus.getDefault().post(new DataSynEvent(3, "4"));
                    Intent intent = new Intent(GoodsDetailsActivity.this, BuyActivity.class);
                    if (isGroup) {
                        intent.putExtra("code", data.getCode());
                        intent.putExtra("is_group", 1);
                    } else if (isJoin) {
                        intent.putExtra("code", code);
                        intent.putExtra("is_join", 1);
                    } else {
                        intent.putExtra("code", "");
                        intent.putExtra("is_join", 0);
                    }
                    intent.putExtra("addrInfo", addr);
                    intent.putExtra("orderId", data.getOrder_id());
                    startActivity(intent);
                    recovery();
                    finish();
                } else {
                    ToastUtils.makeToast(GoodsDetailsActivity.this, "订单生成失败");
                }
            }

            @Override
            public void onFailure(String msg) {
                canShop = true;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (TextUtils.isEmpty(msg)) {
                    ToastUtils.makeToast(GoodsDetailsActivity.this, "订单生成失败");
                } else {
                    ToastUtils.makeToast(GoodsDetailsActivity.this, msg);
                }
            }
        });
    }

    //加入购物车
    private void addCart(JSONObject object, String specIds) {
        if (isStock) {
            RequestParams params = AppUtils.getParams(this);
            params.put("goods_id", goodsId);    //商品id
            params.put("spec_ids", specIds);//规格id
            try {
                params.put("spec_string", object.get("spec_string"));   //规格文字
                params.put("price", object.get("price"));   //商品价格
                params.put("thumb", object.get("thumb"));   //商品图片
                params.put("store_name", goodsDetailsInfo.getStore_name());   //店铺名称
                params.put("store_pic", goodsDetailsInfo.getStore_logo());   //店铺图标
                params.put("store_id", goodsDetailsInfo.getStore_id());   //店铺id
                params.put("num", object.get("num"));   //数量
            } catch (JSONException e) {
                e.printStackTrace();
            }
            canShop = false;
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this);
            }
            loadingDialog.show();
            NetworkManager.addCart(this, params, new CallBack.CommonCallback<JSONObject>() {
                @Override
                public void onSuccess(JSONObject data) {
                    canShop = true;
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    ToastUtils.makeToast(GoodsDetailsActivity.this, "商品已放入购物车");
                    EventBus.getDefault().post(new DataSynEvent(2, "1"));
                }

                @Override
                public void onFailure(String msg) {
                    canShop = true;
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    ToastUtils.makeToast(GoodsDetailsActivity.this, "加入购物车失败");
                }
            });
        } else {
            ToastUtils.makeToast(this, "商品已下架");
        }
    }

    /**
     * JS调用android的方法
     */
    public class Javascript {
        @JavascriptInterface
        public void openImage(String imgs, String img) {
            // imgs is a comma-separated list. For example, "a.jpg,b.jpg" with img "b.jpg" opens
            // the preview at index 1.
            String[] images = imgs.split(",");
            List<String> image = new ArrayList<>();
            for (int i = 0; i < images.length; i++) {
                image.add(images[i]);
            }
            seeBigImage(image, img);
        }
    }

    //将数据绑定到控件并展示
    private void setView(GoodsDetailsInfo data) {
        picList.clear();
        picList.addAll(data.getImgs());
        initBanner();
        textBannerNum.setText("1/" + picList.size());
        // An app id of "115" draws the name with a tag prefix through StrUtils.titleTipUtils and
        // pads the name with two spaces; any other value shows the plain name.
        if (data.getApp_id().equals("115")) {
            StrUtils.titleTipUtils(this, textName, "自营", "  " + data.getName(), 10f, 15, 8);
        } else {
            textName.setText(data.getName());
        }

        if (data.getIs_butie() == 1) {
            textIsSubsidy.setVisibility(View.VISIBLE);
        } else {
            textIsSubsidy.setVisibility(View.GONE);
        }
        if (data.getIs_coupon() == 1) {
            textIsYs.setVisibility(View.VISIBLE);
        } else {
            textIsYs.setVisibility(View.GONE);
        }
        textPrice.setText(data.getPrice_range());
        textFreight.setText("运费：" + data.getFreight());
        textMarketingNum.setText("已销售" + data.getSaled_num() + "笔");
        textCity.setText(data.getCity_name());
        if (StrUtil.isEmpty(data.getGroupnum())) {
            textPindanPrompt.setText("一键拼团，更多优惠");
            recyclePindan.setVisibility(View.GONE);
        } else {
            // An empty or non-positive group count hides the group list and shows the generic
            // prompt; a positive count shows it with the number of people grouping.
            if (Integer.parseInt(data.getGroupnum()) <= 0) {
                textPindanPrompt.setText("一键拼团，更多优惠");
                recyclePindan.setVisibility(View.GONE);
            } else {
                recyclePindan.setVisibility(View.VISIBLE);
                textPindanPrompt.setText(data.getGroupnum() + "人正在拼单，可直接参与");
            }
        }
        btnOpenGroup.setText("￥" + data.getGroup_price() + "元开团");
        ImageLoadUtil.loadPhotos(this, goodsDetailsInfo.getStore_logo(), imageCity);
        textCityName.setText(goodsDetailsInfo.getStore_name());
        textGoodsNum.setText("特产：" + goodsDetailsInfo.getGoodsnum() + "件");
        // Counts over 200 get a "+" suffix; for example, 350 is shown as 共350+条.
        if (goodsDetailsInfo.getCmt().getTotalcmt() > 200) {
            textEvauadeNum.setText("共" + goodsDetailsInfo.getCmt().getTotalcmt() + "+条");
        } else {
            textEvauadeNum.setText("共" + goodsDetailsInfo.getCmt().getTotalcmt() + "条");
        }
        setWebView();
        // Zero or negative stock marks the item sold out. It shows the off-shelf label and
        // switches the three action buttons to dimmed text colors, which a later positive stock
        // resets to white.
        if (!StrUtil.isEmpty(data.getTotalstock())) {
            if (Integer.parseInt(data.getTotalstock()) <= 0) {
                isStock = false;
                tvXiajia.setVisibility(View.VISIBLE);
                btnOpenGroup.setTextColor(getResources().getColor(R.color.color_ffa960));
                textInputCart.setTextColor(getResources().getColor(R.color.color_ffb880));
                textNowBuy.setTextColor(getResources().getColor(R.color.color_ff7070));
            } else {
                isStock = true;
                tvXiajia.setVisibility(View.GONE);
                btnOpenGroup.setTextColor(getResources().getColor(R.color.white));
                textInputCart.setTextColor(getResources().getColor(R.color.white));
                textNowBuy.setTextColor(getResources().getColor(R.color.white));
            }
        }
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(this);
        linearLayoutManager.setScrollEnabled(true);
        recyclePindan.setLayoutManager(linearLayoutManager);
        // The group adapter gets the current isStock and the join listener, so a tapped group row
        // reaches onClickAddrListene.
        pinDanAdapter = new PinDanAdapter(this, data.getGrouplist(), onClickAddrListene, isStock);
        recyclePindan.setAdapter(pinDanAdapter);

        CustomLinearLayoutManager linearLayoutManager1 = new CustomLinearLayoutManager(this);
        linearLayoutManager1.setScrollEnabled(true);
        recycleEvauade.setLayoutManager(linearLayoutManager1);
        evauadeAdapter = new EvauadeAdapter(this, data.getCmt().getComment());
        recycleEvauade.setAdapter(evauadeAdapter);

        MyStaggeredGridLayoutManager layoutManager = new MyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL, this);
        // 0 is StaggeredGridLayoutManager.GAP_HANDLING_NONE, so the two-column grid does not move
        // items to fill gaps.
        layoutManager.setGapStrategy(0);
        recycleAllWatching.setLayoutManager(layoutManager);
        watchingAdapter = new ALLWatchingAdapter(this, data.getBothsee());
        recycleAllWatching.setAdapter(watchingAdapter);
        if (data.getCmt().getComment().size() <= 0) {
            tvNoComment.setVisibility(View.VISIBLE);
            llComment.setVisibility(View.GONE);
        } else {
            tvNoComment.setVisibility(View.GONE);
            llComment.setVisibility(View.VISIBLE);
        }
        if (data.getBothsee().size() <= 0) {
            allWatching.setVisibility(View.GONE);
        } else {
            allWatching.setVisibility(View.VISIBLE);
        }
        // The spec row only appears for spec_type 1, the same value that decides which branch
        // clickCartOrBuy takes.
        if (data.getSpec_type() == 1) {
            relativeGoodsSpec.setVisibility(View.VISIBLE);
            viewGoodsSpec.setVisibility(View.VISIBLE);
        } else {
            relativeGoodsSpec.setVisibility(View.GONE);
            viewGoodsSpec.setVisibility(View.GONE);
        }
        if (data.getParameter().size() > 0) {
            rlParameter.setVisibility(View.VISIBLE);
            viewGoodsParameter.setVisibility(View.VISIBLE);
        } else {
            rlParameter.setVisibility(View.GONE);
            viewGoodsParameter.setVisibility(View.GONE);
        }
        if (data.getIs_group() == 1) {
            llOpenGroup.setVisibility(View.VISIBLE);
        } else {
            llOpenGroup.setVisibility(View.GONE);
        }
        if (goodsDetailsInfo.getShare() != null) {
            imageShare.setVisibility(View.VISIBLE);
        } else {
            imageShare.setVisibility(View.GONE);
        }
        dismissLoading();
        // code comes from the launching intent or a tapped group row. Only the first load opens
        // the spec dialog in join mode; reloads from onResume do not open it again.
        if (firstLoad && !StrUtil.isEmpty(code)) {
            isJoin = true;
            isGroup = false;
            isClickCart = false;
            openSpecDialog();
        }
        firstLoad = false;
    }

    //商品详情页图片设置
    private void setWebView() {
        String head = " <head>        <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=0\">            <meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">                <style>                    *{margin:0;padding:0;max-width:100%;}                    body{overflow:hidden;}                    img{max-width: 100%!important; width:auto;height:auto;margin:auto;display:block;}                    p{line-height:1.8;text-align:justify;                        margin:10px auto;                        font-size:17px;                        padding:0 20px;                        box-sizing:border-box;                        width:100%;                    }                    </style>                <script src='jquery.cssh.js'></script>                <script src='jquery.lazyload.min.js'></script>                <script type='text/javascript'>                    jQuery(document).ready(                                           function(){                                           $(\"img\").lazyload({                                                             placeholder : 'imge_load.png',  /* 占位图 */                                                             //threshold : 100,  /* 距离图片多少的位置处开始下载 */                                                             effect: \"fadeIn\"  /* 图片加载方式 */                                                             });                                           });                    </script>                </head>";
        try {
            webView.loadDataWithBaseURL("file:///android_asset", "<html>" + head + "<body>" + goodsDetailsInfo.getContent() + "</body></html>", "text/html", "UTF-8", null);
        } catch (Exception e) {
        }
    }

    //轮播图图片点击
    private void seeBigImage(List<String> images, String image) {
        int position = 0;
        List<LocalMedia> picks = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            if (images.get(i).equals(image)) {
                position = i;
            }
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(images.get(i));
            picks.add(localMedia);
        }
        PictureConfig.getPictureConfig().externalPicturePreview(this, position, picks);
    }

    //分享
    public void showShareDialog(GoodsDetailsInfo.ShareBean data) {
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this);
        }
        shareDialog.isMyPosts(3);
        shareDialog.showDialog(data.getTitle(), data.getPic(), data.getUrl(), data.getContent(), "1");
    }


    //EventBus事件回调
    public void onEventMainThread(DataSynEvent event) {
    }

    //参与拼单
    private OnClickAddrListener onClickAddrListene = new OnClickAddrListener() {
        @Override
        public void onClickAddrListener(View v, String title, String goodsId) {
            if (MyApplication.isLogin) {
                if (!StrUtil.isEmpty(title)) {
                    isJoin = true;
                    isGroup = false;
                    isClickCart = false;
                    code = title;
                    openSpecDialog();
                } else {
                    ToastUtils.makeToast(GoodsDetailsActivity.this, "商品已下架");
                }
            } else {
                toLogin();
            }
        }
    };
    /**
     * Handles the add-address prompt. Only tv_ok acts, opening NewAddrActivity with empty order id
     * and id and is_edit "0"; the other button just lets the dialog close. The user then has to
     * start the purchase again.
     */
    private OnClickClearListener onClickClearListener = new OnClickClearListener() {
        @Override
        public void onClearListener(View v, String goodsId, String id, String content) {
            Intent intent;
            switch (v.getId()) {
                case R.id.tv_ok:    //添加地址
                    intent = new Intent(GoodsDetailsActivity.this, NewAddrActivity.class);
                    intent.putExtra("orderId", "");
                    intent.putExtra("id", "");
                    intent.putExtra("title", "新增收货地址");
                    intent.putExtra("is_edit", "0");
                    startActivity(intent);
                    break;
            }
        }
    };

    /**
     * 释放WebView并停止拼单倒计时
     */
    @Override
    public void onDestroy() {
        // The WebView is destroyed and dropped, and its container emptied. The group adapter,
        // which exists only after a successful load, has its countdown cancelled.
        super.onDestroy();
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        if (rlWeb != null) {
            rlWeb.removeAllViews();
        }
        if (pinDanAdapter != null) {
            pinDanAdapter.cancelTime();
        }
    }
}
