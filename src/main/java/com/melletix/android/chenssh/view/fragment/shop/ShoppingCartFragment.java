/*
 * Shows the user's shopping cart as a pull-to-refresh list of stores and their items, keeps track
 * of which items are selected, and turns the selection into a delete request or an order. getData
 * loads the cart into storelistBeen and sxdataBeen and, on a full reload, rebuilds isCheckInfos as
 * a selection tree with one entry per store and one flag per item, at the same indexes. The item
 * listener, the select-all checkbox and the settlement button all read and update that tree,
 * together with checkShops and allPrice. Settlement chains three steps: build the order JSON,
 * fetch the default address, then place the order and open the payment screen. EventBus events let
 * other screens force a reload, and they let this fragment ask its host to switch views or finish.
 */
package com.melletix.android.chenssh.view.fragment.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.melletix.android.chenssh.MyApplication;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.events.DataSynEvent;
import com.melletix.android.chenssh.interfaces.shop.OnClickClearListener;
import com.melletix.android.chenssh.interfaces.shop.OnShopItemClickListener;
import com.melletix.android.chenssh.model.shop.CheckIdInfo;
import com.melletix.android.chenssh.model.shop.DefaultAddrInfo;
import com.melletix.android.chenssh.model.shop.IsCheckInfo;
import com.melletix.android.chenssh.model.shop.PlaceOrderInfo;
import com.melletix.android.chenssh.model.shop.ShoppingCartInfo;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.StrUtil;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.util.shop.StrUtils;
import com.melletix.android.chenssh.view.activity.shop.BuyActivity;
import com.melletix.android.chenssh.view.activity.shop.NewAddrActivity;
import com.melletix.android.chenssh.view.activity.user.login.LoginActivity;
import com.melletix.android.chenssh.view.adapter.shop.ShoppingCartAdapter;
import com.melletix.android.chenssh.view.fragment.BaseFragment;
import com.melletix.android.chenssh.view.widget.shop.dialog.ClearCartDialog;
import com.melletix.android.chenssh.view.widget.shop.dialog.LoadingDialog;
import com.loopj.android.http.RequestParams;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购物车 .
 */
