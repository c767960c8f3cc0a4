/*
 * Shows a list of open group entries, each row with an avatar, a user name, the number of people
 * still needed, a live hours/minutes/seconds countdown and a button. Each bind starts a new
 * CountDownTimer for the row and stores it both on the ViewHolder and in a map keyed by position.
 * Any earlier timer for the same holder or the same position is cancelled, so a reused row never
 * has two timers writing to its text views. Timers keep ticking until cancelled, and cancelTime
 * stops every one in the map. The button passes the entry's code to the listener.
 */
package com.melletix.android.chenssh.view.adapter.shop;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.interfaces.shop.OnClickAddrListener;
import com.melletix.android.chenssh.model.shop.GoodsDetailsInfo;
import com.melletix.android.chenssh.util.TimeUtil;
import com.zhy.autolayout.utils.AutoUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PinDanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<GoodsDetailsInfo.GrouplistBean> list;
    private OnClickAddrListener onClickAddrListener;
    /**
     * Holds the timer created by the latest bind; it is only used as a temporary inside
     * onBindViewHolder.
     */
    private TimeCount timeCount = null;
    /**
     * At most one live timer per position, keyed by the position as a string; these are the timers
     * cancelTime stops.
     */
    private Map<String, TimeCount> timeCountMap = new HashMap<String, TimeCount>();
    /**
     * Chooses between the two button styles for every row.
     */
    private boolean isStock = false;

    public PinDanAdapter(Context context, List<GoodsDetailsInfo.GrouplistBean> list, OnClickAddrListener onClickAddrListener, boolean isStock) {
        this.list = list;
        this.context = context;
        this.onClickAddrListener = onClickAddrListener;
        this.isStock = isStock;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.recycle_pindan_item, null, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder mHolder = (ViewHolder)holder;
        Glide.with(context).load(list.get(position).getUserpic())
                .error(R.mipmap.default_posts).placeholder(R.mipmap.default_posts)
                .dontAnimate().into(mHolder.image);
        mHolder.userName.setText(list.get(position).getUsername());
        mHolder.needNum.setText("还差"+ list.get(position).getSurplus_num()+"人");
        // endtime and cur_time are in seconds and become milliseconds here, so the remaining time
        // is measured against the item's cur_time rather than the device clock, e.g. endtime 1000
        // and cur_time 940 give 60000 ms. If the result is zero or negative, CountDownTimer calls
        // onFinish at once without a tick, and onFinish changes nothing.
        long endTime = list.get(position).getEndtime() * 1000L;
        long nowTime = list.get(position).getCur_time() * 1000L;
        long time = endTime - nowTime;
        // The holder may have been bound to another position before; stopping its old timer keeps
        // that timer from overwriting these reused text views.
        if (mHolder.timeCount != null) {
            mHolder.timeCount.cancel();
        }
        timeCount = new TimeCount(time, 1000L, mHolder.tvHour, mHolder.tvMinute, mHolder.tvSecond);
        timeCount.start();
        mHolder.timeCount = timeCount;
        // put returns the timer previously stored for this position, if any, which is then
        // cancelled; cancelling a timer already stopped above does no harm.
        TimeCount oldCount = timeCountMap.put(position+"", timeCount);
        if (oldCount != null) {
            oldCount.cancel();
        }

        if (isStock){
            mHolder.btn.setBackgroundResource(R.drawable.btn_offered);
            mHolder.btn.setTextColor(context.getResources().getColor(R.color.textColor_price));
        }else {
            mHolder.btn.setBackgroundResource(R.drawable.btn_ddd);
            mHolder.btn.setTextColor(context.getResources().getColor(R.color.parting_line));
        }

        mHolder.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is captured when the row is bound, so the code comes from the item that
                // was at that index then.
                onClickAddrListener.onClickAddrListener(view, list.get(position).getCode(), "");
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView image;
        TextView userName;
        TextView needNum;
        Button btn;
        TextView tvHour;
        TextView tvMinute;
        TextView tvSecond;
        TimeCount timeCount;

        public ViewHolder(View view) {
            super(view);
            AutoUtils.autoSize(view);
            image = (CircleImageView)view.findViewById(R.id.image_head_portrait);
            userName = (TextView)view.findViewById(R.id.text_user_name);
            needNum = (TextView)view.findViewById(R.id.text_need_num);
            btn = (Button)view.findViewById(R.id.btn);
            tvHour = (TextView)view.findViewById(R.id.tv_hour);
            tvMinute = (TextView)view.findViewById(R.id.tv_minute);
            tvSecond = (TextView)view.findViewById(R.id.tv_second);
        }
    }

    /**
     * Cancels every timer held in the map, whatever its key.
     */
    public void cancelTime() {//所有item的倒计时停止
        for (TimeCount tc : timeCountMap.values()) {
            tc.cancel();
        }
    }

    // 倒计时
    class TimeCount extends CountDownTimer {
        /**
         * The views this timer writes to, taken from the holder it was started for.
         */
        private TextView tvHour;
        private TextView tvMinute;
        private TextView tvSecond;

        public TimeCount(long millisInFuture, long countDownInterval, TextView tvHour, TextView tvMinute, TextView tvSecond) {
            super(millisInFuture, countDownInterval);
            this.tvHour = tvHour;
            this.tvMinute = tvMinute;
            this.tvSecond = tvSecond;
        }

        @Override
        public void onFinish() {// 计时完毕时触发
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            try{
                // The cast applies before the division, so whole seconds are passed, e.g. 3725400
                // ms gives 3725. The result is split on ':' and must yield at least three parts,
                // otherwise indexing throws and the catch below runs.
                String timeStr = TimeUtil.getTime((int)millisUntilFinished/1000);
                String [] timeArray = timeStr.split(":");
                String hour = timeArray[0];
                String minute = timeArray[1];
                String second = timeArray[2];
                tvHour.setText(hour);
                tvMinute.setText(minute);
                tvSecond.setText(second);
                // True when between 1000 and 1999 ms remain, e.g. 1500 / 1000 = 1 and 1 - 1 = 0,
                // so the display is forced to 00:00:00 and the timer stops itself.
                if ((millisUntilFinished/1000-1) == 0){
                    tvHour.setText("00");
                    tvMinute.setText("00");
                    tvSecond.setText("00");
                    cancel();
                }
            }catch (Exception e){
                // On any failure the row shows zeros and its timer stops, and notifyDataSetChanged
                // rebinds every row, which starts fresh timers from the item data.
                tvHour.setText("00");
                tvMinute.setText("00");
                tvSecond.setText("00");
                cancel();
                notifyDataSetChanged();
            }
        }
    }
}
