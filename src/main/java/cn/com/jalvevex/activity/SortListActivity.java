/*
 * Shows the records of one category, passed in as a LabelBean under "LABEL_BEAN", with
 * pull-to-refresh and load-more paging. current is the page number the next request fetches, and
 * size is ten records per page. Refresh resets current to 1 and load-more raises it before
 * getAreaArticleInfo sends the page and classifyId. Page 1 replaces the list and later pages are
 * appended. A failed load-more steps current back so the same page is requested again. Tapping a
 * record opens an article, video or audio detail screen according to its showType.
 */
package cn.com.jalvevex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.AllBaseBean;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.LabelBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.PageBean;
import cn.com.jalvevex.bean.content.Records;
import cn.com.jalvevex.fragment.homefragment.homeadapter.TabOneAdapter;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.JumpUtil;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.ViewUtils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class SortListActivity extends BaseActivity {
    private XRecyclerView xrecyclerView;
    private List<Records> userDatas = new ArrayList<>();
    private TabOneAdapter adapter;
    /**
     * Category id sent as classifyId. It stays 0 when no LabelBean was passed.
     */
    private int id;
    private int current = 1;
    private int size = 10;
    // 分类数据
    private LabelBean labelBean;

    @BindView(R.id.textview_this_data)
    TextView textview_this_data;

    @Override
    public int getContentViewId() {
        return R.layout.activity_sort_list;
    }


    @Override
    protected String initTitle() {
        // Left empty here. initEvent sets the label name as the title when a LabelBean is given.
        return "";
    }

    @Override
    protected void initData() {
        // newData must run first, since the request callbacks use xrecyclerView and adapter, which
        // it creates.
        newData();
        getAreaArticleInfo();
    }

    @Override
    protected void initEvent() {
        labelBean = (LabelBean) getIntent().getSerializableExtra("LABEL_BEAN");
        if (labelBean != null) {
             id = labelBean.getId();
        }
        if (labelBean != null) {
            etitle.setTitle(labelBean.getName());
        }
    }

    @Override
    protected void updateTheme() {

    }

    private void newData() {
        xrecyclerView = findViewById(R.id.recyclerView_two);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        xrecyclerView.setLayoutManager(manager);
        xrecyclerView.setRefreshProgressStyle(9);
        xrecyclerView.setLoadingMoreProgressStyle(4);
        adapter = new TabOneAdapter(userDatas,this, isLogin);
        xrecyclerView.setAdapter(adapter);
        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                current = 1;
                getAreaArticleInfo();
            }

            @Override
            public void onLoadMore() {
                // The page number is raised before the request. For example, from page 2 load-more
                // asks for page 3, and onError or a non-zero code puts current back to 2.
                ++current;
                getAreaArticleInfo();
            }
        });
        adapter.setOnItemClickListener(new TabOneAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View v, int pos, Records userData) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("RECORDS_BEAN", userData);
                // showType 0 to 3 open an article by id, and 5 and 6 add VIDEO_ID or AUDIO_ID to
                // the bundle. Any other value, such as 4, does nothing. The RECORDS_BEAN extra
                // reaches a screen only for 5 and 6.
                switch (userData.getShowType()) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        int id = userData.getId();
                        JumpUtil.toArticleDetailActivity(SortListActivity.this, id, null,0);
                        break;
                    case 5://视频
                        bundle.putInt("VIDEO_ID",userData.getId());
                        toOtherActivity(VideoDetailsActivity.class,bundle);
                        break;
                    case 6://音频
                        bundle.putInt("AUDIO_ID",userData.getId());
                        toOtherActivity(AudioDetailsActivity.class,bundle);
                        break;
                }
            }
        });
    }

    /**
     * 查询当前区的所有数据
     *
     */
    private void getAreaArticleInfo() {
        PageBean pageBean = new PageBean();
        pageBean.setCurrent(current);
        pageBean.setSize(size);
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("page", pageBean);
        stringObjectHashMap.put("classifyId", id);

        ApiOne.getArticleId("", stringObjectHashMap, new NetCallback<BaseResponseBean<AllBaseBean>>() {
            @Override
            public BaseResponseBean<AllBaseBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, AllBaseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                // The page number shows which spinner to stop. Above 1 it was a load-more, so the
                // page is rolled back and load-more completes. At 1 the refresh completes.
                if (current != 1) {
                    --current;
                    xrecyclerView.loadMoreComplete();
                } else {
                    xrecyclerView.refreshComplete();
                }
            }

            @Override
            public void onResponse(BaseResponseBean<AllBaseBean> response) {
                if (response.getCode().intValue() == 0) {
                    if (response.getData() != null) {
                        final List<Records> object = response.getData().getRecords();
                        if (object != null && object.size() > 0) {
                            ViewUtils.hide(textview_this_data);
                            // Example: a refresh returning 10 records clears the list and shows
                            // those 10. A following load-more returning 4 appends them, giving 14.
                            if (current == 1) {
                                userDatas.clear();
                            }
                            userDatas.addAll(object);
                            adapter.notifyDataSetChanged();
                        } else {
                            // An empty first page clears the list and shows the no-data text. An
                            // empty later page leaves the list as it is.
                            if (current == 1) {
                                userDatas.clear();
                                adapter.notifyDataSetChanged();
                                ViewUtils.show(textview_this_data);
                            }
                        }
                    }
                    // The spinner is stopped on every code-0 reply, including one whose data is
                    // null.
                    if (current != 1) {
                        xrecyclerView.loadMoreComplete();
                    } else {
                        xrecyclerView.refreshComplete();
                    }
                } else {
                    NetCodeUtils.handleCode(response);
                    if (current != 1) {
                        xrecyclerView.loadMoreComplete();
                        current--;
                    } else {
                        xrecyclerView.refreshComplete();
                    }
                }
            }
        });
    }
}
