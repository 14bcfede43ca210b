/*
 * Shows the profile page of one doctor, chosen by the "id" intent extra: avatar, name, intro,
 * video and news counts, a follow button, and two paged lists switched by radio buttons. initView
 * starts the profile request. Only when that request returns data does it start the count request,
 * the follow-state request and the first list load, because all of them need userEnterid from the
 * response. Both tabs go through isdatainfo, which rebuilds the adapter for the checked tab, loads
 * the first page, and registers refresh and load-more listeners that page with mPage or vmPage.
 * Destroys nulls the views that the callbacks check, so responses that arrive after the screen
 * closes return early.
 */
package cn.com.jalvevex.personal;

import android.graphics.Color;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.com.jalvevex.Base.CustomApplication;
import cn.com.jalvevex.Base.RelationBean;
import cn.com.jalvevex.R;
import cn.com.jalvevex.View.ExpandableTextView;
import cn.com.jalvevex.news.NewsAdapter;
import cn.com.jalvevex.news.PressBean;
import cn.com.jalvevex.personal.bean.UserEnterIdBean;
import cn.com.jalvevex.thydBaseActivity.BaseActivity;
import cn.com.jalvevex.thydUtils.MySmartDialogLogin;
import cn.com.jalvevex.thydUtils.OkGoNetRequest;
import cn.com.jalvevex.thydUtils.UIUtils;
import cn.com.jalvevex.thydUtils.UTLIS;
import cn.com.jalvevex.videos.GerenzxRecyAdapter;
import cn.com.jalvevex.videos.Videobean;

