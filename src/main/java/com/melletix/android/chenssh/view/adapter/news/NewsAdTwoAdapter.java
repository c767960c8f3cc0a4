/*
 * Lists advertisement images sized to their aspect ratio and opens a screen for each ad when it is
 * tapped. getView reuses row views through a ViewHolder, sets the image height from the ad's width
 * and height, and loads the picture with Glide using a bundled placeholder and error image. It
 * then attaches a click listener for that ad. The context must be an Activity, because it is cast
 * to one to read the screen width.
 */
package com.melletix.android.chenssh.view.adapter.news;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.NewsDetailTwo;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.view.activity.base.WebActivity;
import com.melletix.android.chenssh.view.activity.food.FoodActivity;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class NewsAdTwoAdapter extends BaseAdapter {
    private Context mContext;
    private List<NewsDetailTwo.AdvListBean> mAdList;

    public NewsAdTwoAdapter(Context context, List<NewsDetailTwo.AdvListBean> adList) {
        mAdList = adList;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mAdList.size();
    }

    @Override
    public Object getItem(int position) {
        return mAdList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so ids are not stable across refreshes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        if (convertView == null) {
            mHolder = new ViewHolder();
            // The cast further down relies on the image sitting inside an AutoRelativeLayout in
            // this layout.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.news_detail_ad_item, null);
            mHolder.photo = (ImageView) convertView.findViewById(R.id.image_ad_top);
            convertView.setTag(mHolder);
            AutoUtils.autoSize(convertView);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        final NewsDetailTwo.AdvListBean adInfo = mAdList.get(position);

        AutoRelativeLayout.LayoutParams layoutParams = (AutoRelativeLayout.LayoutParams) mHolder.photo.getLayoutParams();

        // Without a positive height and width, the image falls back to 200 px high.
        if (adInfo.getHeight() <= 0 || adInfo.getWidth() <= 0) {
            layoutParams.height = 200;
        } else {
            // Scales the ad to the screen width minus 40 px while keeping its ratio. For a 1080 px
            // screen and a 500x250 ad this gives (1080 - 40) / 500 * 250 = 520. The cast to double
            // keeps the division from truncating.
            layoutParams.height = (int) ((double) (AppUtils.getScreenWidth((Activity) mContext) - 40) / adInfo.getWidth() * adInfo.getHeight());
        }

        mHolder.photo.setLayoutParams(layoutParams);
        // The same drawable is used while loading and on error, and the loaded image fades in over
        // 1000 ms.
        Glide.with(mContext)
                .load(adInfo.getAd_pic())
                .error(mContext.getResources().getDrawable(R.mipmap.advert))
                .placeholder(R.mipmap.advert)
                .crossFade(1000)
                .into(mHolder.photo);

        // A new listener is set on every bind, replacing the one left over from the ad this
        // recycled row showed before.
        mHolder.photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // url_type 1 opens the web screen and any other value opens the food screen; both
                // receive the ad's URL under the "url" key.
                if (adInfo.getUrl_type() == 1) {
                    intent.setClass(mContext, WebActivity.class);
                } else {
                    intent.setClass(mContext, FoodActivity.class);
                }
                intent.putExtra("url", adInfo.getAd_url() );
                mContext.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * Replaces the list reference outright, so later edits to the old list no longer reach this
     * adapter.
     */
    public void refresh(List<NewsDetailTwo.AdvListBean> adList) {
        this.mAdList = adList;
        notifyDataSetChanged();
    }

    private class ViewHolder {
        private ImageView photo;
    }
}
