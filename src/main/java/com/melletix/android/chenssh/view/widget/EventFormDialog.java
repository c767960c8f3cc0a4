/*
 * The constructor builds the whole dialog through init() but does not show it; showDialog() does.
 * The three fields are read only when sure is pressed. The listener receives the trimmed name, the
 * trimmed phone and the parsed count. The close icon and a tap outside dismiss the dialog without
 * calling the listener.
 */
package com.melletix.android.chenssh.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.interfaces.OnEventFormSureListener;
import com.melletix.android.chenssh.util.ToastUtils;

/**
 * Sign-up form for an event: contact name, phone (filled in with the user's mobile) and number of
 * people. Sure checks that all three are filled and the number is above 0, then hands them to the
 * listener and closes.
 */
public class EventFormDialog extends Dialog {
    private Context mContext;
    private OnEventFormSureListener listener;
    private EditText name;
    private EditText phone;
    private EditText number;

    public EventFormDialog(Context context, OnEventFormSureListener listener, String mobile) {
        super(context, R.style.dialog);
        mContext = context;
        this.listener = listener;
        init(mobile);
    }

    private void init(String mobile) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_event_form, null);
        name = (EditText) view.findViewById(R.id.edit_event_form_name);
        phone = (EditText) view.findViewById(R.id.edit_event_form_phone);
        number = (EditText) view.findViewById(R.id.edit_event_form_number);
        Button sure = (Button) view.findViewById(R.id.btn_event_form_sure);
        ImageView close = (ImageView) view.findViewById(R.id.image_event_form_close);
        // With a null mobile, the phone field keeps whatever text the layout gives it.
        if (mobile != null) {
            phone.setText(mobile);
        }
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nameText = name.getText().toString().trim();
                String phoneText = phone.getText().toString().trim();
                String numberText = number.getText().toString().trim();
                // The checks stop at the first failure, so each tap shows at most one toast, and
                // the name is checked first.
                if (nameText.length() == 0) {
                    ToastUtils.makeToast(mContext, "请输入联系人姓名");
                } else if (phoneText.length() == 0) {
                    ToastUtils.makeToast(mContext, "请输入联系电话");
                } else if (numberText.length() == 0 || Integer.parseInt(numberText) <= 0) {
                    ToastUtils.makeToast(mContext, "请输入报名人数");
                } else {
                    // The count is parsed a second time here. The listener runs before dismiss(),
                    // so the dialog is still showing while it works.
                    listener.onClick(nameText, phoneText, Integer.parseInt(numberText));
                    dismiss();
                }
            }
        });
        setContentView(view);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.color.transparent_0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // Six sevenths of the display width with integer division, e.g. 1080 px gives 6480 / 7 =
        // 925 px; the height follows the content.
        attributes.width = wm.getDefaultDisplay().getWidth() * 6 / 7;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
    }

    public void showDialog() {
        show();
    }
}
