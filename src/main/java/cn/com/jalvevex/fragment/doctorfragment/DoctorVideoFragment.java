/*
 * Lists one doctor's media items in a two-column, pull-to-refresh and load-more grid. initEvent
 * reads the doctor id and builds the list, and initData issues the first page request. The refresh
 * and load-more callbacks move the shared page counter and call the same request method, which
 * appends or replaces items in userDatas. Taps open a detail screen chosen by each item's show
 * type.
 */
package cn.com.jalvevex.fragment.doctorfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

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
import cn.com.jalvevex.fragment.homefragment.homeadapter.TabOneDocAdapter;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.JumpUtil;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.ViewUtils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class DoctorVideoFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    XRecyclerView xrecyclerView;
    @BindView(R.id.textview_this_data)
    TextView textview_this_data;

    private TabOneDocAdapter adapter;
    /**
     * Zero means no doctor id was supplied, and the request method then sends nothing.
     */
    private Integer id =0;

    @Override
    protected String initTitle() {
        return "";
    }

    @Override
    protected int getChildLayoutRes() {
        return R.layout.fragment_doctor_video;
    }

    @Override
    protected void initEvent() {
        // getInt returns 0 when the key is absent, which disables loading.
        id = getArguments().getInt("DOCTOR_ID");
        newData();
    }

    @Override
    protected void initData() {
        // Relies on the adapter and id prepared in initEvent, since the response handler writes to
        // both.
        getDoctorMedia();
    }

    @Override
    protected void updateTheme() {

    }


    private List<Records> userDatas = new ArrayList<>();
    /**
     * current is the 1-based page being requested, and size is the fixed page length sent to the
     * server.
     */
    private int current = 1;
    private int size = 10;

    private void newData() {
        // The view is looked up again even though it is also bound by annotation, so both
        // references point to the same RecyclerView.
        xrecyclerView = (XRecyclerView) findViewById(R.id.recyclerView);
        //设置两列网格
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        xrecyclerView.setLayoutManager(gridLayoutManager);
        //刷新时，指示器的样式
        xrecyclerView.setRefreshProgressStyle(9);
        //加载时，指示器的样式
        xrecyclerView.setLoadingMoreProgressStyle(4);
        adapter = new TabOneDocAdapter(userDatas, getContext(), isLogin);
        xrecyclerView.setAdapter(adapter);

        // 上拉、下拉刷新的监听
        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1, and the response handler then replaces the list
                // instead of appending.
                current = 1;
                getDoctorMedia();
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request; failure handlers roll it back.
                current++;
                getDoctorMedia();
            }
        });

        adapter.setOnItemClickListener(new TabOneDocAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Records data) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("RECORDS_BEAN", data);
                // Because every loaded record is set to show type 5 before it is stored, items
                // from this screen always take the video branch.
                switch (data.getShowType()) {
                    case 5://视频
                        bundle.putInt("VIDEO_ID", data.getId());
                        toOtherActivity(VideoDetailsActivity.class, bundle);
                        break;
                    case 6://音频
                        bundle.putInt("AUDIO_ID", data.getId());
                        toOtherActivity(AudioDetailsActivity.class, bundle);
                        break;
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        JumpUtil.toArticleDetailActivity(getActivity(), data.getId(), null, 0);
                        break;
                }


            }
        });
    }

    /**
     * 获取医生要的媒体
     */
    private void getDoctorMedia() {
        // With no doctor id the method returns without a request, and without completing any
        // refresh or load-more indicator.
        if (id != 0) {
            PageBean pageBean = new PageBean();
            pageBean.setCurrent(current);
            pageBean.setSize(size);
            HashMap<String, Object> map = new HashMap<>();
            map.put("doctorId",id);
            // The media type is a fixed filter value sent with every page request.
            map.put("mediaType", "sp");
            map.put("page", pageBean);
            ApiOne.getDoctorMedia("", map, new NetCallback<BaseResponseBean<AllBaseBean>>() {
                @Override
                public BaseResponseBean<AllBaseBean> parseNetworkResponse(String response) throws Exception {
                    return GsonUtils.GsonToNetObject(response, AllBaseBean.class);
                }

                @Override
                public void onError(Call call, Exception e) {
                    // A failed load-more undoes the page increment, for example a failure on page
                    // 3 resets current to 2, so the next load-more asks for page 3 again.
                    if (current != 1) {
                        xrecyclerView.loadMoreComplete();
                        current--;
                    } else {
                        xrecyclerView.refreshComplete();
                    }
                }

                @Override
                public void onResponse(BaseResponseBean<AllBaseBean> response) {
                    if (response.getCode() == 0) {
                        List<Records> records = response.getData().getRecords();
                        if (records != null && records.size() > 0) {
                            ViewUtils.hide(textview_this_data);
                            for (int i = 0; i < records.size(); i++) {
                                // Each record's show type is overwritten so that the shared
                                // adapter and the click handler treat it as video.
                                records.get(i).setShowType(5);
                            }
                            // Only page 1 clears the old items; later pages are appended after
                            // them.
                            if (current == 1) {
                                userDatas.clear();
                            }
                            userDatas.addAll(records);
                            adapter.notifyDataSetChanged();
                        } else {
                            // The empty-state view appears only when the first page is empty; an
                            // empty later page leaves the existing list in place.
                            if (current == 1) {
                                ViewUtils.show(textview_this_data);
                            }
                        }
                        if (current != 1) {
                            xrecyclerView.loadMoreComplete();
                        } else {
                            xrecyclerView.refreshComplete();
                        }
                    } else {
                        // A nonzero server code is passed to the shared handler, and the page
                        // counter is rolled back just as it is for a network error.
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
}
