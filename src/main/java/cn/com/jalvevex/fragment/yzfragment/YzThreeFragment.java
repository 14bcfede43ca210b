/*
 * Shows a paged, pull-to-refresh list of records fetched from ApiOne.getVideoList for the stored
 * user city, and opens a detail screen when an item is tapped. The field current is the one page
 * counter shared by the loading listener and the network callback: refresh sets it to 1, load-more
 * raises it, and any failed request rolls a raised value back. Each fetched record is given show
 * type 5 before it is added, so the click switch sends those items to the video details screen.
 * The fragment registers with EventBus in initData and unregisters in onDestroy, and scrolls to
 * the top when it receives a "YL_TOP" MessageTop.
 */
package cn.com.jalvevex.fragment.yzfragment;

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
import cn.com.jalvevex.utils.SP_System_Util;
import cn.com.jalvevex.utils.ViewUtils;
import cn.com.jalvevex.utils.event.MessageTop;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 音讯
 */
public class YzThreeFragment extends BaseFragment {


    @BindView(R.id.recyclerView)
    XRecyclerView xrecyclerView;
    private TabOneAdapter adapter;
    /**
     * The adapter holds this same list object, so the callback changes it in place and then
     * notifies the adapter instead of replacing it.
     */
    private List<Records> recordsList=new ArrayList<>();
    /**
     * current is a 1-based page number and size is the page length sent with each request, here 10
     * items.
     */
    private int current=1,size=10;
    @BindView(R.id.textview_this_data)
    TextView textview_this_data;
    @Override
    protected int getChildLayoutRes() {
        return R.layout.fragment_yz_three;
    }

    @Override
    protected void initEvent() {


    }

    @Override
    protected String initTitle() {
        return "";
    }
    @Override
    protected void initData() {
        // The adapter is built before the first request, because the response handler fills
        // recordsList and calls adapter.notifyDataSetChanged.
        setAdapterList();
        getVideoList();

        // Paired with the unregister in onDestroy so the bus drops its hold on this fragment when
        // the fragment goes away.
        EventBus.getDefault().register(this);
    }

    private void setAdapterList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        xrecyclerView.setLayoutManager(linearLayoutManager);
        xrecyclerView.setRefreshProgressStyle(9);
        xrecyclerView.setLoadingMoreProgressStyle(4);
        adapter=new TabOneAdapter(recordsList,getContext(),isLogin);
        xrecyclerView.setAdapter(adapter);
        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the response clear recordsList and replace its
                // contents.
                current=1;
                getVideoList();
            }

            @Override
            public void onLoadMore() {
                // The page is raised before the request. If the request fails, onError or a
                // non-zero code lowers it again, so the next load-more asks for the same page. For
                // example, 3 becomes 4, the request fails, and current goes back to 3.
                current++;
                getVideoList();
            }
        });
        adapter.setOnItemClickListener(new TabOneAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Records bean) {
                Bundle bundle=new Bundle();
                bundle.putSerializable("RECORDS_BEAN",bean);
                // Types 0 to 3 open the article screen by id and ignore the bundle. Type 5 opens
                // video details and type 6 opens audio details, each with the record and its id in
                // the bundle. Any other type, such as 4, does nothing.
                switch (bean.getShowType()){
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        //文章
                        int id = bean.getId();
                        JumpUtil.toArticleDetailActivity(getActivity(), id, null, 0);
                        break;
                    case 5:
                        //视频
                        bundle.putInt("VIDEO_ID",bean.getId());
                        toOtherActivity(VideoDetailsActivity.class,bundle);
                        break;
                    case 6:
                        //音频
                        bundle.putInt("AUDIO_ID",bean.getId());
                        toOtherActivity(AudioDetailsActivity.class,bundle);
                        break;
                }

            }
        });

    }

    private void getVideoList() {
        PageBean page=new PageBean();
        page.setCurrent(current);
        page.setSize(size);
        // The stored city ID goes out as regionId, next to the page object in the request map.
        Integer regionId = Integer.valueOf(SP_System_Util.getUserCityID());
        HashMap<String,Object> map=new HashMap<>();
        map.put("page",page);
        map.put("regionId",regionId);
        ApiOne.getVideoList("",map, new NetCallback<BaseResponseBean<AllBaseBean>>() {
            @Override
            public BaseResponseBean<AllBaseBean> parseNetworkResponse(String response) throws Exception {
                // Parses the raw JSON into a response wrapper whose data holds the record list.
                return GsonUtils.GsonToNetObject(response, AllBaseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                // A current value above 1 means a load-more was pending. That spinner is stopped
                // and the page is taken back; otherwise the refresh spinner is stopped.
                if(current!=1) {
                    xrecyclerView.loadMoreComplete();
                    current--;
                } else
                    xrecyclerView.refreshComplete();
            }

            @Override
            public void onResponse(BaseResponseBean<AllBaseBean> response) {
                if (response.getCode() == 0) {
                    List<Records> records = response.getData().getRecords();
                    // A null or empty later page leaves the current items untouched. An empty
                    // page 1 clears them and shows the empty-data text.
                    if(records!=null&&records.size()>0){
                        ViewUtils.hide(textview_this_data);
                        if(current==1){
                            recordsList.clear();
                        }
                        for (int i = 0; i < records.size(); i++) {
                            // Each item from this request is marked as type 5, which sends it
                            // through the video branch of the click handler.
                            records.get(i).setShowType(5);
                        }
                        recordsList.addAll(records);
                        adapter.notifyDataSetChanged();
                    }else {
                        if(current==1){
                            recordsList.clear();
                            adapter.notifyDataSetChanged();
                            ViewUtils.show(textview_this_data);
                        }
                    }
                    // Stops the spinner that fits the request type, judged by current: load-more
                    // for later pages, refresh for page 1.
                    if(current!=1)
                        xrecyclerView.loadMoreComplete();
                    else
                        xrecyclerView.refreshComplete();
                } else {
                    // A non-zero code is passed to the shared code handler, then handled like a
                    // network error, which includes rolling the page back.
                    NetCodeUtils.handleCode(response);
                    if(current!=1) {
                        xrecyclerView.loadMoreComplete();
                        current--;
                    } else
                        xrecyclerView.refreshComplete();
                }
            }
        });
    }

    @Override
    protected void updateTheme() {

    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);//解注册
        super.onDestroy();
    }

    //跳至顶部
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetInvoiceMessage(MessageTop messageUnread) {
        // Only a non-null message equal to "YL_TOP" scrolls the list; other MessageTop events are
        // ignored.
        if (null != messageUnread.message && messageUnread.message.equals("YL_TOP")) {
            //首页跳到顶部
            xrecyclerView.scrollToPosition(0);
        }

    }

}
