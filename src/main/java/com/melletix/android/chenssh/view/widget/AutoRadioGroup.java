package com.melletix.android.chenssh.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

import com.zhy.autolayout.utils.AutoUtils;

/**
 * RadioGroup whose children are scaled to the screen like the AutoLayout containers scale theirs
 * (AutoLayoutActivity does not replace a RadioGroup by itself).
 */
public class AutoRadioGroup extends RadioGroup {

    public AutoRadioGroup(Context context) {
        super(context);
    }

    public AutoRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            AutoUtils.auto(getChildAt(i));
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
