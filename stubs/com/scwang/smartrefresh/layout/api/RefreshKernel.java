/* Stand-in for SmartRefreshLayout 1.x (not served): handed to a header/footer when it joins a layout. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {

    RefreshLayout getRefreshLayout();
}
