/*
 * Shows one news article. initView reads its fields either from the launching intent or from the
 * shared CustomApplication.mapnews map, renders the body in a WebView built in code, and fills the
 * header views. initData then starts background requests for the view count, follow status, like
 * count and comment list, and their callbacks update the views. Like, follow and comment actions
 * all go through pldzgz, which checks login (and VIP status for follows) before firing a request
 * on a new thread. Tapping the author copies the article back into mapnews and opens the personal
 * page.
 */
package cn.com.jalvevex.news;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.jalvevex.Base.CustomApplication;
import cn.com.jalvevex.Base.LikesBean;
import cn.com.jalvevex.Base.RelationBean;
import cn.com.jalvevex.R;
import cn.com.jalvevex.thydBaseActivity.BaseActivity;
import cn.com.jalvevex.thydUtils.MySmartDialogLogin;
import cn.com.jalvevex.thydUtils.OkGoNetRequest;
import cn.com.jalvevex.thydUtils.UTLIS;
import cn.com.jalvevex.videos.GerenzxActivity;

import com.bumptech.glide.Glide;
import com.cc.library.BaseSmartDialog;
import com.cc.library.BindViewListener;
import com.cc.library.SmartDialog;
import com.joooonho.SelectableRoundedImageView;
import com.like.LikeButton;
import com.like.OnLikeListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Random;

/**
 * 新闻详情页
 */

public class PressDetailsActivity extends BaseActivity {


    /*新闻具体信息*/
    private String authors, times, conts, price, titles;
    /**
     * nid is the article id sent with the like, comment, view and count requests; user_enterid
     * identifies the author for the follow and author-info requests.
     */
    private Integer browse, nid, user_enterid;

    /*标题，作者，时间，介绍*/
    private TextView title, name, time, pl, plk, press_dzshu, press_transpond;

    /*头像*/
    private SelectableRoundedImageView press_tuxiang;

    /*返回按钮*/
    private ImageButton press_news_tc;

    /*点赞按钮*/
    private LikeButton press_like;

    /*推荐评论的评论*/
    private RecyclerView press_pinglun_id;

    /*web*/
    private RelativeLayout press_webfor;
    /**
     * The WebView is created with the application context and added to mWebFcon by hand, so
     * Destroys can detach it from this container and then destroy it.
     */
    private FrameLayout mWebFcon;
    private WebView centor;
    /**
     * Set by the like-count callback and null until that reply arrives; liked() refuses to like
     * while it is still null.
     */
    private LikesBean likesBean = null;

    /**
     * -100 marks that no user is known; pldzgz rejects actions while it holds this value, and each
     * action reloads it from MySmartDialogLogin.USER_ID first.
     */
    private Integer CurrentUserid = -100;

    /**
     * Holds the last follow-status reply; Destroys drops it.
     */
    private RelationBean relationBean = null;
    private TextView press_attention;

