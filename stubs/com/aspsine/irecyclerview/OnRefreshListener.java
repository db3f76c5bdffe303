/*
 * Stand-in for IRecyclerView (com.aspsine.irecyclerview): told when the list is to refresh.
 */
package com.aspsine.irecyclerview;

public interface OnRefreshListener {
    void onRefresh();
}
