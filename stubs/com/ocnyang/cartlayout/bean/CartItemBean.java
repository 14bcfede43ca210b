/*
 * Stand-in for the CartLayout library (not served): base bean of a cart row. The row kind and the
 * ticked state are transient, so Gson and serialisation of the subclasses only see their own fields.
 */
package com.ocnyang.cartlayout.bean;

import java.io.Serializable;

public class CartItemBean implements ICartItem, Serializable {

    private transient int itemType = TYPE_NORMAL;
    private transient boolean checked;

    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
