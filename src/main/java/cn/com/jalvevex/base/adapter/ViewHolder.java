package cn.com.jalvevex.base.adapter;

import android.util.SparseArray;
import android.view.View;

/**
 * Row holder of MultiItemTypeAdapter (ListView / GridView rows). It is stored as the row's tag and
 * caches the views found by id, so a recycled row looks each id up only once.
 */
public class ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;

    public ViewHolder(View itemView) {
        mConvertView = itemView;
        mConvertView.setTag(this);
    }

    /**
     * The view with this id inside the row, or null if the row has none.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }
}
