/*
 * On each layout pass, lays out every adapter item in reading order and starts a new row when the
 * next item would cross the right padding edge. Each row starts below the tallest item of the
 * previous row. No scrolling is implemented, and auto-measure lets the RecyclerView size itself
 * from this layout.
 */
package cn.com.jalvevex.utils;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 流式布局：子项从左到右排列，一行放不下时换行，行高取该行最高的子项。
 * 不滚动，RecyclerView 为 wrap_content 时高度随内容。
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scrapping all attached views first lets each pass rebuild from position 0, reusing the
        // recycled views.
        detachAndScrapAttachedViews(recycler);
        int itemCount = getItemCount();
        // Pre-layout passes used for predictive animations are skipped, leaving the scrapped views
        // with the recycler.
        if (itemCount == 0 || state.isPreLayout()) {
            return;
        }
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        // An unmeasured width (0) puts everything on one row.
        boolean unbounded = getWidth() <= 0;
        int x = left;
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < itemCount; i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int width = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int height = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // The x > left test keeps an item wider than the row on its own row instead of leaving
            // an empty row before it; e.g. for a row from 0 to 300 and widths 120, 120, 120, the
            // third item starts at 240, 240 + 120 > 300, so it moves to x 0 on the next row.
            if (!unbounded && x + width > right && x > left) {
                x = left;
                y += lineHeight;
                lineHeight = 0;
            }
            layoutDecoratedWithMargins(child, x, y, x + width, y + height);
            x += width;
            lineHeight = Math.max(lineHeight, height);
        }
    }
}
