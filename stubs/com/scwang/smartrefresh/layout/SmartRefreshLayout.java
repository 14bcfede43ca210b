/* Stand-in for SmartRefreshLayout 1.x (not served). Holds one content view. Pulling down while the
 * content is at its top shows the header (made by the global default header creator, or a plain text
 * one) in its refreshing state and tells the refresh listener; pulling up while the content is at its
 * end shows a loading line and tells the load-more listener. finishRefresh / finishLoadMore (after an
 * optional delay in ms) hide them again. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * A pull-to-refresh layout much simpler than the library's: the header is shown or hidden outright
 * instead of being dragged and animated with the finger, and refresh starts during the drag, once
 * it passes the touch slop, instead of on release past the header height.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static DefaultRefreshHeaderCreator sHeaderCreator;

    private RefreshHeader refreshHeader;
    private boolean enableAutoLoadMore = true;
    private final int touchSlop;
    private View headerView;
    private TextView footerView;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean refreshing;
    private boolean loading;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (sHeaderCreator != null) {
            refreshHeader = sHeaderCreator.createRefreshHeader(context, this);
        }
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    @Override
    public RefreshLayout setPrimaryColors(int... primaryColors) {
        if (refreshHeader != null) {
            refreshHeader.setPrimaryColors(primaryColors);
        }
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        // The flag is stored but never read here, so reaching the end of the list never starts
        // loading by itself as it does in the library; only a pull up starts it.
        this.enableAutoLoadMore = enabled;
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!refreshing) {
                    return;
                }
                refreshing = false;
                if (refreshHeader != null) {
                    refreshHeader.onFinish(SmartRefreshLayout.this, true);
                    refreshHeader.onStateChanged(SmartRefreshLayout.this, RefreshState.Refreshing, RefreshState.None);
                }
                headerView.setVisibility(GONE);
            }
        }, Math.max(0, delayed));
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!loading) {
                    return;
                }
                loading = false;
                footerView.setVisibility(GONE);
            }
        }, Math.max(0, delayed));
        return this;
    }

    /** The view the layout holds: its first child that is not the header or the footer. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != footerView) {
                return child;
            }
        }
        return null;
    }

    private void ensureIndicators() {
        if (headerView == null) {
            if (refreshHeader != null) {
                headerView = refreshHeader.getView();
            } else {
                TextView text = new TextView(getContext());
                text.setGravity(Gravity.CENTER);
                text.setPadding(0, 24, 0, 24);
                text.setText("正在刷新...");
                headerView = text;
            }
            headerView.setVisibility(GONE);
            addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }
        if (footerView == null) {
            footerView = new TextView(getContext());
            footerView.setGravity(Gravity.CENTER);
            footerView.setPadding(0, 24, 0, 24);
            footerView.setText("正在加载...");
            footerView.setVisibility(GONE);
            addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        track(ev);
        return super.onInterceptTouchEvent(ev);
    }

    /** Touches the content leaves to the layout (e.g. on a plain view) are followed here. */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        boolean listening = isEnabled() && (onRefreshListener != null || onLoadMoreListener != null);
        return super.onTouchEvent(ev) || listening;
    }

    private void track(MotionEvent ev) {
        if (!isEnabled()) {
            return;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing && !loading) {
            View content = content();
            float dy = ev.getY() - downY;
            if (dy > touchSlop && onRefreshListener != null && (content == null || !content.canScrollVertically(-1))) {
                startRefresh();
            } else if (dy < -touchSlop && onLoadMoreListener != null && (content == null || !content.canScrollVertically(1))) {
                startLoadMore();
            }
        }
    }

    private void startRefresh() {
        ensureIndicators();
        refreshing = true;
        if (refreshHeader != null) {
            // Only None to Refreshing and back are reported. The pull, release and finish states
            // between them are never sent, and neither are onInitialized or onMoving. The value
            // onFinish returns is ignored.
            refreshHeader.onStateChanged(this, RefreshState.None, RefreshState.Refreshing);
        }
        headerView.setVisibility(VISIBLE);
        headerView.bringToFront();
        onRefreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        ensureIndicators();
        loading = true;
        footerView.setVisibility(VISIBLE);
        footerView.bringToFront();
        onLoadMoreListener.onLoadMore(this);
    }
}
