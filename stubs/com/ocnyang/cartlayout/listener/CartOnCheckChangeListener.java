/*
 * Stand-in for the CartLayout library (not served): told by CartAdapter after every change of the
 * ticked rows or of the list (a tick, select-all, removal, a group folded), so the owner can
 * recompute its totals. The item is the row that changed, or null for changes of many rows.
 */
package com.ocnyang.cartlayout.listener;

import androidx.recyclerview.widget.RecyclerView;

import com.ocnyang.cartlayout.CartAdapter;
import com.ocnyang.cartlayout.bean.ICartItem;

public abstract class CartOnCheckChangeListener {

    protected RecyclerView recyclerView;
    protected CartAdapter adapter;

    public CartOnCheckChangeListener(RecyclerView recyclerView, CartAdapter adapter) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
    }

    public abstract void onCalculateChanged(ICartItem cartItemBean);
}
