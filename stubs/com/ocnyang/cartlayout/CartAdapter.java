/*
 * Stand-in for the CartLayout library (not served): RecyclerView adapter of a cart list made of
 * group headers (ICartItem.TYPE_GROUP), the product rows below each header (TYPE_CHILD) and plain
 * rows (TYPE_NORMAL). It keeps the ticks consistent (a header is ticked exactly when all its
 * products are; ticking a header ticks its products) and tells the CartOnCheckChangeListener after
 * every change. With setCanCollapsing(true) a tap on a header row folds or unfolds its products.
 */
package com.ocnyang.cartlayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;

import androidx.recyclerview.widget.RecyclerView;

import com.ocnyang.cartlayout.bean.ICartItem;
import com.ocnyang.cartlayout.listener.CartOnCheckChangeListener;
import com.ocnyang.cartlayout.viewholder.CartViewHolder;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public abstract class CartAdapter<VH extends CartViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context mContext;
    /** The rows shown, in order; the list given to the constructor (not a copy). */
    protected List<ICartItem> mData;
    protected CartOnCheckChangeListener onCheckChangeListener;
    private boolean canCollapsing;
    /** Products of folded headers, kept out of mData while folded. */
    private final Map<ICartItem, List<ICartItem>> folded = new IdentityHashMap<>();

    @SuppressWarnings("unchecked")
    public CartAdapter(Context context, List data) {
        this.mContext = context;
        this.mData = data;
    }

    protected abstract VH getNormalViewHolder(View itemView);

    protected abstract VH getGroupViewHolder(View itemView);

    protected abstract VH getChildViewHolder(View itemView);

    protected abstract int getNormalItemLayout();

    protected abstract int getGroupItemLayout();

    protected abstract int getChildItemLayout();

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        switch (viewType) {
            case ICartItem.TYPE_GROUP:
                return getGroupViewHolder(inflater.inflate(getGroupItemLayout(), parent, false));
            case ICartItem.TYPE_CHILD:
                return getChildViewHolder(inflater.inflate(getChildItemLayout(), parent, false));
            default:
                return getNormalViewHolder(inflater.inflate(getNormalItemLayout(), parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        final ICartItem item = mData.get(position);
        holder.bindData(item);
        if (holder.mCheckBox != null) {
            holder.mCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getBindingAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // A real check box has already flipped itself; any other view flips the bean.
                    boolean checked = v instanceof Checkable ? ((Checkable) v).isChecked() : !item.isChecked();
                    setItemChecked(pos, checked);
                }
            });
        }
        if (canCollapsing && item.getItemType() == ICartItem.TYPE_GROUP) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getBindingAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        toggleFold(pos);
                    }
                }
            });
        }
    }

    /** Ticks or unticks the row at position and keeps its header / products in step. */
    public void setItemChecked(int position, boolean checked) {
        ICartItem item = mData.get(position);
        item.setChecked(checked);
        if (item.getItemType() == ICartItem.TYPE_GROUP) {
            for (ICartItem child : childrenOf(position)) {
                child.setChecked(checked);
            }
        } else if (item.getItemType() == ICartItem.TYPE_CHILD) {
            int groupPos = position - 1;
            while (groupPos >= 0 && mData.get(groupPos).getItemType() == ICartItem.TYPE_CHILD) {
                groupPos--;
            }
            if (groupPos >= 0 && mData.get(groupPos).getItemType() == ICartItem.TYPE_GROUP) {
                boolean all = true;
                for (ICartItem child : childrenOf(groupPos)) {
                    all &= child.isChecked();
                }
                mData.get(groupPos).setChecked(all);
            }
        }
        changed(item);
    }

    /** Ticks or unticks every header and product, folded ones included. */
    public void checkedAll(boolean isChecked) {
        for (ICartItem item : getData()) {
            if (item.getItemType() != ICartItem.TYPE_NORMAL) {
                item.setChecked(isChecked);
            }
        }
        changed(null);
    }

    /** Removes the ticked products, and headers that were ticked (i.e. all their products went). */
    public void removeChecked() {
        List<ICartItem> kept = new ArrayList<>();
        for (ICartItem item : mData) {
            List<ICartItem> hidden = folded.get(item);
            if (hidden != null) {
                List<ICartItem> left = new ArrayList<>();
                for (ICartItem child : hidden) {
                    if (!child.isChecked()) {
                        left.add(child);
                    }
                }
                folded.put(item, left);
            }
            if (item.getItemType() == ICartItem.TYPE_NORMAL || !item.isChecked()) {
                kept.add(item);
            } else {
                folded.remove(item);
            }
        }
        mData.clear();
        mData.addAll(kept);
        changed(null);
    }

    /** Every row, with the products of folded headers in their places. */
    public List<ICartItem> getData() {
        if (folded.isEmpty()) {
            return mData;
        }
        List<ICartItem> all = new ArrayList<>();
        for (ICartItem item : mData) {
            all.add(item);
            List<ICartItem> hidden = folded.get(item);
            if (hidden != null) {
                all.addAll(hidden);
            }
        }
        return all;
    }

    public void setCanCollapsing(boolean canCollapsing) {
        this.canCollapsing = canCollapsing;
    }

    public void setOnCheckChangeListener(CartOnCheckChangeListener onCheckChangeListener) {
        this.onCheckChangeListener = onCheckChangeListener;
    }

    private void toggleFold(int groupPosition) {
        ICartItem group = mData.get(groupPosition);
        List<ICartItem> hidden = folded.remove(group);
        if (hidden != null) {
            mData.addAll(groupPosition + 1, hidden);
        } else {
            List<ICartItem> children = childrenOf(groupPosition);
            mData.subList(groupPosition + 1, groupPosition + 1 + children.size()).clear();
            folded.put(group, children);
        }
        notifyDataSetChanged();
    }

    /** The product rows right below the header at groupPosition (or its folded ones). */
    private List<ICartItem> childrenOf(int groupPosition) {
        List<ICartItem> hidden = folded.get(mData.get(groupPosition));
        if (hidden != null) {
            return hidden;
        }
        List<ICartItem> children = new ArrayList<>();
        for (int i = groupPosition + 1; i < mData.size() && mData.get(i).getItemType() == ICartItem.TYPE_CHILD; i++) {
            children.add(mData.get(i));
        }
        return children;
    }

    private void changed(ICartItem item) {
        notifyDataSetChanged();
        if (onCheckChangeListener != null) {
            onCheckChangeListener.onCalculateChanged(item);
        }
    }
}
