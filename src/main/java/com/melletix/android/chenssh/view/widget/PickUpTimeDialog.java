/*
 * Bottom-anchored, full-width dialog with three wheels: day (today or tomorrow), hour 00 to 23,
 * and minute 00 to 59. Confirm passes the three selected strings to the listener and closes. If
 * "today" is chosen and that time has already passed, it shows a toast and stays open instead.
 * init builds the value lists and wheels in the constructor, so setNowTime can be called any time
 * after construction.
 */
package com.melletix.android.chenssh.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.util.TimeUtil;
import com.melletix.android.chenssh.util.ToastUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class PickUpTimeDialog extends Dialog {
    private Context mContext;
    private WheelView wva2,wva3;
    /**
     * Zero-padded strings, so setNowTime can match them with equals and confirm can join them into
     * a time string.
     */
    private List<String> hours = new ArrayList<>();
    private List<String> minute = new ArrayList<>();
    private OnSelectTimeListener onSelectTimeListener;

    public interface OnSelectTimeListener{

        /**
         * 选择时间回调
         * @param day  今天 或 明天
         * @param hour 小时
         * @param minute  分钟
         */
        void onSelectTimeListener(String day,String hour,String minute);

    }

    public PickUpTimeDialog(Context context, OnSelectTimeListener listener) {
        super(context);
        mContext= context;
        onSelectTimeListener = listener ;
        init();
    }

       /**
        * Values must be two-digit text, e.g. "07" selects index 7, while "7" matches nothing and
        * leaves the wheel where it was.
        */
       public void setNowTime(String hours,String minutes){
            for (int i=0;i<this.hours.size();i++){
                if (hours.equals(this.hours.get(i))){
                    wva2.setItems(this.hours, i);
                }
            }

           for (int i=0;i<this.minute.size();i++){
               if (minutes.equals(this.minute.get(i))){
                   wva3.setItems(this.minute, i);
               }
           }
      }




    private  void init(){
        // These exact strings are compared against the day wheel's selection at confirm.
        String[] time  = {"今天","明天"};
        for (int i=0;i<24;i++){
            // Pads single digits, e.g. 5 becomes "05" and 12 stays "12".
            if (i<10){
                hours.add("0"+i);
            }else {
                hours.add(""+i);
            }
        }

        for (int i=0;i<60;i++){
            if (i<10){
                minute.add("0"+i);
            }else {
                minute.add(""+i);
            }
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_pick_up_time, null);
        final WheelView wva1 = (WheelView) view.findViewById(R.id.wheel_view1);
         wva2 = (WheelView) view.findViewById(R.id.wheel_view2);
        wva3 = (WheelView) view.findViewById(R.id.wheel_view3);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Every wheel listener is empty; selections are read only when confirm is tapped.
        wva1.setItems(Arrays.asList(time),0);
        wva1.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
            }
        });

        wva2.setItems(hours,0);
        wva2.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {

            }
        });

        wva3.setItems(minute,0);
        wva3.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {

            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only today is checked; any time tomorrow is accepted.
                if (wva1.getSelectedItem().equals("今天")){
                    Calendar calendar = Calendar.getInstance();
                    String date = TimeUtil.dateToString(calendar.getTime());
                    try {

                        long nowTime = System.currentTimeMillis();

                        // Builds today's date text, a space, then hour:minute from the wheels, and
                        // parses it into epoch milliseconds for comparison.
                        long checkTime = TimeUtil.getStringToDate(date+" "+wva2.getSelectedItem()+":"+wva3.getSelectedItem()).getTime();
                        // A chosen time earlier than the current moment shows a toast and returns,
                        // keeping the dialog open with no callback.
                        if (checkTime<nowTime){
                            ToastUtils.makeToast(mContext,"请预约将来时间");
                            return;
                        }
                    } catch (ParseException e) {
                        // On a parse failure the check is skipped, and the selection still reaches
                        // the listener below.
                        e.printStackTrace();
                    }
                }
                onSelectTimeListener.onSelectTimeListener(wva1.getSelectedItem(),wva2.getSelectedItem(),wva3.getSelectedItem());
                dismiss();
            }
        });

        setContentView(view);
        setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        // Sits at the bottom of the screen and spans the full display width.
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(R.color.transparent_0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        WindowManager wm = (WindowManager) mContext.getSystemService(mContext.WINDOW_SERVICE);
        wm.getDefaultDisplay().getHeight();
        attributes.width = wm.getDefaultDisplay().getWidth();
        window.setAttributes(attributes);
    }


}
