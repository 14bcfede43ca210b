/* Stand-in for SmartDialog's OutsideClickListener (com.cc.library, not served): told of a touch outside
 * the dialog, and whether that touch cancels it. */
package com.cc.library;

public interface OutsideClickListener {
    void outsideClick(boolean canceledOnTouchOutside, BaseSmartDialog dialog);
}
