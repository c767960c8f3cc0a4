// Stand-in for CommonPullToRefresh (com.chanven.lib.cptr): hosts one content view, refreshes through its PtrHandler on a pull down (or autoRefresh) until refreshComplete, and asks its OnLoadMoreListener for more when the list is scrolled to its end.
package com.chanven.lib.cptr;

import android.content.Context;
import android.support.v4.view.ScrollingView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;

public class PtrFrameLayout extends ViewGroup {
    private static final int IDLE = 0;
    private static final int PULLING = 1;
    private static final int REFRESHING = 2;

    private View header;
    private View content;
    private final TextView loadMoreFooter;
    private PtrHandler ptrHandler;
    private OnLoadMoreListener loadMoreListener;
    private boolean loadMoreEnable;
    private boolean hasMore = true;
    private boolean loadingMore;
    private int state = IDLE;
    private int offset;
    private float downY;
    private final int touchSlop;

    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            checkLoadMore();
        }
    };

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        loadMoreFooter = new TextView(context);
        loadMoreFooter.setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        loadMoreFooter.setPadding(0, pad, 0, pad);
        loadMoreFooter.setText("正在加载…");
        loadMoreFooter.setVisibility(GONE);
    }

    /** Sets the view shown above the content while it is pulled down and while it refreshes. */
    protected void setHeaderView(View view) {
        if (header != null) {
            removeView(header);
        }
        header = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The first child that is not the header becomes the content, and any further children are
        // ignored; the library's frame instead throws if it holds more than two children.
        for (int i = 0; i < getChildCount() && content == null; i++) {
            if (getChildAt(i) != header) {
                content = getChildAt(i);
            }
        }
        // This footer is pinned to the frame's bottom edge over the content, while the library
        // adds its load-more footer to the list itself.
        addView(loadMoreFooter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        View scrollable = content == null ? null : findScrollable(content);
        if (scrollable instanceof RecyclerView) {
            ((RecyclerView) scrollable).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    checkLoadMore();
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
        if (header != null) {
            header.measure(edgeWidth, edgeHeight);
        }
        loadMoreFooter.measure(edgeWidth, edgeHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop() + offset;
        if (content != null) {
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
        if (header != null) {
            header.layout(left, top - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top);
        }
        int bottom = getMeasuredHeight() - getPaddingBottom();
        loadMoreFooter.layout(left, bottom - loadMoreFooter.getMeasuredHeight(),
                left + loadMoreFooter.getMeasuredWidth(), bottom);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                return startPull(ev.getY() - downY);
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
                if (startPull(dy)) {
                    // The finger's travel is simply halved here; the library divides it by a
                    // resistance factor, 1.7 by default, which can be set.
                    offset = (int) Math.max(0, dy / 2);
                    onPull(offset >= headerHeight());
                    // Offsets change at once through a relayout with no animation, where the
                    // library scrolls the header in and back over set durations.
                    requestLayout();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release refreshes once the pull reaches the header's full height; the
                // library's default threshold is 1.2 times the header height, and it can be
                // changed.
                if (state == PULLING && offset >= headerHeight()) {
                    beginRefresh();
                } else if (state == PULLING) {
                    reset();
                }
                return true;
            default:
                return true;
        }
    }

    private boolean startPull(float dy) {
        if (state == IDLE && dy > touchSlop && ptrHandler != null && content != null
                && ptrHandler.checkCanDoRefresh(this, content, header)) {
            state = PULLING;
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return state == PULLING;
    }

    private int headerHeight() {
        return header == null ? 0 : header.getMeasuredHeight();
    }

    private void beginRefresh() {
        state = REFRESHING;
        offset = headerHeight();
        onRefreshing();
        requestLayout();
        if (ptrHandler != null) {
            ptrHandler.onRefreshBegin(this);
        }
    }

    private void reset() {
        state = IDLE;
        offset = 0;
        onPull(false);
        requestLayout();
    }

    /** Shows in the header whether letting go now would refresh. */
    protected void onPull(boolean overThreshold) {
    }

    /** Shows in the header that a refresh runs. */
    protected void onRefreshing() {
    }

    private void checkLoadMore() {
        if (!loadMoreEnable || !hasMore || loadingMore || state != IDLE || content == null) {
            return;
        }
        View scrollable = findScrollable(content);
        if (scrollable.canScrollVertically(-1) && !scrollable.canScrollVertically(1)) {
            loadingMore = true;
            loadMoreFooter.setVisibility(VISIBLE);
            if (loadMoreListener != null) {
                loadMoreListener.loadMore();
            }
        }
    }

    /** The first shown list, scroll view or web view in the view, else the view itself. */
    static View findScrollable(View view) {
        View found = findScrollableIn(view);
        return found != null ? found : view;
    }

    private static View findScrollableIn(View view) {
        if (view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView
                || view instanceof WebView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                View found = child.getVisibility() == VISIBLE ? findScrollableIn(child) : null;
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void autoRefresh() {
        if (state == IDLE) {
            beginRefresh();
        }
    }

    public void refreshComplete() {
        if (state != IDLE) {
            reset();
        }
    }

    public void setPtrHandler(PtrHandler ptrHandler) {
        this.ptrHandler = ptrHandler;
    }

    public void setLoadMoreEnable(boolean loadMoreEnable) {
        this.loadMoreEnable = loadMoreEnable;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /** Ends a load-more; with hasMore false no more is asked for until it is given true again. */
    public void loadMoreComplete(boolean hasMore) {
        this.hasMore = hasMore;
        loadingMore = false;
        loadMoreFooter.setVisibility(GONE);
    }
}
