/*
 * Adapter for lists that use one row layout. Each constructor registers a single delegate with the
 * given layout id. The delegate accepts every item and forwards binding to the subclass's convert.
 */
package cn.com.jalvevex.base.adapter;

import android.content.Context;

import java.util.List;

public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {
    public CommonAdapter(Context context, final int layoutId, List<T> datas) {
        super(context, datas);
        addItemView(layoutId);
    }
    public CommonAdapter(Context context,int layoutId) {
        super(context);
        addItemView(layoutId);
    }
    private void addItemView(final int layoutId){
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T t, int position) {
                // Always true, so every position uses this one layout.
                return true;
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                // The subclass's convert must fill the holder, because the delegate itself only
                // forwards the call.
                CommonAdapter.this.convert(holder, t, position);
            }
        });
    }

    @Override
    protected abstract void convert(ViewHolder holder, T t, int position);
}
