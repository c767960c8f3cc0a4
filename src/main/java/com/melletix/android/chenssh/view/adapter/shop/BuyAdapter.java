/*
 * Builds the order-confirmation list with one row per store. Each row shows the store's logo, name
 * and item count, a nested goods list, a message box, coupon and delivery pickers, and a subsidy
 * checkbox. Display data comes from list, while the entry at the same index in getBuyInfos is the
 * order state that the row writes back: message, price, coupon, delivery template, discount and
 * subsidy. Both lists are read by the same position. Bound views are stored in maps keyed by the
 * position as a string, so the shared dialog listener can update the right row after a pick.
 * clickType records which picker opened the dialog, and CurrencyClickListener is called after each
 * price change.
 */
package com.melletix.android.chenssh.view.adapter.shop;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.interfaces.shop.CurrencyClickListener;
import com.melletix.android.chenssh.interfaces.shop.OnItemClickListener;
import com.melletix.android.chenssh.model.shop.BuyInfo;
import com.melletix.android.chenssh.model.shop.GetBuyInfo;
import com.melletix.android.chenssh.util.ImageLoadUtil;
import com.melletix.android.chenssh.util.shop.CustomLinearLayoutManager;
import com.melletix.android.chenssh.util.shop.StrUtils;
import com.melletix.android.chenssh.view.widget.shop.dialog.CouponDialog;
import com.zhy.autolayout.utils.AutoUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/****************
 *
 * 功能描述：立即购买
 *          
 ****************/
