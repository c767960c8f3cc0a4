// Stand-in for CommonPullToRefresh (com.chanven.lib.cptr): the pull-to-refresh frame with a plain text header.
package com.chanven.lib.cptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class PtrClassicFrameLayout extends PtrFrameLayout {
    private final TextView headerText;

    public PtrClassicFrameLayout(Context context) {
        this(context, null);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The header here is one text view; the library's also shows an arrow, spinner and update
        // time.
        headerText = new TextView(context);
        headerText.setGravity(Gravity.CENTER);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        headerText.setPadding(0, pad, 0, pad);
        setHeaderView(headerText);
        onPull(false);
    }

    @Override
    protected void onPull(boolean overThreshold) {
        headerText.setText(overThreshold ? "松开刷新" : "下拉刷新");
    }

    @Override
    protected void onRefreshing() {
        headerText.setText("正在刷新…");
    }
}
