/* Stand-in for Android-PickerView 3.x (not served): callback that receives the picker's custom layout once it is inflated. */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
