/*
 * Lists the columns belonging to one doctor, paged with pull-to-refresh and load-more, and opens a
 * column's item screen when one is tapped. initEvent reads the doctor id and builds the list, and
 * initData and the list listeners call getDoctorColumn. That method sends the page counter current
 * with the id and merges the returned ColumnTitleBean records into the records list held by
 * ColumuMainAdapter. Every response, successful or not, ends with stopping the loading indicator
 * that matches the current page.
 */
package cn.com.jalvevex.fragment.doctorfragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.column.ColumuItemActivity;
import cn.com.jalvevex.adapter.columu.ColumuMainAdapter;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseFragment;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.PageBean;
import cn.com.jalvevex.bean.column.ColumnBaseBean;
import cn.com.jalvevex.bean.column.ColumnTitleBean;
import cn.com.jalvevex.bean.content.Records;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.ViewUtils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 描述 医生专栏
 */
public class DoctorColumnFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    XRecyclerView xrecyclerView;

    /**
     * Displays the records list of column titles and reports taps through its own listener, which
     * returns the tapped bean.
     */
    private ColumuMainAdapter adapter;

    @BindView(R.id.textview_this_data)
    TextView textview_this_data;

    /**
     * Doctor id from the DOCTOR_ID argument. While it is 0 no column request is sent.
     */
    private Integer id = 0;

    private List<Records> userDatas = new ArrayList<>();
    //当前页
    private int current = 1;
    //每页数量
    private int size = 10;

    /**
     * Columns on screen, given to the adapter at creation and changed only by clear and addAll
     * before notifyDataSetChanged.
     */
    private List<ColumnTitleBean> records = new ArrayList<>();

    @Override
    protected String initTitle() {
        return "";
    }

    @Override
    protected int getChildLayoutRes() {
        return R.layout.fragment_doctor_column;
    }

    @Override
    protected void initEvent() {
        // getArguments() must be non-null here. A missing key gives 0, which turns off loading.
        id = getArguments().getInt("DOCTOR_ID");
        newData();
    }

    @Override
    protected void initData() {
        getDoctorColumn();
    }
    @Override
    protected void updateTheme() {

    }

    private void newData() {
        // Direct lookup by id, so the field holds the list view before it is configured.
        xrecyclerView = (XRecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        xrecyclerView.setLayoutManager(layoutManager);

        //设置刷新样式
        xrecyclerView.setRefreshProgressStyle(9);
        xrecyclerView.setLoadingMoreProgressStyle(4);

        adapter = new ColumuMainAdapter(getContext(), records);
        xrecyclerView.setAdapter(adapter);

        //给recyclerview设置下拉刷新上拉加载更多事件
        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Page 1 makes the response handler replace the records instead of appending.
                current = 1;
                getDoctorColumn();
            }

            @Override
            public void onLoadMore() {
                // Raised before the request; onError lowers it again so a failed page is retried
                // instead of skipped.
                current++;
                getDoctorColumn();
            }
        });


        adapter.setOnItemClickListener(new ColumuMainAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ColumnTitleBean bean) {
                // Passes the column's id and name to ColumuItemActivity under COLUMU_ID and
                // COLUMU_NAME.
                Bundle bundle = new Bundle();
                bundle.putInt("COLUMU_ID", bean.getId());
                bundle.putString("COLUMU_NAME", bean.getName());
                toOtherActivity(ColumuItemActivity.class, bundle);
            }
        });
    }

    /**
     * 获取专栏
     */
    private void getDoctorColumn() {
        if (id != 0) {
            HashMap<String, Object> map = new HashMap<>();
            PageBean pageBean = new PageBean();
            pageBean.setCurrent(current);
            pageBean.setSize(size);
            // The doctor goes under the key "id" here, not "doctorId" as in the media requests,
            // with the same nested page object.
            map.put("id", id);
            map.put("page", pageBean);
            ApiOne.getDoctorColumn("", map, new NetCallback<BaseResponseBean<ColumnBaseBean>>() {
                @Override
                public void onError(Call call, Exception e) {
                    // On a failed load-more, page 3 goes back to 2 and the load-more indicator
                    // stops. On a failed page 1 only the refresh indicator stops.
                    if (current != 1) {
                        current--;
                        xrecyclerView.loadMoreComplete();
                    } else {
                        xrecyclerView.refreshComplete();
                    }
                }

                @Override
                public void onResponse(BaseResponseBean<ColumnBaseBean> beanBaseResponseBean) {
                    if (beanBaseResponseBean.getCode() == 0) {
                        // When data is null, the list is left untouched.
                        if (beanBaseResponseBean.getData() != null) {
                            List<ColumnTitleBean> beans = beanBaseResponseBean.getData().getRecords();
                            // An empty or null records list on page 1 shows the empty-data text.
                            // On later pages it leaves the loaded columns as they are.
                            if (beans != null && beans.size() > 0) {
                                ViewUtils.hide(textview_this_data);
                                if (current == 1) {
                                    records.clear();
                                }
                                records.addAll(beans);
                                adapter.notifyDataSetChanged();
                            } else {
                                if (current == 1) {
                                    ViewUtils.show(textview_this_data);
                                }
                            }

                        }
                    } else {
                        NetCodeUtils.handleCode(beanBaseResponseBean);
                    }
                    // Reached after both the success and the error-code branches, so the indicator
                    // always stops once a response arrives.
                    if (current != 1) {
                        xrecyclerView.loadMoreComplete();
                    } else {
                        xrecyclerView.refreshComplete();
                    }
                }

                @Override
                public BaseResponseBean<ColumnBaseBean> parseNetworkResponse(String data) throws Exception {
                    // Parses the raw JSON into a BaseResponseBean that wraps a ColumnBaseBean,
                    // whose getRecords list holds the column titles.
                    return GsonUtils.GsonToNetObject(data, ColumnBaseBean.class);
                }
            });
        }
    }
}