public class ShoppingCartFragment extends BaseFragment {

    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.recycle_shopping_cart)
    RecyclerView recycleShoppingCart;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.tv_settlement)
    TextView tvSettlement;
    @BindView(R.id.cart_null)
    View cartNull;
    @BindView(R.id.text_right)
    TextView textRight;
    @BindView(R.id.ptr_shopping_cart)
    PtrClassicFrameLayout ptrShoppingCart;
    @BindView(R.id.ll_clear_cart)
    LinearLayout llClearCart;
    @BindView(R.id.text_goods_return_dj)
    TextView goodsReturn;
    @BindView(R.id.text_goods_title_return)
    TextView textGoodsTitleReturn;
    @BindView(R.id.relative_title_right)
    RelativeLayout relativeTitleRight;
    /**
     * Header/footer wrapper around shoppingCartAdapter; this wrapper, not the inner adapter, is
     * set on the RecyclerView.
     */
    private RecyclerAdapterWithHF mAdapter;
    private StaggeredGridLayoutManager layoutManager;
    private ShoppingCartAdapter shoppingCartAdapter;
    /**
     * Stores from the last successful load. Each index here matches the same index in
     * isCheckInfos, and each store's item index matches its checklist index.
     */
    private List<ShoppingCartInfo.StorelistBean> storelistBeen = new ArrayList<>();
    private List<ShoppingCartInfo.SxdataBean> sxdataBeen = new ArrayList<>();
    /**
     * Selection tree that mirrors storelistBeen: a store flag of 1 means every item in that store
     * is selected. It is rebuilt only when isClearCheckList is true at load time.
     */
    private List<IsCheckInfo> isCheckInfos = new ArrayList<>();
    /**
     * Tracks the edit mode toggled by text_right, which shows or hides the clear-cart bar.
     */
    private boolean isClear = false;
    /**
     * Ids of the currently selected items. Its size is the count shown on the settlement button
     * and in the delete prompt, and the delete request is built from it.
     */
    private List<CheckIdInfo> checkShops = new ArrayList<>();
    /**
     * When false, the next successful load keeps the current selections, total and checkShops,
     * then sets this back to true. Item-level tv_ok clicks use this to refresh without losing the
     * user's choices.
     */
    private boolean isClearCheckList = true;
    /**
     * Running total of price times quantity over the selected items. It is updated incrementally
     * by the item listener and recomputed from scratch by the select-all checkbox.
     */
    private float allPrice = 0;
    private boolean allChecked = false;
    private LoadingDialog loadingDialog;
    /**
     * Set to false while the address-then-order chain is in flight so that a second settlement tap
     * does nothing. Every end path of that chain sets it back to true.
     */
    private boolean canShop = true;
    OnShopItemClickListener mOnItemClickListener = new OnShopItemClickListener() {

        @Override
        public void onShopItemClick(View view, int position, int sonposition, boolean isCheck, int type, String deteleId) {
            // An item-level confirm click reloads the cart but keeps the current selection,
            // because isClearCheckList is set to false first.
            if (view.getId() == R.id.tv_ok) {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(getActivity());
                }
                loadingDialog.show();
                isClearCheckList = false;
                getData();
            } else if (view.getId() == R.id.tv_detele_all) {//去删除
                detele(deteleId);
            } else if (view.getId() == R.id.btn_see_other) {
                // Asks whatever listens for DataSynEvent to switch fragments; this fragment only
                // posts the event.
                EventBus.getDefault().post(new DataSynEvent(0, "setFragmentView"));
            } else {
                // The position indexes both isCheckInfos and storelistBeen, which relies on the
                // two lists being built in the same order.
                IsCheckInfo isCheckInfo = isCheckInfos.get(position);
                List<ShoppingCartInfo.StorelistBean.ListBean> listBeen = storelistBeen.get(position).getList();
                if (type == 1) {//店铺选择
                    if (isCheck) {
                        isCheckInfo.setIsCheck(1);
                        // Already-selected items are skipped so that they are not added to
                        // checkShops or the total a second time. For example, if one of two items
                        // is already checked, only the other one's price times quantity is added.
                        for (int i = 0; i < isCheckInfo.getChecklist().size(); i++) {
                            if (isCheckInfo.getChecklist().get(i).getIscheck() == 1) {
                                continue;
                            }
                            isCheckInfo.getChecklist().get(i).setIscheck(1);
                            CheckIdInfo checkIdInfo = new CheckIdInfo();
                            checkIdInfo.setId(listBeen.get(i).getId());
                            checkShops.add(checkIdInfo);
                            allPrice = allPrice + (listBeen.get(i).getNum() * listBeen.get(i).getPrice());
                        }
                    } else {
                        isCheckInfo.setIsCheck(0);
                        // For each selected id that belongs to this store, the entry is removed
                        // and i steps back one, so the element that shifts into slot i is still
                        // examined.
                        for (int i = 0; i < checkShops.size(); i++) {
                            for (int j = 0; j < listBeen.size(); j++) {
                                if (listBeen.get(j).getId() == checkShops.get(i).getId()) {
                                    checkShops.remove(i);
                                    i--;
                                    break;
                                }
                            }
                        }
                        // Subtracts only the items that were selected before clearing their flags;
                        // unselected items never counted toward the total.
                        for (int i = 0; i < isCheckInfo.getChecklist().size(); i++) {
                            if (isCheckInfo.getChecklist().get(i).getIscheck() == 1) {
                                allPrice = allPrice - (listBeen.get(i).getNum() * listBeen.get(i).getPrice());
                            }
                            isCheckInfo.getChecklist().get(i).setIscheck(0);
                        }
                    }
                } else if (type == 2) {//商品选择
                    // Deselecting searches checkShops for the item's id and subtracts its price
                    // only if the id is found, which keeps the total and the id list in step.
                    if (!isCheck) {
                        isCheckInfo.getChecklist().get(sonposition).setIscheck(0);
                        for (int i = 0; i < checkShops.size(); i++) {
                            if (checkShops.get(i).getId() == listBeen.get(sonposition).getId()) {
                                allPrice = allPrice - (listBeen.get(sonposition).getNum() * listBeen.get(sonposition).getPrice());
                                checkShops.remove(i);
                                break;
                            }
                        }
                    } else {
                        isCheckInfo.getChecklist().get(sonposition).setIscheck(1);
                        CheckIdInfo checkIdInfo = new CheckIdInfo();
                        checkIdInfo.setId(listBeen.get(sonposition).getId());
                        checkShops.add(checkIdInfo);
                        // Example: selecting an item at 12.5 with quantity 2 adds 25 to allPrice
                        // and one id to checkShops, so the button reads with a count one higher.
                        allPrice = allPrice + (listBeen.get(sonposition).getNum() * listBeen.get(sonposition).getPrice());
                    }
                    // The store's flag becomes 1 only when every item flag in that store is 1; one
                    // unchecked item clears it.
                    boolean isAll = true;
                    for (int i = 0; i < isCheckInfo.getChecklist().size(); i++) {
                        if (isCheckInfo.getChecklist().get(i).getIscheck() == 0) {
                            isAll = false;
                            break;
                        }
                    }
                    if (!isAll) {
                        isCheckInfo.setIsCheck(0);
                    } else {
                        isCheckInfo.setIsCheck(1);
                    }
                }
                // Select-all is derived again on every item change: it is on only when every store
                // flag is 1. An empty store list therefore leaves it on.
                allChecked = true;
                for (int i = 0; i < isCheckInfos.size(); i++) {
                    if (isCheckInfos.get(i).getIsCheck() == 0) {
                        allChecked = false;
                        break;
                    }
                }
                checkbox.setChecked(allChecked);
                // A total of zero or less shows a fixed zero label rather than going through
                // StrUtils.decimal.
                if (allPrice > 0) {
                    tvAllPrice.setText("￥ " + StrUtils.decimal(allPrice));
                } else {
                    tvAllPrice.setText("￥ 0.00");
                }
                tvSettlement.setText("去结算(" + checkShops.size() + ")");

                shoppingCartAdapter.refresh(storelistBeen, isCheckInfos, sxdataBeen);
            }
        }
    };
    /**
     * Pull-to-refresh always forces a full reload that clears the selection.
     */
    PtrDefaultHandler refreshListener = new PtrDefaultHandler() {
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            isClearCheckList = true;
            getData();
        }
    };
    private ClearCartDialog clearCartDialog;
    private ClearCartDialog clearCartDialog1;
    /**
     * Confirming the "no address" dialog opens the address screen in add mode: empty order and
     * address ids, and the edit flag "0".
     */
    private OnClickClearListener onClickClearListener1 = new OnClickClearListener() {
        @Override
        public void onClearListener(View view, String id, String type, String content) {
            if (view.getId() == R.id.tv_ok) {//去设置
                Intent intent = new Intent();
                intent.setClass(getActivity(), NewAddrActivity.class);
                intent.putExtra("orderId", "");
                intent.putExtra("id", "");
                intent.putExtra("title", "新增收货地址");
                intent.putExtra("is_edit", "0");
                startActivity(intent);
            }
        }
    };
    /**
     * Joins the selected ids with commas and no trailing comma. For example, ids 3 and 7 become
     * "3,7". The btn_clear guard ensures the list is not empty here.
     */
    private OnClickClearListener onClickClearListener = new OnClickClearListener() {
        @Override
        public void onClearListener(View view, String id, String type, String content) {
            if (view.getId() == R.id.tv_ok) {//去删除
                String ids = "";
                for (int i = 0; i < checkShops.size(); i++) {
                    ids = ids + checkShops.get(i).getId();
                    if (i < checkShops.size() - 1) {
                        ids = ids + ",";
                    }
                }
                detele(ids);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout, shows the loading state, binds the views, then registers for
        // DataSynEvent. The registration is paired with the unregister call in onDestroy.
        View v = inflater.inflate(R.layout.fragment_shopping_cart, container, false);
        showLoading(v);
        ButterKnife.bind(this, v);
        EventBus.getDefault().register(this);
        return v;
    }

    @Override
    public void initView() {
        textGoodsTitleReturn.setText("购物车");
        relativeTitleRight.setVisibility(View.VISIBLE);
        textRight.setText("编辑");
        textRight.setVisibility(View.VISIBLE);
        checkbox.setChecked(false);
        goodsReturn.setVisibility(View.GONE);
        initAdapter();
    }

    @Override
    public void initData() {
        getData();
    }

    private void initAdapter() {
        // A staggered grid with a single vertical span, so the cart displays as one column.
        layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recycleShoppingCart.setLayoutManager(layoutManager);
        // The adapter is given the same list objects that this fragment mutates, and later changes
        // are pushed to it through refresh.
        shoppingCartAdapter = new ShoppingCartAdapter(sxdataBeen, getActivity(), storelistBeen, mOnItemClickListener, isCheckInfos);
        mAdapter = new RecyclerAdapterWithHF(shoppingCartAdapter);
        recycleShoppingCart.setAdapter(mAdapter);
        recycleShoppingCart.setItemAnimator(new DefaultItemAnimator());
        // Only pull-to-refresh is enabled; the cart is loaded in one request, not in pages.
        ptrShoppingCart.setLoadMoreEnable(false);//禁止加载更多
        ptrShoppingCart.setPtrHandler(refreshListener);
        recycleShoppingCart.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Recomputes span assignments whenever the scroll state changes, since the gap
                // strategy is set to none and gaps are not handled automatically.
                layoutManager.invalidateSpanAssignments();
            }
        });
    }

    /**
     * 网络请求：获取购物车详情
     */
    private void getData() {
        RequestParams requestParams = AppUtils.getParams(getActivity());
        NetworkManager.getShopCart(getActivity(), requestParams, new CallBack.CommonCallback<ShoppingCartInfo>() {
            @Override
            public void onSuccess(ShoppingCartInfo shoppingCartInfo) {
                // On any successful response, both loading indicators and the pull-to-refresh
                // state are cleared before the result is examined.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                dismissLoading();
                ptrShoppingCart.refreshComplete();
                // The cart counts as non-empty if it has at least one store or at least one entry
                // in sxdata.
                if (shoppingCartInfo != null && (shoppingCartInfo.getStorelist().size() > 0 || shoppingCartInfo.getSxdata().size() > 0)) {
                    textRight.setVisibility(View.VISIBLE);
                    storelistBeen.clear();
                    sxdataBeen.clear();
                    storelistBeen.addAll(shoppingCartInfo.getStorelist());
                    sxdataBeen.addAll(shoppingCartInfo.getSxdata());

                    // On a full reload, every store and item flag is rebuilt at 0, allPrice and
                    // checkShops are reset, and the labels are reset to zero, so the tree matches
                    // the new storelist exactly.
                    if (isClearCheckList) {
                        isCheckInfos.clear();
                        allPrice = 0;
                        checkShops.clear();
                        for (int i = 0; i < shoppingCartInfo.getStorelist().size(); i++) {
                            IsCheckInfo isCheckInfo = new IsCheckInfo();
                            isCheckInfo.setIsCheck(0);
                            isCheckInfo.setShop(shoppingCartInfo.getStorelist().get(i).getStore());
                            List<IsCheckInfo.ChecklistBean> checkInfos = new ArrayList<>();
                            for (int j = 0; j < shoppingCartInfo.getStorelist().get(i).getList().size(); j++) {
                                IsCheckInfo.ChecklistBean checklistBean = new IsCheckInfo.ChecklistBean();
                                checklistBean.setIscheck(0);
                                checkInfos.add(checklistBean);
                            }
                            isCheckInfo.setChecklist(checkInfos);
                            isCheckInfos.add(isCheckInfo);
                        }
                        allChecked = false;
                        checkbox.setChecked(false);
                        tvAllPrice.setText("￥ 0.00");
                        tvSettlement.setText("去结算(" + checkShops.size() + ")");
                    } else {
                        // A reload that kept the selection restores the flag, so later reloads
                        // clear the selection again.
                        isClearCheckList = true;
                    }

                    shoppingCartAdapter.refresh(storelistBeen, isCheckInfos, sxdataBeen);
                } else {
                    // An empty or null result hides the edit action and shows the empty-cart view;
                    // the lists keep their previous contents.
                    textRight.setVisibility(View.GONE);
                    cartNull.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                ptrShoppingCart.refreshComplete();
                // On failure, the outcome depends on state: no network shows the no-network state,
                // a logged-in user sees the load-failure state, and a logged-out user is shown an
                // empty cart.
                if (!AppUtils.isNetworkAvailable1(getActivity())) {
                    noNetwork();
                } else {
                    if (MyApplication.isLogin) {
                        loadFail();
                    } else {
                        dismissLoading();
                        textRight.setVisibility(View.GONE);
                        cartNull.setVisibility(View.VISIBLE);
                    }

                }

            }
        });
    }

    /**
     * Handles the bottom bar and title bar buttons bound through ButterKnife.
     */
    @OnClick({R.id.btn_clear, R.id.tv_settlement, R.id.checkbox, R.id.but_go_shopping, R.id.text_right, R.id.text_goods_return_dj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.checkbox:
                // Select-all applies the checkbox's new state to every store and item flag. It
                // rebuilds checkShops and allPrice from scratch, so any earlier partial selection
                // cannot leave stale ids or a stale total.
                int check;
                if (checkbox.isChecked()) {
                    check = 1;
                    allChecked = true;
                } else {
                    check = 0;
                    allChecked = false;
                }
                checkShops.clear();
                allPrice = 0;
                for (int i = 0; i < isCheckInfos.size(); i++) {
                    isCheckInfos.get(i).setIsCheck(check);
                    for (int j = 0; j < isCheckInfos.get(i).getChecklist().size(); j++) {
                        isCheckInfos.get(i).getChecklist().get(j).setIscheck(check);
                        if (check == 1) {
                            allPrice = allPrice + (storelistBeen.get(i).getList().get(j).getPrice() * storelistBeen.get(i).getList().get(j).getNum());
                            CheckIdInfo checkIdInfo = new CheckIdInfo();
                            checkIdInfo.setId(storelistBeen.get(i).getList().get(j).getId());
                            checkShops.add(checkIdInfo);
                        }
                    }
                }
                if (allPrice > 0) {
                    tvAllPrice.setText("￥ " + StrUtils.decimal(allPrice));
                } else {
                    tvAllPrice.setText("￥ 0.00");
                }
                tvSettlement.setText("去结算(" + checkShops.size() + ")");
                shoppingCartAdapter.refresh(storelistBeen, isCheckInfos, sxdataBeen);
                break;
            case R.id.btn_clear://删除选中商品
                // Deleting with nothing selected only shows a hint; otherwise a reusable confirm
                // dialog states the count of selected items.
                if (checkShops.size() <= 0) {
                    ToastUtils.makeToast(getActivity(), "请先选择你需要删除的商品");
                    return;
                }
                if (clearCartDialog == null) {
                    clearCartDialog = new ClearCartDialog(getActivity(), onClickClearListener);
                }
                clearCartDialog.setTextView("确定要删除这" + checkShops.size() + "种商品吗？");
                clearCartDialog.show();
                break;
            case R.id.tv_settlement://结算
                if (MyApplication.isLogin) {
                    // While canShop is false, a previous settlement is still running and this tap
                    // is ignored.
                    if (canShop) {
                        if (loadingDialog == null) {
                            loadingDialog = new LoadingDialog(getActivity());
                        }
                        loadingDialog.show();
                        try {
                            List<String> content = new ArrayList<>();
                            String cart_id = "";
                            // Builds one JSON object per store that has selected items: a content
                            // string holding the items' JSON, plus the store_id. Each selected
                            // item's id is appended to cart_id, followed by a comma.
                            for (int i = 0; i < isCheckInfos.size(); i++) {
                                JSONObject shopObject = new JSONObject();
                                List<IsCheckInfo.ChecklistBean> checkList = isCheckInfos.get(i).getChecklist();
                                List<String> itemContent = new ArrayList<>();
                                for (int j = 0; j < checkList.size(); j++) {
                                    if (isCheckInfos.get(i).getChecklist().get(j).getIscheck() == 1) {
                                        ShoppingCartInfo.StorelistBean.ListBean listBean = storelistBeen.get(i).getList().get(j);
                                        JSONObject jsonObject = new JSONObject();
                                        jsonObject.put("spec", listBean.getSpec_sids());
                                        jsonObject.put("spec_string", listBean.getSpec_string());
                                        jsonObject.put("goods_id", listBean.getGoods_id());
                                        jsonObject.put("goods_name", listBean.getGoods_name());
                                        jsonObject.put("price", StrUtils.decimal(listBean.getPrice()));
                                        jsonObject.put("thumb", listBean.getThumb());
                                        jsonObject.put("num", listBean.getNum());
                                        itemContent.add(jsonObject.toString());
                                        cart_id = cart_id + listBean.getId() + ",";
                                    }
                                }
                                // An empty ArrayList prints as "[]", so stores with no selected
                                // items are left out of the order.
                                if (!itemContent.toString().equals("[]")) {
                                    shopObject.put("content", itemContent.toString());
                                    shopObject.put("store_id", storelistBeen.get(i).getStore_id());
                                    content.add(shopObject.toString());
                                }
                            }
                            // Each store's content was stored as an escaped string inside JSON.
                            // These replacements remove the escaped quotes and the quotes around
                            // the inner brackets, so the inner arrays become real JSON arrays, and
                            // they turn the escaped slash sequence left by the nesting back into a
                            // plain slash.
                            String spcontent = content.toString().replace("\\\"", "\"");
                            spcontent = spcontent.replace("\"[", "[");
                            spcontent = spcontent.replace("]\"", "]");
                            spcontent = spcontent.replace("\\\\\\/", "/");
                            // If no store had selected items, the result is "[]" and no request is
                            // sent. Note that the loading dialog shown above remains open on this
                            // path.
                            if (spcontent.equals("[]")) {
                                ToastUtils.makeToast(getActivity(), "请选择需要购买的商品");
                                return;
                            }
                            //立即结算，获取默认地址
                            getDefAddr(spcontent, cart_id);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // A logged-out user is sent to the login screen instead of settling.
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.but_go_shopping:
                EventBus.getDefault().post(new DataSynEvent(0, "setFragmentView"));
                break;
            case R.id.text_goods_return_dj://返回
                EventBus.getDefault().post(new DataSynEvent(0, "finish"));
                break;
            case R.id.text_right://编辑
                // Toggles edit mode: the clear-cart bar is shown while editing, and the action
                // label switches between its two texts.
                if (isClear) {
                    llClearCart.setVisibility(View.GONE);
                    isClear = false;
                    textRight.setText("编辑");
                } else {
                    llClearCart.setVisibility(View.VISIBLE);
                    isClear = true;
                    textRight.setText("完成");
                }
                break;
        }
    }

    private void noDefAddrDialog() {
        // The dialog is created once and reused; the isShowing check prevents calling show again
        // while it is already visible.
        if (clearCartDialog1 == null) {
            clearCartDialog1 = new ClearCartDialog(getActivity(), onClickClearListener1);
        }
        clearCartDialog1.setTextView("您还没有收货地址哦，赶快去设置一个吧", "取消", "去设置");
        if (!clearCartDialog1.isShowing()) {
            clearCartDialog1.show();
        }
    }

    //提交订单
    //cartId : 购物车id
    private void submitOrder(String content, String cartId, final DefaultAddrInfo defaultAddrInfo) {
        // Must be called with a cartId that ends with a comma, as built during settlement.
        // Stripping the last character turns "5,9," into "5,9".
        RequestParams params = AppUtils.getParams(getActivity());
        params.put("content", content);
        params.put("cart_id", cartId.substring(0, cartId.length() - 1));
        NetworkManager.placeorder(getActivity(), params, new CallBack.CommonCallback<PlaceOrderInfo>() {
            @Override
            public void onSuccess(PlaceOrderInfo placeOrderInfo) {
                // canShop is reset whether or not the order succeeds, which re-enables the
                // settlement button.
                canShop = true;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (placeOrderInfo != null) {
                    // Notifies EventBus listeners with code 3 and message "4", then opens
                    // BuyActivity with the new order id and the address serialized to JSON.
                    EventBus.getDefault().post(new DataSynEvent(3, "4"));
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), BuyActivity.class);
                    intent.putExtra("orderId", placeOrderInfo.getOrder_id());
                    intent.putExtra("addrInfo", AppUtils.getGson().toJson(defaultAddrInfo));
                    intent.putExtra("code", "");
                    startActivity(intent);
                } else {
                    ToastUtils.makeToast(getActivity(), "订单生成失败");
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                canShop = true;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // Falls back to a generic failure message when the server returns no text.
                if (StrUtil.isEmpty(errorMsg)) {
                    ToastUtils.makeToast(getActivity(), "订单生成失败");
                } else {
                    ToastUtils.makeToast(getActivity(), errorMsg);
                }
            }
        });
    }

    //获取默认地址
    private void getDefAddr(final String content, final String cartId) {
        // Blocks further settlement taps until this address lookup, and the order request it may
        // start, completes.
        canShop = false;
        RequestParams params = AppUtils.getParams(getActivity());
        NetworkManager.getDefaultAddr(getActivity(), params, new CallBack.CommonCallback<DefaultAddrInfo>() {
            @Override
            public void onSuccess(DefaultAddrInfo defaultAddrInfo) {
                // A null address, or one that serializes to an empty JSON object, counts as having
                // no address. This path re-enables settlement and prompts the user to add one.
                if (defaultAddrInfo == null || AppUtils.getGson().toJson(defaultAddrInfo).equals("{}")) {
                    canShop = true;
                    noDefAddrDialog();
                    if (loadingDialog != null) { loadingDialog.dismiss(); }

                } else {
                    //生成订单
                    submitOrder(content, cartId, defaultAddrInfo);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                canShop = true;
                if (loadingDialog != null) { loadingDialog.dismiss(); }
                if (!StrUtil.isEmpty(errorMsg)) {
                    // Only this exact server message opens the add-address prompt; other failures
                    // just close the loading dialog.
                    if (errorMsg.equals("没有收货地址")) {
                        noDefAddrDialog();
                    }
                }
            }
        });
    }
    //删除商品
    private void detele(String ids) {
        // ids is a comma-separated list; a single id from an item-level delete works the same way.
        RequestParams params = AppUtils.getParams(getActivity());
        params.put("ids", ids);
        NetworkManager.delGoods(getActivity(), params, new CallBack.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                ToastUtils.makeToast(getActivity(), "删除成功");
                // A successful delete reloads the cart. With isClearCheckList at its usual value
                // of true, the selection and total start over.
                getData();
            }

            @Override
            public void onFailure(String errorMsg) {
                ToastUtils.makeToast(getActivity(), "删除失败");

            }
        });
    }

    /**
     * EventBus delivers posted DataSynEvents here on the main thread. Only message "1" has an
     * effect: it hides the empty-cart view, shows loading and does a full reload.
     */
    public void onEventMainThread(DataSynEvent dataSynEvent) {
        if (dataSynEvent.getMsg().equals("1")) {
            isClearCheckList = true;
            cartNull.setVisibility(View.GONE);
            showLoading(mView);
            getData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus to match the register call in onCreateView, so no events are
        // delivered after destruction.
        EventBus.getDefault().unregister(this);
    }
}
