package com.melletix.android.chenssh.view.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.melletix.android.chenssh.MyApplication;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.view.activity.house.FacadeActivity;
import com.melletix.android.chenssh.view.activity.house.HouseRentalActivity;
import com.melletix.android.chenssh.view.activity.house.SaleSecondhouseActivity;
import com.melletix.android.chenssh.view.activity.lifeShow.PublishActivity;
import com.melletix.android.chenssh.view.activity.market.PublishCommodityActivity;
import com.melletix.android.chenssh.view.activity.user.login.LoginActivity;

/**
 * The publish menu over the bottom of the screen, with the same choices as the web pages' publish
 * routes: a life show (PublishActivity type 2), a post (PublishActivity type 1), a flea-market
 * item, a house to rent, a second-hand house for sale or a storefront to rent. A user who is not
 * logged in is sent to the login screen instead. The close icon or a tap on the dimmed area
 * closes it.
 */
public class PublishPopupWindow extends PopupWindow implements View.OnClickListener {

    private Context mContext;
    /** The main tab (1 home, 2 life show, 3 news) the menu was opened from. */
    private int flg = 1;

    public PublishPopupWindow(Context context) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_publish, null);
        view.findViewById(R.id.text_publish_life_show).setOnClickListener(this);
        view.findViewById(R.id.text_publish_posts).setOnClickListener(this);
        view.findViewById(R.id.text_publish_commodity).setOnClickListener(this);
        view.findViewById(R.id.text_publish_house_rental).setOnClickListener(this);
        view.findViewById(R.id.text_publish_sale_house).setOnClickListener(this);
        view.findViewById(R.id.text_publish_facade).setOnClickListener(this);
        view.findViewById(R.id.image_publish_close).setOnClickListener(this);
        view.findViewById(R.id.relative_publish_popup).setOnClickListener(this);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        setFocusable(true);
    }

    public void setFlg(int flg) {
        this.flg = flg;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.text_publish_life_show:
                intent.setClass(mContext, PublishActivity.class);
                intent.putExtra("type", 2);
                break;
            case R.id.text_publish_posts:
                intent.setClass(mContext, PublishActivity.class);
                intent.putExtra("type", 1);
                break;
            case R.id.text_publish_commodity:
                intent.setClass(mContext, PublishCommodityActivity.class);
                break;
            case R.id.text_publish_house_rental:
                intent.setClass(mContext, HouseRentalActivity.class);
                break;
            case R.id.text_publish_sale_house:
                intent.setClass(mContext, SaleSecondhouseActivity.class);
                break;
            case R.id.text_publish_facade:
                intent.setClass(mContext, FacadeActivity.class);
                break;
            default:
                return;
        }
        if (!MyApplication.isLogin) {
            intent = new Intent(mContext, LoginActivity.class);
        }
        mContext.startActivity(intent);
    }
}
