/*
 * Swipes reach the shared handleTouch by two paths: onInterceptTouchEvent takes the gesture from
 * this layout's own children once it turns into a rightward horizontal swipe, and onTouch does the
 * same for a view registered with setTouchView. downX, downY and isSilding are shared by both
 * paths and reset on each down. On release a Scroller animation starts, and computeScroll plays it
 * back frame by frame. isFinish marks that the listener is due once the slide-out ends.
 */
package com.melletix.android.chenssh.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;
import android.widget.Scroller;

/**
 * Wraps a screen's content so that a swipe to the right finishes it: the content follows the
 * finger, and once released past a third of the width it slides out and the listener is told;
 * a shorter swipe slides it back. setTouchView passes the swipes made on a scrolling child (a
 * list, a scroll view) to this layout as well.
 */
public class SildingFinishLayout extends RelativeLayout implements View.OnTouchListener {

    public interface OnSildingFinishListener {
        void onSildingFinish();
    }

    private final int touchSlop;
    private final Scroller scroller;
    private OnSildingFinishListener onSildingFinishListener;

    private int downX;
    private int downY;
    private boolean isSilding;
    private boolean isFinish;

    public SildingFinishLayout(Context context) {
        this(context, null);
    }

    public SildingFinishLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SildingFinishLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Minimum travel in pixels before a move counts as a swipe, scaled for the screen.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    public void setOnSildingFinishListener(OnSildingFinishListener listener) {
        this.onSildingFinishListener = listener;
    }

    public void setTouchView(View touchView) {
        if (touchView != null) {
            touchView.setOnTouchListener(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getRawX();
                downY = (int) ev.getRawY();
                isSilding = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once this returns true, the rest of the gesture arrives in onTouchEvent and the
                // child receives a cancel.
                if (isHorizontalSwipe(ev)) {
                    isSilding = true;
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return handleTouch(event) || super.onTouchEvent(event);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A touch on the child view only becomes a swipe once it moves clearly to the right;
        // until then the child keeps handling it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = (int) event.getRawX();
            downY = (int) event.getRawY();
            isSilding = false;
            // Returning false lets the child keep handling the down, so taps and vertical
            // scrolling still work on it.
            return false;
        }
        if (!isSilding && event.getAction() == MotionEvent.ACTION_MOVE && isHorizontalSwipe(event)) {
            isSilding = true;
        }
        if (isSilding) {
            handleTouch(event);
            // Consuming the events from here on keeps the child from scrolling along with the
            // swipe.
            return true;
        }
        return false;
    }

    private boolean isHorizontalSwipe(MotionEvent ev) {
        int dx = (int) ev.getRawX() - downX;
        int dy = Math.abs((int) ev.getRawY() - downY);
        // Only rightward travel counts, and it must beat the vertical drift: with a slop of 16, dx
        // 30 and dy 10 is a swipe, dx 30 and dy 40 is not, and a leftward dx never is.
        return dx > touchSlop && dx > dy;
    }

    private boolean handleTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getRawX();
                downY = (int) event.getRawY();
                // Returning true on the down lets this layout receive the rest of a gesture that
                // started on an area no child took.
                return true;
            case MotionEvent.ACTION_MOVE:
                int dx = (int) event.getRawX() - downX;
                if (dx > 0 && (isSilding || isHorizontalSwipe(event))) {
                    isSilding = true;
                    // A negative scroll x moves the content right by dx, so it follows the finger;
                    // a move back to or left of the start leaves it where it was last put.
                    scrollTo(-dx, 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isSilding) {
                    isSilding = false;
                    // The content has moved -getScrollX() pixels right; on a 1080 px width a
                    // release at 360 px or more finishes, and anything less springs back.
                    if (-getScrollX() >= getWidth() / 3) {
                        isFinish = true;
                        scrollOut();
                    } else {
                        scrollBack();
                    }
                }
                return true;
        }
        return false;
    }

    private void scrollOut() {
        int delta = getWidth() + getScrollX();
        // With width 1080 and scroll x -400, delta is 680: the content scrolls from -400 to -1079,
        // one pixel short of the full width, over 680 ms, so the duration in ms equals the pixels
        // left to travel.
        scroller.startScroll(getScrollX(), 0, -delta + 1, 0, Math.abs(delta));
        postInvalidate();
    }

    private void scrollBack() {
        int delta = getScrollX();
        // Returns scroll x to 0, taking as many ms as there are pixels to cover.
        scroller.startScroll(getScrollX(), 0, -delta, 0, Math.abs(delta));
        postInvalidate();
    }

    @Override
    public void computeScroll() {
        // Runs on each redraw that postInvalidate asks for; the frame on which the scroller
        // reaches its end still returns true, so the check below sees isFinished and calls the
        // listener once, clearing isFinish first.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
            if (scroller.isFinished() && isFinish) {
                isFinish = false;
                if (onSildingFinishListener != null) {
                    onSildingFinishListener.onSildingFinish();
                }
            }
        }
    }
}
