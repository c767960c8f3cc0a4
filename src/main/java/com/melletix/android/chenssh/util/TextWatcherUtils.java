/*
 * Limits an EditText's length from afterTextChanged: text longer than maxLength is cut back to
 * that length, the cursor is put at its end and a toast names the limit.
 */
package com.melletix.android.chenssh.util;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps an EditText to at most maxLength characters: longer input is cut back and a toast says so.
 */
public class TextWatcherUtils implements TextWatcher {
    /**
     * Must be the EditText this watcher is added to, because afterTextChanged replaces this view's
     * text, not s.
     */
    private EditText editText;
    private int maxLength;
    private Activity activity;

    public TextWatcherUtils(EditText editText, int maxLength, Activity activity) {
        this.editText = editText;
        this.maxLength = maxLength;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > maxLength) {
            // setText fires afterTextChanged again, but the cut text is no longer over the limit,
            // so that second call changes nothing.
            editText.setText(s.subSequence(0, maxLength));
            // Puts the cursor after the last kept character.
            editText.setSelection(maxLength);
            ToastUtils.makeToast(activity, "最多输入" + maxLength + "个字");
        }
    }
}