public class BuyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Store rows as received; this adapter only reads them, and refresh replaces the whole list.
     */
    private List<BuyInfo> list;
    /**
     * Per-store order state, read at the same index as list; message, price, coupon, delivery and
     * subsidy fields are overwritten here.
     */
    private List<GetBuyInfo> getBuyInfos;
    private Context context;

    /**
     * Key is the position as a string, e.g. "0". Names are kept in getCoupon_list order, so an
     * index chosen in the dialog maps back to the same coupon.
     */
    private Map<String, List<String>> couponMap = new HashMap<>();//优惠券列表
    /**
     * Same keys. A label is the template name plus " 包邮" when its mail money is 0, otherwise the
     * name plus " ￥" and the formatted fee.
     */
    private Map<String, List<String>> tplMap = new HashMap<>();//配送方式列表

    /**
     * These maps point to the holder views last bound at each position and are overwritten on
     * every bind, so they follow recycling.
     */
    private Map<String, TextView> textCoupon = new HashMap<>();//选中优惠券
    private Map<String, TextView> textSubtotalPrice = new HashMap<>();//结算价格
    private Map<String, TextView> textDistributionMode = new HashMap<>();//选中配送方式

    private Map<String, EditText> editMsg = new HashMap<>();//留言

    /**
     * Read by the dialog listener to decide whether the store's subsidy is also subtracted from a
     * recalculated price.
     */
    private Map<String, CheckBox> mapSubsidy = new HashMap<>();

    /**
     * At most one dialog exists at a time. It is created on the first picker tap and set back to
     * null after any pick or close, so the next tap builds a new one tied to that row's position.
     */
    private CouponDialog couponDialog;
    private CurrencyClickListener clickListener;

    /**
     * Set to 1 when the coupon list is shown and 2 when the delivery list is shown; the dialog
     * listener branches on it.
     */
    private int clickType;

    public BuyAdapter(Context context, List<BuyInfo> list, List<GetBuyInfo> getBuyInfos, CurrencyClickListener clickListener) {
        this.list = list;
        this.getBuyInfos = getBuyInfos;
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.recycle_order_item, null, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder mHolder = (ViewHolder) holder;
        // This holder's views are registered under the position before they are filled, so a later
        // dialog pick reaches the views now on screen.
        textCoupon.put("" + position, mHolder.textCoupon);
        textDistributionMode.put("" + position, mHolder.textMistributionMode);
        editMsg.put("" + position, mHolder.editMessage);
        textSubtotalPrice.put("" + position, mHolder.textSubtotalPrice);
        mapSubsidy.put("" + position, mHolder.cbSubsidy);

        // Cleared first so a recycled holder does not keep the previous row's delivery text when
        // this store has no templates.
        mHolder.textMistributionMode.setText("");
        final BuyInfo.ListBean listBean = list.get(position).getList();
        ImageLoadUtil.loadIcon(context, listBean.getStore_info().getLogo(), mHolder.imageCity);
        mHolder.tvCityName.setText(listBean.getStore_info().getName());


        // Each picker is hidden when its list is empty. Its click handler also checks the size, so
        // an empty dialog is never opened.
        if (list.get(position).getCoupon_list().size() > 0) {
            mHolder.rlParameter.setVisibility(View.VISIBLE);
        } else {
            mHolder.rlParameter.setVisibility(View.GONE);
        }
        if (list.get(position).getTpl_list().size() > 0) {
            mHolder.rlDistributionMode.setVisibility(View.VISIBLE);
        } else {
            mHolder.rlDistributionMode.setVisibility(View.GONE);
        }

        List<String> couponListBeen = new ArrayList<>();
        List<String> tplListBeen = new ArrayList<>();

        for (int i = 0; i < list.get(position).getCoupon_list().size(); i++) {
            couponListBeen.add(list.get(position).getCoupon_list().get(i).getPrize_name());
        }
        couponMap.put("" + position, couponListBeen);

        // The item count is the sum of quantities: for example 2 of one good plus 3 of another
        // shows "共5件商品".
        int num = 0;
        for (int i = 0; i < list.get(position).getList().getContent().size(); i++) {
            num += list.get(position).getList().getContent().get(i).getNum();
        }


        mHolder.textSubtotalNum.setText("共" + num + "件商品");
        if (list.get(position).getTpl_list().size() > 0) {
            for (int i = 0; i < list.get(position).getTpl_list().size(); i++) {
                if (list.get(position).getTpl_list().get(i).getMail_money() == 0) {
                    tplListBeen.add(list.get(position).getTpl_list().get(i).getTpl_name() + " 包邮");
                } else {
                    tplListBeen.add(list.get(position).getTpl_list().get(i).getTpl_name() + " ￥" + StrUtils.decimal(list.get(position).getTpl_list().get(i).getMail_money()));
                }
            }
            // Only the label defaults to the first template; no template id is written into the
            // order state here.
            mHolder.textMistributionMode.setText(tplListBeen.get(0));
        }
        tplMap.put("" + position, tplListBeen);

        if (list.get(position).getCoupon_list().size() > 0) {
            // Only the label defaults to the first coupon; the subtotal below comes from the
            // stored price in getBuyInfos.
            mHolder.textCoupon.setText(list.get(position).getCoupon_list().get(0).getPrize_name());
        }
        mHolder.textSubtotalPrice.setText("￥" + StrUtils.decimal(getBuyInfos.get(position).getPrice()));

        // The holder's current watcher is kept in the EditText tag. Removing it before setText
        // stops the old watcher from writing this row's message into the order of the row the
        // holder showed before.
        if (mHolder.editMessage.getTag() instanceof TextWatcher) {
            mHolder.editMessage.removeTextChangedListener((TextWatcher) mHolder.editMessage.getTag());
        }
        mHolder.editMessage.setText(getBuyInfos.get(position).getMsg());
        TextWatcher msgWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit is stored as the message of the order at the position captured at bind
                // time.
                getBuyInfos.get(position).setMsg(editable.toString());
            }
        };
        mHolder.editMessage.addTextChangedListener(msgWatcher);
        mHolder.editMessage.setTag(msgWatcher);

        mHolder.rlParameter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (couponMap.get("" + position).size() > 0) {
                    clickType = 1;
                    if (couponDialog == null) {
                        // The row position goes into the dialog, which passes it back to
                        // onItemClick as lastPosition to pick the row to update.
                        couponDialog = new CouponDialog(context, onItemClickListener, position);
                    }
                    couponDialog.setList(couponMap.get("" + position));
                    couponDialog.setText("优惠券");
                    couponDialog.show();
                }
            }
        });

        mHolder.rlDistributionMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tplMap.get("" + position).size() > 0) {
                    clickType = 2;
                    if (couponDialog == null) {
                        couponDialog = new CouponDialog(context, onItemClickListener, position);
                    }
                    couponDialog.setList(tplMap.get("" + position));
                    couponDialog.setText("配送方式");
                    couponDialog.show();
                }
            }
        });

        // The listener is detached before setChecked, so restoring the box from getSubsidy_price
        // does not fire the handler and rewrite the price.
        mHolder.cbSubsidy.setOnCheckedChangeListener(null);
        mHolder.cbSubsidy.setChecked(getBuyInfos.get(position).getSubsidy_price() > 0);
        mHolder.cbSubsidy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // When checked, the subsidy is subtracted from the current price with a floor
                    // of 0.01. For example, a price of 20.00 with a subsidy of 25.00 gives -5,
                    // which is shown as 0.01. The subsidy amount is then recorded in
                    // subsidy_price.
                    float f = getBuyInfos.get(position).getPrice() - list.get(position).getFinal_pro();
                    if (f <= 0) f = (float) 0.01;
                    mHolder.textSubtotalPrice.setText("￥" + StrUtils.decimal(f));
                    getBuyInfos.get(position).setPrice(f);
                    getBuyInfos.get(position).setSubsidy_price(list.get(position).getFinal_pro());
                } else {
                    // When unchecked, the price is rebuilt from order money plus delivery fee
                    // minus coupon discount, e.g. 50 + 8 - 10 = 48.
                    float f = list.get(position).getList().getOrder_money() + getBuyInfos.get(position).getPs_price() - getBuyInfos.get(position).getYh_price();
                    if (f <= 0) f = (float) 0.01;
                    getBuyInfos.get(position).setPrice(f);
                    mHolder.textSubtotalPrice.setText("￥" + StrUtils.decimal(f));
                    getBuyInfos.get(position).setSubsidy_price(0);
                }
                clickListener.clickListener(mHolder.cbSubsidy);
            }
        });

        // Final_pro is the subsidy amount for this store; the subsidy row is shown only when it is
        // above zero.
        float f = list.get(position).getFinal_pro();

        if (f > 0) {
            mHolder.rlSubsidy.setVisibility(View.VISIBLE);
            mHolder.tvSubsidy.setText("补贴金抵扣：￥" + StrUtils.decimal(f));
        } else {
            mHolder.rlSubsidy.setVisibility(View.GONE);
        }


        // A fresh nested adapter is built on each bind with this store's goods.
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(context);
        linearLayoutManager.setScrollEnabled(true);
        mHolder.recycleBuyGoods.setLayoutManager(linearLayoutManager);
        BuyGoodsAdapter goodsAdapter = new BuyGoodsAdapter(context, listBean.getContent());
        mHolder.recycleBuyGoods.setAdapter(goodsAdapter);
    }

    /**
     * One listener is shared by every dialog. position is the index chosen in the dialog's list,
     * and lastPosition is the adapter row that opened the dialog.
     */
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position, int lastPosition) {
            // A tap on the close control only goes on to the dismissal below.
            if (view.getId() == R.id.text_close) {

            } else {
                if (clickType == 1) {
                    textCoupon.get("" + lastPosition).setText(list.get(lastPosition).getCoupon_list().get(position).getPrize_name());

                    // The coupon price is order money plus delivery fee minus the coupon's money,
                    // minus the subsidy when checked, with a floor of 0.01. For example, 100 + 10
                    // - 15 - 5 = 90.
                    float f = list.get(lastPosition).getList().getOrder_money() + getBuyInfos.get(lastPosition).getPs_price() - list.get(lastPosition).getCoupon_list().get(position).getMoney();
                    if (mapSubsidy.get("" + lastPosition).isChecked()) {
                        f -= list.get(lastPosition).getFinal_pro();
                    }
                    if (f <= 0) {
                        f = (float) 0.01;
                    }
                    textSubtotalPrice.get("" + lastPosition).setText("￥" + StrUtils.decimal(f));
                    getBuyInfos.get(lastPosition).setPrice(f);
                    // Coupon id, discount and active id are stored. Later delivery changes and
                    // unchecking the subsidy reuse the discount through yh_price.
                    getBuyInfos.get(lastPosition).setCouponId(list.get(lastPosition).getCoupon_list().get(position).getCouponid());
                    getBuyInfos.get(lastPosition).setYh_price(list.get(lastPosition).getCoupon_list().get(position).getMoney());
                    getBuyInfos.get(lastPosition).setActive_id(list.get(lastPosition).getCoupon_list().get(position).getActive_id());
                    clickListener.clickListener(view);
                } else if (clickType == 2) {
                    textDistributionMode.get("" + lastPosition).setText(tplMap.get("" + lastPosition).get(position));
                    getBuyInfos.get(lastPosition).setTplId(list.get(lastPosition).getTpl_list().get(position).getId());
                    // The delivery price uses the picked template's mail money and the stored
                    // coupon discount: with free shipping, 100 + 0 - 15 = 85.
                    float f = list.get(lastPosition).getList().getOrder_money() + list.get(lastPosition).getTpl_list().get(position).getMail_money() - getBuyInfos.get(lastPosition).getYh_price();
                    if (mapSubsidy.get("" + lastPosition).isChecked()) {
                        f -= list.get(lastPosition).getFinal_pro();
                    }
                    if (f <= 0) {
                        f = (float) 0.01;
                    }
                    textSubtotalPrice.get("" + lastPosition).setText("￥" + StrUtils.decimal(f));
                    getBuyInfos.get(lastPosition).setPrice(f);
                    // The fee is kept in ps_price so that a later coupon pick or subsidy uncheck
                    // includes it.
                    getBuyInfos.get(lastPosition).setPs_price(list.get(lastPosition).getTpl_list().get(position).getMail_money());
                    clickListener.clickListener(view);
                }
            }
            // The dialog is dropped after every choice, so the next tap creates one carrying that
            // row's position.
            couponDialog.dismiss();
            couponDialog.cancel();
            couponDialog = null;
        }
    };


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        EditText editMessage;
        TextView textSubtotalNum;
        TextView textSubtotalPrice;
        CircleImageView imageCity;
        TextView tvCityName;
        LinearLayout llShop;
        RecyclerView recycleBuyGoods;
        TextView textCoupon;
        TextView textMistributionMode;
        RelativeLayout rlParameter;
        RelativeLayout rlDistributionMode;
        RelativeLayout rlSubsidy;
        TextView tvSubsidy;
        CheckBox cbSubsidy;

        public ViewHolder(View view) {
            super(view);
            AutoUtils.autoSize(view);
            editMessage = (EditText) view.findViewById(R.id.edit_message);
            textSubtotalNum = (TextView) view.findViewById(R.id.text_subtotal_num);
            textSubtotalPrice = (TextView) view.findViewById(R.id.text_subtotal_price);
            imageCity = (CircleImageView) view.findViewById(R.id.image_city);
            tvCityName = (TextView) view.findViewById(R.id.tv_city_name);
            llShop = (LinearLayout) view.findViewById(R.id.ll_shop);
            recycleBuyGoods = (RecyclerView) view.findViewById(R.id.recycle_buy_goods);
            textCoupon = (TextView) view.findViewById(R.id.text_coupon);
            textMistributionMode = (TextView) view.findViewById(R.id.text_distribution_mode);
            rlParameter = (RelativeLayout) view.findViewById(R.id.relative_goods_parameter);
            rlDistributionMode = (RelativeLayout) view.findViewById(R.id.relative_distribution_mode);
            rlSubsidy = (RelativeLayout) view.findViewById(R.id.rl_subsidy);
            tvSubsidy = (TextView) view.findViewById(R.id.tv_subsidy);
            cbSubsidy = (CheckBox) view.findViewById(R.id.cb_subsidy);
        }
    }

    /**
     * Replaces both lists and empties the caches, then notifyDataSetChanged rebinds every row and
     * refills them. mapSubsidy is left as it is and is rewritten as rows rebind.
     */
    public void refresh(List<BuyInfo> list, List<GetBuyInfo> getBuyInfos) {
        this.list = list;
        this.getBuyInfos = getBuyInfos;
        couponMap.clear();
        tplMap.clear();
        textCoupon.clear();
        textSubtotalPrice.clear();
        textDistributionMode.clear();
        editMsg.clear();
        notifyDataSetChanged();
    }
}
