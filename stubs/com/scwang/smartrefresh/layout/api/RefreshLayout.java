/* Stand-in for SmartRefreshLayout 1.x (not served): the layout as seen by headers and footers. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    RefreshLayout setPrimaryColors(int... primaryColors);

    RefreshLayout setEnableAutoLoadMore(boolean enabled);
}
