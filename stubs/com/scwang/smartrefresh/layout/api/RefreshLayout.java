/* Stand-in for SmartRefreshLayout 1.x (not served): the layout as seen by headers, footers and listeners. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    RefreshLayout setPrimaryColors(int... primaryColors);

    RefreshLayout setEnableAutoLoadMore(boolean enabled);

    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMore(int delayed);
}
