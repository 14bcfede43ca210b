/*
 * Shows classification labels fetched from the server in a pull-to-refresh list. initData and each
 * pull-down call selectLabel. It shows a loading indicator, parses the reply into LabelBean
 * objects and, on code 0 with a non-empty list, replaces the items shown. Tapping a label opens
 * SortListActivity with the label serialized under "LABEL_BEAN". If the user is not logged in, it
 * opens the login screen instead.
 */
package cn.com.jalvevex.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.adapter.LabelTypeAdapter;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.LabelBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.RefrushUtil;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SonTypeDataActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    XRecyclerView xrecyclerView;
    private List<LabelBean> list = new ArrayList<>();
    LabelTypeAdapter labelTypeAdapter;

    @Override
    public int getContentViewId() {
        return R.layout.son_type_data_activity;
    }

    @Override
    protected String initTitle() {
        return "分类列表";
    }

    @Override
    protected void initData() {
        selectLabel();
    }

    @Override
    protected void initEvent() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        xrecyclerView.setLayoutManager(manager);
        xrecyclerView.setRefreshProgressStyle(9);
        xrecyclerView.setLoadingMoreProgressStyle(4);
        labelTypeAdapter = new LabelTypeAdapter(this, list);
        xrecyclerView.setAdapter(labelTypeAdapter);
        // Load-more is off, so onLoadMore stays empty and the whole list comes from one request.
        xrecyclerView.setLoadingMoreEnabled(false);
        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                selectLabel();
            }

            @Override
            public void onLoadMore() {
            }
        });
        labelTypeAdapter.setOnItemClickListener(new LabelTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(LabelBean labelBean) {
                // A logged-out user is sent to login without the label, so the label must be
                // tapped again afterwards.
                if (!isLogin) {
                    toOtherActivity(LoginAndRegisteredActivity.class);
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("LABEL_BEAN", labelBean);
                toOtherActivity(SortListActivity.class, bundle);
            }
        });
    }

    @Override
    protected void updateTheme() {

    }


    /**
     * 后台接口获取分类
     */
    private void selectLabel() {
        RefrushUtil.setLoading(this,true);
        ApiOne.selectLabel("", new NetCallback<BaseResponseBean<List<LabelBean>>>() {
            @Override
            public BaseResponseBean<List<LabelBean>> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetList(response, LabelBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                // Both callbacks stop the loading indicator and the refresh spinner first, whether
                // the request failed or not.
                RefrushUtil.setLoading(SonTypeDataActivity.this,false);
                xrecyclerView.refreshComplete();
            }

            @Override
            public void onResponse(BaseResponseBean<List<LabelBean>> response) {
                RefrushUtil.setLoading(SonTypeDataActivity.this,false);
                xrecyclerView.refreshComplete();
                if (response.getCode().intValue() == 0) {
                    final List<LabelBean> object = response.getData();
                    // A null or empty list leaves the old items on screen rather than clearing
                    // them.
                    if (object != null && object.size() > 0) {
                        list.clear();
                        list.addAll(object);
                        labelTypeAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Non-zero codes go to NetCodeUtils and the list is left as it was.
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }
}
