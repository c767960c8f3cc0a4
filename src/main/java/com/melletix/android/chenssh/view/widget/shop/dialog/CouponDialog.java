/*
 * Builds a bottom-anchored, full-width dialog that lists coupon strings in a RecyclerView and
 * reports taps through one OnItemClickListener. The constructor inflates the layout and creates
 * the adapter at once, so the list on screen comes from later setList calls, which pass the new
 * list to the adapter's refresh. The same listener receives both the item taps from CouponAdapter
 * and the close button tap, and setText changes the status line.
 */
package com.melletix.android.chenssh.view.widget.shop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.interfaces.shop.OnItemClickListener;
import com.melletix.android.chenssh.util.shop.CustomLinearLayoutManager;
import com.melletix.android.chenssh.view.adapter.shop.CouponAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 ***************************************************
 * @Description: 优惠券
 ****************************************************
 */
public class CouponDialog  extends Dialog {

    private Context mContext;
    /**
     * Holds the most recent list from setList; it is still unassigned when init passes it to the
     * adapter.
     */
    private List<String> list;
    private OnItemClickListener onItemClickListener;
    private TextView textState;
    /**
     * Created in init, so setList and setText can be used right after construction.
     */
    private CouponAdapter couponAdapter;

    /**
     * dialog 构造方法
     *
     * @param context 上下文
     */
    public CouponDialog(Context context, OnItemClickListener onItemClickListener, int state) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.onItemClickListener = onItemClickListener;
        // state is forwarded only to CouponAdapter; the dialog itself never reads it.
        init(state);

    }

    /**
     * 设置优惠券列表
     *
     * @param list 优惠券列表
     */
    public void setList(List<String> list) {
        this.list = list;
        // refresh receives the same list reference that was just stored.
        couponAdapter.refresh(list);
    }

    public void setText(String state) {
        textState.setText(state);
    }

    private void init(int state) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_coupon, null);
        RecyclerView recycle_coupon = (RecyclerView) view.findViewById(R.id.recycle_coupon);
        TextView text_close = (TextView) view.findViewById(R.id.text_close);
        textState = (TextView) view.findViewById(R.id.text_state);
        CustomLinearLayoutManager linearLayoutManager=new CustomLinearLayoutManager(mContext);
        recycle_coupon.setLayoutManager(linearLayoutManager);
        // The list field has not been assigned yet because the constructor calls init before any
        // setList, so items show once setList hands a list to refresh.
        couponAdapter=new CouponAdapter(mContext,list,onItemClickListener,state);
        recycle_coupon.setAdapter(couponAdapter);

        text_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close button does not dismiss the dialog itself; the shared listener gets
                // the close view with both int arguments 0 and decides what happens.
                onItemClickListener.onItemClick(view,0,0);
            }
        });

        setContentView(view);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // Full display width together with bottom gravity makes the dialog span the screen edge to
        // edge at the bottom.
        lp.width = wm.getDefaultDisplay().getWidth();

        window.setAttributes(lp);

        AutoUtils.autoSize(view);
    }
}
