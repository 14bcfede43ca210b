/* Stand-in for SmartDialog's BindViewListener (com.cc.library, not served): fills the dialog's view. */
package com.cc.library;

import android.view.View;

public interface BindViewListener {
    void bind(View view, BaseSmartDialog dialog);
}