    @Override
    public void initView() {

        Bundle bundle = getIntent().getExtras();

        // getInt returns 0 when the intent has no code extra, so only an explicit code 169 can
        // take the shared-map branch.
        Integer biaji = bundle.getInt("code");

        // 169 is the code the author click listeners put in the intent after copying this article
        // into mapnews; an empty map falls through to reading the extras instead.
        if (biaji == 169 && !CustomApplication.mapnews.isEmpty()) {
            titles = (String) CustomApplication.mapnews.get("title");

            authors = (String) CustomApplication.mapnews.get("author");

            times = (String) CustomApplication.mapnews.get("time");

            conts = (String) CustomApplication.mapnews.get("cont");

            price = (String) CustomApplication.mapnews.get("price");

            browse = (Integer) CustomApplication.mapnews.get("browse");

            nid = (Integer) CustomApplication.mapnews.get("nid");

            user_enterid = (Integer) CustomApplication.mapnews.get("user_enterid");
        } else {
            // The map is cleared here so that a later launch with code 169 cannot pick up an
            // earlier article's fields.
            CustomApplication.mapnews.clear();
            //接收传递过来的对象
            titles = bundle.getString("title");

            authors = bundle.getString("author");

            times = bundle.getString("time");

            conts = bundle.getString("cont");

            price = bundle.getString("price");

            // getInt yields 0 when the browse, nid or user_enterid extras are missing.
            browse = bundle.getInt("browse");

            nid = bundle.getInt("nid");

            user_enterid = bundle.getInt("user_enterid");
        }
        // getenterinfo builds its request from user_enterid, so it must run after both branches
        // have set that field.
        getenterinfo();
        String html = getHtmlData(conts);

        if (CustomApplication.userInfo != null) {
            // Without user info, CurrentUserid keeps -100, and later actions are refused until
            // they reload it.
            CurrentUserid = MySmartDialogLogin.USER_ID;
        }

        /*控件初始化*/
        title = findView(R.id.press_item_details_title);
        name = findView(R.id.press_author);
        time = findView(R.id.press_time);
        press_tuxiang = findView(R.id.press_tuxiang);
        press_news_tc = findView(R.id.press_news_tc);
        press_webfor = findView(R.id.press_webfor);

        pl = findView(R.id.press_comment);
        plk = findView(R.id.press_pinglunkuang);
        press_dzshu = findViewById(R.id.press_dzshu);
        press_transpond = findView(R.id.press_transpond);
        TextView press_liulan = findView(R.id.press_liulan);

        /*评论RecycleView*/
        press_pinglun_id = (RecyclerView) findViewById(R.id.press_pinglun_id);


        mWebFcon = findView(R.id.mWebFcon);
        centor = new WebView(getApplicationContext());
        mWebFcon.addView(centor);
        press_liulan.setText(browse + " 浏览");
        title.setText(titles);


        name.setText(authors);

        time.setText(times);
        WebSettings settings = centor.getSettings();
        //		Android中webView造成的内存泄露,在Activity销毁时，removeviews，而不是addviews。
        settings.setJavaScriptEnabled(true); // 支持js
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);	// 缩放至屏幕的大小
        settings.setLoadsImagesAutomatically(true); // 支持自动加载图片 

