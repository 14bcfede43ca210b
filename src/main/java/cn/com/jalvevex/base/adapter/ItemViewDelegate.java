/*
 * Contract for one row layout: its id, which items it takes, and how to bind them.
 */
package cn.com.jalvevex.base.adapter;

public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);

}
