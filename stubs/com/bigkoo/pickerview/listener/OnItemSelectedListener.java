/* Stand-in for Android-PickerView 3.x (not served): reports the index a WheelView settles on. */
package com.bigkoo.pickerview.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
