/* Stand-in for FlowHelper's TabFlowAdapter (com.zhengsr.tablib, not served): one tab per item, inflated
 * from the layout and filled by bindView; told of selection changes and taps. */
package com.zhengsr.tablib.view.adapter;

import android.view.View;
import android.widget.TextView;

import java.util.List;

public abstract class TabFlowAdapter<T> {

    private final int layoutId;
    private final List<T> datas;

    public TabFlowAdapter(int layoutId, List<T> datas) {
        this.layoutId = layoutId;
        this.datas = datas;
    }

    public abstract void bindView(View view, T data, int position);

    /** A tab became selected or unselected; the layout has already marked the view. */
    public void onItemSelectState(View view, boolean isSelect) {
    }

    /** A tab was tapped; the layout has already selected it. */
    public void onItemClick(View view, T data, int position) {
    }

    public void setText(View view, int viewId, String text) {
        ((TextView) view.findViewById(viewId)).setText(text);
    }

    public int getLayoutId() {
        return layoutId;
    }

    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getDatas(int position) {
        return datas.get(position);
    }
}
