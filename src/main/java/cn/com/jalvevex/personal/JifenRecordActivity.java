/*
 * Lists the user's withdrawal records page by page, with pull-to-refresh and load-more. initData
 * attaches a JiFenDataAdapter over the activity's own list, requests the first page and registers
 * the refresh and load-more listeners. Each request's callback clears or appends to that shared
 * list and tells the adapter to redraw. mPage is the only paging state: a refresh resets it before
 * requesting, and load-more advances it. When a fetch finds nothing to show, the list area is
 * swapped for a no-data layout.
 */
package cn.com.jalvevex.personal;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import cn.com.jalvevex.R;
import cn.com.jalvevex.thydBaseActivity.BaseActivity;
import cn.com.jalvevex.thydUtils.OkGoNetRequest;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class JifenRecordActivity extends BaseActivity {
    private ImageButton jifen_record_tc;
    private SmartRefreshLayout jf_refresh;
    private RecyclerView jf_recyclerView;
    private JiFenDataAdapter jiFenDataAdapter;
    /**
     * The adapter holds this list by reference, so it is cleared and appended in place rather than
     * replaced; a new list would leave the adapter showing the old one.
     */
    private List<JiFenJiluBean> jiFenJiluBeans=new ArrayList<>();
    /**
     * Last page requested; it starts at 0 and is incremented before each request, so the first
     * request asks for page 1.
     */
    private Integer mPage=0;
    private Integer pageSize=50;
    private RelativeLayout relat_nodatale_jf;


    @Override
    public int getLayoutID() {
        return R.layout.jifen_record_activity;
    }

    @Override
    public void initView() {
        jifen_record_tc = (ImageButton) findView(R.id.jifen_record_tc);
        jf_refresh = (SmartRefreshLayout) findView(R.id.jf_refresh);
        jf_recyclerView = (RecyclerView) findView(R.id.jf_recyclerView);
        relat_nodatale_jf = (RelativeLayout)findView(R.id.relat_nodatale_jf);
        // Starts with the list area shown and the no-data layout hidden; getjiFenJiluBeans may
        // swap them later.
        relat_nodatale_jf.setVisibility(View.GONE);
        jf_refresh.setVisibility(View.VISIBLE);

    }
    /**
     * Same paging and merging as getjiFenJiluBeans, except that a null or empty result returns
     * without showing the no-data layout.
     */
    public void getData(boolean isRefresh) {
        if(isRefresh){
            mPage=0;
        }
        mPage++;
        String url="http://www.backend.example/userExtract/apiList?page="+mPage+"&size="+pageSize;
        new OkGoNetRequest<>(getApplicationContext()).getJfData(url, JiFenJiluBean[].class, new OkGoNetRequest.OnResulArrtListener<JiFenJiluBean>() {
            @Override
            public void onResultList(List<JiFenJiluBean> shouruMingxis) {
                if(isRefresh){
                    jf_refresh.finishRefresh();
                    jiFenJiluBeans.clear();
                }else{

                    jf_refresh.finishLoadMore();
                }
                  if(shouruMingxis==null||shouruMingxis.size()==0){
                      return;
                  }
                  jiFenJiluBeans.addAll(shouruMingxis);
                  jiFenDataAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initListener() {
        jifen_record_tc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        jf_recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The adapter must exist before the first fetch below, because the response callback calls
        // notifyDataSetChanged on it.
        jiFenDataAdapter = new JiFenDataAdapter(jiFenJiluBeans);

        jf_recyclerView.setAdapter(jiFenDataAdapter);


        getjiFenJiluBeans(true);
        jf_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                getjiFenJiluBeans(true);
                // Also ends the refresh animation after 1000 ms, so it stops even if the response
                // callback never arrives; load-more does the same with 2000 ms.
                refreshlayout.finishRefresh(1000);
            }
        });
        jf_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                getjiFenJiluBeans(false);
                refreshlayout.finishLoadMore(2000);
            }
        });

    }

    /**
     * Trace: a refresh sets mPage to 0 and then 1 and requests page=1&size=50; two load-mores then
     * request pages 2 and 3. The page advances before the response arrives, whether or not the
     * request succeeds.
     */
    private void getjiFenJiluBeans(boolean isRefresh) {
        if(isRefresh){
            mPage=0;
        }
        mPage++;
        String url="http://www.backend.example/userExtract/apiList?page="+mPage+"&size="+pageSize;
        new OkGoNetRequest<>(getApplicationContext()).getJfData(url, JiFenJiluBean[].class, new OkGoNetRequest.OnResulArrtListener<JiFenJiluBean>() {
            @Override
            public void onResultList(List<JiFenJiluBean> shouruMingxis) {
                if(isRefresh){
                    jf_refresh.finishRefresh();
                    jiFenJiluBeans.clear();
                }else{

                    jf_refresh.finishLoadMore();
                }
                // Shows the no-data layout when the response is null, or when it is empty and the
                // list is also empty, as after a refresh cleared it; an empty load-more page on a
                // non-empty list falls through and adds nothing.
                if(shouruMingxis==null||(shouruMingxis.size()==0&&jiFenJiluBeans.size()==0)){
                    relat_nodatale_jf.setVisibility(View.VISIBLE);
                    jf_refresh.setVisibility(View.GONE);
                    return;
                }
                if(isRefresh){
                    jiFenJiluBeans.clear();
                }
                jiFenJiluBeans.addAll(shouruMingxis);
                jiFenDataAdapter.notifyDataSetChanged();
            }
        });
    }
    @Override
    public void Destroys() {

    }



}
