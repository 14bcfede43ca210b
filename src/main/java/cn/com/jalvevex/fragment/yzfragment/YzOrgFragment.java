/*
 * Shows a paged list of hospitals for the user's city, with pull-to-refresh and load-more.
 * initEvent builds the recycler view, adapter and listeners, and initData loads the first page.
 * The shared current field is the page number. Refresh sets it to 1 and load-more adds 1, and the
 * response callback uses it to decide whether to replace or append rows and which spinner to stop.
 * Failed load-more requests roll current back.
 */
package cn.com.jalvevex.fragment.yzfragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.org.OrgDocInfoActivity;
import cn.com.jalvevex.api.ApiDoc;
import cn.com.jalvevex.base.BaseFragment;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.PageBean;
import cn.com.jalvevex.bean.mingyuan.Data;
import cn.com.jalvevex.bean.mingyuan.Records;
import cn.com.jalvevex.fragment.yzfragment.yzadapter.YzOrgAdapter;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.SP_System_Util;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class YzOrgFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    XRecyclerView xrecyclerView;


    private YzOrgAdapter mAdapter;
    /**
     * current is the 1-based page number sent in each request, and size is the page length; page 1
     * means a refresh.
     */
    private int current = 1;
    private int size = 10;
    List<Records> list = new ArrayList<>();

    @Override
    protected int getChildLayoutRes() {
        return R.layout.fragment_yz_org;
    }

    @Override
    protected String initTitle() {
        return "";
    }

    @Override
    protected void updateTheme() {

    }

    @Override
    protected void initEvent() {


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        xrecyclerView.setLayoutManager(linearLayoutManager);
        xrecyclerView.setRefreshProgressStyle(9);
        xrecyclerView.setLoadingMoreProgressStyle(4);
        // The adapter keeps the same list instance that the response handler clears and appends
        // to.
        mAdapter = new YzOrgAdapter(list, getContext());
        xrecyclerView.setAdapter(mAdapter);

        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                current = 1;
                findHospitalInRegion();
            }

            @Override
            public void onLoadMore() {
                // The page number advances before the request and is rolled back if it fails.
                current += 1;
                findHospitalInRegion();
            }
        });

        mAdapter.setOnItemClickListener(id -> {
            Bundle bundle = new Bundle();
            // The clicked hospital id is passed as a long under ORG_ID to the detail screen.
            bundle.putLong("ORG_ID", id);
            toOtherActivity(OrgDocInfoActivity.class, bundle);
        });

    }

    @Override
    protected void initData() {
        findHospitalInRegion();
    }


    private void findHospitalInRegion() {
        PageBean bean = new PageBean();
        bean.setCurrent(current);
        bean.setSize(size);
        Integer id = Integer.valueOf(SP_System_Util.getUserCityID());
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", bean);
        params.put("regionId", id);

        ApiDoc.findHospitalInRegion("", params, new NetCallback<BaseResponseBean<Data>>() {
            @Override
            public BaseResponseBean<Data> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, Data.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                // A page above 1 means a load-more failed, so current is rolled back. For example,
                // if page 3 fails, current returns to 2, and the next load-more asks for page 3
                // again.
                if (current != 1) {
                    xrecyclerView.loadMoreComplete();
                    current -= 1;
                } else {
                    xrecyclerView.refreshComplete();
                }
            }

            @Override
            public void onResponse(BaseResponseBean<Data> response) {
                if (response.getCode() == 0) {
                    List<Records> records = response.getData().getRecords();
                    // A null or empty page leaves both the list and the adapter untouched, so a
                    // refresh that returns nothing keeps the old rows.
                    if (records != null && records.size() > 0) {
                        // Only page 1 clears the list, so a refresh replaces the rows and
                        // load-more appends them.
                        if (current == 1) {
                            list.clear();
                        }
                        list.addAll(records);
                        mAdapter.notifyDataSetChanged();
                    }
                    if (current != 1) {
                        xrecyclerView.loadMoreComplete();
                    } else {
                        xrecyclerView.refreshComplete();
                    }
                } else {
                    NetCodeUtils.handleCode(response);
                    // A server error rolls back the page number in the same way as a network
                    // failure.
                    if (current != 1) {
                        current--;
                        xrecyclerView.loadMoreComplete();
                    } else {
                        xrecyclerView.refreshComplete();
                    }
                }
            }
        });
    }
}
