/*
 * Shows one doctor's articles in a list with pull-to-refresh and load-more, and opens a detail
 * screen for the tapped item. initEvent reads the doctor id from the arguments and builds the
 * list, adapter and listeners in newData, and initData fetches a page through getDoctorMedia. The
 * list listeners and the network callback share the page counter current and the userDatas list
 * shown by the adapter. A response for page 1 replaces the list and a later page appends to it.
 * While the id is still 0 no request is sent, so a fetch made before initEvent sets the id loads
 * nothing.
 */
package cn.com.jalvevex.fragment.doctorfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.AudioDetailsActivity;
import cn.com.jalvevex.activity.VideoDetailsActivity;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseFragment;
import cn.com.jalvevex.bean.AllBaseBean;
import cn.com.jalvevex.bean.BaseResponseBean;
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

/**
 * 描述 医生文章列表
 */
public class DoctorArticleFragment extends BaseFragment {


    /**
     * Filled by the binding class and assigned again in newData by a direct view lookup.
     */
    @BindView(R.id.recyclerView)
    XRecyclerView xrecyclerView;

    private TabOneAdapter adapter;

    @BindView(R.id.textview_this_data)
    TextView textview_this_data;

    /**
     * Doctor whose media is listed; 0 means unknown, and getDoctorMedia sends no request while it
     * stays 0.
     */
    private Integer id = 0;

    /**
     * Items on screen, handed to the adapter once and then only cleared or appended in place, each
     * change followed by notifyDataSetChanged.
     */
    private List<Records> userDatas = new ArrayList<>();
    //当前页
    private int current = 1;
    //每页数量
    private int size = 10;


    @Override
    protected String initTitle() {
        return "";
    }


    @Override
    protected int getChildLayoutRes() {
        return R.layout.fragment_doctor_article;
    }

    @Override
    protected void initEvent() {
        // getArguments() must be non-null here. A missing DOCTOR_ID key makes Bundle.getInt return
        // 0, which turns off all fetching.
        id = getArguments().getInt("DOCTOR_ID");
        newData();
    }

    @Override
    protected void initData() {
        getDoctorMedia();
    }

    @Override
    protected void updateTheme() {

    }

    private void newData() {
        // Looks the view up again by id, so the field is set before the layout manager and adapter
        // are attached.
        xrecyclerView = (XRecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        xrecyclerView.setLayoutManager(layoutManager);

        //设置刷新样式
        xrecyclerView.setRefreshProgressStyle(9);
        xrecyclerView.setLoadingMoreProgressStyle(4);

        adapter = new TabOneAdapter(userDatas, getContext(), isLogin);
        xrecyclerView.setAdapter(adapter);

        //给recyclerview设置下拉刷新上拉加载更多事件
        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 makes the response handler clear the list before adding,
                // rather than appending duplicates.
                current = 1;
                getDoctorMedia();
            }

            @Override
            public void onLoadMore() {
                // The page number rises before the request, and the error callback lowers it again
                // so the same page is asked for next time.
                current++;
                getDoctorMedia();
            }
        });


        adapter.setOnItemClickListener(new TabOneAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Records item) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("RECORDS_BEAN", item);
                // The item's showType picks the screen: 0 to 3 open the article detail by id, 5
                // opens video with VIDEO_ID, 6 opens audio with AUDIO_ID, and any other value such
                // as 4 does nothing. The RECORDS_BEAN entry reaches only the video and audio
                // screens.
                switch (item.getShowType()) {
                    case 0: //文章列表
                    case 1:  // 文章大图
                    case 2:  // 文章小图
                    case 3:  // 文章多图
                        JumpUtil.toArticleDetailActivity(getActivity(), item.getId(), null, 0);
                        break;
                    case 5:  //视频

                        bundle.putInt("VIDEO_ID", item.getId());
                        toOtherActivity(VideoDetailsActivity.class, bundle);
                        break;
                    case 6:  // 音频
                        bundle.putInt("AUDIO_ID", item.getId());
                        toOtherActivity(AudioDetailsActivity.class, bundle);
                        break;
                }
            }
        });

    }

    /**
     * 获取文章
     */
    private void getDoctorMedia() {
        if (id != 0) {
            PageBean bean = new PageBean();
            bean.setCurrent(current);
            bean.setSize(size);
            HashMap<String, Object> map = new HashMap<>();
            map.put("doctorId", id);
            map.put("mediaType", "wz");
            // The page object carries the page number and size, so current 3 with size 10 asks for
            // items 21 to 30.
            map.put("page", bean);
            ApiOne.getDoctorMedia("", map, new NetCallback<BaseResponseBean<AllBaseBean>>() {
                @Override
                public void onError(Call call, Exception e) {
                    // After a failed load-more the counter steps back, for example from 3 to 2,
                    // and only the load-more indicator is stopped. A failed page 1 stops the
                    // refresh indicator instead.
                    if (current != 1) {
                        current--;
                        xrecyclerView.loadMoreComplete();
                    } else {
                        xrecyclerView.refreshComplete();
                    }
                }

                @Override
                public void onResponse(BaseResponseBean<AllBaseBean> response) {
                    // Code 0 counts as success; any other code goes to NetCodeUtils.handleCode.
                    if (response.getCode() == 0) {
                        List<Records> beans = response.getData().getRecords();
                        if (beans != null && beans.size() > 0) {
                            ViewUtils.hide(textview_this_data);
                            if (current == 1) {
                                userDatas.clear();
                            }
                            userDatas.addAll(beans);
                            adapter.notifyDataSetChanged();
                        } else {
                            // The empty-data text appears only when page 1 is empty. An empty
                            // later page keeps the items already loaded.
                            if (current == 1) {
                                ViewUtils.show(textview_this_data);
                            }
                        }
                        // Stops whichever indicator this request started: load-more for pages
                        // above 1, refresh for page 1.
                        if (current != 1) {
                            xrecyclerView.loadMoreComplete();
                        } else {
                            xrecyclerView.refreshComplete();
                        }
                    } else {
                        NetCodeUtils.handleCode(response);
                        if (current != 1) {
                            xrecyclerView.loadMoreComplete();
                        } else {
                            xrecyclerView.refreshComplete();
                        }
                    }
                }

                @Override
                public BaseResponseBean<AllBaseBean> parseNetworkResponse(String data) throws Exception {
                    // Parses the raw JSON into a BaseResponseBean that wraps an AllBaseBean, whose
                    // getRecords list onResponse reads.
                    return GsonUtils.GsonToNetObject(data, AllBaseBean.class);
                }
            });
        }
    }
}
