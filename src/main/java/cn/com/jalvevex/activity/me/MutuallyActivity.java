/*
 * Sets up a pull-to-refresh, load-more message list whose page number is kept in index. Refresh
 * resets index to 1 and load-more increments it, then each passes it to getMutually, so pages go
 * 1, 2, 3 and onward. The adapter takes its size from mutuallyNoticeList, which initEvent creates
 * before attaching the adapter.
 */
package cn.com.jalvevex.activity.me;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

/**
 * 互动消息
 *
 * */
public class MutuallyActivity extends BaseActivity {
    @BindView(R.id.recycleList)
    XRecyclerView recycleList;

    private MutuallyNoticeAdapter mutuallyAdapter;
    private ArrayList<Object> mutuallyNoticeList;
    /**
     * Current page, starting at 1. Refresh resets it and load-more advances it before each
     * request.
     */
    private int index=1;

    @Override
    public int getContentViewId() {
        return R.layout.activity_mutually;
    }

    @Override
    protected String initTitle() {
        return "互动消息";
    }

    @Override
    protected void initEvent() {
        // The list must exist before the adapter is attached, because getItemCount reads it and
        // would throw NullPointerException if it were still null.
        mutuallyNoticeList=new ArrayList<>();
        recycleList.setLayoutManager(new LinearLayoutManager(this));
        recycleList.setRefreshProgressStyle(9);
        recycleList.setLoadingMoreProgressStyle(4);
        mutuallyAdapter=new MutuallyNoticeAdapter();
        recycleList.setAdapter(mutuallyAdapter);
        recycleList.setLoadingMoreEnabled(true);
        recycleList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes a refresh ask for the first page again, whatever page
                // load-more had reached.
                index=1;
                getMutually(index);
            }

            @Override
            public void onLoadMore() {
                index++;
                getMutually(index);
            }
        });
    }
    //获取互动消息
    private void getMutually(int i) {

    }
    private class MutuallyNoticeAdapter extends RecyclerView.Adapter {
        public MutuallyNoticeAdapter() {
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            return null;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        }

        @Override
        public int getItemCount() {
            // The row count follows the list size, so an empty list shows no rows.
            return mutuallyNoticeList.size();
        }

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void updateTheme() {

    }
}
