/* Stand-in for the CartLayout library (not served): a row of the cart list with its kind and its ticked state. */
package com.ocnyang.cartlayout.bean;

public interface ICartItem {
    /** A row with no check box (e.g. a note). */
    int TYPE_NORMAL = 0;
    /** A group header; ticking it ticks every child below it. */
    int TYPE_GROUP = 1;
    /** A product row belonging to the group header above it. */
    int TYPE_CHILD = 2;

    int getItemType();

    void setItemType(int itemType);

    boolean isChecked();

    void setChecked(boolean checked);
}
