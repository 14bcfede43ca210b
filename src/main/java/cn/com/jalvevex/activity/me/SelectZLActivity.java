/*
 * Shows a pull-to-refresh list whose adapter reads its rows from the activity's zhuanLanList.
 * initEvent creates that list, configures the recycler view, attaches the adapter and turns off
 * load-more. Rows appear only once items are put into zhuanLanList and the adapter is notified.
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

public class SelectZLActivity extends BaseActivity {

    @BindView(R.id.recycleList)
    XRecyclerView recycleList;

    private ZhuanlanAdapter zhuanLanAdpter;
    /**
     * Typed as Object, so it holds any row value. ZhuanlanAdapter counts rows from it, so it must
     * exist before the adapter is asked for a count.
     */
    private ArrayList<Object> zhuanLanList;

    @Override
    public int getContentViewId() {
        return R.layout.activity_select_z_l;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        // Created before setAdapter, because getItemCount dereferences it as soon as the attached
        // adapter is laid out.
        zhuanLanList=new ArrayList<>();

        recycleList.setLayoutManager(new LinearLayoutManager(this));
        recycleList.setRefreshProgressStyle(9);
        recycleList.setLoadingMoreProgressStyle(4);
        zhuanLanAdpter=new ZhuanlanAdapter();
        recycleList.setAdapter(zhuanLanAdpter);
        // With load-more off, scrolling to the end does not call onLoadMore; only a
        // pull-to-refresh reaches the listener.
        recycleList.setLoadingMoreEnabled(false);
        recycleList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    @Override
    protected String initTitle() {
        return "选择专栏内容";
    }

    @Override
    protected void updateTheme() {

    }

    /**
     * Non-static inner class, so it can read zhuanLanList and use the activity as the inflation
     * context.
     */
    private class ZhuanlanAdapter extends RecyclerView.Adapter{

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Passing parent with attachToRoot false gives the row the parent's layout params
            // without adding it; RecyclerView adds the row itself.
            View view= LayoutInflater.from(SelectZLActivity.this).inflate(R.layout.zhuanlan_item_layout,parent,false);
            return new ZhuanlanViewHolder(view);
        }


        /**
         * The cast holds because onCreateViewHolder creates nothing but ZhuanlanViewHolder.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((ZhuanlanViewHolder)holder).setData(position);
        }

        @Override
        public int getItemCount() {
            return zhuanLanList.size();
        }


        class ZhuanlanViewHolder extends RecyclerView.ViewHolder{


            public ZhuanlanViewHolder(@NonNull View itemView) {
                super(itemView);
            }

            public void setData(int position) {

            }

        }

    }
}
