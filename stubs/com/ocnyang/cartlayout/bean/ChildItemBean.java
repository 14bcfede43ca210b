/* Stand-in for the CartLayout library (not served): base bean of a product row (kind TYPE_CHILD). */
package com.ocnyang.cartlayout.bean;

public class ChildItemBean extends CartItemBean {

    public ChildItemBean() {
        setItemType(TYPE_CHILD);
    }
}
