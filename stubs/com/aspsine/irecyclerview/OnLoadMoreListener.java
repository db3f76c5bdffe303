/*
 * Stand-in for IRecyclerView (com.aspsine.irecyclerview): told when the end of the list is
 * reached.
 */
package com.aspsine.irecyclerview;

public interface OnLoadMoreListener {
    void onLoadMore();
}
