// Stand-in for CommonPullToRefresh (com.chanven.lib.cptr): told when the list reaches its end and more should be loaded.
package com.chanven.lib.cptr.loadmore;

public interface OnLoadMoreListener {
    void loadMore();
}
