/*
 * Shows one publisher's profile page with a header and two tabs: a two-column video grid and a
 * news list, each inside its own SmartRefreshLayout. initView fills the header either from the
 * shared MySmartDialogLogin.enterBean (when code is 169) or from the intent extras. initData then
 * fetches the video and news counts and the follow state, and loads the checked tab. isdatainfo
 * builds the adapter for whichever tab is checked and loads page 1, while the refresh listeners
 * load later pages. Both loaders share one page counter, mPage, and both back paths decide what to
 * return or open next from code.
 */
package cn.com.jalvevex.videos;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import cn.com.jalvevex.news.EnterBean;
import cn.com.jalvevex.news.NewsAdapter;
import cn.com.jalvevex.news.PressBean;
import cn.com.jalvevex.news.PressDetailsActivity;
import cn.com.jalvevex.thydBaseActivity.BaseActivity;
import cn.com.jalvevex.thydUtils.MySmartDialogLogin;
import cn.com.jalvevex.thydUtils.OkGoNetRequest;
import cn.com.jalvevex.thydUtils.UIUtils;
import cn.com.jalvevex.thydUtils.UTLIS;

import com.bumptech.glide.Glide;
import com.joooonho.SelectableRoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class GerenzxActivity extends BaseActivity {

    private SmartRefreshLayout recyc_new_refresh, refresh_video_refresh;
    private RecyclerView recyc_news_recycler, product_video_recycler;
    private ExpandableTextView jianjie;
    private String names, picture, info;
    /**
     * -100 marks an unknown user; pldzgz refuses to send any request while CurrentUserid still
     * holds it.
     */
    private Integer CurrentUserid = -100;
    private RelationBean relationBean = null;
    private ImageButton new_transpond;

    private Button follow;
    /**
     * code is the entry marker. 100 and 200 are passed back with setResult, 169 opens
     * PressDetailsActivity on the way out, and any other value only finishes.
     */
    private Integer id, code, fenshishu;
    private SelectableRoundedImageView tx;
    private TextView name, product_item_videonum1, product_item_newsnum, lines1, lines2;
    private NewsAdapter newsAdapter;
    private RadioButton product_item_video, product_item_press;

    private List<Videobean> videobeans = new ArrayList<>();
    private List<PressBean> pressBeans = new ArrayList<>();

    /**
     * mPage is shared by getVideoData and getPressData, and each request asks for pageSize (15)
     * items.
     */
    private Integer mPage = 0, pageSize = 15;
    private GerenzxRecyAdapter gvideosAdapter;
    @Override
    public int getLayoutID() {
        return R.layout.activity_gerenzx;
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        // A missing "code" extra gives 0, which takes the extras branch below and makes back a
        // plain finish.
        code = bundle.getInt("code", 0);
        if (CustomApplication.userInfo != null) {
            // The -100 marker is replaced only when user info exists; the follow click reads
            // USER_ID again at tap time.
            CurrentUserid = MySmartDialogLogin.USER_ID;
        }
        ImageButton im = findView(R.id.fh_chantv_roun);
//             获取控件
        recyc_news_recycler = findView(R.id.recyc_news_recycler);
        product_video_recycler = findView(R.id.product_video_recycler);
        refresh_video_refresh = findView(R.id.refresh_video_refresh);
        recyc_new_refresh = findView(R.id.recyc_new_refresh);
        product_video_recycler.setLayoutManager(new GridLayoutManager(GerenzxActivity.this, 2));
        follow = findView(R.id.product_follow);
        jianjie = findView(R.id.product_item_jianjie);
        tx = findView(R.id.product_item_docimg);
        TextView product_item_fans1 = findView(R.id.product_item_fans1);
        product_item_video = findView(R.id.product_item_video);
        product_item_press = findView(R.id.product_item_press);
        name = findView(R.id.product_item_name);
        product_item_videonum1 = findView(R.id.product_item_videonum1);
        product_item_newsnum = findView(R.id.product_item_newsnum);
        new_transpond = findView(R.id.new_transpond);
        lines1 = findView(R.id.lines1);
        lines2 = findView(R.id.lines2);
//        从哪里跳转的
        if (code == 169) {
            if (MySmartDialogLogin.enterBean == null) {
                finish();
            } else {
                // In this branch the fans count comes from getCategoryId of the enterBean, not
                // from a "fenshishu" extra.
                EnterBean enterBean = MySmartDialogLogin.enterBean;
                names = enterBean.getRealName();
                picture = enterBean.getPicture();
                info = enterBean.getDoctorInfo();
                fenshishu = enterBean.getCategoryId();
                id = enterBean.getId();
            }

        } else {
            names = bundle.getString("name");
            picture = bundle.getString("picture");
            info = bundle.getString("info");
            // getInt returns 0 for a missing key, so fenshishu and id become 0 rather than null in
            // this branch.
            fenshishu = bundle.getInt("fenshishu");
            id = bundle.getInt("id");
        }
        product_item_fans1.setText(fenshishu + "");
        name.setText(names);
        jianjie.setText(info);
        Glide.with(getApplicationContext()).load(picture).into(tx);
        // The page opens on the video tab, with its refresh layout and the lines1 underline
        // visible and the news ones hidden.
        recyc_new_refresh.setVisibility(View.GONE);
        refresh_video_refresh.setVisibility(View.VISIBLE);
        lines1.setVisibility(View.VISIBLE);
        lines2.setVisibility(View.GONE);

        im.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow repeats the onKeyDown logic, so the two exit paths return the
                // same result for each code.
                if (code == 200) {
                    setResult(200);
                } else if (code == 100) {
                    setResult(100);
                } else if (code == 169) {
                    Intent intent = new Intent(GerenzxActivity.this, PressDetailsActivity.class);
                    intent.putExtra("code", 169);
                    startActivity(intent);
                    finish();
                }
                finish();
            }
        });
    }

    @Override
    public void initListener() {
//        视频点击事件
        product_item_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The radio states are set by hand on both buttons. Then the visible refresh
                // layout and underline are swapped, and isdatainfo rebuilds the video tab from
                // page 1.
                product_item_video.setChecked(true);
                product_item_press.setChecked(false);
                recyc_new_refresh.setVisibility(View.GONE);
                refresh_video_refresh.setVisibility(View.VISIBLE);
                lines1.setVisibility(View.VISIBLE);
                lines2.setVisibility(View.GONE);
                isdatainfo();

            }
        });

        product_item_press.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same as the video tab, mirrored; isdatainfo now takes its news branch because
                // product_item_video is unchecked.
                product_item_press.setChecked(true);
                product_item_video.setChecked(false);
                recyc_new_refresh.setVisibility(View.VISIBLE);
                refresh_video_refresh.setVisibility(View.GONE);
                lines1.setVisibility(View.GONE);
                lines2.setVisibility(View.VISIBLE);
                isdatainfo();
            }
        });

        follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label sets the direction. Text containing "+" means not followed yet, so
                // success shows the followed state; any other text flips back. The same relation
                // request is sent in both cases.
                String s = follow.getText().toString();
                // USER_ID is read again here so that a login made after the screen opened is used.
                CurrentUserid = MySmartDialogLogin.USER_ID;
                String s1 = "http://www.media-portal.example/all/addrelation?userid=" + String.valueOf(CurrentUserid) + "&enterid=" + String.valueOf(id);
                // pldzgz returns true as soon as the request thread starts, not when the server
                // answers. The label therefore flips even if the request later fails.
                if (pldzgz(s1, 1)) {
                    if (s.contains("+")) {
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
                    // The padding is set again after the background change, because
                    // setBackgroundResource can replace the view's padding with the drawable's
                    // own.
                    follow.setPadding(UIUtils.dp2Px(11), UIUtils.dp2Px(4), UIUtils.dp2Px(11), UIUtils.dp2Px(4));
                }
            }
        });

        //        分享
        new_transpond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UTLIS.show("分享功能暂未开发");
            }
        });
    }

    /**
     * 点在发布关注
     */
    private Boolean pldzgz(String url, Integer num) {
        // num chooses the checks. With 1, login, VIP status and a known user id are all required
        // before the GET runs on a new thread. Case 1 returns on every branch, so the code after
        // the switch runs only for other num values, which skip the VIP check.
        switch (num) {
            case 1:
                if (!CustomApplication.USERLOGIN) {
                    UTLIS.show("请先登录");
                    MySmartDialogLogin.MiDialog(GerenzxActivity.this);
                    return false;

                } else {
                    // Only getIsvip() equal to 1 counts as VIP; any other value shows the upgrade
                    // dialog and cancels the request.
                    Boolean isvip = (CustomApplication.userInfo.getIsvip() == 1);
                    if (!isvip) {
                        MySmartDialogLogin.MiDialogGZ(GerenzxActivity.this);
                        UTLIS.show("请先升级为会员");
                        return false;
                    } else {
                        if (CurrentUserid.intValue() == -100) {
                            UTLIS.show("无法获取用户信息操作失败了");
                            return false;
                        } else {
                            // The request runs on a plain thread and its response is ignored; the
                            // caller only learns that the send started.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    OkGoNetRequest<String> stringOkGoNetRequest = new OkGoNetRequest<String>(getApplicationContext());
                                    stringOkGoNetRequest.getCommonString(url);
                                }
                            }).start();
                            return true;
                        }
                    }
                }

            default:
                break;
        }
        if (CustomApplication.USERLOGIN) {
            if (CurrentUserid.intValue() == -100) {
                UTLIS.show("无法获取用户信息操作失败了");
                return false;
            } else {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        OkGoNetRequest<String> stringOkGoNetRequest = new OkGoNetRequest<String>(getApplicationContext());
                        stringOkGoNetRequest.getCommonString(url);
                    }
                }).start();
                return true;
            }
        } else {
            UTLIS.show("请先登录");
            MySmartDialogLogin.MiDialog(GerenzxActivity.this);
            return false;
        }
    }

    @Override
    public void initData() {
        // The counts and follow state are requested first, then the checked tab's list. Both rely
        // on id, and the list also relies on the views, all set in initView.
        setinfoStart();

        isdatainfo();


    }

    /**
     * 加载视频或新闻列表
     */
    private void isdatainfo() {
        // Each call creates a new adapter over the shared bean list and registers the refresh and
        // load-more listeners again. The following getVideoData(true) call then clears and refills
        // that list.
        if (product_item_video.isChecked()) {
            //设置适配器
            product_video_recycler.setLayoutManager(new GridLayoutManager(GerenzxActivity.this, 2));
            gvideosAdapter = new GerenzxRecyAdapter(getApplicationContext(), videobeans, picture, id);
            product_video_recycler.setAdapter(gvideosAdapter);

            getVideoData(true);
            refresh_video_refresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    getVideoData(true);
                    // finishRefresh(1000) closes the header after a delay even if no response
                    // arrives; the data callback also finishes it when results come back.
                    refreshlayout.finishRefresh(1000);
                }
            });
            refresh_video_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshlayout) {
                    getVideoData(false);
                    refreshlayout.finishLoadMore(2000);

                }
            });
        } else {
            recyc_news_recycler.setLayoutManager(new LinearLayoutManager(GerenzxActivity.this));
            newsAdapter = new NewsAdapter(pressBeans, GerenzxActivity.this);
            recyc_news_recycler.setAdapter(newsAdapter);
            getPressData(true);
            recyc_new_refresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    getPressData(true);
                    refreshlayout.finishRefresh(1000);
                }
            });
            recyc_new_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshlayout) {
                    getPressData(false);
                    refreshlayout.finishLoadMore(2000);

                }
            });
        }
    }

    /**
     * A refresh resets mPage to 0 so the increment requests page 1, and a load-more requests the
     * next page. For example, after a refresh mPage is 1, and two load-mores request pages 2 and
     * 3. Because getVideoData shares mPage and a tab switch always refreshes, numbering restarts
     * on each switch.
     */
    private void getPressData(boolean isReFresh) {
        if (isReFresh) {
            mPage = 0;
        }
        mPage++;
        String url = "http://www.media-portal.example/all/selectEnterAll?userId=" + id + "&pageNum=" + mPage + "&pageSize=" + pageSize;
        OkGoNetRequest<PressBean[]> pressBeanOkGoNetRequest = new OkGoNetRequest<>(getApplicationContext());
        // The parsed PressBean array arrives as a List in this callback.
        pressBeanOkGoNetRequest.getNewsDataCache(url, PressBean[].class, new OkGoNetRequest.OnResulArrtListener() {
            @Override
            public void onResultList(List beans) {
                // On refresh the old rows are cleared only here, so the previous page stays
                // visible until the new response arrives.
                if (isReFresh) {
                    //完成下拉刷新
                    recyc_new_refresh.finishRefresh();
                    pressBeans.clear();
                } else {
                    //完成上拉加载
                    recyc_new_refresh.finishLoadMore();
                }
                // A null or empty page leaves the list as it is, which is empty right after a
                // refresh. mPage keeps its increment, so the next load-more asks for the following
                // page number.
                if (beans == null || beans.size() == 0) {
                    return;
                }
                pressBeans.addAll(beans);
                newsAdapter.notifyDataSetChanged();
            }

        });
    }

    /**
     * The video counterpart of getPressData: the same paging through the shared mPage, filling
     * videobeans and gvideosAdapter.
     */
    private void getVideoData(boolean isReFresh) {
        if (isReFresh) {
            mPage = 0;
        }
        mPage++;
        OkGoNetRequest<Videobean[]> videobeanOkGoNetRequest = new OkGoNetRequest<Videobean[]>(this);
        String url = "http://www.media-portal.example/videoMeter/selectListByenter?id=" + id + "&pageNum=" + mPage + "&pageSize=" + pageSize;
        videobeanOkGoNetRequest.getArrayDataEnterInfo(url, Videobean[].class, new OkGoNetRequest.OnResulArrtListener() {
            @Override
            public void onResultList(List beans) {
                if (isReFresh) {
                    //完成下拉刷新
                    refresh_video_refresh.finishRefresh();
                    videobeans.clear();

                } else {
                    //完成上拉加载
                    refresh_video_refresh.finishLoadMore();
                }
                if (beans == null || beans.size() == 0) {

                    return;
                }
                videobeans.addAll(beans);
                gvideosAdapter.notifyDataSetChanged();
            }

        });

    }

    @Override
    public void Destroys() {
        // Releases the header image view reference when the screen is torn down.
        tx = null;
    }

    /**
     * 关注和人数
     */
    private void setinfoStart() {
        // One request object sends both the count query and, for a logged-in user, the
        // follow-state query.
        OkGoNetRequest<String> commonStringOkGoNetRequest = new OkGoNetRequest<String>(this);
        String s = "http://www.media-portal.example/userlogin/vncount?id=" + id;
        commonStringOkGoNetRequest.getVNcount(s, new OkGoNetRequest.OnoutLoginListener() {
            @Override
            public void onResult(String results) {
                // The count response is read as video count, then news count, split on ";". For
                // example, "12;5" shows 12 videos and 5 news. Fewer than two fields shows 0 for
                // both, and any extra fields are ignored.
                String[] split = results.split(";");
                if (split.length < 2) {
                    product_item_videonum1.setText("0");
                    product_item_newsnum.setText("0");
                } else {
                    String videon = split[0];
                    String newsn = split[1];
                    product_item_videonum1.setText(videon);
                    product_item_newsnum.setText(newsn);
                }

            }
        });
        // Follow state is requested only for a logged-in user; otherwise the button keeps the
        // label from the layout.
        if (!CustomApplication.USERLOGIN) {
            return;
        }
        // CurrentUserid here is the value captured in initView.
        String url = "http://www.media-portal.example/all/findrelation?userid=" + CurrentUserid + "&enterid=" + id;
        commonStringOkGoNetRequest.getRelationBeanString(url, new OkGoNetRequest.OnResultListener() {
            @Override
            public void onResult(Object o) {
                if (o != null) {
                    relationBean = (RelationBean) o;
                    // Status 1 shows the followed style and any other status the follow style; a
                    // null result leaves the button untouched.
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key repeats the back-arrow logic and returns true to consume the event; other
        // keys get the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (code == 200) {
                    setResult(200);
                } else if (code == 100) {
                    setResult(100);
                } else if (code == 169) {
                    Intent intent = new Intent(GerenzxActivity.this, PressDetailsActivity.class);
                    intent.putExtra("code", 169);
                    startActivity(intent);
                    finish();
                }
                finish();
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
