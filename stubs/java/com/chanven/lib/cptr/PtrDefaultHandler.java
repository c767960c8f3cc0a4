// Stand-in for CommonPullToRefresh (com.chanven.lib.cptr): a handler that lets a pull refresh once the content is scrolled to its top.
package com.chanven.lib.cptr;

import android.view.View;

public abstract class PtrDefaultHandler implements PtrHandler {

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return !PtrFrameLayout.findScrollable(content).canScrollVertically(-1);
    }
}
