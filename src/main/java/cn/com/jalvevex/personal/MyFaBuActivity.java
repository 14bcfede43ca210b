/*
 * Shows the logged-in user's profile header and two tabs of that user's own published items:
 * videos in a two-column grid and news items in a list, each inside its own pull-to-refresh
 * layout. The first initData call and every tab click go through isdatainfo. It attaches a new
 * adapter over a field-held list, requests the first page and sets refresh and load-more listeners
 * that call getVideoData or getPressData. Those callbacks fill the lists, notify the adapter and
 * switch between the list and one shared empty-state view. All of this uses the views that
 * initView looks up, so initView has to run first, and the user id comes from the record stored in
 * CustomApplication.
 */
package cn.com.jalvevex.personal;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.jalvevex.Base.CustomApplication;
import cn.com.jalvevex.R;
import cn.com.jalvevex.news.PressBean;
import cn.com.jalvevex.personal.bean.UserEnter;
import cn.com.jalvevex.thydBaseActivity.BaseActivity;
import cn.com.jalvevex.thydUtils.OkGoNetRequest;
import cn.com.jalvevex.thydUtils.UTLIS;
import cn.com.jalvevex.videos.Videobean;

import com.bumptech.glide.Glide;
import com.joooonho.SelectableRoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyFaBuActivity extends BaseActivity{
    private SelectableRoundedImageView product_item_docimg1; //医学专家头像
    private TextView product_item_name1; //医学专家
    private TextView product_item_jianjie1; //专家简介
    private TextView product_item_videonum2; //视频条数
    private TextView product_item_newsnum2; //咨询条数
    private RadioButton product_item_video1; //视频
    private RadioButton product_news_press1; //资讯
    private MyFabuRecyAdapter myFabuRecyAdapter;
    /**
     * Backing list for the video grid. Every MyFabuRecyAdapter created in isdatainfo wraps this
     * same list, so clearing or filling it here is what the grid shows.
     */
    private List<Videobean> videobeans = new ArrayList<>();
    private SmartRefreshLayout product_videos_refresh;
    private SmartRefreshLayout product_news_refresh;
    private RecyclerView product_videos_recycler;
    private RecyclerView product_news_recycler;
    private TextView lines1;
    private TextView lines2;
    private Integer mPage = 0;
    /**
     * Backing list for the news tab, shared in the same way with each new MyNewsAdapter.
     */
    private List<PressBean> pressBeans = new ArrayList<>();
    /**
     * Page counter for the news tab, sent as pageNum. A refresh resets it to 0 and every request
     * increments it first, so a refresh asks for page 1 and later load-mores ask for 2, 3 and so
     * on.
     */
    private Integer nmPage = 0;
    private Integer pageSize = 15;
    private MyNewsAdapter myNewsAdapter;

    @Override
    public int getLayoutID() {
        return R.layout.myfabu_activity_gerenzx;
    }

    @Override
    public void initView() {
        product_item_docimg1 = findView(R.id.product_item_docimg1);
        product_item_name1 = findView(R.id.product_item_name1);
        product_item_jianjie1 = findView(R.id.product_item_jianjie1);
        product_item_videonum2 = findView(R.id.product_item_videonum2);
        product_item_newsnum2 = findView(R.id.product_item_newsnum2);
        ImageButton fh_chantv_roun = findView(R.id.fh_chantv_roun);
        nodatale_myfabu = findView(R.id.nodatale_myfabu);
        product_item_video1 = findView(R.id.product_item_video1);
        product_news_press1= findView(R.id.product_news_press1);
        product_videos_refresh = findView(R.id.product_videos_refresh);
        product_news_refresh = findView(R.id.product_news_refresh);
        product_videos_recycler = findView(R.id.product_videos_recycler);
        product_news_recycler = findView(R.id.product_news_recycler);
        product_videos_recycler.setLayoutManager(new GridLayoutManager(this,2));
        lines1 = findView(R.id.lines11);
        lines2 = findView(R.id.lines22);
        // The screen opens on the video tab: its radio is checked and only the video layout and
        // its underline are visible. isdatainfo later reads this checked state.
        product_item_video1.setChecked(true);
        product_news_refresh.setVisibility(View.GONE);
        product_videos_refresh.setVisibility(View.VISIBLE);
        lines1.setVisibility(View.VISIBLE);
        lines2.setVisibility(View.GONE);
        // The empty-state view stays hidden until a load callback finds no items.
        nodatale_myfabu.setVisibility(View.GONE);
        fh_chantv_roun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initListener() {
        product_item_video1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both radio states are set here because isdatainfo decides which tab to load from
                // product_item_video1.isChecked().
                product_item_video1.setChecked(true);
                product_news_press1.setChecked(false);
                product_news_refresh.setVisibility(View.GONE);
                product_videos_refresh.setVisibility(View.VISIBLE);
                lines1.setVisibility(View.VISIBLE);
                lines2.setVisibility(View.GONE);
                isdatainfo();
            }
        });
        product_news_press1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unchecking the video button is what makes isdatainfo take the news branch.
                product_news_press1.setChecked(true);
                product_item_video1.setChecked(false);
                product_news_refresh.setVisibility(View.VISIBLE);
                product_videos_refresh.setVisibility(View.GONE);
                lines1.setVisibility(View.GONE);
                lines2.setVisibility(View.VISIBLE);
                isdatainfo();
            }
        });
        // When the video grid comes to rest, any playback flagged by CustomApplication.isPay is
        // stopped through the news adapter and the flag is cleared. onPause and onStop run the
        // same stop-and-clear.
        product_videos_recycler.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (CustomApplication.isPay && myNewsAdapter != null) {
                        myNewsAdapter.setUserPlayerStop();
                    }
                    CustomApplication.isPay = false;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void initData() {
        // Nothing loads without a logged-in user, so the header and both lists keep their layout
        // defaults.
        if(!CustomApplication.USERLOGIN) {
            return;
        }
        getUserEnterInfo();
        isdatainfo();
    }

    /**
     * Fetches the user's profile and fills the header. A response whose code is not 200 is ignored
     * without a message, while a 200 with no data shows an error toast.
     */
    private void getUserEnterInfo() {
        OkGoNetRequest<UserEnter> netRequest = new OkGoNetRequest<>(this);
        netRequest.getStringData("http://www.server.example/apiuserEnter/apiInfoByUser", UserEnter.class, new OkGoNetRequest.OnResultListener<UserEnter>() {
            @Override
            public void onResult(UserEnter response) {
                if(response.getCode()==200) {
                    if(response.getData()!=null){
                        UserEnter.DataBean data = response.getData();
                        String realName = data.getRealName();
                        // Each null field is replaced with an empty string before it reaches the
                        // header views, so a missing value shows as blank.
                        if(realName==null){
                            realName = "";
                        }
                        String doctorInfo = data.getDoctorInfo();
                        if(doctorInfo==null){
                            doctorInfo = "";
                        }
                        String picture = data.getPicture();
                        if(picture==null){
                            picture = "";
                        }
                        product_item_name1.setText(realName);
                        product_item_jianjie1.setText(doctorInfo);
                        Glide.with(getApplicationContext()).load(picture).into(product_item_docimg1);
                    }else{
                        UTLIS.show("数据错误");
                    }
                }
            }
        });
    }
    /**
     * Shared empty-state view for both tabs. Whichever tab's load callback answered last decides
     * whether it is visible.
     */
    private RelativeLayout nodatale_myfabu;
    /**
     * Rebuilds the selected tab: a new adapter over the existing backing list, a refresh load, and
     * fresh refresh and load-more listeners. It runs on every tab click, so switching back to a
     * tab always reloads it from the first page.
     */
    private void isdatainfo(){
        //视频
        if(product_item_video1.isChecked()){
            //隐藏资讯
            product_news_refresh.setVisibility(View.GONE);
            //显示视频
            product_videos_refresh.setVisibility(View.VISIBLE);
            // The new adapter first shows the old videobeans contents, until getVideoData(true)
            // clears and refills the list.
            myFabuRecyAdapter = new MyFabuRecyAdapter(getApplicationContext(),videobeans);
            product_videos_recycler.setAdapter(myFabuRecyAdapter);
            getVideoData(true);
            product_videos_refresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    getVideoData(true);
                    // finishRefresh(1000) closes the header after 1000 ms; the response callback
                    // also closes it when the reply arrives.
                    refreshlayout.finishRefresh(1000);
                }
            });
            product_videos_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshlayout) {
                    getVideoData(false);
                    // finishLoadMore(2000) closes the footer after 2000 ms. For videos the
                    // callback only closes the footer and leaves the list unchanged.
                    refreshlayout.finishLoadMore(2000);
                }
            });
        }else{//资讯
            // The news layout manager is set again on each selection. The video grid's manager is
            // set only once, in initView.
            product_news_recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            myNewsAdapter = new MyNewsAdapter(pressBeans,this);
            product_news_recycler.setAdapter(myNewsAdapter);
            //显示隐藏
            product_news_refresh.setVisibility(View.VISIBLE);
            product_videos_refresh.setVisibility(View.GONE);
            getPressData(true);
            product_news_refresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    getPressData(true);
                    refreshlayout.finishRefresh(1000);
                }
            });
            product_news_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshlayout) {
                    getPressData(false);
                    refreshlayout.finishLoadMore(2000);
                }
            });
        }
    }
   /**
    * Loads one page of the user's news items into pressBeans. Without a stored user record it
    * returns before sending anything and leaves nmPage unchanged.
    */
   private void getPressData(final boolean isRefresh){
        if (CustomApplication.userInfo == null) {
            return;
        }
        Integer userId = CustomApplication.userInfo.getId();
        if (isRefresh) {
            nmPage = 0;
        }
       nmPage ++ ;
       // The page size in the URL is 160, not the pageSize field, so one page can hold up to 160
       // items.
       String url = "http://www.server.example/all/selectEnterAllList?userId="+userId+"&pageNum="+nmPage+"&pageSize=160";
       OkGoNetRequest<PressBean[]> netRequest = new OkGoNetRequest<>(getApplicationContext());
       netRequest.getNewsDataCache(url, PressBean[].class, new OkGoNetRequest.OnResulArrtListener() {
           @Override
           public void onResultList(List data) {
               if (isRefresh) {
                   product_news_refresh.finishRefresh();
                   // The list is emptied only when the reply arrives, so the old items stay on
                   // screen while the request is in flight.
                   pressBeans.clear();
               } else {
                   product_news_refresh.finishLoadMore();
               }
               // After a refresh the list is empty, so this test reduces to "data has items". On
               // load-more, an empty page still counts as success if items are already shown.
               // Example: 20 items shown and a load-more returns 0, so nothing is added and the
               // list stays visible; a refresh that returns 0 shows the empty view.
               if(data!=null && (data.size()!=0 || pressBeans.size()!=0)) {
                   pressBeans.addAll(data);
                   myNewsAdapter.notifyDataSetChanged();
                   nodatale_myfabu.setVisibility(View.GONE);
                   product_news_refresh.setVisibility(View.VISIBLE);
               }else{
                   product_news_refresh.setVisibility(View.GONE);
                   nodatale_myfabu.setVisibility(View.VISIBLE);
               }
           }
       });
   }
   /**
    * Loads the user's video list, returning without a request when no user record is stored. On
    * refresh, mPage goes back to 0 and then becomes 1.
    */
   private void getVideoData(final boolean isRefresh){
        if (CustomApplication.userInfo == null) {
            return;
        }
        Integer userId = CustomApplication.userInfo.getId();
        if (isRefresh) {
            mPage = 0;
        }
        mPage ++;
        OkGoNetRequest<Videobean[]> netRequest = new OkGoNetRequest<>(getApplicationContext());
        String url = "http://www.server.example/videoMeter/selectEnterVAll?id="+userId;
        netRequest.getArrayDataInfo(url, Videobean[].class,new OkGoNetRequest.OnResulArrtListener() {
            @Override
            public void onResultList(List data) {
                if (isRefresh) {
                    product_videos_refresh.finishRefresh();
                    // Clearing here in the callback keeps the previous videos visible until the
                    // reply comes.
                    videobeans.clear();
                } else {
                    product_videos_refresh.finishLoadMore();
                    return; // selectEnterVAll has no paging: a load-more would append the same list again
                }
                // Because a refresh has just emptied videobeans, this is true only when the server
                // sent at least one item. Null or empty data shows the empty-state view.
                if(data!=null && (data.size()!=0 || videobeans.size()!=0)) {
                    videobeans.addAll(data);
                    // The count is the size of the list shown on the device, not a server total.
                    product_item_videonum2.setText(videobeans.size()+"");
                    myFabuRecyAdapter.notifyDataSetChanged();
                    nodatale_myfabu.setVisibility(View.GONE);
                    product_videos_refresh.setVisibility(View.VISIBLE);
                }else{
                    nodatale_myfabu.setVisibility(View.VISIBLE);
                    product_videos_refresh.setVisibility(View.GONE);
                }
            }
        }) ;
    }
    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops any playback flagged through the news adapter and resets the
        // application-wide isPay flag.
        if (CustomApplication.isPay && myNewsAdapter != null) {
            myNewsAdapter.setUserPlayerStop();
        }
        CustomApplication.isPay = false;
    }

    //切换到其他新闻时销毁
    @Override
    public void onStop() {
        super.onStop();
        // This repeats the onPause step. It does more only if isPay was set again after onPause
        // cleared it.
        if (CustomApplication.isPay && myNewsAdapter != null) {
            myNewsAdapter.setUserPlayerStop();
        }
        CustomApplication.isPay = false;
    }

    @Override
    public void Destroys() {
    }
}
