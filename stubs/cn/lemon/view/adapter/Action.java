/* Stand-in for RefreshRecyclerView's Action (cn.lemon.view, not served): what a refresh or load-more runs. */
package cn.lemon.view.adapter;

public interface Action {
    void onAction();
}
