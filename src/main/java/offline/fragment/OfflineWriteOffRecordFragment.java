/*
 * Lists physiotherapy write-off records for either one order or one user, with pull-to-refresh and
 * load-more paging. The constructor puts orderId and userId into the arguments, and initEvent
 * reads them back, picks the query mode and wires the list. queryOrderInfo sends the page request
 * to one of two endpoints. A single callback field handles both, stepping current back on failed
 * load-mores and replacing or appending rows in the records list shared with the adapter. The lazy
 * resume reloads every page loaded so far in one request.
 */
package offline.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseFragment;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.PageBean;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.Page;
import cn.com.jalvevex.utils.ToastUtil;
import cn.com.jalvevex.utils.ViewUtils;

import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import offline.adapter.OfflinePhysioOrderRecordAdapter;
import offline.bean.OfflineWriteOffRecordRsp;

import okhttp3.Call;

public class OfflineWriteOffRecordFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    XRecyclerView xrecyclerView;
    @BindView(R.id.no_data_tv)
    TextView no_data_tv;

    public final String TAG_ACTIVITY = this.getClass().getName();
    private int current = 1;
    private int size = 10;
    /**
     * Set by queryOrderInfo for the shared callback, which cannot see that method's parameter. It
     * always reflects the most recent request.
     */
    private boolean bQueryAllData;

    private OfflinePhysioOrderRecordAdapter adapter;
    private String orderId = null;
    private Long userId = null;
    /**
     * Stays -1 until initEvent picks a mode: 0 queries by order, 1 by user.
     */
    private int type = -1;
    private List<OfflineWriteOffRecordRsp> records = new ArrayList<>();


    /**
     * Lets the system recreate the fragment; the values then come from the arguments the other
     * constructor saved.
     */
    public OfflineWriteOffRecordFragment() {
    }

    /**
     * Pass a non-empty orderId or a positive userId. The order id takes precedence when both are
     * given. Both are kept in the arguments, so a fragment that the system rebuilds keeps them.
     */
    public OfflineWriteOffRecordFragment(String orderId, Long userId) {
        Bundle args = new Bundle();
        args.putString("orderId", orderId);
        // userId is a boxed Long, so it is stored as a Serializable and read back with a cast.
        // Null is accepted.
        args.putSerializable("userId", userId);
        setArguments(args);
    }


    /**
     * One callback object serves both endpoints, so both must answer with the same page-of-records
     * shape.
     */
    private NetCallback netCallback = new NetCallback<BaseResponseBean<Page<OfflineWriteOffRecordRsp>>>() {

        @Override
        public BaseResponseBean<Page<OfflineWriteOffRecordRsp>> parseNetworkResponse(String response)
                throws Exception {
            return GsonUtils.
                    GsonToNetObject(response, new TypeToken<BaseResponseBean<Page<OfflineWriteOffRecordRsp>>>() {
                    }.getType());
        }

        @Override
        public void onError(Call call, Exception e) {
            // A failed load-more steps current back so the next swipe asks for the same page. A
            // full reload never advanced it, so it is left alone.
            if (current != 1) {
                xrecyclerView.loadMoreComplete();
                if (!bQueryAllData) {
                    current -= 1;
                }
            } else {
                xrecyclerView.refreshComplete();
            }
        }

        @Override
        public void onResponse(BaseResponseBean<Page<OfflineWriteOffRecordRsp>> bean) {
            if (current != 1) {
                xrecyclerView.loadMoreComplete();
            } else {
                xrecyclerView.refreshComplete();
            }

            if (bean.getCode().intValue() == 0) {
                Page<OfflineWriteOffRecordRsp> page = bean.getData();
                if (page != null && page.getRecords() != null) {
                    List<OfflineWriteOffRecordRsp> list = page.getRecords();
                    // Refresh and full reload replace the list, while a load-more page is
                    // appended.
                    if (current == 1 || bQueryAllData == true) {
                        records.clear();
                    }
                    records.addAll(list);
                    adapter.notifyDataSetChanged();
                    //是否 展示 no data 界面
                    if (records.size() < 1) {
                        ViewUtils.show(no_data_tv);
                        ViewUtils.hide(xrecyclerView);
                    } else {
                        ViewUtils.hide(no_data_tv);
                        ViewUtils.show(xrecyclerView);
                    }
                    return;
                }

                // Reached only when the code is 0 but the page or its records are missing.
                NetCodeUtils.handleCode(bean);
            }
            // The load-more page did not arrive, so the next load-more asks for it again.
            if (current != 1 && !bQueryAllData) {
                current -= 1;
            }

            //是否 展示 no data 界面
            if (records.size() < 1) {
                ViewUtils.show(no_data_tv);
                ViewUtils.hide(xrecyclerView);
            } else {
                ViewUtils.hide(no_data_tv);
                ViewUtils.show(xrecyclerView);
            }
        }
    };


    @Override
    protected void updateTheme() {

    }

    @Override
    public int getChildLayoutRes() {
        return R.layout.offline_physio_order_record_list;
    }


    @Override
    protected void initEvent() {
        orderId = getArguments().getString("orderId");
        userId = (Long) getArguments().getSerializable("userId");
        // Example: an empty orderId with userId 5 gives type 1, while an empty orderId with userId
        // 0 shows the toast and finishes the activity.
        if (!TextUtils.isEmpty(orderId)) {
            type = 0;
        } else if(userId != null && userId > 0) {
            type = 1;
        } else {
            ToastUtil.getInstance().showToast("未传入订单id参数");
            // Asking the activity to finish does not return from this method, so the list is still
            // wired and type stays -1.
            getActivity().finish();
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        //设置布局管理器
        xrecyclerView.setLayoutManager(layoutManager);

        adapter = new OfflinePhysioOrderRecordAdapter(getContext(), records);
        xrecyclerView.setAdapter(adapter);

        //添加下拉刷新的监听事件
        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 makes the callback clear the list before adding rows.
                current = 1;
                queryOrderInfo(false);
            }

            @Override
            public void onLoadMore() {
                // Advanced before the request; a failed response steps it back.
                current +=1;
                queryOrderInfo(false);
            }

        });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        //页面 再次进入刷新数据
        queryOrderInfo(true);
    }

    @Override
    protected String initTitle() {
        return "理疗使用记录";
    }

    //刷新订单数据
    private void queryOrderInfo(boolean bQueryAllData) {
        // Stored before the request goes out, so the callback knows whether to replace the list
        // and whether to roll current back.
        this.bQueryAllData = bQueryAllData;
        PageBean pageBean = new PageBean();
        // Example: with current at 2, the full reload asks for page 1 with size 20.
        if (bQueryAllData == true) {
            pageBean.setCurrent(1);
            pageBean.setSize(current * 10);
        } else {
            pageBean.setCurrent(current);
            pageBean.setSize(size);
        }
        HashMap<String, Object> map = new HashMap<>();
        // Order mode nests the page object and adds orderId. Any other type sends current and size
        // as flat keys to the user endpoint.
        if(type == 0) {
            map.put("page", pageBean);
            map.put("orderId", orderId);
            ApiOne.queryPhysioOrderWriteOffRecord("", map, netCallback);
        } else {
            map.put("current", pageBean.getCurrent());
            map.put("size", pageBean.getSize());
            ApiOne.queryUserPhysioWriteOffRecord("", map, netCallback);
        }

    }

}
