/*
 * Fills list rows for lottery items (merchant red packets, vouchers and coupons), choosing
 * background, text color, status badge and icon tint from each item's type and status string.
 * Icons are loaded on worker threads through Glide at 100x100 and kept in a map keyed by picture
 * URL. A finished load posts message 0 to a Handler, whose notifyDataSetChanged makes getView run
 * again and find the bitmap in the map; until then the row shows no icon. The map is shared by the
 * UI and loader threads, so each read and write of it is synchronized on the map itself.
 */
package com.melletix.android.chenssh.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.LotteryInfo;
import com.melletix.android.chenssh.util.ImageUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class LotteryAdapter extends MyBaseAdapter<LotteryInfo> {

    private Context context;
    private List<LotteryInfo> list;
    /**
     * Scratch slot overwritten by each getView call; it holds the cache result for the row being
     * bound, not a lasting value.
     */
    private Bitmap bitmap;
    /**
     * A no-argument Handler binds to the Looper of the thread that builds the adapter, so
     * construction must happen on a thread with a Looper, normally the UI thread, where the
     * refresh then runs.
     */
    private MyHendler myHendler = new MyHendler();

    /**
     * Keyed by the item's picture URL, so items sharing a URL share one bitmap.
     */
    private HashMap<String,Bitmap> bitmapHashMap = new HashMap<>();

    public LotteryAdapter(Context context, List<LotteryInfo> list) {
        super(list);
        this.context = context;
        this.list = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated and its holder built only when no recycled view is offered; later
        // calls reuse the holder stored in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.lottery_item, parent, false);
            ViewHolder holder = new ViewHolder();
            holder.relative_lottery = (RelativeLayout) convertView
                    .findViewById(R.id.relative_lottery);
            holder.text_state = (TextView) convertView
                    .findViewById(R.id.text_state);
            holder.image_type = (ImageView) convertView
                    .findViewById(R.id.image_type);
            holder.text_type = (TextView) convertView
                    .findViewById(R.id.text_type);
            holder.text_title = (TextView) convertView
                    .findViewById(R.id.text_title);
            holder.text_time = (TextView) convertView
                    .findViewById(R.id.text_time);
            holder.text_from = (TextView) convertView
                    .findViewById(R.id.text_from);
            holder.image_state = (ImageView) convertView
                    .findViewById(R.id.image_state);
            convertView.setTag(holder);
            // AutoUtils scaling is applied once per inflated view, not on each rebind.
            AutoUtils.auto(convertView);
        }

        final ViewHolder holder = (ViewHolder) convertView.getTag();
        // getView reads this.list rather than the base class, so refresh must keep it current.
        final LotteryInfo lotteryInfo = list.get(position);

        synchronized (bitmapHashMap) {
            bitmap = bitmapHashMap.get(lotteryInfo.getPic());
        }

        // On a miss the row is bound without an icon now and rebound once the background load
        // lands in the map.
        if (bitmap==null){
            // 后台加载图片并缓存，完成后刷新列表
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // If the load is interrupted or fails, nothing is cached or posted, so the
                    // next getView for this item misses again and starts another load.
                    try {
                        // get() blocks until Glide has decoded the 100x100 bitmap, which is why
                        // the load runs on its own thread rather than in getView.
                        Bitmap loaded = Glide.with(context)
                                .load(lotteryInfo.getPic())
                                .asBitmap()
                                .into(100,  100) // Width and height
                                .get();
                        synchronized (bitmapHashMap) {
                            bitmapHashMap.put(lotteryInfo.getPic(),loaded);
                        }
                        // The message only asks for a redraw; the bitmap itself travels through
                        // the map.
                        myHendler.sendEmptyMessage(0);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }

        // 标题
        holder.text_title.setText(lotteryInfo.getShopname());
        // Only the unclaimed status (type 1) or the unused status (other types) shows the icon in
        // color; every other status, unknown ones included, gets ImageUtils.convertToBlackWhite.
        // getStatus must be non-null because equals is called on it.
        if (bitmap != null) {
            // 设置图片，已领取/已使用或失效时显示黑白图
            if (lotteryInfo.getType() == 1) {// 商家红包

                if (lotteryInfo.getStatus().equals("未领取")) {// 未领取
                    holder.image_type.setImageBitmap(bitmap);
                } else if (lotteryInfo.getStatus().equals("已领取")){

                    holder.image_type.setImageBitmap(ImageUtils.convertToBlackWhite(bitmap));
                } else{

                    holder.image_type.setImageBitmap(ImageUtils.convertToBlackWhite(bitmap));

                }
            } else if (lotteryInfo.getType() == 2) {// 代金券

                if (lotteryInfo.getStatus().equals("未使用")) {// 未使用
                    holder.image_type.setImageBitmap(bitmap);
                } else if (lotteryInfo.getStatus().equals("已使用")){

                    holder.image_type.setImageBitmap(ImageUtils.convertToBlackWhite(bitmap));
                } else{

                    holder.image_type.setImageBitmap(ImageUtils.convertToBlackWhite(bitmap));

                }
            } else {// 优惠券

                if (lotteryInfo.getStatus().equals("未使用")) {
                    holder.image_type.setImageBitmap(bitmap);
                } else if (lotteryInfo.getStatus().equals("已使用")){

                    holder.image_type.setImageBitmap(ImageUtils.convertToBlackWhite(bitmap));
                } else{

                    holder.image_type.setImageBitmap(ImageUtils.convertToBlackWhite(bitmap));

                }
            }
        } else {
            // Clearing the image keeps a recycled row from showing the previous item's icon.
            holder.image_type.setImageBitmap(null);
        }

        // 设置背景
        if (lotteryInfo.getType() == 1) {// 商家红包

            // Background, type text color and badge follow the same type and status split as the
            // icon; the claimed or used case and the catch-all case differ only in the badge (05
            // against 04 for type 1, 03 against 04 otherwise).
            if (lotteryInfo.getStatus().equals("未领取")) {// 未领取
                holder.relative_lottery
                        .setBackgroundResource(R.mipmap.lottery_red_pack);
                holder.text_type.setTextColor(context.getResources().getColor(
                        R.color.color_ff6c6c));
                holder.image_state.setImageResource(R.mipmap.lottery_state_02);
            } else if (lotteryInfo.getStatus().equals("已领取")) {
                holder.relative_lottery
                        .setBackgroundResource(R.mipmap.lottery_invalid);
                holder.text_type.setTextColor(context.getResources().getColor(
                        R.color.textColor_6));
                holder.image_state.setImageResource(R.mipmap.lottery_state_05);
            } else {
                holder.relative_lottery
                        .setBackgroundResource(R.mipmap.lottery_invalid);
                holder.text_type.setTextColor(context.getResources().getColor(
                        R.color.textColor_6));
                holder.image_state.setImageResource(R.mipmap.lottery_state_04);
            }
        } else if (lotteryInfo.getType() == 2) {// 代金券

            if (lotteryInfo.getStatus().equals("未使用")) {// 未使用
                holder.relative_lottery
                        .setBackgroundResource(R.mipmap.lottery_voucher);
                holder.text_type.setTextColor(context.getResources().getColor(
                        R.color.color_ffa74f));
                holder.image_state.setImageResource(R.mipmap.lottery_state_01);

            } else if (lotteryInfo.getStatus().equals("已使用")) {
                holder.relative_lottery
                        .setBackgroundResource(R.mipmap.lottery_invalid);
                holder.text_type.setTextColor(context.getResources().getColor(
                        R.color.textColor_6));
                holder.image_state.setImageResource(R.mipmap.lottery_state_03);

            } else {
                holder.relative_lottery
                        .setBackgroundResource(R.mipmap.lottery_invalid);
                holder.text_type.setTextColor(context.getResources().getColor(
                        R.color.textColor_6));
                holder.image_state.setImageResource(R.mipmap.lottery_state_04);

            }

        } else {// 商城优惠券

            if (lotteryInfo.getStatus().equals("未使用")) {
                holder.relative_lottery
                        .setBackgroundResource(R.mipmap.shop_youhuiquan);
                holder.text_type.setTextColor(context.getResources().getColor(
                        R.color.color_2f99d6));
                holder.image_state.setImageResource(R.mipmap.lottery_state_06);

            } else if (lotteryInfo.getStatus().equals("已使用")) {
                holder.relative_lottery
                        .setBackgroundResource(R.mipmap.lottery_invalid);
                holder.text_type.setTextColor(context.getResources().getColor(
                        R.color.textColor_6));
                holder.image_state.setImageResource(R.mipmap.lottery_state_03);

            } else {
                holder.relative_lottery
                        .setBackgroundResource(R.mipmap.lottery_invalid);
                holder.text_type.setTextColor(context.getResources().getColor(
                        R.color.textColor_6));
                holder.image_state.setImageResource(R.mipmap.lottery_state_04);

            }
            // Set after the shop name above, so for any type other than 1 and 2 this fixed text
            // replaces it.
            holder.text_title.setText("仅限城市生活APP商城可用");
        }

        // 优惠券名字
        holder.text_type.setText(lotteryInfo.getName());

        // 有效期
        holder.text_time.setText("有效期：" + lotteryInfo.getDate());

        // 来源
        holder.text_from.setText("来源：" + lotteryInfo.getOriginal());

        return convertView;
    }

    /**
     * The base class gets the new list and this.list is replaced too, since getView reads its own
     * field; the bitmap map is kept, so icons for URLs already loaded appear at once.
     */
    @Override
    public void refresh(List<LotteryInfo> list) {
        super.refresh(list);
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Holds a row's child views so findViewById runs once per inflated row; it is stored as the
     * row's tag.
     */
    class ViewHolder {
        ImageView image_type, image_state;

        RelativeLayout relative_lottery;

        TextView text_time, text_from;

        TextView text_title, text_state, text_type;
    }

    /**
     * Message 0 is the only handled code, and it refreshes the whole list after any single icon
     * finishes loading, so every visible row is rebound.
     */
    private class MyHendler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:

                    notifyDataSetChanged();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }

    }

}
