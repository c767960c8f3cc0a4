// Stand-in for SmartRefreshLayout 1.0.x: hosts a content view between a header and a footer, runs refresh and load-more on a pull (or autoRefresh/autoLoadmore, or scrolling to the end) and closes them on finishRefresh/finishLoadmore.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.view.ScrollingView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.internal.ClassicsView;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * The content jumps to each new offset on the next layout pass with no rebound animation, unlike
 * SmartRefreshLayout, which animates the header and footer in and out.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final int IDLE = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = 2;
    private static final int REFRESHING = 3;
    private static final int LOADING = 4;

    private ClassicsView header;
    private ClassicsView footer;
    private View content;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean enableAutoLoadmore = true;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private int state = IDLE;
    /** How far the content is moved: down (header shown) when positive, up (footer shown) when negative. */
    private int offset;
    private float downY;
    private final int touchSlop;

    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            checkAutoLoadmore();
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ClassicsHeader && header == null) {
                header = (ClassicsView) child;
            } else if (child instanceof ClassicsFooter && footer == null) {
                footer = (ClassicsView) child;
            } else if (content == null) {
                content = child;
            }
        }
        if (header == null) {
            header = new ClassicsHeader(getContext());
            addView(header);
        }
        if (footer == null) {
            footer = new ClassicsFooter(getContext());
            addView(footer);
        }
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    checkAutoLoadmore();
                }
            });
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int padH = getPaddingLeft() + getPaddingRight();
        int padV = getPaddingTop() + getPaddingBottom();
        int width = 0;
        int height = 0;
        if (content != null && content.getVisibility() != GONE) {
            LayoutParams lp = content.getLayoutParams();
            content.measure(getChildMeasureSpec(widthMeasureSpec, padH, lp.width),
                    getChildMeasureSpec(heightMeasureSpec, padV, lp.height));
            width = content.getMeasuredWidth();
            height = content.getMeasuredHeight();
        }
        int measuredWidth = resolveSize(width + padH, widthMeasureSpec);
        setMeasuredDimension(measuredWidth, resolveSize(height + padV, heightMeasureSpec));
        int edgeWidth = MeasureSpec.makeMeasureSpec(Math.max(0, measuredWidth - padH), MeasureSpec.EXACTLY);
        int edgeHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        header.measure(edgeWidth, edgeHeight);
        footer.measure(edgeWidth, edgeHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop() + offset;
        int bottom = top;
        if (content != null) {
            bottom = top + content.getMeasuredHeight();
            content.layout(left, top, left + content.getMeasuredWidth(), bottom);
        }
        header.layout(left, top - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top);
        footer.layout(left, bottom, left + footer.getMeasuredWidth(), bottom + footer.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                return startDrag(ev.getY() - downY);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (state == IDLE && !startDrag(dy)) {
                    return true;
                }
                drag(dy);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
            default:
                return true;
        }
    }

    /** Starts a pull when the finger has moved far enough and the content cannot scroll that way. */
    private boolean startDrag(float dy) {
        if (state != IDLE) {
            return state == PULL_DOWN || state == PULL_UP;
        }
        if (dy > touchSlop && enableRefresh && !canContentScroll(-1)) {
            state = PULL_DOWN;
        } else if (dy < -touchSlop && enableLoadmore && !canContentScroll(1)) {
            state = PULL_UP;
        } else {
            return false;
        }
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    private void drag(float dy) {
        if (state == PULL_DOWN) {
            offset = (int) Math.max(0, dy / 2);
            header.showState(offset >= header.getMeasuredHeight() ? ClassicsView.STATE_RELEASE : ClassicsView.STATE_PULLING);
        } else if (state == PULL_UP) {
            offset = (int) Math.min(0, dy / 2);
            footer.showState(-offset >= footer.getMeasuredHeight() ? ClassicsView.STATE_RELEASE : ClassicsView.STATE_PULLING);
        }
        requestLayout();
    }

    private void release() {
        if (state == PULL_DOWN && offset >= header.getMeasuredHeight()) {
            startRefresh();
        } else if (state == PULL_UP && -offset >= footer.getMeasuredHeight()) {
            startLoadmore();
        } else if (state == PULL_DOWN || state == PULL_UP) {
            reset();
        }
    }

    private void startRefresh() {
        state = REFRESHING;
        offset = header.getMeasuredHeight();
        header.showState(ClassicsView.STATE_WORKING);
        requestLayout();
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadmore() {
        state = LOADING;
        offset = -footer.getMeasuredHeight();
        footer.showState(ClassicsView.STATE_WORKING);
        requestLayout();
        if (loadmoreListener != null) {
            loadmoreListener.onLoadmore(this);
        }
    }

    private void reset() {
        state = IDLE;
        offset = 0;
        header.showState(ClassicsView.STATE_IDLE);
        footer.showState(ClassicsView.STATE_IDLE);
        requestLayout();
    }

    private void checkAutoLoadmore() {
        if (state == IDLE && enableLoadmore && enableAutoLoadmore
                && canContentScroll(-1) && !canContentScroll(1)) {
            startLoadmore();
        }
    }

    private boolean canContentScroll(int direction) {
        View target = findScrollable(content);
        if (target == null) {
            target = content;
        }
        return target != null && target.canScrollVertically(direction);
    }

    /** The first shown list, scroll view or web view in the content, if there is one. */
    private static View findScrollable(View view) {
        if (view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView
                || view instanceof WebView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                View found = child.getVisibility() == VISIBLE ? findScrollable(child) : null;
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public boolean autoRefresh() {
        if (state != IDLE || !enableRefresh) {
            return false;
        }
        startRefresh();
        return true;
    }

    @Override
    public boolean autoLoadmore() {
        if (state != IDLE || !enableLoadmore) {
            return false;
        }
        startLoadmore();
        return true;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        Runnable finish = new Runnable() {
            @Override
            public void run() {
                if (state == REFRESHING) {
                    reset();
                }
            }
        };
        if (delayed > 0) {
            postDelayed(finish, delayed);
        } else {
            finish.run();
        }
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        // The success flag is ignored and the header closes at once, whereas SmartRefreshLayout
        // first shows a finished or failed state and closes after a short delay.
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishLoadmore(int delayed) {
        Runnable finish = new Runnable() {
            @Override
            public void run() {
                if (state == LOADING) {
                    reset();
                }
            }
        };
        if (delayed > 0) {
            postDelayed(finish, delayed);
        } else {
            finish.run();
        }
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enable) {
        enableRefresh = enable;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadmore(boolean enable) {
        enableAutoLoadmore = enable;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        return this;
    }
}
