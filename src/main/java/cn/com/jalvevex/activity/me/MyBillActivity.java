/*
 * Sets up a bill list screen with pull-to-refresh and with load-more turned off. initTitle also
 * makes the title's left button finish the screen. initEvent creates billRecordlist before the
 * adapter so getItemCount has a list to read. Each row inflates bill_item_layout into a
 * BillRecordViewHolder, and the row count follows billRecordlist.
 */
package cn.com.jalvevex.activity.me;

import android.view.LayoutInflater;
import android.view.View;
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
 * 账单明细
 * */
public class MyBillActivity extends BaseActivity {
    @BindView(R.id.recycleList)
    XRecyclerView recycleList;
    private ArrayList<Object> billRecordlist;
    private BillRecordAdapter billRecordadpter;

    @Override
    protected String initTitle() {
        // This call needs etitle to exist already whenever initTitle runs.
        etitle.setLeftClickListener(v -> finish());
        return "账单明细";
    }

    @Override
    protected void initEvent() {
        billRecordlist=new ArrayList<>();
        recycleList.setLayoutManager(new LinearLayoutManager(this));
        recycleList.setRefreshProgressStyle(9);
        recycleList.setLoadingMoreProgressStyle(4);
        billRecordadpter=new BillRecordAdapter();
        recycleList.setAdapter(billRecordadpter);
        // Load-more is off. The refresh callback only ends the refresh; the load-more callback does nothing.
        recycleList.setLoadingMoreEnabled(false);
        recycleList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Ending the refresh straight away stops the pull indicator from spinning, since
                // no loading is started.
                recycleList.refreshComplete();

            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_bill;
    }

    @Override
    protected void initData() {

    }
    private class BillRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // With attachToRoot set to false, the RecyclerView adds the row itself, while parent
            // still supplies the layout params.
            View view = LayoutInflater.from(MyBillActivity.this).inflate(R.layout.bill_item_layout, parent, false);
            return new BillRecordViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        }

        @Override
        public int getItemCount() {
            // The row count follows billRecordlist, so an empty list shows no rows.
            return billRecordlist.size();
        }
        class BillRecordViewHolder extends RecyclerView.ViewHolder{

            public BillRecordViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }
    }

    @Override
    protected void updateTheme() {
    }
}
