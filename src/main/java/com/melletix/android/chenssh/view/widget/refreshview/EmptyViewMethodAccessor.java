package com.melletix.android.chenssh.view.widget.refreshview;

import android.view.View;

/**
 * Lets callers set the empty view through either entry point.
 */
public interface EmptyViewMethodAccessor {

    /**
     * @param emptyView - Empty View to be used
     */
    public void setEmptyViewInternal(View emptyView);

    /**
     * @param emptyView - Empty View to be used
     */
    public void setEmptyView(View emptyView);

}