import com.bumptech.glide.Glide;
import com.joooonho.SelectableRoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class GzGerenzxActivity extends BaseActivity {
    private Integer id;//专家id
    private SelectableRoundedImageView tx;
    private TextView name, product_item_videonum1, product_item_newsnum, fans, lines1, lines2;
    private ExpandableTextView p_jianjies;//专家简介
    private RadioButton product_item_video, product_item_press;
    private Button follow;
    private List<Videobean> videobeans = new ArrayList<>();//视频列表
    private List<PressBean> pressBeans = new ArrayList<>();//新闻
    private GerenzxRecyAdapter gvideosAdapter;
    private NewsAdapter newsAdapter;
    private UserEnterIdBean userEnterIdBean;//当前驻点医生信息
    private SmartRefreshLayout video_smartrefresh, news_smartrefresh;
    private RecyclerView video_RecyclerView, news_RecyclerView;
    private Integer mPage = 0;//视频当前页码
    private Integer vmPage = 0;//新闻当前页码
    private Integer pageSize = 15;
    private Integer userEnterid;//当前驻点医生id
    /**
     * -100 is the value meaning no usable logged-in user id; every follow path compares against it
     * before sending a request.
     */
    private  Integer CurrentUserid=-100;
    /**
     * Holds the last follow-state result from setinfoStart; only its status is read.
     */
    private RelationBean relationBean = null;
    private String  picture;
    //分享按钮
    private ImageButton new_transpond;



    @Override
    public int getLayoutID() {
        return R.layout.activity_gzgerenzx;
    }

    @Override
    public void initView() {
        // Falls back to 0 when the extras have no "id". This value is used only for the profile
        // request; later requests use userEnterid from its response.
        id = getIntent().getExtras().getInt("id",0);
        ImageButton fh_chantv_roun_gz = (ImageButton) findView(R.id.fh_chantv_roun_gz);
        video_smartrefresh = (SmartRefreshLayout) findView(R.id.video_smartrefresh);
        news_smartrefresh = (SmartRefreshLayout) findView(R.id.news_smartrefresh);
        video_RecyclerView = (RecyclerView) findView(R.id.video_RecyclerView);
        news_RecyclerView = (RecyclerView) findView(R.id.news_RecyclerView);

        follow = (Button) findView(R.id.product_follow_gz);
        p_jianjies = (ExpandableTextView) findView(R.id.p_jianjies);
        tx = (SelectableRoundedImageView) findView(R.id.product_item_docimg_gz);
        fans = (TextView) findView(R.id.product_item_fans1_gz);
        product_item_video = (RadioButton) findView(R.id.product_item_video_gz);
        product_item_press = (RadioButton) findView(R.id.product_item_press_gz);
        name = (TextView) findView(R.id.product_item_name_gz);
        product_item_videonum1 = (TextView) findView(R.id.product_item_video_gznum1);//视频总数
        product_item_newsnum = (TextView) findView(R.id.product_item_newsnum_gz);
        new_transpond=(ImageButton) findView(R.id.new_transpond_gz);//分享按钮

        lines1 = (TextView) findView(R.id.lines1_gz);
        lines2 = (TextView) findView(R.id.lines2_gz);


        //设置需要显示的状态
        news_smartrefresh.setVisibility(View.GONE);
        // These initial states match isdatainfo's check of product_item_video, so the first load
        // fills the video list, which is the one shown.
        video_smartrefresh.setVisibility(View.VISIBLE);
        lines1.setVisibility(View.VISIBLE);
        lines2.setVisibility(View.GONE);
        product_item_video.setChecked(true);

        // Read once here for setinfoStart; the follow click reads it again, so a login made after
        // the page opened is picked up there.
        CurrentUserid = MySmartDialogLogin.USER_ID;//当前登录的用户id

        getInfoData();

        fh_chantv_roun_gz.setOnClickListener((v) -> {
            finish();
        });
    }

    private void getInfoData() {
        OkGoNetRequest okGoNetRequest = new OkGoNetRequest(getApplicationContext());
        okGoNetRequest.getStringData("http://www.clinic-service.example/userEnter/selectuserid?id=" + id,
                UserEnterIdBean.class, new OkGoNetRequest.OnResultListener() {
            @Override
            public void onResult(Object msg) {
                // tx is nulled in Destroys, so a profile response that arrives after the screen is
                // gone is dropped before any view is touched.
                if (tx == null) {
                    return;
                }
                userEnterIdBean = (UserEnterIdBean) msg;
                if (userEnterIdBean != null) {
                    // Must be set before the three calls below, since getvnCount, setinfoStart and
                    // the list loads all build their URLs or checks from userEnterid.
                    userEnterid = userEnterIdBean.getId();
                    fans.setText( "" + userEnterIdBean.getCategoryId());
                    name.setText(userEnterIdBean.getRealName());
                    p_jianjies.setText("" + userEnterIdBean.getDoctorInfo());
                    // Kept in a field because isdatainfo also passes it to the video adapter each
                    // time it rebuilds that adapter.
                    picture = userEnterIdBean.getPicture();
                    Glide.with(getApplicationContext()).load(picture).into(tx);
                    getvnCount();

                    //这里需要设置关注
                    setinfoStart();
                    // The first list load happens here rather than in initView, so the list
                    // requests wait until userEnterid is known.
                    isdatainfo();

                } else {
                    UTLIS.show("网络异常");
                    fans.setText("");
                    name.setText("");
                    p_jianjies.setText("");
                }
            }
        });
    }

    //获取视频和新闻总数
    private void getvnCount() {
        String infoUrl = "http://www.clinic-service.example/userlogin/vncount?id=" + userEnterid;
        OkGoNetRequest okGoNetRequest = new OkGoNetRequest<>(this);
        okGoNetRequest.getVNcount(infoUrl, new OkGoNetRequest.OnoutLoginListener() {
            @Override
            public void onResult(String msg) {
                // The reply is read as "videoCount;newsCount". For example "12;5" sets 12 videos
                // and 5 news. A reply with no semicolon gives one element, and both counts show 0.
                String[] vncounts = msg.split(";");
                if (vncounts.length < 2) {
                    product_item_videonum1.setText("0");
                    product_item_newsnum.setText("0");
                } else {
                    product_item_videonum1.setText(vncounts[0]);
                    product_item_newsnum.setText(vncounts[1]);
                }
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        // Each tab click sets both radio states by hand, switches which list and underline are
        // visible, then calls isdatainfo. As a result, every click on a tab reloads that tab from
        // page 1.
        product_item_video.setOnClickListener((v) -> {
            product_item_video.setChecked(true);
            product_item_press.setChecked(false);
            news_smartrefresh.setVisibility(View.GONE);
            video_smartrefresh.setVisibility(View.VISIBLE);
            lines1.setVisibility(View.VISIBLE);
            lines2.setVisibility(View.GONE);
            isdatainfo();
        });
        product_item_press.setOnClickListener((v) -> {
            product_item_press.setChecked(true);
            product_item_video.setChecked(false);
            news_smartrefresh.setVisibility(View.VISIBLE);
            video_smartrefresh.setVisibility(View.GONE);
            lines1.setVisibility(View.GONE);
            lines2.setVisibility(View.VISIBLE);
            isdatainfo();
        });

        //关注与取消关注
        follow.setOnClickListener((v) -> {//关注
            // The label is read before the request. A "+" means the doctor is not followed yet, so
            // success switches to the followed look; any other label switches back to the
            // unfollowed look.
            String btntext = follow.getText().toString();
            CurrentUserid = MySmartDialogLogin.USER_ID;//当前登录的用户id
            if(CurrentUserid!=-100){
                String url = null;
                url = "http://www.clinic-service.example/all/addrelation?userid=" + CurrentUserid +
                        "&enterid=" + userEnterid;
                // pldzgz returns true once its request thread has started. The button therefore
                // changes without waiting for any server reply.
                if (pldzgz(url, 1)) {
                    if (btntext.contains("+")) {
                        follow.setBackgroundResource(R.drawable.button2);
                        follow.setText("已关注");
                        follow.setTextColor(Color.argb(255, 255, 255, 255));
                        UTLIS.show("已关注");
                    } else {
                        follow.setBackgroundResource(R.drawable.button);
                        follow.setText("+关注");
                        follow.setTextColor(Color.argb(255, 229, 125, 119));
                        UTLIS.show("取消关注");
                    }
                    // Padding is set again after setBackgroundResource because a new background
                    // can replace the view's padding with the drawable's own.
                    follow.setPadding(UIUtils.dp2Px(11), UIUtils.dp2Px(4),
                            UIUtils.dp2Px(11), UIUtils.dp2Px(4));
                }
            }else{
                UTLIS.show("登录过期，请重新登录");
                MySmartDialogLogin.MiDialog(this);//弹出登陆框
            }


        });
        new_transpond.setOnClickListener((v) -> {//分享
            UTLIS.show("分享功能暂未开发");
        });

    }

    /**
     * Builds a fresh adapter over the shared list for the checked tab: a 2-column grid for videos,
     * a single column for news. It loads page 1, which clears the list when the reply comes.
     * Setting the listeners again replaces any that a previous call registered.
     */
    private void isdatainfo() {
        if (product_item_video.isChecked()) {
            news_smartrefresh.setVisibility(View.GONE);
            video_smartrefresh.setVisibility(View.VISIBLE);
            video_RecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            gvideosAdapter = new GerenzxRecyAdapter(getApplicationContext(), videobeans,picture,userEnterid);
            video_RecyclerView.setAdapter(gvideosAdapter);
            getVideoData(true);
            video_smartrefresh.setOnRefreshListener((refreshLayout) -> {
                getVideoData(true);
                // The delay closes the header after one second even if no reply comes. The reply
                // callback also finishes it when it does arrive.
                refreshLayout.finishRefresh(1000);
            });
            video_smartrefresh.setOnLoadMoreListener((refreshLayout) -> {
                getVideoData(false);
                refreshLayout.finishLoadMore(2000);
            });
        } else {
            news_smartrefresh.setVisibility(View.VISIBLE);
            video_smartrefresh.setVisibility(View.GONE);
            news_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
            newsAdapter = new NewsAdapter(pressBeans, this);
            news_RecyclerView.setAdapter(newsAdapter);
            getPressData(true);
            news_smartrefresh.setOnRefreshListener((refreshLayout) -> {
                getPressData(true);
                refreshLayout.finishRefresh(1000);
            });
            news_smartrefresh.setOnLoadMoreListener((refreshLayout) -> {
                getPressData(false);
                refreshLayout.finishLoadMore(2000);
            });
        }
    }

    @Override
    public void Destroys() {
        // These three fields are the ones the network callbacks test for null, which is how late
        // replies find out that the screen is gone.
        tx = null;
        news_smartrefresh = null;
        video_smartrefresh = null;
    }

    //设置关注按钮的初始状态
    private void setinfoStart() {
        //未登录 不做关注初始化设置
        if (!CustomApplication.USERLOGIN) {
            // When no one is logged in, the button keeps its layout appearance and no relation
            // request is sent.
            return;
        }

        // A null or 0 id means the profile reply carried no doctor id, so the unfollowed look is
        // shown without asking the server.
        if(userEnterid==null||userEnterid==0){//未成功加载医生信息
            follow.setBackgroundResource(R.drawable.button);
            follow.setText("+关注");
            follow.setTextColor(Color.argb(255, 229, 125, 119));
            return;
        }


        String getRelation="http://www.clinic-service.example/all/findrelation?userid="+
                CurrentUserid+"&enterid="+userEnterid;

        OkGoNetRequest okGoNetRequest2=new OkGoNetRequest(getApplication());
        if(CurrentUserid!=-100){//ID正常
            okGoNetRequest2.getRelationBeanString(getRelation, new OkGoNetRequest.OnResultListener() {
                @Override
                public void onResult(Object msgobject) {
                    if(msgobject!=null){
                        relationBean=(RelationBean) msgobject;
                        // Only status 1 shows the followed look; any other status shows the
                        // unfollowed look.
                        if (relationBean.getStatus() == 1) {
                            follow.setBackgroundResource(R.drawable.button2);
                            follow.setText("已关注");
                            follow.setTextColor(Color.argb(255, 255, 255, 255));
                        } else {
                            follow.setBackgroundResource(R.drawable.button);
                            follow.setText("+关注");
                            follow.setTextColor(Color.argb(255, 229, 125, 119));
                        }
                        follow.setPadding(UIUtils.dp2Px(11), UIUtils.dp2Px(4), UIUtils.dp2Px(11), UIUtils.dp2Px(4));
                    }
                }
            });
        }
    }

    //关注请求，在后台线程提交（需要用户已登录，关注时还需为会员）
    private Boolean pldzgz(String url, Integer fromupup) {
        Boolean isok = false;
        if (fromupup == 1) {//关注
            if (!CustomApplication.USERLOGIN) {
                UTLIS.show("请先登录");
                MySmartDialogLogin.MiDialog(this);//弹出登陆框
                return false;
            }
            //用于判断是否为会员
            Boolean isvip = false;
            // A VIP value of 1 counts as a member; any other value is refused with a toast.
            isvip = CustomApplication.userInfo.getIsvip()==1?true:false;
            if (!isvip) {
                UTLIS.show("请先升级为会员");
                return false;
            }
            if(CurrentUserid!=-100){

            }else{
                UTLIS.show("无法获取用户信息操作失败了");
                return false;
            }
            isok = true;
        }
        if(CustomApplication.USERLOGIN){
            if(CurrentUserid!=-100){
                isok = true;
            }else{
                UTLIS.show("无法获取用户信息操作失败了");
                return false;
            }
        }else{
            UTLIS.show("请先登录");
            MySmartDialogLogin.MiDialog(this);//弹出登陆框
            return false;
        }

        //开启网络线程提交
        Boolean finalIsok = isok;
        // The request runs off the main thread; nothing on screen waits for it or uses its result.
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkGoNetRequest okGoNetRequest = new OkGoNetRequest(getApplicationContext());
                okGoNetRequest.getCommonString(url);
            }
        }).start();
        return finalIsok;
    }

    private void getVideoData(boolean isrefresh) {

        // A refresh resets the counter to 0 so the increment below asks for page 1. Load-more only
        // increments; for example, after pages 1 and 2 have loaded, the next load-more asks for
        // pageNum=3 with 15 items per page.
        if (isrefresh) {
            mPage = 0;
        }
        mPage++;
        OkGoNetRequest okGoNetRequest = new OkGoNetRequest(this);
        // Without a doctor id no request is sent. The only thing that then closes the refresh or
        // load-more indicator is the listener's delayed finish call.
        if (userEnterid != null && userEnterid != 0) {
            okGoNetRequest.getArrayDataEnterInfo("http://www.clinic-service.example/videoMeter/selectListByenter?id=" + userEnterid + "&pageNum=" + mPage + "&pageSize=" + pageSize,
                    Videobean[].class, new OkGoNetRequest.OnResulArrtListener() {
                        @Override
                        public void onResultList(List msg) {
                            if (video_smartrefresh == null) {
                                return;
                            }
                            // The old items stay on screen until the refresh reply arrives. The
                            // clear happens before the empty check, so a refresh that returns
                            // nothing leaves the data list empty.
                            if (isrefresh) {
                                video_smartrefresh.finishRefresh();
                                videobeans.clear();
                            } else {
                                video_smartrefresh.finishLoadMore();
                            }
                            // An empty or missing page adds nothing, but the page counter has
                            // already moved forward.
                            if (msg == null || msg.size() == 0) {
                                return;
                            }
                            videobeans.addAll(msg);
                            gvideosAdapter.notifyDataSetChanged();
                        }
                    });
        }
    }

    /**
     * Same paging scheme as getVideoData, using vmPage and the news list. Unlike the video load,
     * this request is sent even when userEnterid is null or 0.
     */
    private void getPressData(boolean isrefresh) {
        if (isrefresh) {
            vmPage = 0;
        }
        vmPage++;
        String infoUrl = "http://www.clinic-service.example/all/selectEnterAll?userId=" + userEnterid + "&pageNum=" + vmPage
                + "&pageSize=" + pageSize;
        OkGoNetRequest okGoNetRequest = new OkGoNetRequest(getApplicationContext());
        okGoNetRequest.getNewsDataCache(infoUrl, PressBean[].class, new OkGoNetRequest.OnResulArrtListener() {
            @Override
            public void onResultList(List msg) {
                if (news_smartrefresh == null) {
                    return;
                }
                if (isrefresh) {
                    news_smartrefresh.finishRefresh();
                    pressBeans.clear();
                } else {
                    news_smartrefresh.finishLoadMore();
                }
                if (msg == null || msg.size() == 0) {
                    return;
                }
                pressBeans.addAll(msg);
                newsAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the screen directly and returns true, so the base class never
        // handles it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true; // 消费掉
        }
        return super.onKeyDown(keyCode, event);
    }

}
