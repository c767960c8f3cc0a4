// Stand-in for VerificationCodeView (com.jyn.vcview): a row of one-digit input boxes that reports the code once every box is filled.
package com.jyn.vcview;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * The number of boxes is the view's android:maxLength (4 when not given). Typing or pasting
 * fills the boxes from the one written to onwards; delete in an empty box goes back one box.
 */
public class VerificationCodeView extends LinearLayout {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private static final int DEFAULT_COUNT = 4;

    private final EditText[] boxes;
    private OnCodeFinishListener onCodeFinishListener;
    private boolean updating;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // The box count comes from android:maxLength here; the library reads its own attribute
        // (vcv_et_number), and its attributes for input type, box size, text colour and background
        // have no effect in this stub.
        int count = attrs == null ? DEFAULT_COUNT : attrs.getAttributeIntValue(ANDROID_NS, "maxLength", DEFAULT_COUNT);
        boxes = new EditText[Math.max(1, count)];
        int margin = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < boxes.length; i++) {
            final int index = i;
            EditText box = new EditText(context);
            box.setGravity(Gravity.CENTER);
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            box.setSingleLine(true);
            LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            lp.setMargins(margin, 0, margin, 0);
            addView(box, lp);
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    onBoxChanged(index, s.toString());
                }
            });
            box.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                            && boxes[index].length() == 0 && index > 0) {
                        boxes[index - 1].setText("");
                        boxes[index - 1].requestFocus();
                        return true;
                    }
                    return false;
                }
            });
            boxes[i] = box;
        }
    }

    private void onBoxChanged(int index, String text) {
        if (updating) {
            return;
        }
        updating = true;
        int next = index;
        if (text.length() > 0) {
            for (int i = 0; i < text.length() && index + i < boxes.length; i++) {
                boxes[index + i].setText(text.substring(i, i + 1));
                next = index + i + 1;
            }
        }
        updating = false;
        if (text.length() > 0 && next < boxes.length) {
            boxes[next].requestFocus();
            boxes[next].setSelection(boxes[next].length());
        }
        StringBuilder code = new StringBuilder();
        for (EditText box : boxes) {
            if (box.length() == 0) {
                return;
            }
            code.append(box.getText());
        }
        if (onCodeFinishListener != null) {
            onCodeFinishListener.onComplete(code.toString());
        }
    }

    public void setOnCodeFinishListener(OnCodeFinishListener onCodeFinishListener) {
        this.onCodeFinishListener = onCodeFinishListener;
    }

    public interface OnCodeFinishListener {
        void onComplete(String content);
    }
}
