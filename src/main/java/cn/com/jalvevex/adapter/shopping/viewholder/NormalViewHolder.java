/*
 * Holds a plain cart row and adds no views of its own to CartViewHolder.
 */
package cn.com.jalvevex.adapter.shopping.viewholder;

import android.view.View;

import com.ocnyang.cartlayout.viewholder.CartViewHolder;

public class NormalViewHolder extends CartViewHolder {

    public NormalViewHolder(View itemView, int checkboxId) {
        super(itemView, checkboxId);
    }

}
