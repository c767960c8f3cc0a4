/*
 * Pairs an int isCheck value, 0 until set, with a reference to an Android TextView; the nested
 * TextViewBean, holding a String textColor, is not used by either outer field.
 */
package com.melletix.android.chenssh.model.shop;

import android.widget.TextView;

public class RecommendTvInfo {
    private int isCheck;
    private TextView textView;

    public int getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    public TextView getTextView() {
        return textView;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public static class TextViewBean {
        private String textColor;

        public String getTextColor() {
            return textColor;
        }

        public void setTextColor(String textColor) {
            this.textColor = textColor;
        }
    }
}
