// Stand-in for SmartRefreshLayout 1.0.x: the classic pull-down header (arrow, progress image, title).
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.internal.ClassicsView;

/**
 * Shows no last-update time line, which the library's classic header displays under its title.
 */
public class ClassicsHeader extends ClassicsView {

    public ClassicsHeader(Context context) {
        super(context);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String titleFor(int state) {
        switch (state) {
            case STATE_RELEASE:
                return "松开刷新";
            case STATE_WORKING:
                return "正在刷新…";
            default:
                return "下拉刷新";
        }
    }

    @Override
    protected float arrowRotation(boolean release) {
        return release ? 180f : 0f;
    }
}
