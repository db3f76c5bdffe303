/*
 * Stand-in for IRecyclerView (com.aspsine.irecyclerview): a small working replacement written
 * from the app's calls. A RecyclerView with pull-to-refresh, a load-more footer and the
 * callbacks for both.
 */
package com.aspsine.irecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.List;

/**
 * setIAdapter wraps the app's adapter: row 0 is the refresh header, row 1 a header container,
 * then the app's rows (so a row's adapter position is its index + 2), and last the load-more
 * footer inflated from the layout named by the XML attribute loadMoreFooterLayout.
 * Refresh fires on setRefreshing(true) or on a pull down past the header height at the top;
 * load-more fires when a scroll ends at the end of the list.
 */
public class IRecyclerView extends RecyclerView {
    private static final String ATTR_LOAD_MORE_FOOTER_LAYOUT = "loadMoreFooterLayout";

    private final FrameLayout mRefreshHeader;
    private final int mRefreshHeaderHeight;
    /**
     * Row 1 always stays empty in this stub, which offers no addHeaderView or other way to fill
     * it, unlike IRecyclerView.
     */
    private final LinearLayout mHeaderContainer;
    private final View mLoadMoreFooterView;
    private final FrameLayout mFooterRow;
    private OnRefreshListener mOnRefreshListener;
    private OnLoadMoreListener mOnLoadMoreListener;
    private boolean mRefreshing;
    private float mLastTouchY;
    private boolean mScrollToRequested;

    public IRecyclerView(Context context) {
        this(context, null);
    }

