/*
 * Shows a paged list of articles for one category in a pull-to-refresh list, and opens a detail
 * screen for a tapped item based on its show type. initData builds the list and adapter, sends the
 * request for page 1, then registers for bus events, and onDestroy unregisters. Refresh sets the
 * page field to 1 and load-more increments it before calling getAreaArticleInfo. That method's
 * callbacks replace or extend the shared userDatas list and stop the matching indicator. A
 * "HOME_TOP" bus message scrolls the list back to the top.
 */
package cn.com.jalvevex.fragment.homefragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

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
import cn.com.jalvevex.fragment.HomeFragment;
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

public class TabFourFragment extends BaseFragment {


    private XRecyclerView xrecyclerView;
    /**
     * Backing list shared with the adapter. Responses change it in place and then notify the
     * adapter, so it must not be swapped for a new list object.
     */
    private List<Records> userDatas = new ArrayList();
    private TabOneAdapter adapter;
    /**
     * Page number sent to the server. It starts at 1, and each request keeps a copy so its
     * callbacks can tell a refresh from a load-more.
     */
    private int current = 1;
    /**
     * Page size sent with every request, so page 2 covers items 11 to 20.
     */
    private int size = 10;

    //设置当前的
    private HomeFragment homeFragment = null;

    public TabFourFragment(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    public TabFourFragment() {
    }

    @Override
    protected void initData() {
        // newData must run before the first request, because the request callbacks use
        // xrecyclerView and adapter, which newData assigns.
        newData();
        getAreaArticleInfo();
        EventBus.getDefault().register(this);
    }

    private void newData() {

        xrecyclerView = (XRecyclerView) findViewById(R.id.recyclerView_two);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        xrecyclerView.setLayoutManager(manager);
        xrecyclerView.setRefreshProgressStyle(9);
        xrecyclerView.setLoadingMoreProgressStyle(4);

        //初始化
        adapter = new TabOneAdapter(userDatas, getContext(), isLogin);
        xrecyclerView.setAdapter(adapter);

        // Both handlers change current before fetching, so the request reads the new page number.
        // For example, after page 1 a load-more sets current to 2.
        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                current = 1;
                getAreaArticleInfo();
            }

            @Override
            public void onLoadMore() {
                current++;
                getAreaArticleInfo();
            }
        });


        //点击事件的监听
        adapter.setOnItemClickListener(new TabOneAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Records records) {
                //根据 -跳转到具体的 activity
                Bundle bundle=new Bundle();
                // Only the video and audio screens receive this bundle. The article path passes
                // just the id.
                bundle.putSerializable("RECORDS_BEAN",records);
                int code=records.getShowType();
                // Show types 0 to 3 open the article screen. Types 5 and 6 open the video or audio
                // screen with the id under its own key. Type 4, and any value not listed, does
                // nothing.
                switch (code) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        JumpUtil.toArticleDetailActivity(getActivity(), records.getId(), null, 0);
                        break;
                    case 4:
                        break;
                    case 5:
                        bundle.putInt("VIDEO_ID",records.getId());
                        toOtherActivity(VideoDetailsActivity.class, bundle);
                        break;
                    case 6:
                        bundle.putInt("AUDIO_ID",records.getId());
                        toOtherActivity(AudioDetailsActivity.class, bundle);
                        break;
                }

            }
        });

    }

    /**
     * 获取资讯信息的列表
     */
    private void getAreaArticleInfo() {

        // The value of getTopItemIDThree is sent as classifyId, which selects the category this
        // tab lists.
        int infoId = SP_System_Util.getTopItemIDThree();

        PageBean pageBean = new PageBean();
        pageBean.setCurrent(current);
        pageBean.setSize(size);

        HashMap<String, Object> parmars = new HashMap<>();
        parmars.put("page", pageBean);
        parmars.put("classifyId", infoId);

        // Snapshot taken after the page bean is filled, so it matches the page requested. If a
        // refresh resets current to 1 while a request for page 3 is in flight, that request's
        // callback still sees 3: it appends instead of clearing and stops the load-more indicator.
        final int page = current;

        ApiOne.getArticleId("", parmars, new NetCallback<BaseResponseBean<AllBaseBean>>() {
            @Override
            public BaseResponseBean<AllBaseBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, AllBaseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                // Stops whichever indicator is running: load-more for pages after 1,
                // pull-to-refresh for page 1. A failed load-more steps the page back.
                current = ViewUtils.pageFailed(xrecyclerView, page, current);
            }

            @Override
            public void onResponse(BaseResponseBean<AllBaseBean> response) {
                // Code 0 counts as success. Any other code goes to NetCodeUtils.handleCode and
                // leaves current unchanged, so after a failed page 3 the next load-more asks for
                // page 4.
                if (response.getCode() == 0) {
                    if (response.getData() != null) {
                        List<Records> allUserBean = response.getData().getRecords();
                        // A missing or empty record list changes nothing, even for page 1. A
                        // refresh that returns no items therefore keeps the items already shown.
                        if (allUserBean != null && allUserBean.size() > 0) {
                            // Page 1 replaces the whole list and later pages append to it.
                            if (page == 1) {
                                userDatas.clear();
                            }
                            userDatas.addAll(allUserBean);
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    NetCodeUtils.handleCode(response);
                }
                // This runs after both success and error codes, so the indicator that started the
                // request always stops.
                if (page != 1) {
                    xrecyclerView.loadMoreComplete();
                } else {
                    xrecyclerView.refreshComplete();
                }
            }

        });
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in initData. Without it the bus would keep calling the
        // handler of a destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetInvoiceMessage(MessageTop message) {
        // Every registered tab receives the same message, so each live tab scrolls its own list to
        // the top.
        if (message.message != null) {
            if (message.message.equals("HOME_TOP")) {
                xrecyclerView.scrollToPosition(0);
            }
        }
    }


    @Override
    protected String initTitle() {
        return "";
    }

    @Override
    protected void updateTheme() {

    }


    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        // Tells the parent which tab is being shown when this one starts. It is skipped if the
        // fragment was built without a parent.
        if (homeFragment != null) {
            homeFragment.setCurrentChild(this);
        }
    }

    @Override
    protected int getChildLayoutRes() {
        return R.layout.fragment_tab_four;
    }


}
