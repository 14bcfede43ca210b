/*
 * Lists audio records for the user's city in an XRecyclerView with refresh and load-more paging,
 * and shows a no-data text when the first page is empty. initData builds the adapter, loads page 1
 * and registers with EventBus, and onDestroy unregisters. getVideoList requests the page held in
 * current, marks each record with show type 6 and collects its id in list, which the click handler
 * passes on so the audio screen gets the ids in display order. A MessageTop event carrying
 * "YL_TOP" scrolls the list back to the top.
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

public class YzFourFragment extends BaseFragment {


    @BindView(R.id.recyclerView)
    XRecyclerView xrecyclerView;
    @BindView(R.id.textview_this_data)
    TextView textview_this_data;


    private TabOneAdapter adapter;
    /**
     * Records shown by the adapter; this instance is cleared and appended to, so the adapter
     * always sees the current data.
     */
    private List<Records> recordsList=new ArrayList<>();
    private int current=1;
    private int size=10;

    /**
     * Ids of the records in recordsList, in the same order; it is cleared and filled alongside
     * recordsList.
     */
    private List<Integer> list=new ArrayList<>();

    @Override
    protected String initTitle() {
        return "";
    }

    @Override
    protected int getChildLayoutRes() {
        return R.layout.fragment_yz_four;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        setAdapterList();
        getVideoList();

        // The subscriber method onGetInvoiceMessage receives MessageTop events only while this
        // instance is registered.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void updateTheme() {

    }
    /**
     * 绑定recyclerview
     * */
    private void setAdapterList() {

        LinearLayoutManager layoutManagerdc = new LinearLayoutManager(getContext());
        xrecyclerView.setLayoutManager(layoutManagerdc);
        xrecyclerView.setRefreshProgressStyle(9);
        xrecyclerView.setLoadingMoreProgressStyle(4);
        adapter = new TabOneAdapter(recordsList, getContext(),isLogin);
        xrecyclerView.setAdapter(adapter);
        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                current =1;
                getVideoList();
            }

            @Override
            public void onLoadMore() {
                current ++;
                getVideoList();
            }
        });
        adapter.setOnItemClickListener(new TabOneAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position,Records records) {
                Bundle bundle=new Bundle();
                bundle.putSerializable("RECORDS_BEAN",records);
                // Because getVideoList sets every loaded record's show type to 6, items here take
                // the audio branch; 0 to 3 open an article, 5 a video, and other values do
                // nothing.
                int cont =records.getShowType();
                switch (cont)
                {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        JumpUtil.toArticleDetailActivity(getActivity(),records.getId(), null, 0);
                        break;
                    case 5:
                        //跳转视频详情
                        bundle.putInt("VIDEO_ID",records.getId());
                        toOtherActivity(VideoDetailsActivity.class,bundle);
                        break;
                    case 6:
                        //跳转音频详情
                        bundle.putInt("AUDIO_ID", records.getId());
                        // The cast holds because list is created as an ArrayList and never
                        // reassigned.
                        bundle.putIntegerArrayList("AUDIO_ID_LIST",(ArrayList<Integer>) list);
                        toOtherActivity(AudioDetailsActivity.class,bundle);
                        break;
                }
            }
        });
    }

    /**
     * 获取数据、
     * */
    private void getVideoList() {

                PageBean pageBean=new PageBean();
                pageBean.setCurrent(current);
                pageBean.setSize(size);
                // The stored city id must parse as an integer; otherwise Integer.valueOf throws
                // NumberFormatException before any request is sent.
                Integer cityId = Integer.valueOf(SP_System_Util.getUserCityID());
                HashMap<String, Object> map = new HashMap<>();
                map.put("page", pageBean);
                map.put("regionId", cityId);
                    ApiOne.getAudioList("", map, new NetCallback<BaseResponseBean<AllBaseBean>>() {
                        @Override
                        public BaseResponseBean<AllBaseBean> parseNetworkResponse(String response) throws Exception {
                            return GsonUtils.GsonToNetObject(response, AllBaseBean.class);
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            // A failed load-more steps current back so the next load-more retries
                            // the same page.
                            if (current != 1) {
                                current--;
                                xrecyclerView.loadMoreComplete();
                            } else {
                                xrecyclerView.refreshComplete();
                            }
                        }

                        @Override
                        public void onResponse(BaseResponseBean<AllBaseBean> response) {
                            if(response.getCode()==0) {
                                List<Records> rList = response.getData().getRecords();
                                if (rList != null && rList.size() > 0) {
                                    ViewUtils.hide(textview_this_data);
                                    // On page 1 both lists are cleared so a refresh replaces the
                                    // contents instead of appending.
                                    if (current == 1) {
                                        recordsList.clear();
                                        list.clear();
                                    }
                                    // Show type 6 is forced on each record so the click handler
                                    // routes it to the audio details screen; ids go into list in
                                    // display order.
                                    for (int i =0;i<rList.size();i++){
                                        rList.get(i).setShowType(6);
                                        list.add(rList.get(i).getId());
                                    }
                                    recordsList.addAll(rList);
                                    adapter.notifyDataSetChanged();
                                }else {
                                    // An empty later page changes nothing and leaves current at
                                    // the page requested; only an empty first page clears the
                                    // lists and shows the no-data text.
                                    if (current == 1) {
                                        recordsList.clear();
                                        list.clear();
                                        adapter.notifyDataSetChanged();
                                        //显示没有专属数据
                                        ViewUtils.show(textview_this_data);
                                    }
                                }

                                if (current != 1) {
                                    xrecyclerView.loadMoreComplete();
                                } else {
                                    xrecyclerView.refreshComplete();
                                }
                            } else {
                                // A non-zero code goes to NetCodeUtils.handleCode, and the page
                                // counter is rolled back the same way as on a network error.
                                NetCodeUtils.handleCode(response);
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







    /**
     * 退出的时候取消订阅
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetInvoiceMessage(MessageTop message) {
        // Only the "YL_TOP" message scrolls; a null message string is ignored.
        if (message.message != null && message.message.equals("YL_TOP")) {
            xrecyclerView.scrollToPosition(0);
        }
    }

}
