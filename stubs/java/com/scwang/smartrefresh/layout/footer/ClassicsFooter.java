// Stand-in for SmartRefreshLayout 1.0.x: the classic pull-up footer (arrow, progress image, title).
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.internal.ClassicsView;

public class ClassicsFooter extends ClassicsView {

    public ClassicsFooter(Context context) {
        super(context);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Three titles only; the library's footer also titles a finished or failed load.
     */
    @Override
    protected String titleFor(int state) {
        switch (state) {
            case STATE_RELEASE:
                return "松开加载更多";
            case STATE_WORKING:
                return "正在加载…";
            default:
                return "上拉加载更多";
        }
    }

    @Override
    protected float arrowRotation(boolean release) {
        return release ? 0f : 180f;
    }
}
