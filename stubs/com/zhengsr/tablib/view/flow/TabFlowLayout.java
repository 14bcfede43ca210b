/* Stand-in for FlowHelper's TabFlowLayout (com.zhengsr.tablib, not served): a sideways-scrolling row of
 * tabs made by a TabFlowAdapter. One tab is selected (view and its text view marked selected, text
 * coloured); a tap selects it, and with a ViewPager the tab follows the page and a tap turns no page by
 * itself (the adapter's onItemClick does). */
package com.zhengsr.tablib.view.flow;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zhengsr.tablib.view.adapter.TabFlowAdapter;

/**
 * Keeps one row of inflated tabs and the selected index. setAdapter rebuilds every tab and selects
 * the default position, so setDefaultPosition and setTextId should come first. select ignores
 * out-of-range or repeated positions, unmarks the old tab, marks the new one and tells the
 * adapter. After layout it scrolls to centre the tab: left 300, tab 100, view 400 gives 300 - 150
 * = 150, floored at 0.
 */
public class TabFlowLayout extends HorizontalScrollView {

    private static final int SELECTED_COLOR = Color.parseColor("#FF5722");
    private static final int NORMAL_COLOR = Color.parseColor("#333333");

    private final LinearLayout row;
    private TabFlowAdapter<Object> adapter;
    private int defaultPosition;
    private int textId = View.NO_ID;
    private int selected = -1;

    public TabFlowLayout(Context context) {
        this(context, null);
    }

    public TabFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public TabFlowLayout setViewPager(ViewPager viewPager) {
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    select(position);
                }
            });
        }
        return this;
    }

    public TabFlowLayout setDefaultPosition(int position) {
        defaultPosition = position;
        return this;
    }

    public TabFlowLayout setTextId(int textId) {
        this.textId = textId;
        return this;
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TabFlowAdapter<?> tabAdapter) {
        adapter = (TabFlowAdapter<Object>) tabAdapter;
        row.removeAllViews();
        selected = -1;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < adapter.getItemCount(); i++) {
            final View tab = inflater.inflate(adapter.getLayoutId(), row, false);
            final int position = i;
            adapter.bindView(tab, adapter.getDatas(i), i);
            mark(tab, false);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                    adapter.onItemClick(tab, adapter.getDatas(position), position);
                }
            });
            row.addView(tab);
        }
        select(defaultPosition);
    }

    private void select(int position) {
        if (adapter == null || position < 0 || position >= row.getChildCount() || position == selected) {
            return;
        }
        if (selected >= 0 && selected < row.getChildCount()) {
            View old = row.getChildAt(selected);
            mark(old, false);
            adapter.onItemSelectState(old, false);
        }
        selected = position;
        final View tab = row.getChildAt(position);
        mark(tab, true);
        adapter.onItemSelectState(tab, true);
        post(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
            }
        });
    }

    private void mark(View tab, boolean isSelect) {
        tab.setSelected(isSelect);
        View text = textId == View.NO_ID ? null : tab.findViewById(textId);
        if (text instanceof TextView) {
            ((TextView) text).setTextColor(isSelect ? SELECTED_COLOR : NORMAL_COLOR);
        }
    }
}
