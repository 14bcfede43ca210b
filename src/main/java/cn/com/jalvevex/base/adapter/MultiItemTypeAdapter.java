package cn.com.jalvevex.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView / GridView adapter whose rows come from ItemViewDelegates: for each item the first
 * delegate that accepts it gives the layout and binds it. The data list is kept by reference, so
 * a caller's changes show after notifyDataSetChanged.
 */
public class MultiItemTypeAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mDatas;
    private final List<ItemViewDelegate<T>> mDelegates = new ArrayList<>();

    public MultiItemTypeAdapter(Context context, List<T> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    /**
     * Starts with an empty list.
     */
    public MultiItemTypeAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    /**
     * Delegates must be added before the adapter is set on its list view, which reads the view
     * type count once.
     */
    public MultiItemTypeAdapter<T> addItemViewDelegate(ItemViewDelegate<T> delegate) {
        mDelegates.add(delegate);
        return this;
    }

    @Override
    public int getViewTypeCount() {
        return Math.max(1, mDelegates.size());
    }

    @Override
    public int getItemViewType(int position) {
        return mDelegates.indexOf(getDelegate(mDatas.get(position), position));
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T item = mDatas.get(position);
        ViewHolder holder;
        if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
            int layoutId = getDelegate(item, position).getItemViewLayoutId();
            View itemView = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
            holder = new ViewHolder(itemView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        convert(holder, item, position);
        return holder.getConvertView();
    }

    /**
     * Binds the item through its delegate. Subclasses with a single layout override this.
     */
    protected void convert(ViewHolder holder, T t, int position) {
        getDelegate(t, position).convert(holder, t, position);
    }

    private ItemViewDelegate<T> getDelegate(T item, int position) {
        for (ItemViewDelegate<T> delegate : mDelegates) {
            if (delegate.isForViewType(item, position)) {
                return delegate;
            }
        }
        throw new IllegalArgumentException("No ItemViewDelegate accepts the item at position " + position);
    }
}
