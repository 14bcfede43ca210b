/* Stand-in for the XRecyclerView library (not served): a RecyclerView with header views (kept in
 * a wrapping adapter, so the app's adapter still sees its own positions), pull-down-to-refresh
 * and load-more when the last item is reached. Each callback fires once until refreshComplete /
 * loadMoreComplete. */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class XRecyclerView extends RecyclerView {

    /** View types of header views: HEADER_TYPE_BASE + index (far from any adapter's own types). */
    private static final int HEADER_TYPE_BASE = -100000;
    /** Drag distance, in dp, past which a pull at the top starts a refresh. */
    private static final int REFRESH_PULL_DP = 60;

    private final List<View> headerViews = new ArrayList<>();
    private WrapAdapter wrapAdapter;
    private LoadingListener loadingListener;

    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean isRefreshing;
    private boolean isLoadingMore;
    private int refreshProgressStyle;
    private int loadingMoreProgressStyle;

    private float pullStartY = -1;
    private float pullDistance;

    public XRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public XRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public interface LoadingListener {

        void onRefresh();

        void onLoadMore();
    }

    public void setLoadingListener(LoadingListener listener) {
        this.loadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        this.pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        this.loadingMoreEnabled = enabled;
        if (!enabled) {
            isLoadingMore = false;
        }
    }

    /** Indicator style of the refresh header; this stand-in shows the pull by moving the list. */
    public void setRefreshProgressStyle(int style) {
        this.refreshProgressStyle = style;
    }

    /** Indicator style of the load-more footer; this stand-in shows no footer. */
    public void setLoadingMoreProgressStyle(int style) {
        this.loadingMoreProgressStyle = style;
    }

    public void refreshComplete() {
        // Only the flag is cleared here; the library also collapses its refresh header.
        isRefreshing = false;
    }

    public void loadMoreComplete() {
        isLoadingMore = false;
    }

    /** Adds a view above the adapter's items; it spans the full width in grid layouts. */
    public void addHeaderView(View view) {
        headerViews.add(view);
        if (wrapAdapter != null) {
            wrapAdapter.notifyItemInserted(headerViews.size() - 1);
        }
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        if (wrapAdapter != null) {
            wrapAdapter.release();
        }
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
    }

    @Override
    public void setLayoutManager(@Nullable LayoutManager layout) {
        super.setLayoutManager(layout);
        if (wrapAdapter != null) {
            wrapAdapter.adjustSpanSize(layout);
        }
    }

    // ---------- load more ----------

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || loadingListener == null || !loadingMoreEnabled
                || isLoadingMore || isRefreshing || wrapAdapter == null) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int lastVisible = findLastVisibleItemPosition(layoutManager);
        int total = layoutManager.getItemCount();
        // Load-more fires here even when the items do not fill the screen; the library also wants
        // more items than visible children.
        if (total > headerViews.size() && lastVisible >= total - 1) {
            isLoadingMore = true;
            loadingListener.onLoadMore();
        }
    }

    private static int findLastVisibleItemPosition(LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            // GridLayoutManager is a LinearLayoutManager too
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] last = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            int max = RecyclerView.NO_POSITION;
            for (int position : last) {
                max = Math.max(max, position);
            }
            return max;
        }
        return RecyclerView.NO_POSITION;
    }

    // ---------- pull to refresh ----------

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pullStartY = ev.getRawY();
                pullDistance = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pullStartY < 0) {
                    pullStartY = ev.getRawY();
                }
                if (canPullToRefresh() && !canScrollVertically(-1)) {
                    // This stub shifts the whole list and starts a refresh past 60dp of drag,
                    // where the library grows its refresh header item instead.
                    pullDistance = Math.max(0, ev.getRawY() - pullStartY);
                    // the list follows the finger at half speed while pulled down
                    setTranslationY(pullDistance / 2);
                } else {
                    pullStartY = ev.getRawY();
                    pullDistance = 0;
                    setTranslationY(0);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean pulledEnough = pullDistance > REFRESH_PULL_DP * getResources().getDisplayMetrics().density;
                setTranslationY(0);
                pullStartY = -1;
                pullDistance = 0;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && pulledEnough && canPullToRefresh()) {
                    isRefreshing = true;
                    loadingListener.onRefresh();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean canPullToRefresh() {
        return pullRefreshEnabled && loadingListener != null && !isRefreshing && !isLoadingMore;
    }

    // ---------- header wrapper ----------

    private boolean isHeaderPosition(int position) {
        return position >= 0 && position < headerViews.size();
    }

    /** Shows the header views first, then the app's adapter, shifting positions by the header count. */
    private class WrapAdapter extends Adapter<ViewHolder> {

        private final Adapter adapter;
        private final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + headerViews.size(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                notifyItemRangeChanged(positionStart + headerViews.size(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + headerViews.size(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + headerViews.size(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                int offset = headerViews.size();
                for (int i = 0; i < itemCount; i++) {
                    notifyItemMoved(fromPosition + offset + i, toPosition + offset + i);
                }
            }
        };

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
            setHasStableIds(adapter.hasStableIds());
            adapter.registerAdapterDataObserver(observer);
        }

        void release() {
            adapter.unregisterAdapterDataObserver(observer);
        }

        @Override
        public int getItemCount() {
            // Counts the headers and the app's items only; the library's wrapper also holds its
            // refresh header and load-more footer as items, so wrapper positions there differ.
            return headerViews.size() + adapter.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            if (isHeaderPosition(position)) {
                return HEADER_TYPE_BASE + position;
            }
            return adapter.getItemViewType(position - headerViews.size());
        }

        @Override
        public long getItemId(int position) {
            if (isHeaderPosition(position)) {
                return Long.MIN_VALUE + position;
            }
            return adapter.getItemId(position - headerViews.size());
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            int headerIndex = viewType - HEADER_TYPE_BASE;
            if (headerIndex >= 0 && headerIndex < headerViews.size()) {
                View header = headerViews.get(headerIndex);
                if (header.getParent() instanceof ViewGroup) {
                    ((ViewGroup) header.getParent()).removeView(header);
                }
                return new ViewHolder(header) {
                };
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (!isHeaderPosition(position)) {
                adapter.onBindViewHolder(holder, position - headerViews.size());
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (!isHeaderPosition(position)) {
                adapter.onBindViewHolder(holder, position - headerViews.size(), payloads);
            }
        }

        private boolean isHeaderHolder(ViewHolder holder) {
            int headerIndex = holder.getItemViewType() - HEADER_TYPE_BASE;
            return headerIndex >= 0 && headerIndex < headerViews.size();
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            if (isHeaderHolder(holder)) {
                ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
                if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                    ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
                }
                return;
            }
            adapter.onViewAttachedToWindow(holder);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
            if (!isHeaderHolder(holder)) {
                adapter.onViewDetachedFromWindow(holder);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            if (!isHeaderHolder(holder)) {
                adapter.onViewRecycled(holder);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean onFailedToRecycleView(@NonNull ViewHolder holder) {
            if (isHeaderHolder(holder)) {
                return false;
            }
            return adapter.onFailedToRecycleView(holder);
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            adapter.onAttachedToRecyclerView(recyclerView);
            adjustSpanSize(recyclerView.getLayoutManager());
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            adapter.onDetachedFromRecyclerView(recyclerView);
        }

        /** In a grid, headers take a whole row; the app's span sizes apply to its own positions. */
        void adjustSpanSize(LayoutManager layoutManager) {
            if (!(layoutManager instanceof GridLayoutManager)) {
                return;
            }
            final GridLayoutManager grid = (GridLayoutManager) layoutManager;
            final GridLayoutManager.SpanSizeLookup old = grid.getSpanSizeLookup();
            if (old instanceof HeaderSpanSizeLookup) {
                return;
            }
            grid.setSpanSizeLookup(new HeaderSpanSizeLookup(grid, old));
        }
    }

    private class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

        private final GridLayoutManager grid;
        private final GridLayoutManager.SpanSizeLookup appLookup;

        HeaderSpanSizeLookup(GridLayoutManager grid, GridLayoutManager.SpanSizeLookup appLookup) {
            this.grid = grid;
            this.appLookup = appLookup;
        }

        @Override
        public int getSpanSize(int position) {
            if (isHeaderPosition(position)) {
                return grid.getSpanCount();
            }
            return appLookup == null ? 1 : appLookup.getSpanSize(position - headerViews.size());
        }
    }
}
