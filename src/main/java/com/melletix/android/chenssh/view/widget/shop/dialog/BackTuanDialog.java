/*
 * Shows an invitation to join a group purchase, filled from a BackTuanInfo, with a live countdown
 * to the group's end time. The constructor builds and fills the views at once, so backTuanInfo
 * must be non-null then. The cancel area and the text_customer_service view both dismiss the
 * dialog and pass the clicked view to the CurrencyClickListener, which tells them apart by that
 * view. The timeCount field is shared by onStart, onStop and the inner TimeCount, which cancels
 * itself through that field.
 */
package com.melletix.android.chenssh.view.widget.shop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.interfaces.shop.CurrencyClickListener;
import com.melletix.android.chenssh.model.shop.BackTuanInfo;
import com.melletix.android.chenssh.util.ImageLoadUtil;
import com.melletix.android.chenssh.util.TimeUtil;
import com.melletix.android.chenssh.util.shop.StrUtils;
import com.zhy.autolayout.utils.AutoUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class BackTuanDialog extends Dialog {
    private Context mContext;
    private BackTuanInfo backTuanInfo;
    private CurrencyClickListener clickListener;
    private TimeCount timeCount = null;

    public BackTuanDialog(Context context, BackTuanInfo backTuanInfo, CurrencyClickListener clickListener) {
        super(context, R.style.dialog);
        mContext = context;
        this.backTuanInfo = backTuanInfo;
        this.clickListener = clickListener;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_invitation_fight_groups, null);
        CircleImageView imageIcon = (CircleImageView) view.findViewById(R.id.image_icon);
        TextView textName = (TextView) view.findViewById(R.id.text_name);
        ImageView imageGoods = (ImageView) view.findViewById(R.id.image_goods);
        TextView textGoodsName = (TextView) view.findViewById(R.id.text_goods_name);
        TextView textDescrip = (TextView) view.findViewById(R.id.text_goods_descrip);
        TextView textPrice = (TextView) view.findViewById(R.id.text_goods_price);
        TextView textGroupsNum = (TextView) view.findViewById(R.id.text_groups_num);
        RelativeLayout rlCancle = (RelativeLayout) view.findViewById(R.id.relative_cancel);
        TextView tvOk = (TextView) view.findViewById(R.id.text_customer_service);

        ImageLoadUtil.loadIcon(mContext, backTuanInfo.getUser_pic(), imageIcon);
        ImageLoadUtil.loadPosts(mContext, backTuanInfo.getThumb(), imageGoods);
        textName.setText(backTuanInfo.getUser_name());
        textGoodsName.setText(backTuanInfo.getGoods_name());
        textDescrip.setText(backTuanInfo.getSubtitle());
        // The price reads as the yuan sign, then the decimal-formatted group price, then 元.
        textPrice.setText("￥" + StrUtils.decimal(backTuanInfo.getGroup_price()) + "元");
        // Shows the group size and how many members are still missing: a group_num of 5 with a
        // grouped_num of 3 reads 5人团/差2人.
        textGroupsNum.setText(backTuanInfo.getGroup_num() + "人团/差" + (backTuanInfo.getGroup_num() - backTuanInfo.getGrouped_num()) + "人");

        rlCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                clickListener.clickListener(v);
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                clickListener.clickListener(v);
            }
        });
        setContentView(view);
        // A tap outside closes the dialog without calling the listener, unlike the two click paths
        // above.
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        lp.width = (int) (wm.getDefaultDisplay().getWidth() * 6 / 7);
        window.setAttributes(lp);

        AutoUtils.autoSize(view);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Cancels a timer left from an earlier start, so two timers never write text_time at once.
        if (timeCount != null) {
            timeCount.cancel();
        }
        // getEndtime is scaled by 1000 so it matches currentTimeMillis: an end 90 seconds ahead
        // gives a time of about 90000 ms, ticking every 1000 ms.
        long endTime = backTuanInfo.getEndtime() * 1000L;
        long nowTime = System.currentTimeMillis();
        // If the end time has already passed, this is zero or negative. CountDownTimer then
        // finishes without ticking, and the empty onFinish leaves text_time unchanged.
        long time = endTime - nowTime;
        timeCount = new TimeCount(time, 1000, (TextView) findViewById(R.id.text_time));
        // The timer starts each time the dialog is shown; onStop cancels it.
        timeCount.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

    /**
     * Counts down and writes the remaining time into the given TextView on each interval; as an
     * inner class it reaches the dialog's timeCount field.
     */
    class TimeCount extends CountDownTimer {
        private TextView textView;

        public TimeCount(long millisInFuture, long countDownInterval, TextView textView) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
            this.textView = textView;
        }

        @Override
        public void onFinish() {
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The cast applies to millisUntilFinished before the division, so the int millisecond
            // value becomes whole seconds for TimeUtil.getTime: 5400 ms shows as 5 seconds.
            textView.setText("剩余时间：" + TimeUtil.getTime((int) millisUntilFinished / 1000));
            // When the whole seconds reach 1, the label is forced to zero and the outer timeCount
            // is cancelled: 1500 ms gives 1500 / 1000 - 1 = 0, so the 1-second text set just above
            // is overwritten at once.
            if ((millisUntilFinished / 1000) - 1 == 0) {
                textView.setText("剩余时间：00:00:00");
                timeCount.cancel();
            }
        }
    }
}