        settings.setDefaultTextEncodingName("utf-8");// 设置默认编码

        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        //        android用webview实现漏洞修复(替代系统默认);
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);

        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 自适应手机屏幕。加载进来的网页都要做。
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 新闻自适应

        // The wrapped page from getHtmlData is loaded from a string rather than fetched from a
        // URL.
        centor.loadDataWithBaseURL(null, html, "text/html", "uft-8", null);
        /*显示图片*/
        if (price != null) {
            // price holds the avatar image address; Glide loads it only when one was supplied.
            Glide.with(this).load(price).into(press_tuxiang);
        }
    }

    @Override
    public void initListener() {
        /*返回按钮的事件*/
        press_news_tc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Result code 100 is what the calling screen receives when the page is left
                // through this button.
                setResult(100);
                finish();
            }
        });

        /*推荐在评论输入框*/
        plk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both comment entry points share this login check and open the same bottom dialog
                // from sendInfo.
                if (CustomApplication.USERLOGIN) {

                    sendInfo();
                } else {
                    UTLIS.show("请先登录");
                    MySmartDialogLogin.MiDialog(PressDetailsActivity.this);
                }

            }
        });

        pl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CustomApplication.USERLOGIN) {

                    sendInfo();
                } else {
                    UTLIS.show("请先登录");
                    MySmartDialogLogin.MiDialog(PressDetailsActivity.this);
                }
            }
        });

        /*点赞事件*/
        press_like.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                try {
                    if (!CustomApplication.USERLOGIN) {
                        UTLIS.show("请先登录");
                        MySmartDialogLogin.MiDialog(PressDetailsActivity.this);
                        // Each early return calls setLiked(false) to undo the visual toggle that
                        // the tap produced.
                        press_like.setLiked(false);
                        return;
                    }
                    if (likesBean == null) {
                        press_like.setLiked(false);
                        return;
                    }
                    // Fag 0 means this user has not liked the article yet. The like is sent once,
                    // and fag is then set to 1, so further taps send nothing.
                    if (likesBean.getFag() == 0) {
                        String url;
                        CurrentUserid = MySmartDialogLogin.USER_ID;
                        url = "http://www.sxedonline.cn/videoMeter/likesAdd?uId=" + String.valueOf(CurrentUserid) + "&nId=" + String.valueOf(nid);
                        pldzgz(url, 2);
                        // The count is raised locally instead of being fetched again; for example,
                        // text "41" becomes "42". Non-numeric text throws here, and the empty
                        // catch drops the error after the request has already been started.
                        int data = Integer.parseInt(press_dzshu.getText().toString());
                        likesBean.setFag(1);
                        press_dzshu.setText("" + (data + 1));
                    }
                } catch (Exception e) {

                }

            }

            @Override
            public void unLiked(LikeButton likeButton) {
                // 点赞后不可取消
                press_like.setLiked(true);
            }
        });

        press_transpond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getApplicationContext(), "转发功能暂未开放", Toast.LENGTH_LONG).show();
            }
        });


        /**
         * 关注
         */
        press_attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current label decides which way the display toggles, because the same
                // request is sent for both follow and unfollow.
                String str = press_attention.getText().toString();
                String url;
                CurrentUserid = MySmartDialogLogin.USER_ID;
                url = "http://www.sxedonline.cn/all/addrelation?userid=" + String.valueOf(CurrentUserid) + "&enterid=" + String.valueOf(user_enterid);
                // Type 1 adds the login, VIP and user-id checks; when it returns false, the label
                // is left unchanged.
                Boolean fag = pldzgz(url, 1);
                if (!fag) {
                    return;
                }
                if (str.equals("关注")) {
                    press_attention.setBackgroundResource(R.drawable.textview_border2);
                    press_attention.setText("已关注");
                    press_attention.setTextColor(Color.argb(0xFF, 0xF0, 0xF8, 0xFF));
                    UTLIS.show("已关注");
                } else {
                    press_attention.setBackgroundResource(R.drawable.textview_border);
                    press_attention.setText("关注");
                    press_attention.setTextColor(Color.argb(0xFF, 0xE5, 0x7D, 0x77));
                    UTLIS.show("取消关注");
                }
            }
        });

        press_tuxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies every article field into mapnews and marks the intent with code 169, then
                // finishes, so a later launch carrying that code can rebuild this article from the
                // map.
                Intent intent = new Intent(PressDetailsActivity.this, GerenzxActivity.class);
                CustomApplication.mapnews.clear();
                CustomApplication.mapnews.put("title", titles);
                CustomApplication.mapnews.put("author", authors);
                CustomApplication.mapnews.put("time", times);
                CustomApplication.mapnews.put("cont", conts);
                CustomApplication.mapnews.put("price", price);
                CustomApplication.mapnews.put("browse", browse);
                CustomApplication.mapnews.put("nid", nid);
                CustomApplication.mapnews.put("user_enterid", user_enterid);
                intent.putExtra("code", 169);
                startActivity(intent);
                finish();
            }
        });
        // Same hand-off as the avatar click.
        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PressDetailsActivity.this, GerenzxActivity.class);
                CustomApplication.mapnews.clear();
                CustomApplication.mapnews.put("title", titles);
                CustomApplication.mapnews.put("author", authors);
                CustomApplication.mapnews.put("time", times);
                CustomApplication.mapnews.put("cont", conts);
                CustomApplication.mapnews.put("price", price);
                CustomApplication.mapnews.put("browse", browse);
                CustomApplication.mapnews.put("nid", nid);
                CustomApplication.mapnews.put("user_enterid", user_enterid);
                intent.putExtra("code", 169);
                startActivity(intent);
                finish();
            }
        });
    }

    private void sendInfo() {
        // The display height sizes the dialog at 40% of the screen; for example, a 2000 px screen
        // gives an 800 px dialog.
        Display d = getWindowManager().getDefaultDisplay();    //为获取屏幕宽、高

        final SmartDialog smartDialog = new SmartDialog();

        smartDialog.init(this).layoutRes(R.layout.press_comment).backgroundResEnable(true).animEnable(false).cancelVisible(true)
                .cancelableOutside(true).gravity(Gravity.BOTTOM)
                .dialogHeight((int) (d.getHeight() * 0.4))
                .itemOrientation(LinearLayout.VERTICAL).bindViewListener(new BindViewListener() {
            @Override
            public void bind(View view, final BaseSmartDialog dialog) {
                final EditText viewById = view.findViewById(R.id.press_comment_edit);
                Button btn_commint = view.findViewById(R.id.press_commint);

                viewById.setText("");
                btn_commint.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String countits = viewById.getText().toString();
                        try {
                            // URL-encoding lets spaces, ampersands and non-ASCII text travel
                            // inside the query string; for example, a space becomes "+".
                            countits = URLEncoder.encode(countits, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            // UTF-8 总是可用
                        }
                        Integer type = 1;
                        Integer pid = nid;
                        String url = "http://www.sxedonline.cn/videoMeter/chatAdd?context=" + countits + "&type=" + type + "&nId=" + pid;
                        viewById.setText("");
                        // The dialog closes and the text is cleared before pldzgz checks login, so
                        // a rejected comment is lost.
                        smartDialog.cancel();
                        CurrentUserid = MySmartDialogLogin.USER_ID;
                        // True only means the request thread was started; the server reply is
                        // never read.
                        if (pldzgz(url, 2)) {
                            UTLIS.show("发表成功，等待审核中");
                        }
                    }
                });
            }

        }).display().animDuration(400);
    }

    /**
     * Fetches the author record and stores it in the shared MySmartDialogLogin.enterBean; a null
     * result leaves any earlier value in place.
     */
    private void getenterinfo() {
        final OkGoNetRequest enterReques = new OkGoNetRequest(PressDetailsActivity.this);
        String str = "http://www.sxedonline.cn/userEnter/selectId?id=" + user_enterid;
        enterReques.getStringData(str, EnterBean.class, new OkGoNetRequest.OnResultListener() {
            @Override
            public void onResult(Object result) {
                if (result != null) {
                    MySmartDialogLogin.enterBean = (EnterBean) result;
                }
            }
        });
    }

    @Override
    public void initData() {

        // initListener attaches listeners to these two views, so they must be found before it
        // runs.
        press_like = findView(R.id.press_like);
        press_attention = findView(R.id.press_attention);

        setinfoStart();
        getChatList();

    }

    /**
     * 初始页面数据
     */
    private void setinfoStart() {
        //新闻访问识
        String url = "http://www.sxedonline.cn/all/getliulan?id=" + nid;
        // The view-count request is sent for every visitor, logged in or not, and its reply is
        // ignored.
        pldzgznew(url);
        if (!CustomApplication.USERLOGIN) {
            Random random = new Random();
            // nextInt(9999) gives 0 to 9998, so logged-out visitors see a count from 100 to 10098.
            int num = random.nextInt(9999) + 100;
            press_dzshu.setText("" + num);
            return;
        }
        final OkGoNetRequest okGoNetRequest = new OkGoNetRequest(getApplication());
        // CurrentUserid here is the value initView took from MySmartDialogLogin.USER_ID, or -100
        // if no user info was present.
        String url_str = "http://www.sxedonline.cn/all/findrelation?userid=" + CurrentUserid + "&enterid=" + user_enterid;
        okGoNetRequest.getRelationBeanString(url_str, new OkGoNetRequest.OnResultListener() {
            @Override
            public void onResult(Object result) {
                if (result != null) {
                    relationBean = (RelationBean) result;
                    // Status 1 shows the filled "已关注" style; any other status shows the plain "关注"
                    // style used by the toggle in initListener.
                    if (relationBean.getStatus() == 1) {
                        press_attention.setBackgroundResource(R.drawable.textview_border2);
                        press_attention.setText("已关注");
                        press_attention.setTextColor(Color.argb(0xFF, 0xF0, 0xF8, 0xFF));
                    } else {
                        press_attention.setBackgroundResource(R.drawable.textview_border);
                        press_attention.setText("关注");
                        press_attention.setTextColor(Color.argb(0xFF, 0xE5, 0x7D, 0x77));
                    }
                }
            }
        });

        // The like target id is prefixed with "n"; for example, article 7 is sent as "n7".
        String json = "n" + nid;
        String url_st = "http://www.sxedonline.cn/videoMeter/count?pid=" + json + "&uid=" + CurrentUserid;
        okGoNetRequest.getInfoLikesBean(url_st, new OkGoNetRequest.OnResultListener() {
            @Override
            public void onResult(Object result) {
                // The stored bean is what liked() later checks and updates; fag 1 shows the button
                // as already liked.
                likesBean = (LikesBean) result;
                if (likesBean.getFag() == 1)
                    press_like.setLiked(true);
                else
                    press_like.setLiked(false);
                press_dzshu.setText("" + likesBean.getCount());
            }
        });
    }


    /**
     * 获取评论信息
     */
    private void getChatList() {
        final OkGoNetRequest okGoNetRequest = new OkGoNetRequest(getApplication());
        String url_string = "http://www.sxedonline.cn/videoMeter/chatList?pid=" + nid + "&typeid=1";
        // The layout manager and adapter are attached only when the list arrives, so the comment
        // list stays empty until then.
        okGoNetRequest.getStringDataChatBean(url_string, ChatBean[].class, new OkGoNetRequest.OnResulArrtListener() {
            @Override
            public void onResultList(List list) {
                // 指定布局管理器
                press_pinglun_id.setLayoutManager(new LinearLayoutManager(getApplication()));
                // 指定适配器

                ChatAdapter adapter = new ChatAdapter(list, PressDetailsActivity.this.getApplication());
                press_pinglun_id.setAdapter(adapter);
            }
        });

    }

    /**
     * 根据Url去访问，内容不重要
     */
    private Boolean pldzgz(final String url, Integer fag) {
        // Fag 1 (follow) also requires VIP status, while fag 2 (likes and comments) needs only
        // login and a known user id. The method returns true as soon as the request thread starts,
        // without waiting for the response.
        Boolean isV = true;
        if (fag == 1) {
            if (!CustomApplication.USERLOGIN) {
                UTLIS.show("请先登录");
                MySmartDialogLogin.MiDialog(PressDetailsActivity.this);
                return false;
            }

            // A user whose isvip is anything other than 1 is sent to the upgrade dialog.
            isV = CustomApplication.userInfo.getIsvip() == 1 ? true : false;
            if (!isV) {
                MySmartDialogLogin.MiDialogGZ(PressDetailsActivity.this);
                UTLIS.show("请先升级为会员");
                return false;
            }

            if (CurrentUserid == -100) {
                UTLIS.show("无法获取用户信息操作失败了");
                return false;
            }

            // The request runs on a new thread, so the caller returns at once and the response is
            // discarded.
            new Thread(
                    new Runnable() {
                        @Override
                        public void run() {
                            OkGoNetRequest okGoNetRequest = new OkGoNetRequest<>(getApplicationContext());
                            okGoNetRequest.getCommonString(url);
                        }
                    }).start();
        } else {
            if (!CustomApplication.USERLOGIN) {
                UTLIS.show("请先登录");
                MySmartDialogLogin.MiDialog(PressDetailsActivity.this);
                return false;
            }

            if (CurrentUserid == -100) {
                UTLIS.show("无法获取用户信息操作失败了");
                return false;
            }
            new Thread(
                    new Runnable() {
                        @Override
                        public void run() {
                            OkGoNetRequest okGoNetRequest = new OkGoNetRequest<>(getApplicationContext());
                            okGoNetRequest.getCommonString(url);
                        }
                    }).start();
        }
        return true;
    }

    /**
     * Fires a request on a new thread with no login checks; setinfoStart uses it for the view
     * count.
     */
    private void pldzgznew(final String url) {
        new Thread(
                new Runnable() {
                    @Override
                    public void run() {
                        OkGoNetRequest okGoNetRequest = new OkGoNetRequest<>(getApplicationContext());
                        okGoNetRequest.getCommonString(url);
                    }
                }).start();
    }

    /**
     * Wraps the article body in a page with a device-width viewport, images capped at the screen
     * width and 20px paragraph text.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html>" +
                "<head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; height:auto;margin:0 auto;}p{font-size:20px;}</style>" +
                "</head>" +
                "<body><div style='margin-left:1px;margin-right:1px'>" + bodyHTML + "</div>" +
                "</body>" +
                "</html>";
        return head;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Timers are resumed here because onPause pauses them.
        centor.resumeTimers();
        centor.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        centor.onPause();
        // pauseTimers pauses JavaScript timers for every WebView in the process, not just this
        // one, which is why onResume must resume them.
        centor.pauseTimers(); //小心这个！！！暂停整个  
    }


    @Override
    public void Destroys() {

        // The WebView is removed from its container before it is destroyed.
        if (mWebFcon != null) {
            mWebFcon.removeView(centor);
            destroWebView();
        }
        likesBean = null;
        relationBean = null;
        mWebFcon = null;
    }

    private void destroWebView() {

        // centor is set to null at the end, so a second call returns here.
        if (centor == null) {
            return;
        }
        centor.clearHistory();
        centor.clearFormData();
        centor.loadUrl("about:blank");
        centor.freeMemory();
        centor.destroy();
        centor = null;
    }

    @Override
    public int getLayoutID() {
        return R.layout.press_item_details;
    }

}
