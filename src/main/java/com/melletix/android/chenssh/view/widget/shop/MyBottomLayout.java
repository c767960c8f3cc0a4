package com.melletix.android.chenssh.view.widget.shop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melletix.android.chenssh.R;

/**
 * The shop's bottom tab bar: home, provenance, shopping cart, orders and personal centre. A tap
 * is passed to the listener with the tab's view id; setResidAndColor marks the tab at an index.
 */
public class MyBottomLayout extends LinearLayout implements View.OnClickListener {

    public interface ICallbackListener {
        void click(int id);
    }

    private static final int[] TAB_IDS = {R.id.homeLayout, R.id.provenanceLayout,
            R.id.shoppingCartLayout, R.id.orderLayout, R.id.personalCenterLayout};
    private static final int[] TEXT_IDS = {R.id.text_shop_tab_home, R.id.text_shop_tab_provenance,
            R.id.text_shop_tab_cart, R.id.text_shop_tab_order, R.id.text_shop_tab_personal};

    private ICallbackListener callbackListener;

    public MyBottomLayout(Context context) {
        this(context, null);
    }

    public MyBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_shop_bottom, this, true);
        for (int id : TAB_IDS) {
            findViewById(id).setOnClickListener(this);
        }
    }

    public void setOnCallbackListener(ICallbackListener listener) {
        this.callbackListener = listener;
    }

    /**
     * Shows the tab at index (0 to 4) as selected and the others as not.
     */
    public void setResidAndColor(int index) {
        for (int i = 0; i < TEXT_IDS.length; i++) {
            TextView text = (TextView) findViewById(TEXT_IDS[i]);
            text.setTextColor(getResources().getColor(i == index ? R.color.green : R.color.textColor_9));
        }
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == v.getId()) {
                setResidAndColor(i);
            }
        }
        if (callbackListener != null) {
            callbackListener.click(v.getId());
        }
    }
}
