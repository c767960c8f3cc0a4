/*
 * Shows a centred confirm dialog from dialog_clear_cart with a message and two choices. The
 * constructor builds the views, so the setTextView overloads can be called right after creation.
 * setId, setType and setContent only store values. Both the relative_cancel area and tv_ok dismiss
 * the dialog and hand the clicked view plus those stored values to OnClickClearListener, which
 * must tell the two apart by the view. Taps outside do not close it.
 */
package com.melletix.android.chenssh.view.widget.shop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.interfaces.shop.OnClickClearListener;
import com.zhy.autolayout.utils.AutoUtils;

public class ClearCartDialog extends Dialog {

    private Context mContext;
    private TextView tvOk;
    private TextView tvCancle;
    private TextView tvNumber;
    private OnClickClearListener onClickClearListener;
    private String mId;
    private String type;
    private String content;

    public ClearCartDialog(Context context, OnClickClearListener onClickClearListener) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.onClickClearListener = onClickClearListener;
        init();
    }

    public void setTextView(String str) {
        tvNumber.setText(str);
    }

    /**
     * Sets the message and the texts of tv_cancle and tv_ok; the cancel click itself is bound to
     * relative_cancel, not to tvCancle.
     */
    public void setTextView(String str, String cancle, String confirm) {
        tvNumber.setText(str);
        tvCancle.setText(cancle);
        tvOk.setText(confirm);
    }

    /**
     * The click listeners read mId, type and content only when a click happens, so these setters
     * must run before the user taps; any value left unset arrives as null.
     */
    public void setId(String id) {
        this.mId = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_clear_cart, null);
        RelativeLayout cancel = (RelativeLayout) view.findViewById(R.id.relative_cancel);
        tvCancle = (TextView) view.findViewById(R.id.tv_cancle);
        tvOk = (TextView) view.findViewById(R.id.tv_ok);
        tvNumber = (TextView) view.findViewById(R.id.tv_number);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onClickClearListener.onClearListener(v, mId, type, content);
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onClickClearListener.onClearListener(v, mId, type, content);
            }
        });

        setContentView(view);
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // Six sevenths of the display width in whole pixels: 1440 * 6 / 7 = 1234.
        lp.width = (int) (wm.getDefaultDisplay().getWidth() * 6 / 7);
        window.setAttributes(lp);
        AutoUtils.autoSize(view);
    }
}
