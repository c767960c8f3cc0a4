/*
 * Shows a centred notice built from dialog_cancle_groups that tells the user how to rejoin a group
 * purchase, with the group number highlighted at the end of the text. Everything is set up in the
 * constructor from the given number. The close icon, tv_dismiss and a tap outside each only
 * dismiss the dialog; nothing is reported back to the caller.
 */
package com.melletix.android.chenssh.view.widget.shop.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * 取消拼团弹框
 */
public class CancleGroupsDialog extends Dialog {
    private Context mContext;
    private String number;

    public CancleGroupsDialog(Context context, String number) {
        super(context, R.style.dialog);
        mContext = context;
        this.number = number;
        init();
    }

    @SuppressLint("InflateParams")
    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_cancle_groups, null);
        ImageView imageCancle = (ImageView) view.findViewById(R.id.image_dismiss);
        TextView tv_tishi = (TextView) view.findViewById(R.id.tv_tishi);
        TextView tv_dismiss = (TextView) view.findViewById(R.id.tv_dismiss);

        imageCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // number must be non-null: the concatenation would accept null, but number.length() below
        // would throw.
        String tishi = "若想从新参加拼团，可点击右上角搜索按钮，搜索拼团号码" + number;
        SpannableStringBuilder style = new SpannableStringBuilder(tishi);
        // The span covers just the appended number: the fixed prefix is 26 characters, so a number
        // of "8801" gives a 30-character text with start 26 and stop 30.
        int start = tishi.length() - number.length();
        int stop = tishi.length();
        // SPAN_EXCLUSIVE_INCLUSIVE would also stretch the colour over text appended at the end,
        // but the builder is not edited after this.
        style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.textColor_price)), start, stop, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_tishi.setText(style);
        setContentView(view);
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
}
