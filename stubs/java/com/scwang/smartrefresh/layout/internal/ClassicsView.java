// Stand-in for SmartRefreshLayout 1.0.x: the arrow, progress image and title shared by the classic header and footer.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ClassicsView extends LinearLayout {
    public static final int STATE_IDLE = 0;
    public static final int STATE_PULLING = 1;
    public static final int STATE_RELEASE = 2;
    public static final int STATE_WORKING = 3;

    private final ImageView arrowView;
    private final ImageView progressView;
    private final TextView titleView;

    public ClassicsView(Context context) {
        this(context, null);
    }

    public ClassicsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        setPadding(0, pad, 0, pad);
        // The arrow and progress images start empty, so nothing shows until the app supplies
        // drawables, whereas the library's classic header and footer draw a default arrow and
        // spinner.
        arrowView = new ImageView(context);
        progressView = new ImageView(context);
        titleView = new TextView(context);
        titleView.setPadding(pad, 0, 0, 0);
        addView(arrowView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(progressView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        showState(STATE_IDLE);
    }

    public ImageView getArrowView() {
        return arrowView;
    }

    public void setProgressResource(int resId) {
        progressView.setImageResource(resId);
    }

    /** The title for a state, and the arrow's turn when the pull is far enough to let go. */
    protected abstract String titleFor(int state);

    protected abstract float arrowRotation(boolean release);

    public void showState(int state) {
        titleView.setText(titleFor(state));
        boolean working = state == STATE_WORKING;
        arrowView.setVisibility(working ? View.GONE : View.VISIBLE);
        arrowView.setRotation(arrowRotation(state == STATE_RELEASE));
        progressView.setVisibility(working ? View.VISIBLE : View.GONE);
        Drawable drawable = progressView.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            if (working) {
                ((AnimationDrawable) drawable).start();
            } else {
                ((AnimationDrawable) drawable).stop();
            }
        }
    }
}
