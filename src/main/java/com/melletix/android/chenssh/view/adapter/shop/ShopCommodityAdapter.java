/*
 * Shows one store's cart lines in a RecyclerView, where each row switches between a detail view
 * and an edit view for changing the quantity and the spec. Binding a row wires all its listeners.
 * The add and reduce buttons write the count straight onto the list item and set isCheckNum.
 * Tapping the spec text fetches the selectable specs from the network and opens a dialog. The
 * dialog's OK records spec_ids, spec_string and specPosition and rebinds every row. The confirm
 * button then sends updateCart only when that row has a picked spec or a count change is flagged.
 * The result goes back through the item click listener.
 */
package com.melletix.android.chenssh.view.adapter.shop;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.interfaces.shop.OnClickSelectDialogListener;
import com.melletix.android.chenssh.interfaces.shop.OnShopItemClickListener;
import com.melletix.android.chenssh.model.shop.IsCheckInfo;
import com.melletix.android.chenssh.model.shop.SelectTypeInfo;
import com.melletix.android.chenssh.model.shop.ShoppingCartInfo;
import com.melletix.android.chenssh.model.shop.StockInfo;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.StrUtil;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.util.shop.StrUtils;
import com.melletix.android.chenssh.view.activity.shop.GoodsDetailsActivity;
import com.melletix.android.chenssh.view.widget.shop.dialog.LoadingDialog;
import com.melletix.android.chenssh.view.widget.shop.dialog.SelectSpecificationDialog;
import com.loopj.android.http.RequestParams;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ShopCommodityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    /**
     * Gets checkbox clicks as (view, item, position, checked, 2, ""). After a successful cart
     * update it gets (view, 0, 0, true, 0, "").
     */
    private OnShopItemClickListener mOnItemClickListener = null;

    /**
     * Passed back unchanged as the second argument of every checkbox callback.
     */
    private int item;

    private List<ShoppingCartInfo.StorelistBean.ListBean> list;

    /**
     * Set by the dialog's OK and used by the confirm button only on the row whose position equals
     * specPosition. The value -1 means no row has a picked spec.
     */
    private String spec_ids;

    private String spec_string;

    private int specPosition = -1;

    /**
     * Positions whose row is in edit mode, so that a rebind after notifyDataSetChanged shows the
     * edit view again. Positions are removed by value through Integer.valueOf, because remove(int)
     * would treat the number as an index.
     */
    private List<Integer> editPositions = new ArrayList<>();

    /**
     * At most one dialog exists at a time. It is built on the first successful spec fetch and set
     * back to null by dialogClear after any click in it.
     */
    private SelectSpecificationDialog dialog;

    /**
     * One entry is kept per row position, made on its first bind. A stock of -1 turns off the
     * upper cap on the add button.
     */
    private List<StockInfo> stockInfos = new ArrayList<>();

    /**
     * Shared by all rows. Any add or reduce click on any row sets it to true, and the dialog's OK
     * overwrites it. When it is true, the confirm button sends an update even with no spec picked.
     */
    private boolean isCheckNum = false;

    /**
     * Read at the same index as list, so it must hold at least as many entries as list. An ischeck
     * of 0 means unchecked, and any other value means checked.
     */
    private List<IsCheckInfo.ChecklistBean> isCheckInfos;

    private LoadingDialog loadingDialog;

    /**
     * position becomes the item field, which every checkbox callback reports back.
     */
    public ShopCommodityAdapter(int position, Context context, List<ShoppingCartInfo.StorelistBean.ListBean> list, OnShopItemClickListener onItemClickListener,
                                List<IsCheckInfo.ChecklistBean> checklistBeen) {
        this.mOnItemClickListener = onItemClickListener;
        this.isCheckInfos = checklistBeen;
        this.list = list;
        this.item = position;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with no parent, so the root's layout_ attributes are not resolved
        // against the RecyclerView.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.recycle_shop_commodity_item, null, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final ViewHolder mHolder = (ViewHolder) holder;

        /*存放商品库存类*/
        while (stockInfos.size() <= position) {
            stockInfos.add(null);
        }
        // Stock is copied from the item only on the first bind of a position, so a stock set later
        // by the spec dialog survives rebinds. Binding position 3 first pads the list with nulls
        // up to size 4.
        if (stockInfos.get(position) == null) {
            StockInfo stockInfo = new StockInfo();
            stockInfo.setStock(list.get(position).getStock());
            stockInfos.set(position, stockInfo);
        }

        mHolder.name.setText(list.get(position).getGoods_name());
        Glide.with(context).load(list.get(position).getThumb())
                .error(context.getResources().getDrawable(R.mipmap.default_posts))
                .placeholder(R.mipmap.default_posts).dontAnimate().into(mHolder.imageView);
        mHolder.info.setText(list.get(position).getSpec_string());


        if (list.get(position).getPrice() > 0) {
            mHolder.price.setText("￥ " + StrUtils.decimal(list.get(position).getPrice()));
        } else {
            mHolder.price.setText("￥ 0.00");
        }
        // The leading "x" is shrunk to 11dp. A count of 2 shows as "x2".
        addIntentLink(mHolder.num, "x" + list.get(position).getNum());

        if (isCheckInfos.get(position).getIscheck() == 0) {
            mHolder.checkbox.setChecked(false);
        } else {
            mHolder.checkbox.setChecked(true);
        }


        // The checkbox state is not stored here. The listener receives the new checked state and
        // owns the update.
        mHolder.checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemClickListener.onShopItemClick(view, item, position, mHolder.checkbox.isChecked(), 2, "");
            }
        });

        // Hides the divider on the last row only.
        if (position == list.size() - 1) {
            mHolder.mView.setVisibility(View.GONE);
        } else {
            mHolder.mView.setVisibility(View.VISIBLE);
        }
        // Holders are reused, so the mode must be set on every bind from editPositions rather than
        // left from the previous row.
        boolean editing = editPositions.contains(position);
        mHolder.rl_shop_detail.setVisibility(editing ? View.GONE : View.VISIBLE);
        mHolder.rl_shop_edit.setVisibility(editing ? View.VISIBLE : View.GONE);
        /*点击编辑切换列表*/
        mHolder.image_bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Adding the position only once keeps a single remove in the confirm handler
                // enough to clear it.
                if (!editPositions.contains(position)) {
                    editPositions.add(position);
                }
                mHolder.rl_shop_detail.setVisibility(View.GONE);
                mHolder.rl_shop_edit.setVisibility(View.VISIBLE);
            }
        });

        mHolder.tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The loading dialog is shown before the branch, and the branch that sends nothing
                // dismisses it itself.
                showloadingDialog();
                editPositions.remove(Integer.valueOf(position));
                // A picked spec applies only if the dialog's last OK was for this row. Otherwise
                // ids and str are null.
                String ids = position == specPosition ? spec_ids : null;
                String str = position == specPosition ? spec_string : null;
                // With both spec values set, the update carries the spec. Otherwise a flagged
                // count change sends an update without spec_ids, and with nothing changed the edit
                // view just closes locally. The position has already left editPositions, so if the
                // request fails a rebind shows the detail view.
                if (!TextUtils.isEmpty(ids) && !TextUtils.isEmpty(str)) {
                    updateCart(list.get(position).getId(), mHolder.tv_goods_number.getText().toString(), ids, list.get(position).getGoods_id(), str, view, mHolder.rl_shop_detail, mHolder.rl_shop_edit);
                } else {
                    if (isCheckNum) {
                        updateCart(list.get(position).getId(), mHolder.tv_goods_number.getText().toString(), ids, list.get(position).getGoods_id(), str, view, mHolder.rl_shop_detail, mHolder.rl_shop_edit);
                    } else {
                        loadingDialog.dismiss();
                        mHolder.rl_shop_detail.setVisibility(View.VISIBLE);
                        mHolder.rl_shop_edit.setVisibility(View.GONE);
                    }
                }
            }
        });


        // A count of 0 or below shows as "0".
        if (list.get(position).getNum() > 0) {
            mHolder.tv_goods_number.setText("" + list.get(position).getNum());
        } else {
            mHolder.tv_goods_number.setText("0");
        }

        // One-element arrays let the click listeners flip these flags. They are made fresh on each
        // bind, so a rebind re-enables both buttons and both icons.
        final boolean[] isClickAdd = {true};
        final boolean[] isClickReduce = {true};
        mHolder.image_add.setImageResource(R.mipmap.add_can_click);
        mHolder.image_reduce.setImageResource(R.mipmap.reduce_can_click);
        mHolder.image_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count is parsed from the displayed text. This code only ever writes digits
                // there.
                int buyNum = Integer.parseInt(mHolder.tv_goods_number.getText().toString());
                if (isClickAdd[0]) {
                    buyNum = buyNum + 1;
                    isCheckNum = true;
                    // A stock of -1 skips the cap. With a stock of 5 and text "4", buyNum becomes
                    // 5, which is >= 5, so it shows 5, disables add and returns. This branch does
                    // not re-enable reduce.
                    if (buyNum >= stockInfos.get(position).getStock() && stockInfos.get(position).getStock() != -1) {
                        mHolder.image_add.setImageResource(R.mipmap.add_can_not_click);
                        isClickAdd[0] = false;
                        buyNum = stockInfos.get(position).getStock();
                        mHolder.tv_goods_number.setText("" + buyNum);
                        list.get(position).setNum(buyNum);
                        return;
                    } else {
                        isClickReduce[0] = true;
                        mHolder.image_reduce.setImageResource(R.mipmap.reduce_can_click);
                        mHolder.tv_goods_number.setText("" + buyNum);
                    }
                }
                // With add disabled, a click writes the displayed count back onto the item
                // unchanged.
                list.get(position).setNum(buyNum);

            }
        });

        mHolder.image_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int buyNum = Integer.parseInt(mHolder.tv_goods_number.getText().toString());
                if (isClickReduce[0]) {
                    buyNum = buyNum - 1;
                    isCheckNum = true;
                    // The floor is 1. Text "2" becomes 1 and disables reduce, and text "1" would
                    // become 0, so it is clamped back to 1.
                    if (buyNum <= 1) {
                        isClickReduce[0] = false;
                        mHolder.image_reduce.setImageResource(R.mipmap.reduce_can_not_click);
                        mHolder.tv_goods_number.setText("1");
                        buyNum = 1;
                        list.get(position).setNum(buyNum);
                        return;
                    } else {
                        mHolder.image_add.setImageResource(R.mipmap.add_can_click);
                        isClickAdd[0] = true;

                        mHolder.tv_goods_number.setText("" + buyNum);
                        list.get(position).setNum(buyNum);
                    }
                }

            }
        });

        // With no selected spec string the spec text is hidden, so the spec dialog cannot be
        // opened for that row.
        if (StrUtil.isEmpty(list.get(position).getSpec_strselect())) {
            mHolder.tv_type.setVisibility(View.GONE);
        } else {
            mHolder.tv_type.setVisibility(View.VISIBLE);
            mHolder.tv_type.setText(list.get(position).getSpec_strselect());
        }

        mHolder.tv_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showloadingDialog();
                // getSelectType dismisses the loading dialog in both of its callbacks.
                getSelectType(position, list.get(position).getGoods_id(), list.get(position).getSpec_rel_id(), list.get(position).getSpec_strselect(), list.get(position).getNum());
            }
        });


        mHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Details open only from the detail view and only when the row has a goods id, so
                // taps in edit mode do nothing.
                if (mHolder.rl_shop_detail.getVisibility() == View.VISIBLE && !StrUtil.isEmpty(list.get(position).getGoods_id())) {
                    Intent intent = new Intent(context, GoodsDetailsActivity.class);
                    intent.putExtra("id", list.get(position).getGoods_id());
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * Builds the loading dialog once and reuses it for every later request.
     */
    private void showloadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.show();
    }

    /**
     * 获取可以选择的商品规格
     */

    private void getSelectType(final int position, String id, final String spec_rel_id, final String spec_strselect, final int num) {
        // The fetch uses the goods id and the current spec_rel_id. spec_rel_id must be a numeric
        // string, because it is parsed with Integer.parseInt to preselect the spec in the dialog.
        // A dialog is built only when none exists, and since dialogClear nulls it after each use,
        // each opening normally gets a new dialog bound to this row's position.
        RequestParams params = AppUtils.getParams(context);
        params.put("id", id);
        params.put("spec_rel_id", spec_rel_id);
        NetworkManager.getSelectType(context, params, new CallBack.CommonCallback<SelectTypeInfo>() {
            @Override
            public void onSuccess(SelectTypeInfo data) {
                loadingDialog.dismissDialog();
                if (data != null) {
                    if (dialog == null) {
                        dialog = new SelectSpecificationDialog(position, context, spec_strselect, num, onClickSelectDialogListener, false);
                    }
                    dialog.setData(data);
                    dialog.setMPosition(Integer.parseInt(spec_rel_id));
                    dialog.show();
                } else {
                    ToastUtils.makeToast(context, "暂无可以选择的规格");
                }
            }

            @Override
            public void onFailure(String msg) {
                loadingDialog.dismissDialog();
                // A failure with an empty message shows no toast.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.makeToast(context, msg);
                }

            }
        });
    }

    /**
     * 修改购物车
     */
    private void updateCart(String id, String num, String spec_ids, String goods_id, String spec_string, final View view, final RelativeLayout rl_shop_detail, final RelativeLayout rl_shop_edit) {
        // On success it restores the detail view and notifies the listener with type 0. On failure
        // the edit view stays on screen and only a toast is shown.
        RequestParams params = AppUtils.getParams(context);
        params.put("id", id);
        params.put("num", num);
        // The check reads the parameter, so spec ids are sent only when given. spec_string
        // is always sent, even when empty.
        if (!TextUtils.isEmpty(spec_ids)) {
            params.put("spec_ids", spec_ids);
        }
        params.put("goods_id", goods_id);
        params.put("spec_string", spec_string);
        NetworkManager.updateCart(context, params, new CallBack.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                rl_shop_detail.setVisibility(View.VISIBLE);
                rl_shop_edit.setVisibility(View.GONE);
                loadingDialog.dismiss();
                mOnItemClickListener.onShopItemClick(view, 0, 0, true, 0, "");
            }

            @Override
            public void onFailure(String msg) {
                loadingDialog.dismiss();
                // The network check comes first, so an offline failure shows the network toast
                // whatever message arrived.
                if (!AppUtils.isNetworkAvailable(context)) {
                    ToastUtils.makeToast(context, "当前网络不佳,请重试");
                } else {
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtils.makeToast(context, msg);
                    } else {
                        ToastUtils.makeToast(context, "编辑失败");
                    }
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View view) {
            super(view);
            AutoUtils.autoSize(view);
            name = (TextView) view.findViewById(R.id.tv_goods_name);
            checkbox = (CheckBox) view.findViewById(R.id.checkbox);
            imageView = (ImageView) view.findViewById(R.id.image_goods);
            info = (TextView) view.findViewById(R.id.tv_goods_info);
            price = (TextView) view.findViewById(R.id.tv_goods_price);
            num = (TextView) view.findViewById(R.id.tv_goods_num);
            mView = (View) view.findViewById(R.id.view);
            image_bianji = (ImageView) view.findViewById(R.id.image_bianji);
            rl_shop_detail = (RelativeLayout) view.findViewById(R.id.rl_shop_detail);
            rl_shop_edit = (RelativeLayout) view.findViewById(R.id.rl_shop_edit);
            tv_ok = (TextView) view.findViewById(R.id.tv_ok);
            image_reduce = (ImageView) view.findViewById(R.id.image_reduce);
            image_add = (ImageView) view.findViewById(R.id.image_add);
            tv_goods_number = (TextView) view.findViewById(R.id.tv_goods_number);
            tv_type = (TextView) view.findViewById(R.id.tv_type);
        }

        TextView tv_type;
        TextView tv_goods_number;
        TextView name;
        CheckBox checkbox;
        ImageView imageView;
        ImageView image_reduce;
        ImageView image_add;

        TextView tv_ok;

        TextView info;

        TextView price;

        TextView num;

        View mView;

        ImageView image_bianji;

        RelativeLayout rl_shop_detail;
        RelativeLayout rl_shop_edit;
    }

    /**
     * content must hold at least one character, or setSpan on the range 0..1 fails. Only the first
     * character gets the 11dp size.
     */
    public void addIntentLink(TextView tv, String content) {
        SpannableString spanStr = new SpannableString(content);
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(11, true);
        spanStr.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spanStr);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Only the OK button applies a choice. A click on any other view id just closes the dialog
     * through dialogClear.
     */
    OnClickSelectDialogListener onClickSelectDialogListener = new OnClickSelectDialogListener() {
        @Override
        public void onClick(View view, int buyNum, int position, int stock, int reel_id, String spec, String optionNames, String optionValues, boolean isCheck, boolean isChange) {
            switch (view.getId()) {
                case R.id.btn_ok:
                    // These values are shared by the whole adapter and tagged with the row's
                    // position, so a later OK on another row replaces them.
                    spec_ids = optionNames;
                    specPosition = position;
                    spec_string = optionValues;
                    isCheckNum = isCheck;
                    list.get(position).setSpec_rel_id(reel_id + "");
                    list.get(position).setNum(buyNum);
                    list.get(position).setSpec_strselect(spec);
                    // The entry exists because the row was bound before its spec text could be
                    // tapped. The new stock becomes the add button's cap.
                    stockInfos.get(position).setStock(stock);
                    // Rebinds every row. Edit mode comes back from editPositions, while the
                    // per-bind add and reduce flags reset.
                    notifyDataSetChanged();
                    break;
            }
            dialogClear();
        }
    };

    /**
     * Must run only while dialog is non-null. Setting it to null makes the next spec fetch build a
     * new dialog for the row that was tapped.
     */
    private void dialogClear() {
        dialog.dismiss();
        dialog.cancel();
        dialog = null;
    }

}
