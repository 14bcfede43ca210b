/*
 * Shows a paged two-column grid of commodity records beneath a header banner, taken ten at a time
 * from one ApiOne endpoint. initEvent builds the header, adapter and list and hooks
 * pull-to-refresh and load-more to getData, which initData calls for the first page. The shared
 * counter current drives both the request's page and whether the reply replaces or appends records
 * and ends the refresh or the load-more spinner. Tapping an item opens CommodityDetailsActivity
 * with its id.
 */
package cn.com.jalvevex.fragment.commodityfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.commodity.CommodityDetailsActivity;
import cn.com.jalvevex.adapter.comm.AllAdapter;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseFragment;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.commodity.BaseBean;
import cn.com.jalvevex.bean.commodity.CommodityBean;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.ImageLoader;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.RefrushUtil;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class CommThreeFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    XRecyclerView xrecyclerView;
    /**
     * Shared with allAdapter; the reply edits it in place and then notifies the adapter.
     */
    private List<CommodityBean> list = new ArrayList<>();
    private AllAdapter allAdapter;

    /**
     * Banner in the header view that the reply's image is loaded into.
     */
    private ImageView all_img;



    /**
     * 1-based page: refresh resets to 1, load-more increments, a transport error on a later page
     * decrements.
     */
    private int current = 1;
    private int size = 10;

    @Override
    protected int getChildLayoutRes() {
        return R.layout.fragment_comm_three;
    }

    @Override
    protected void updateTheme() {

    }

    @Override
    protected String initTitle() {
        return "";
    }

    @Override
    protected void initEvent() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);

        // Parentless inflate, added before setAdapter so the banner sits above the two-column
        // grid.
        View viewHeader = LayoutInflater.from(getContext()).inflate(R.layout.tab_all_item,null);
        all_img = viewHeader.findViewById(R.id.all_img);
        xrecyclerView.addHeaderView(viewHeader);
        xrecyclerView.setLayoutManager(gridLayoutManager);
        xrecyclerView.setRefreshProgressStyle(9);
        xrecyclerView.setLoadingMoreProgressStyle(4);
        allAdapter = new AllAdapter(getContext(), list);
        xrecyclerView.setAdapter(allAdapter);
        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                current = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                current++;
                getData();
            }
        });

        allAdapter.setOnItemClickListener(new AllAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Integer commBean) {
                Bundle bundle = new Bundle();
                // The Integer id is widened to long for CommodityDetailsActivity under
                // COMM_ID_BEAN.
                bundle.putLong("COMM_ID_BEAN", commBean.intValue());
                toOtherActivity(CommodityDetailsActivity.class, bundle);

            }
        });
    }

    @Override
    protected void initData() {
        getData();
    }

    /**
     * Callbacks arrive asynchronously and use allAdapter, all_img and xrecyclerView, so initEvent
     * must run before any reply.
     */
    private void getData() {
        RefrushUtil.setLoading(getActivity(), true);
        HashMap<String, Object> param = new HashMap<>();
        param.put("current", current);
        param.put("size", size);

        ApiOne.differentAgriculture("", param, new NetCallback<BaseResponseBean<BaseBean>>() {
            @Override
            public BaseResponseBean<BaseBean> parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetObject(s, BaseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(getActivity(), false);
                // A failed load-more is undone: page 4 failing sets current back to 3, so the next
                // load-more retries page 4; page 1 failing just ends the refresh.
                if (current != 1) {
                    xrecyclerView.loadMoreComplete();
                    current--;
                } else {
                    xrecyclerView.refreshComplete();
                }

            }

            @Override
            public void onResponse(BaseResponseBean<BaseBean> baseBeanBaseResponseBean) {
                RefrushUtil.setLoading(getActivity(), false);
                if (baseBeanBaseResponseBean.getCode() == 0) {
                    // Null records skip both the list update and the banner, yet the spinner below
                    // is still stopped.
                    if (baseBeanBaseResponseBean.getData().getRecords() != null) {
                        // Page 1, as after a refresh, replaces the records; later pages add to
                        // them.
                        if (current == 1) {
                            list.clear();
                        }
                        // The banner changes only when the image path is non-empty; it is prefixed
                        // with IMAGE_HOME_UR.
                        if (!TextUtils.isEmpty(baseBeanBaseResponseBean.getData().getImageUrl())){
                            String url = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(baseBeanBaseResponseBean.getData().getImageUrl());
                            ImageLoader.load(getContext(),url, all_img);
                        }
                        list.addAll(baseBeanBaseResponseBean.getData().getRecords());
                        allAdapter.notifyDataSetChanged();
                    }

                    if (current != 1) {
                        xrecyclerView.loadMoreComplete();
                    } else {
                        xrecyclerView.refreshComplete();
                    }
                } else {
                    // Non-zero codes go to NetCodeUtils.handleCode; the spinner matching current
                    // is then stopped.
                    NetCodeUtils.handleCode(baseBeanBaseResponseBean);
                    if (current != 1) {
                        xrecyclerView.loadMoreComplete();
                    } else {
                        xrecyclerView.refreshComplete();
                    }
                }

            }
        });
    }
}
