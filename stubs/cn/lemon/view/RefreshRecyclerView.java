/* Stand-in for RefreshRecyclerView (cn.lemon.view, not served): a RecyclerView with a refresh spinner
 * above it and a "no more" line below. Pulling down at the top runs the refresh action (spinner shown
 * until dismissSwipeRefresh); reaching the end runs the load-more action until showNoMore. */
package cn.lemon.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.lemon.view.adapter.Action;

public class RefreshRecyclerView extends LinearLayout {

    private final ProgressBar refreshSpinner;
    private final RecyclerView recyclerView;
    private final TextView noMoreView;
    private final int touchSlop;
    private Action refreshAction;
    private Action loadMoreAction;
    private boolean noMore;
    private boolean loadingMore;
    private float downY;

    public RefreshRecyclerView(Context context) {
        this(context, null);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshSpinner = new ProgressBar(context);
        refreshSpinner.setVisibility(GONE);
        addView(refreshSpinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0));
        ((LayoutParams) refreshSpinner.getLayoutParams()).gravity = Gravity.CENTER_HORIZONTAL;
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        noMoreView = new TextView(context);
        noMoreView.setText("没有更多了");
        noMoreView.setGravity(Gravity.CENTER);
        noMoreView.setVisibility(GONE);
        addView(noMoreView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                if (dy > 0 && !rv.canScrollVertically(1) && loadMoreAction != null && !noMore && !loadingMore) {
                    loadingMore = true;
                    loadMoreAction.onAction();
                }
            }
        });
    }

    public void setSwipeRefreshColors(int... colors) {
        if (colors.length > 0) {
            refreshSpinner.setIndeterminateTintList(ColorStateList.valueOf(colors[0]));
        }
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void addRefreshAction(Action action) {
        refreshAction = action;
    }

    public void addLoadMoreAction(Action action) {
        loadMoreAction = action;
    }

    /** Hides the refresh spinner; a load-more may run again. */
    public void dismissSwipeRefresh() {
        refreshSpinner.setVisibility(GONE);
        loadingMore = false;
    }

    /** Says there is nothing more to load; load-more no longer runs. */
    public void showNoMore() {
        noMore = true;
        loadingMore = false;
        noMoreView.setVisibility(VISIBLE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && refreshAction != null
                && refreshSpinner.getVisibility() != VISIBLE
                && ev.getY() - downY > touchSlop && !recyclerView.canScrollVertically(-1)) {
            refreshSpinner.setVisibility(VISIBLE);
            refreshAction.onAction();
        }
        return super.onInterceptTouchEvent(ev);
    }
}