    public IRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The refresh header in this stub is a fixed ProgressBar row 56dp tall, unlike
        // IRecyclerView, where the app supplies the header view through its refreshHeaderLayout
        // attribute.
        mRefreshHeaderHeight = (int) (56 * context.getResources().getDisplayMetrics().density);
        mRefreshHeader = new FrameLayout(context);
        ProgressBar progress = new ProgressBar(context);
        mRefreshHeader.addView(progress, new FrameLayout.LayoutParams(mRefreshHeaderHeight * 2 / 3,
                mRefreshHeaderHeight * 2 / 3, android.view.Gravity.CENTER));
        mRefreshHeader.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        mHeaderContainer = new LinearLayout(context);
        mHeaderContainer.setOrientation(LinearLayout.VERTICAL);
        mHeaderContainer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mFooterRow = new FrameLayout(context);
        mFooterRow.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Only loadMoreFooterLayout is read here, matched by attribute name alone. Attributes such
        // as refreshEnabled, loadMoreEnabled and refreshHeaderLayout are ignored, so refresh and
        // load-more have no enable switch and act whenever their listeners are set.
        int footerLayout = 0;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if (ATTR_LOAD_MORE_FOOTER_LAYOUT.equals(attrs.getAttributeName(i))) {
                    footerLayout = attrs.getAttributeResourceValue(i, 0);
                }
            }
        }
        mLoadMoreFooterView = footerLayout != 0
                ? LayoutInflater.from(context).inflate(footerLayout, mFooterRow, false) : null;
        if (mLoadMoreFooterView != null) {
            mFooterRow.addView(mLoadMoreFooterView);
        }
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    checkLoadMore();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (mScrollToRequested) {
                    mScrollToRequested = false;
                    checkLoadMore();
                }
            }
        });
    }

    /** Shows the app's adapter inside the header and footer rows. */
    public void setIAdapter(Adapter adapter) {
        setAdapter(new WrapperAdapter(adapter));
    }

    /** The view inflated from loadMoreFooterLayout, or null when the layout names none. */
    public View getLoadMoreFooterView() {
        return mLoadMoreFooterView;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    /**
     * true shows the refresh header and tells the refresh listener (once, if not already
     * refreshing); false hides the header.
     */
    public void setRefreshing(boolean refreshing) {
        // The header jumps straight to full height or to zero here, where IRecyclerView animates
        // the change.
        boolean start = refreshing && !mRefreshing;
        mRefreshing = refreshing;
        setHeaderHeight(refreshing ? mRefreshHeaderHeight : 0);
        if (start && mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh();
        }
    }

    @Override
    public void scrollToPosition(int position) {
        mScrollToRequested = true;
        super.scrollToPosition(position);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mLastTouchY = e.getY();
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mOnRefreshListener != null && !mRefreshing) {
            int headerHeight = mRefreshHeader.getLayoutParams().height;
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mLastTouchY = e.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dy = e.getY() - mLastTouchY;
                    mLastTouchY = e.getY();
                    if (isAtTop() && (dy > 0 || headerHeight > 0)) {
                        setHeaderHeight(Math.max(0, headerHeight + (int) (dy / 2)));
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (headerHeight >= mRefreshHeaderHeight) {
                        setRefreshing(true);
                    } else if (headerHeight > 0) {
                        setHeaderHeight(0);
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(e);
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams params = mRefreshHeader.getLayoutParams();
        if (params.height != height) {
            params.height = height;
            mRefreshHeader.setLayoutParams(params);
        }
    }

    /** True when row 0 (the refresh header) is shown from its top. */
    private boolean isAtTop() {
        if (getChildCount() == 0) {
            return true;
        }
        View first = getChildAt(0);
        return getChildAdapterPosition(first) == 0 && first.getTop() >= getPaddingTop();
    }

    /** Tells the load-more listener when the list has been scrolled to its end. */
    private void checkLoadMore() {
        Adapter adapter = getAdapter();
        // Load-more needs only a listener and a footer layout, with no loadMoreEnabled flag, and
        // the stub never changes the footer view's own state.
        if (mOnLoadMoreListener == null || mRefreshing || adapter == null || mLoadMoreFooterView == null) {
            return;
        }
        // At the end: the last of the app's rows (or the footer row after it) is on screen.
        boolean atEnd = false;
        int last = adapter.getItemCount() - 2;
        for (int i = 0; i < getChildCount() && !atEnd; i++) {
            atEnd = getChildAdapterPosition(getChildAt(i)) >= last;
        }
        if (atEnd) {
            mOnLoadMoreListener.onLoadMore();
        }
    }

    /** Adds the refresh header, the header container and the footer row around the app's rows. */
    private class WrapperAdapter extends Adapter<ViewHolder> {
        private static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE;
        private static final int TYPE_HEADER = Integer.MIN_VALUE + 1;
        private static final int TYPE_FOOTER = Integer.MIN_VALUE + 2;
        private static final int LEADING_ROWS = 2;
        private final Adapter mAdapter;

        WrapperAdapter(Adapter adapter) {
            mAdapter = adapter;
            mAdapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart + LEADING_ROWS, itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyItemRangeChanged(positionStart + LEADING_ROWS, itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + LEADING_ROWS, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + LEADING_ROWS, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    for (int i = 0; i < itemCount; i++) {
                        notifyItemMoved(fromPosition + LEADING_ROWS + i, toPosition + LEADING_ROWS + i);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // There is one trailing row here, the load-more footer. IRecyclerView's wrapper also
            // has a footer-view container row, so its count is the app's rows plus four.
            return mAdapter.getItemCount() + LEADING_ROWS + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            } else if (position == 1) {
                return TYPE_HEADER;
            } else if (position == getItemCount() - 1) {
                return TYPE_FOOTER;
            }
            return mAdapter.getItemViewType(position - LEADING_ROWS);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            if (viewType == TYPE_REFRESH_HEADER) {
                view = mRefreshHeader;
            } else if (viewType == TYPE_HEADER) {
                view = mHeaderContainer;
            } else if (viewType == TYPE_FOOTER) {
                view = mFooterRow;
            } else {
                return mAdapter.onCreateViewHolder(parent, viewType);
            }
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            if (getLayoutManager() instanceof StaggeredGridLayoutManager
                    && !(view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams)) {
                StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(view.getLayoutParams());
                params.setFullSpan(true);
                view.setLayoutParams(params);
            }
            return new ViewHolder(view) {
            };
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (isAppRow(position)) {
                mAdapter.onBindViewHolder(holder, position - LEADING_ROWS);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (isAppRow(position)) {
                mAdapter.onBindViewHolder(holder, position - LEADING_ROWS, payloads);
            }
        }

        private boolean isAppRow(int position) {
            return position >= LEADING_ROWS && position < getItemCount() - 1;
        }
    }
}
