package com.melletix.android.chenssh.view.widget.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melletix.android.chenssh.R;

/**
 * A vertical container around a scrolling view (T) that can be pulled down at its top to refresh
 * and pulled up at its bottom to load more. While pulled, a header (or footer) line grows with
 * half the finger's travel and says whether letting go will refresh; let go past the threshold,
 * it stays showing "loading" and the listener is told, until onRefreshComplete.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    static final float FRICTION = 2.0f;

    static final String PULL_DOWN_LABEL = "下拉刷新";
    static final String PULL_UP_LABEL = "上拉加载更多";
    static final String RELEASE_LABEL = "松开立即刷新";
    static final String REFRESHING_LABEL = "正在加载...";

    private final int touchSlop;
    private final int threshold;
    private final TextView header;
    private final TextView footer;
    protected final T mRefreshableView;
    private OnRefreshListener2<T> onRefreshListener2;

    private float initialY;
    private float lastY;
    private boolean isBeingDragged;
    /** 1 while pulling down from the top, -1 while pulling up from the bottom. */
    private int pullDirection;
    private boolean refreshing;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                context.getResources().getDisplayMetrics());
        header = createLabel(context);
        footer = createLabel(context);
        mRefreshableView = createRefreshableView(context, attrs);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    private TextView createLabel(Context context) {
        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setTextColor(context.getResources().getColor(R.color.text_gray));
        return label;
    }

    /**
     * The scrolling view this container wraps.
     */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /**
     * Whether the view shows its first row at the top, so a pull down means refresh.
     */
    protected abstract boolean isReadyForPullStart();

    /**
     * Whether the view shows its last row at the bottom, so a pull up means load more.
     */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.onRefreshListener2 = listener;
    }

    public final boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Ends a refresh or load: hides the header and footer.
     */
    public final void onRefreshComplete() {
        refreshing = false;
        pullDirection = 0;
        setLabelHeight(header, 0);
        setLabelHeight(footer, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (refreshing) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                initialY = lastY = event.getY();
                isBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - initialY;
                if (dy > touchSlop && isReadyForPullStart()) {
                    startDrag(1, event.getY());
                } else if (dy < -touchSlop && isReadyForPullEnd()) {
                    startDrag(-1, event.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isBeingDragged = false;
                break;
        }
        return isBeingDragged;
    }

    private void startDrag(int direction, float y) {
        isBeingDragged = true;
        pullDirection = direction;
        initialY = lastY = y;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (refreshing) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                initialY = lastY = event.getY();
                return isReadyForPullStart() || isReadyForPullEnd();
            case MotionEvent.ACTION_MOVE:
                if (!isBeingDragged) {
                    float dy = event.getY() - initialY;
                    if (dy > touchSlop && isReadyForPullStart()) {
                        startDrag(1, event.getY());
                    } else if (dy < -touchSlop && isReadyForPullEnd()) {
                        startDrag(-1, event.getY());
                    }
                    return true;
                }
                lastY = event.getY();
                onPull(pullDistance(initialY, lastY, pullDirection));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isBeingDragged) {
                    isBeingDragged = false;
                    onRelease(pullDistance(initialY, lastY, pullDirection));
                    return true;
                }
                break;
        }
        return false;
    }

    /**
     * How far the header or footer is pulled out for a finger moved from startY to y: half the
     * travel in the pull's direction, never less than 0.
     */
    static int pullDistance(float startY, float y, int direction) {
        return (int) Math.max(0, (y - startY) * direction / FRICTION);
    }

    /**
     * Whether a pull this far, let go, starts a refresh.
     */
    final boolean isPastThreshold(int distance) {
        return distance >= threshold;
    }

    private void onPull(int distance) {
        TextView label = pullDirection > 0 ? header : footer;
        label.setText(isPastThreshold(distance) ? RELEASE_LABEL
                : pullDirection > 0 ? PULL_DOWN_LABEL : PULL_UP_LABEL);
        setLabelHeight(label, distance);
    }

    private void onRelease(int distance) {
        if (isPastThreshold(distance)) {
            setRefreshing();
        } else {
            onRefreshComplete();
        }
    }

    private void setRefreshing() {
        refreshing = true;
        TextView label = pullDirection > 0 ? header : footer;
        label.setText(REFRESHING_LABEL);
        setLabelHeight(label, threshold);
        if (onRefreshListener2 != null) {
            if (pullDirection > 0) {
                onRefreshListener2.onPullDownToRefresh(this);
            } else {
                onRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }

    private void setLabelHeight(TextView label, int height) {
        LayoutParams params = (LayoutParams) label.getLayoutParams();
        params.height = height;
        label.setLayoutParams(params);
    }
}
