/*
 * Stand-in for the CartLayout library (not served): base holder of a cart row. checkboxId names the
 * row's check box (-1 for none); CartAdapter binds its ticked state and its taps.
 */
package com.ocnyang.cartlayout.viewholder;

import android.view.View;
import android.widget.Checkable;

import androidx.recyclerview.widget.RecyclerView;

import com.ocnyang.cartlayout.bean.ICartItem;

public class CartViewHolder extends RecyclerView.ViewHolder {

    /** The bean of the row this holder shows now. */
    protected ICartItem mICartItem;
    /** The check box view, or null when the row has none. */
    public View mCheckBox;

    public CartViewHolder(View itemView, int checkboxId) {
        super(itemView);
        if (checkboxId != -1) {
            mCheckBox = itemView.findViewById(checkboxId);
        }
    }

    /** Shows item; the check box (if any) takes the item's ticked state. */
    public void bindData(ICartItem item) {
        mICartItem = item;
        if (mCheckBox instanceof Checkable) {
            ((Checkable) mCheckBox).setChecked(item.isChecked());
        }
    }
}
