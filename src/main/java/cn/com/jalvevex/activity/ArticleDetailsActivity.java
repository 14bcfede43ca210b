/*
 * Shows one article with its author header, price bar, like and favorite counters, comments and
 * recommendations. The detail bean and content map come from intent extras or a local cache; if
 * those are missing or unusable, onResume requests them from the server, and processArticleDetail
 * and processArticleContent render them into the views and a WebView. Three flags, detailFinish,
 * contentFinish and recommendFinish, are set as those loads and the recommendation loader end.
 * loadFinish needs all three before follow, profile, favorite, like, comment, share, font size or
 * purchase react. Each user action sends one ApiOne request and updates its button and state field
 * only when the response code is 0; other codes go to NetCodeUtils.
 */
package cn.com.jalvevex.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.doctorln.HomeDoctorInfoActivity;
import cn.com.jalvevex.activity.pay.PaySettlementActivity;
import cn.com.jalvevex.activity.recommand.MediaReq;
import cn.com.jalvevex.activity.recommand.SmartRecommandLoader;
import cn.com.jalvevex.adapter.comment.CommentAdapter;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.OrderBean;
import cn.com.jalvevex.bean.PageBean;
import cn.com.jalvevex.bean.ShareBean;
import cn.com.jalvevex.bean.comment.CommentListBean;
import cn.com.jalvevex.bean.comment.RecordsBean;
import cn.com.jalvevex.bean.multimedia.ArticleDetailBean;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.enumation.UserTypeEnum;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.ImageLoader;
import cn.com.jalvevex.utils.JumpUtil;
import cn.com.jalvevex.utils.MJavascriptInterface;
import cn.com.jalvevex.utils.MediaContentUtil;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.RefrushUtil;
import cn.com.jalvevex.utils.ThemeHelper;
import cn.com.jalvevex.utils.UserSpUtils;
import cn.com.jalvevex.utils.ViewUtils;
import cn.com.jalvevex.view.CommonDrawableHelper;
import cn.com.jalvevex.view.LockableNestedScrollView;
import cn.com.jalvevex.view.ShareUtils;
import cn.com.jalvevex.view.dialog.CommentDialog;
import cn.com.jalvevex.view.popu.PopuSelectShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.like.LikeButton;
import com.like.OnLikeListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * @Description:文章详情
 */

public class ArticleDetailsActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = ArticleDetailsActivity.class.getSimpleName();

    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.year_tv)
    TextView year_tv;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.org_name)
    TextView org_name;
    @BindView(R.id.attention)
    TextView attention;
    @BindView(R.id.job_title)
    TextView job_title;
    @BindView(R.id.item_title)
    TextView item_title;
    @BindView(R.id.item_time)
    TextView item_time;
    @BindView(R.id.item_numb)
    TextView item_numb;
    @BindView(R.id.reg_but)
    Button reg_but;
    @BindView(R.id.verified)
    ImageView verified;
    @BindView(R.id.description)
    WebView description;
    @BindView(R.id.zhuanfa_sm)
    TextView zhuanfa_sm;
    @BindView(R.id.video_like)
    LikeButton video_like;
    @BindView(R.id.video_dzshu)
    TextView video_dzshu;
    @BindView(R.id.favorites)
    ImageButton favorites;
    @BindView(R.id.forward)
    ImageButton forward;
    @BindView(R.id.press_web)
    LockableNestedScrollView press_web;


    @BindView(R.id.comment)
    RelativeLayout comment;
    @BindView(R.id.pl_ll)
    LinearLayout pl_ll;
    @BindView(R.id.recyclerView)
    XRecyclerView xrecyclerView;

    @BindView(R.id.maney_rl)
    RelativeLayout maney_rl;
    @BindView(R.id.head)
    ImageView head;

    WebSettings webSettings;

    /**
     * Media type read from the MEDIA_TYPE extra, 0 when the extra is absent.
     */
    private Integer showType;// 类型

    /**
     * Price taken from the detail bean; the purchase label and the order both use it divided by
     * 100.
     */
    private Integer maney;

    private Integer id;// 文章id

    /**
     * Stays true unless the detail reports a priced, unbought article; while it is false the A-
     * and A+ buttons do nothing.
     */
    private boolean isBuy = true;

    //专栏id
    private Integer coluId = 0;

    /**
     * 网络获取的文章详情数据
     */
    private ArticleDetailBean toIntentBean = new ArticleDetailBean();

    /**
     * 网络获取的文章内容
     */
    private HashMap<String, String> articleContentBean = null;

    /**
     * 评论
     */
    CommentAdapter commentAdapter;
    /**
     * Comment page number. When it is 1 the next response replaces the list; higher values append
     * to it.
     */
    private int current = 1;
    /**
     * Number of comments requested per page.
     */
    private int size = 10;
    /**
     * Backing list given to CommentAdapter at construction. It is changed in place and followed by
     * notifyDataSetChanged, so the adapter keeps seeing the same instance.
     */
    private List<RecordsBean> list = new ArrayList<>();

    /**
     * 是否关注
     */
    private boolean isAttention;

    /**
     * 是否收藏
     */
    private boolean isFavorites;

    /**
     * 是否点赞
     */
    private boolean isLike;
    /**
     * Full HTML document last handed to the WebView, as built by getHtmlData.
     */
    private String conts;
    /**
     * Created in initEvent; loadRecommand passes it the request, and its finish listener sets
     * recommendFinish.
     */
    private SmartRecommandLoader recommandLoader;
    /**
     * One of the three readiness flags. It is set when the recommendation loader succeeds or
     * fails. It is also set when the detail request fails or returns a nonzero code, because no
     * recommendation load starts in those cases.
     */
    private boolean recommendFinish = false;

    @Override
    public int getContentViewId() {
        return R.layout.activity_article_details;
    }

    @Override
    protected String initTitle() {
        return "文章详情";
    }

    @Override
    protected void initEvent() {
        Intent intent = getIntent();
        // Extras default to 0 when absent; an id of 0 makes both query methods skip their request.
        id = intent.getIntExtra("ARTICLE_ID", 0);
        Log.d(TAG, "initEvent, id:" + id);

        showType = intent.getIntExtra("MEDIA_TYPE", 0);
        coluId = intent.getIntExtra("COLUMU_ID", 0);
        // A bean passed in the intent wins; otherwise the locally saved copy for this id is used.
        // onResume accepts either one only if its id is at least 1.
        Serializable toIntentBeanStr = intent.getSerializableExtra("ARTICLE_BEAN");
        if (toIntentBeanStr != null) {
            toIntentBean = (ArticleDetailBean) toIntentBeanStr;
        } else {
            toIntentBean = MediaContentUtil.loadArticleDetail(id);
        }

        // Same fallback for the content map. onResume uses it only when it holds at least two
        // entries; otherwise the content is fetched.
        Serializable articleContentBeanStr = intent.getSerializableExtra("ARTICLE_CONTENT");
        if (articleContentBeanStr != null) {
            articleContentBean = (HashMap<String, String>) articleContentBeanStr;
        } else {
            articleContentBean = MediaContentUtil.loadArticleContent(id);
        }

        recommandLoader = new SmartRecommandLoader(this);
        // Both outcomes of the recommendation load count as finished, so a failed load does not
        // keep the other buttons locked.
        recommandLoader.setFinishListener(new SmartRecommandLoader.OnFinishListener() {
            @Override
            public void onError() {
                recommendFinish = true;
            }

            @Override
            public void onSuccess() {
                recommendFinish = true;
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrecyclerView.setLayoutManager(layoutManager);
        xrecyclerView.setRefreshProgressStyle(9);
        xrecyclerView.setLoadingMoreProgressStyle(4);
        commentAdapter = new CommentAdapter(this, list);
        xrecyclerView.setAdapter(commentAdapter);
        // Pull-to-refresh is disabled, so paging happens through load more: it advances current
        // and then fetches, e.g. from page 1 to page 2 with size 10.
        xrecyclerView.setPullRefreshEnabled(false);
        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                current = 1;
                mediagetMessages();
            }

            @Override
            public void onLoadMore() {
                current++;
                mediagetMessages();
            }
        });

        // The buy button, the follow button and every author header view are routed to onClick
        // below.
        reg_but.setOnClickListener(this);
        head.setOnClickListener(this);
        rl_title.setOnClickListener(this);
        org_name.setOnClickListener(this);
        name.setOnClickListener(this);
        year_tv.setOnClickListener(this);
        job_title.setOnClickListener(this);
        attention.setOnClickListener(this);

        comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored until loadFinish. An empty message only shows a toast; anything else is
                // posted by mediaMessage.
                if (!loadFinish())return;
                new CommentDialog("优质评论将会被优先展示", new CommentDialog.SendListener() {
                    @Override
                    public void sendComment(String s) {
                        if (TextUtils.isEmpty(s)) {
                            MyToast.showToast("请输入内容");
                        } else {
                            mediaMessage(s);
                        }
                    }
                }).show(getSupportFragmentManager(), "comment");
            }
        });

        /**
         *  点赞
         **/
        video_like.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // A guest's tap is undone at once, so the button does not stay liked without a
                // request being sent.
                if (!isLogin) {
                    video_like.setLiked(false);
                    MyToast.showToast("请登录");
                } else {
                    if (!loadFinish()) return;
                    mediaLike(1);
                }
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                // Removing a like sends active 0.
                mediaLike(0);
            }
        });

        favorites.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles according to isFavorites, which changes only after the server accepts
                // the request. Guests are sent to the login screen instead.
                if (isLogin) {
                    if (!loadFinish()) return;
                    if (!isFavorites) {// 未收藏
                        addFavorite();
                    } else {
                        deleteFavorite();
                    }
                } else {
                    toOtherActivity(LoginAndRegisteredActivity.class);
                }
            }
        });

        forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Share options appear only after the server returns the share data in
                // shareRequest.
                if (!loadFinish()) return;
                shareRequest();// 分享点击
            }
        });

        etitle.setRightLeftText("A-   ");
        etitle.setRightLeftTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Zoom changes only for readable content, after loading has finished, and once
                // loadUrl has created webSettings. Each tap lowers the text zoom by 5, e.g. 100 to
                // 95, and stores it so later articles start at that size.
                if (isBuy && loadFinish() && webSettings != null) {
                    sizeMax -= 5;
                    webSettings.setTextZoom(sizeMax);
                    UserSpUtils.setViewSize(sizeMax);
                }
            }
        });

        etitle.setRightText("   A+");
        etitle.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as A- in the other direction, e.g. 100 to 105.
                if (isBuy && loadFinish() && webSettings != null) {
                    sizeMax += 5;
                    webSettings.setTextZoom(sizeMax);
                    UserSpUtils.setViewSize(sizeMax);
                }
            }
        });

        Log.d(TAG, "initEvent end");
    }

    @Override
    protected void initData() {
        Log.d(TAG, "initData, id:" + id);
    }

    @Override
    protected void updateTheme() {
        Log.d(TAG, "updateTheme, id:" + id);
        // Redraws the follow button with the same drawable that processArticleDetail uses for the
        // not-followed state.
        ViewUtils.setBackground(attention, CommonDrawableHelper.commonBgCustomColorCornerStroke(
                ThemeHelper.getColor(R.color.white), ThemeHelper.getColor(R.color.color_c3a971), 5));
    }

    @Override
    protected void onPause() {
        Log.d(TAG, "onPause, id:" + id);
        super.onPause();
    }

    @Override
    protected void onResume() {
        Log.d(TAG, "onResume, id:" + id);
        super.onResume();

        // Runs on every resume, so coming back from another screen renders again. A bean with id
        // at least 1 is shown at once and counted as a visit; otherwise the detail is fetched. The
        // purchase path clears toIntentBean, so returning from payment always refetches the detail
        // and its buy state.
        if (toIntentBean != null && toIntentBean.getId() != null && toIntentBean.getId() >= 1) {
            Log.i(TAG, "articleBean is NOT null: " + toIntentBean);
            processArticleDetail(toIntentBean);
            detailFinish = true;
            // Records a view of this article under media type wz.
            MediaContentUtil.visitMediaNotice("wz",id);
        } else {
            Log.i(TAG, "articleBean is null: " + id);
            queryArticleDetail();
        }

        // Cached content is rendered directly and marks contentFinish; otherwise
        // queryArticleContent sets that flag when its request ends.
        if (articleContentBean != null && articleContentBean.size() >= 2) {
            Log.i(TAG, "articleContentBean is NOT null: " + articleContentBean);
            processArticleContent(articleContentBean);
            contentFinish = true;
        } else {
            Log.i(TAG, "articleContentBean is null, id: " + id);
            queryArticleContent();
        }
    }

    @Override
    protected void onDestroy() {
        Log.d(TAG, "onDestroy, id:" + id);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reg_but:
                // 已登录则进入购买结算
                if (isLogin) {// 已经登录
                    if (!loadFinish()) return;
                    // Clearing the bean makes the next onResume query the server instead of
                    // reusing the pre-purchase detail.
                    toIntentBean = null;
                    OrderBean orderBean = new OrderBean();
                    Bundle bundle = new Bundle();
                    // The order price is the stored price divided by 100, e.g. 1990 becomes 19.9.
                    orderBean.setActualPayPrice(Double.valueOf(Double.valueOf(maney).doubleValue() / 100));
                    orderBean.setContentId(id);
                    orderBean.setContentType("wz");
                    orderBean.setNumb(1);  // 数量
                    orderBean.setOrderType(4);

                    bundle.putSerializable("ORDER_BEAN", orderBean);
                    toOtherActivity(PaySettlementActivity.class, bundle);
                } else {// 未登录
                    toOtherActivity(LoginAndRegisteredActivity.class);
                }
                break;
            case R.id.attention:
                // Requests the opposite of the current isAttention state for the author's user id;
                // the label changes only when the server accepts.
                if (toIntentBean == null) {
                    return;
                }
                if (!loadFinish()) return;
                if (!isAttention) {
                    // 未关注 去关注会变成已关注
                    userAttentio(1, toIntentBean.getUserId());
                } else {
                    // 已关注 用户点击之后 会变成未关注
                    userAttentio(0, toIntentBean.getUserId());
                }
                break;
            case R.id.head:
            case R.id.rl_title:
            case R.id.name:
            case R.id.org_name:
            case R.id.year_tv:
            case R.id.job_title:
                if (toIntentBean == null) {
                    return;
                }

                if (!loadFinish()) return;

                // A missing user type is treated as a doctor. Doctors open the doctor page with
                // DOCTOR_ID, hospitals open the hospital page, and both close this screen; any
                // other type does nothing.
                Long userType = toIntentBean.getUserType();
                if (userType == null) {
                    userType = UserTypeEnum.DOCTOR.getType();
                }
                if (UserTypeEnum.isDoctor(userType)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("DOCTOR_ID", toIntentBean.getUserId());
                    toOtherActivity(HomeDoctorInfoActivity.class, bundle);
                    finish();
                } else if (UserTypeEnum.isHospital(userType)) {
                    JumpUtil.toHospitalDetailActivity(this, toIntentBean.getUserId().intValue());
                    finish();
                }
                break;
        }
    }

    /**
     * 加载推荐内容，只加载一次
     */
    private void loadRecommand(long articleId, String mediaType) {
        Log.d(TAG, "loadRecommand");
        // processArticleDetail runs on every resume and after each fetch, so this counter lets
        // only the first call start a load; later calls only increase it.
        if (++recommandNum <= 1) {
            MediaReq req = new MediaReq(articleId, mediaType);
            recommandLoader.load(req);
        }
    }

    /**
     * 文章详情查询
     */
    private void queryArticleDetail() {
        Log.d(TAG, "queryArticleDetail");
        // With a null or 0 id no request is sent and detailFinish stays false.
        if (id != null && id != 0) {
            HashMap hashMap = new HashMap();
            hashMap.put("id", id);
            // The column id is sent only when a nonzero COLUMU_ID extra was given.
            if (coluId != null && coluId != 0) {
                hashMap.put("columnId", coluId);
            }
            ApiOne.getArticleDetailInfo("", hashMap, new NetCallback<BaseResponseBean<ArticleDetailBean>>() {

                @Override
                public BaseResponseBean<ArticleDetailBean> parseNetworkResponse(String response) throws Exception {
                    return GsonUtils.GsonToNetObject(response, ArticleDetailBean.class);
                }

                @Override
                public void onError(Call call, Exception exception) {
                    // A failed request still marks detail and recommendation as finished, because
                    // loadRecommand never runs without a detail.
                    detailFinish = true;
                    recommendFinish = true;
                }

                @Override
                public void onResponse(BaseResponseBean<ArticleDetailBean> bean) {
                    if (bean.getCode() == 0) {
                        ArticleDetailBean articleDetailBean = bean.getData();
                        if (articleDetailBean != null) {
                            // Only free content (price null or below 1) or content with isBuy 1 is
                            // cached. A locked preview therefore never replaces the cached copy
                            // used on the next open.
                            if (articleDetailBean.getPrice() == null || articleDetailBean.getPrice() < 1 || Integer.valueOf(1).equals(articleDetailBean.getIsBuy())) {
                                // 已购买或者免费的内容才更新本地数据
                                MediaContentUtil.saveArticleDetail(id, articleDetailBean);
                                MediaContentUtil.saveArticleUpdateTime(id, articleDetailBean.getModifyTime());
                            }
                            processArticleDetail(articleDetailBean);
                        }
                    } else {
                        // An error code also ends the wait for recommendations, since no
                        // recommendation load will start.
                        NetCodeUtils.handleCode(bean);
                        recommendFinish = true;
                    }
                    // Set after any response, successful or not.
                    detailFinish = true;
                }
            });
        }
    }

    /**
     * Renders a detail bean and keeps it as toIntentBean for the click handlers. It is called with
     * cached beans from onResume and with fresh server beans from queryArticleDetail.
     */
    private void processArticleDetail(ArticleDetailBean articleDetailBean){
        Log.d(TAG, "processArticleDetail");
        toIntentBean = articleDetailBean;
        String title = articleDetailBean.getTitle();
        String realName = articleDetailBean.getRealName();
        // The hit count gets the 浏览 suffix, e.g. 120 becomes 120浏览.
        String hitsTimes = articleDetailBean.getHitsTimes() + "浏览";
        if (!TextUtils.isEmpty(title)) item_title.setText(title);
        if (!TextUtils.isEmpty(realName)) item_time.setText(realName);
        if (!TextUtils.isEmpty(hitsTimes)) item_numb.setText(hitsTimes);

        if (!TextUtils.isEmpty(articleDetailBean.getPicture())) {
            // The picture path is passed through EditTextUtils.setUrlisOk, appended to the image
            // base URL and loaded as a rounded image into head.
            ImageLoader.loadRound(this, NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(articleDetailBean.getPicture()), head);
        }

        // A null type or type 2 gets the personal header: name, years, organization with title,
        // and follow button. Any other type hides the verified mark, the title row and the follow
        // button, and shows only the organization name.
        if (this.toIntentBean.getUserType() == null || this.toIntentBean.getUserType() == 2) {
            ViewUtils.hide(org_name);
            String doctoryname = articleDetailBean.getRealName();
            if (!TextUtils.isEmpty(doctoryname))
                name.setText(doctoryname);

            int experienceYear = articleDetailBean.getExperienceYear();
            // e.g. an experience year of 8 shows as 从业年限8年.
            year_tv.setText("从业年限" + experienceYear + "年");

            String organizationName = articleDetailBean.getOrganizationName();
            String doctorTitle = articleDetailBean.getDoctorTitle();
            // Organization and title are joined by two spaces in one label.
            String homeDoctorname = organizationName + "  " + doctorTitle;
            if (!TextUtils.isEmpty(homeDoctorname))
                job_title.setText(homeDoctorname);

            // Only 0 and 1 change the button; any other value leaves the label and isAttention as
            // they were.
            int attentionNumber = articleDetailBean.getAttention();
            switch (attentionNumber) {
                case 0:
                    // 未关注
                    attention.setText("关注");
                    attention.setTextColor(ThemeHelper.getColor(R.color.color_c3a971));
                    ViewUtils.setBackground(attention, CommonDrawableHelper.commonBgCustomColorCornerStroke(
                            ThemeHelper.getColor(R.color.white), ThemeHelper.getColor(R.color.color_c3a971), 5));
                    isAttention = false;
                    break;
                case 1:
                    // 已关注
                    attention.setText("已关注");
                    attention.setTextColor(ThemeHelper.getColor(R.color.color_ffbbbbbb));
                    ViewUtils.setBackground(attention, CommonDrawableHelper.commonBgCustomColorCornerStroke(
                            ThemeHelper.getColor(R.color.white), ThemeHelper.getColor(R.color.color_ffbbbbbb), 5));
                    isAttention = true;
                    break;
            }
        } else {
            ViewUtils.hide(verified);
            ViewUtils.hide(rl_title);
            ViewUtils.hide(attention);
            org_name.setText(this.toIntentBean.getRealName());
            ViewUtils.show(org_name);
        }

        maney = articleDetailBean.getPrice();
        // A null or zero price counts as free: scrolling is on and the purchase bar is hidden.
        if (maney != null && maney != 0 ) {
            // For priced content, isBuy 0 locks page scrolling, shows the purchase bar and clears
            // isBuy; e.g. price 990 gives 立即购买 9.9E德币/元, and 1000 gives 10.0. isBuy 1 unlocks
            // scrolling and hides the bar.
            int buyState = articleDetailBean.getIsBuy();
            switch (buyState) {
                case 0:
                    press_web.setScrollingEnabled(false);
                    ViewUtils.show(maney_rl);
                    double min = Double.valueOf(Double.valueOf(maney).doubleValue() / 100);
                    reg_but.setText("立即购买 " + min + "E德币/元");
                    isBuy = false;
                    break;
                case 1:
                    press_web.setScrollingEnabled(true);
                    ViewUtils.hide(maney_rl);
                    break;
            }
        } else {
            press_web.setScrollingEnabled(true);
            ViewUtils.hide(maney_rl);
        }

        // The favorite icon and isFavorites follow the server flag; values other than 0 and 1
        // leave both unchanged.
        int numbers = articleDetailBean.getIsFavorite();
        switch (numbers) {
            case 0:
                favorites.setImageResource(R.mipmap.aea);
                isFavorites = false;
                break;
            case 1:
                favorites.setImageResource(R.mipmap.aea_2);
                isFavorites = true;
                break;
        }

        // This local shadows the field, so the state is stored through this.isLike.
        int isLike = articleDetailBean.getIsLike();
        switch (isLike) {
            case 0:
                video_like.setLiked(false);
                this.isLike = false;
                break;
            case 1:
                video_like.setLiked(true);
                this.isLike = true;
                break;
        }
        video_dzshu.setText(articleDetailBean.getLikeTimes() + "");
        // Starts recommendations for this article's id and type; only the first call in the
        // activity's life actually loads.
        loadRecommand(articleDetailBean.getId(), articleDetailBean.getType());
    }

    /**
     * Set when onResume uses cached content, or when the content request returns or fails.
     */
    private boolean contentFinish = false;
    /**
     * Set when onResume uses a cached bean, or when the detail request returns or fails.
     */
    private boolean detailFinish = false;

    /**
     * Gate used by every user action. All three loads must have ended, whether they succeeded or
     * not.
     */
    private boolean loadFinish(){
        return recommendFinish && contentFinish && detailFinish;
    }

    private void queryArticleContent() {
        Log.d(TAG, "queryArticleContent");
        // With a null or 0 id no request is sent and contentFinish stays false.
        if (id != null && id != 0) {
            HashMap hashMap = new HashMap();
            hashMap.put("id", id);
            hashMap.put("percent", 100);
            ApiOne.getArticleContent("", hashMap, new NetCallback<BaseResponseBean<HashMap>>() {

                @Override
                public BaseResponseBean<HashMap> parseNetworkResponse(String response) throws Exception {
                    return GsonUtils.GsonToNetObject(response, HashMap.class);
                }

                @Override
                public void onError(Call call, Exception exception) {
                    exception.printStackTrace();
                    contentFinish = true;
                }

                @Override
                public void onResponse(BaseResponseBean<HashMap> bean) {
                    if (bean.getCode() == 0) {
                        HashMap content = bean.getData();
                        if (content != null) {
                            // The full content is saved for this id without the price check
                            // applied to the detail bean.
                            MediaContentUtil.saveArticleContent(id, content);
                            processArticleContent(content);
                        }
                    } else {
                        NetCodeUtils.handleCode(bean);
                    }
                    contentFinish = true;
                }
            });
        }
    }

    /**
     * Reads the content and originalProduceTips keys. Empty or missing values leave the WebView
     * and the statement text untouched.
     */
    private void processArticleContent(HashMap<String, String> articleContentBean) {
        Log.d(TAG, "processArticleContent");
        String contents = articleContentBean.get("content");
        String originalProduceTips = articleContentBean.get("originalProduceTips");// 原创声明
        if (!TextUtils.isEmpty(contents)) {
            loadUrl(contents);
        }
        if (!TextUtils.isEmpty(originalProduceTips)) {
            zhuanfa_sm.setText(originalProduceTips);
        }
    }

    private void loadUrl(String content) {
        Log.d(TAG, "loadUrl");
        // Registers the bridge under the name imagelistener, which the script in
        // addImageClickListener calls.
        description.addJavascriptInterface(new MJavascriptInterface(ArticleDetailsActivity.this), "imagelistener");
        webSettings = description.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDisplayZoomControls(false);

        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // File access and file-URL cross access are turned off for the article HTML.
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        //禁止缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Applies the stored zoom, which A- and A+ later change through webSettings.
        webSettings.setTextZoom(sizeMax);

        description.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {//载入进度改变而触发
                // At 100 the loading indicator is cleared. Every lower progress report shows it
                // and requests the comment list for the current page; this is where comments are
                // first fetched.
                if (newProgress == 100) {
                    RefrushUtil.setLoading(ArticleDetailsActivity.this, false);
                } else {
                    RefrushUtil.setLoading(ArticleDetailsActivity.this, true);
                    mediagetMessages();
                }
                super.onProgressChanged(view, newProgress);
            }
        });

        //重写WebViewClient
        description.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Injected after each page finish, because the img elements exist only once the
                // HTML has been parsed.
                addImageClickListener(view);
            }
        });

        conts = getHtmlData(content);
        description.getSettings().setDefaultTextEncodingName("utf-8");
        // Loaded from the wrapped HTML string with a null base URL rather than from a network
        // address.
        description.loadDataWithBaseURL(null, conts, "text/html", "utf-8", null);
    }

    /**
     * The script gathers every image src into an array, then gives each image a click handler.
     * That handler calls imagelistener.openImage with the image's own src and the full array.
     */
    private void addImageClickListener (WebView webView) {
        // 注入JavaScript函数
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                " var array=new Array(); " +
                " for(var j=0;j<objs.length;j++){ " +
                "array[j]=objs[j].src; " +
                "}" +
                " for(var i=0;i<objs.length;i++) " +
                " { " +
                " objs[i].onclick=function()   " +
                " {  " +
                "window.imagelistener.openImage(this.src,array);  " +
                " }  " +
                " }" +
                "})()");
    }

    private String getHtmlData(String bodyHtml) {
        // Wraps the body in a page sized to the device width with zoom disabled, scales images
        // down to at most the view width, and adds 1px side margins.
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; height:auto;margin:0 auto;}</style></head><body><div style='margin-left:1px;margin-right:1px'>" + bodyHtml + "</div></body></html>";
    }

    /**
     * Field initializers run when the activity is constructed, so the stored zoom is read once,
     * before initEvent and loadUrl use it.
     */
    private int sizeMax = UserSpUtils.getViewSize();
    /**
     * Counts loadRecommand calls; only the first call loads.
     */
    private int recommandNum = 0;

    /**
     * 收藏
     */
    private void addFavorite() {
        Log.d(TAG, "addFavorite");
        // Adds this article with type ar. The icon and isFavorites change only on code 0; a failed
        // request changes nothing.
        HashMap hashMap = new HashMap();
        hashMap.put("id", id);
        hashMap.put("type", "ar");
        ApiOne.addFavorite("", hashMap, new NetCallback<BaseResponseBean>() {

            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception exception) {

            }

            @Override
            public void onResponse(BaseResponseBean bean) {
                if (bean.getCode() == 0) {
                    favorites.setImageResource(R.mipmap.aea_2);
                    isFavorites = true;
                } else {
                    NetCodeUtils.handleCode(bean);
                }
            }
        });
    }

    /**
     * 取消收藏
     */
    private void deleteFavorite() {
        Log.d(TAG, "deleteFavorite");
        // Removes this article with type ar; the icon and isFavorites revert only on code 0.
        HashMap hashMap = new HashMap();
        hashMap.put("id", id);
        hashMap.put("type", "ar");
        ApiOne.deleteFavorite("", hashMap, new NetCallback<BaseResponseBean>() {

            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception exception) {

            }

            @Override
            public void onResponse(BaseResponseBean bean) {
                if (bean.getCode() == 0) {
                    favorites.setImageResource(R.mipmap.aea);
                    isFavorites = false;
                } else {
                    NetCodeUtils.handleCode(bean);
                }
            }
        });
    }

    private void userAttentio(int status, Integer integer) {
        Log.d(TAG, "userAttentio");
        // status 1 follows and 0 unfollows the user sent as tid.
        HashMap hashMap = new HashMap();
        hashMap.put("status", status);
        hashMap.put("tid", integer);
        ApiOne.userAttention(TAG_ACTIVITY, hashMap, new NetCallback<BaseResponseBean>() {

            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception exception) {

            }

            @Override
            public void onResponse(BaseResponseBean bean) {
                if (bean.getCode() == 0) {
                    // The requested status, not a server value, chooses the new label, colors and
                    // toast.
                    switch (status) {
                        case 0:
                            attention.setText("关注");
                            attention.setTextColor(ThemeHelper.getColor(R.color.color_c3a971));
                            ViewUtils.setBackground(attention, CommonDrawableHelper.commonBgCustomColorCornerStroke(
                                    ThemeHelper.getColor(R.color.white), ThemeHelper.getColor(R.color.color_c3a971), 5));
                            MyToast.showToast("取消关注");
                            isAttention = false;
                            break;

                        case 1:
                            attention.setText("已关注");
                            attention.setTextColor(ThemeHelper.getColor(R.color.color_ffbbbbbb));
                            ViewUtils.setBackground(attention, CommonDrawableHelper.commonBgCustomColorCornerStroke(
                                    ThemeHelper.getColor(R.color.white), ThemeHelper.getColor(R.color.color_ffbbbbbb), 5));
                            MyToast.showToast("关注成功");
                            isAttention = true;
                            break;
                    }
                } else {
                    NetCodeUtils.handleCode(bean);
                }
            }
        });
    }

    /**
     * 点赞
     */
    private void mediaLike(int i) {
        Log.d(TAG, "mediaLike");
        HashMap hashMap = new HashMap();
        hashMap.put("id", id);
        hashMap.put("mediaType", "wz");
        // active 1 adds a like and 0 removes it.
        hashMap.put("active", i);
        ApiOne.mediaLike("", hashMap, new NetCallback<BaseResponseBean<HashMap<String, Integer>>>() {

            @Override
            public BaseResponseBean<HashMap<String, Integer>> parseNetworkResponse(String response) throws Exception {
                // Parsed through a TypeToken so Gson keeps the nested generic HashMap type that
                // holds likeTimes.
                Gson gson = new Gson();
                TypeToken<BaseResponseBean<HashMap<String, Integer>>> tt = new TypeToken<BaseResponseBean<HashMap<String, Integer>>>() {
                };
                return gson.fromJson(response, tt.getType());
            }

            @Override
            public void onError(Call call, Exception exception) {

            }

            @Override
            public void onResponse(BaseResponseBean<HashMap<String, Integer>> bean) {
                if (bean.getCode() == 0) {
                    if (i == 1) {
                        video_like.setLiked(true);
                    } else {
                        video_like.setLiked(false);
                    }
                    HashMap<String, Integer> data = bean.getData();
                    if (data != null) {
                        // The count shown is the server's likeTimes, e.g. data with likeTimes 12
                        // shows 12.
                        Integer likeTimes = data.get("likeTimes");
                        video_dzshu.setText(likeTimes + "");
                    }
                } else {
                    // Any nonzero code leaves the button unliked, whichever way the request went.
                    video_like.setLiked(false);
                    NetCodeUtils.handleCode(bean);
                }
            }
        });
    }

    private void mediaMessage(String text) {
        Log.d(TAG, "mediaMessage");
        // The loading indicator is cleared in both onError and onResponse.
        RefrushUtil.setLoading(this, true);
        HashMap hashMap = new HashMap();
        hashMap.put("id", id);
        hashMap.put("mediaType", "wz");
        hashMap.put("message", text);
        ApiOne.mediaMessage("", hashMap, new NetCallback<BaseResponseBean>() {

            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception exception) {
                RefrushUtil.setLoading(ArticleDetailsActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean bean) {
                RefrushUtil.setLoading(ArticleDetailsActivity.this, false);
                if (bean.getCode() == 0) {
                    MyToast.showToast("评论成功");
                    // After a successful post the list reloads from page 1, and the scroll view
                    // jumps to the top of the comment section.
                    current = 1;
                    mediagetMessages();
                    press_web.scrollTo(0, pl_ll.getTop());
                } else {
                    NetCodeUtils.handleCode(bean);
                }
            }
        });
    }


    private void mediagetMessages() {
        Log.d(TAG, "mediagetMessages");
        // current is read when the request is built, so it must already hold the wanted page.
        RefrushUtil.setLoading(this, true);

        PageBean pageBean = new PageBean();
        // The paging values go in a nested page object, e.g. current 3 and size 10.
        pageBean.setCurrent(current);
        pageBean.setSize(size);
        HashMap hashMap = new HashMap();
        hashMap.put("id", id);
        hashMap.put("mediaType", "wz");
        hashMap.put("page", pageBean);
        ApiOne.mediagetMessages("", hashMap, new NetCallback<BaseResponseBean<CommentListBean>>() {

            @Override
            public BaseResponseBean<CommentListBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, CommentListBean.class);
            }

            @Override
            public void onError(Call call, Exception exception) {
                RefrushUtil.setLoading(ArticleDetailsActivity.this, false);
                // Closes the matching list indicator: the load-more state for pages after 1, the
                // refresh state for page 1.
                if (current != 1) {
                    xrecyclerView.loadMoreComplete();
                } else {
                    xrecyclerView.refreshComplete();
                }
            }

            @Override
            public void onResponse(BaseResponseBean<CommentListBean> bean) {
                RefrushUtil.setLoading(ArticleDetailsActivity.this, false);
                if (current != 1) {
                    xrecyclerView.loadMoreComplete();
                } else {
                    xrecyclerView.refreshComplete();
                }
                if (bean.getCode() == 0) {
                    if (bean.getData() != null) {
                        List<RecordsBean> listBeans = bean.getData().getRecords();
                        if (listBeans != null) {
                            // Page 1 clears the list first, so a reload after posting does not
                            // duplicate entries; later pages append. A null records list leaves
                            // the list as it was.
                            if (current == 1) {
                                list.clear();
                                commentAdapter.notifyDataSetChanged();
                            }
                            list.addAll(listBeans);
                            commentAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    NetCodeUtils.handleCode(bean);
                }
            }
        });
    }

    /**
     * 分享
     */
    private void shareRequest() {
        Log.d(TAG, "shareRequest");
        HashMap hashMap = new HashMap();
        hashMap.put("id", id);
        hashMap.put("shareType", "wz");
        // Fetches share text, title, thumbnail and link for this article, then shows the
        // three-option popup.
        ApiOne.shareRequest("", hashMap, new NetCallback<BaseResponseBean<ShareBean>>() {

            @Override
            public BaseResponseBean<ShareBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, ShareBean.class);
            }

            @Override
            public void onError(Call call, Exception exception) {
            }

            @Override
            public void onResponse(BaseResponseBean<ShareBean> bean) {
                if (bean.getCode() == 0) {
                    ShareBean data = bean.getData();
                    if (data != null) {
                        String text = data.getIntroduction();
                        String title = data.getTitle();
                        String imageUrl = data.getThumbImg();
                        String url = data.getLinkUrl();
                        PopuSelectShare pop = new PopuSelectShare(ArticleDetailsActivity.this);
                        pop.setOnItemClickListener(new PopuSelectShare.OnItemClickListener() {
                            @Override
                            public void onItemOneClick() {
                                // The first option also passes a path built from the id, e.g. id
                                // 42 gives pages/acknowledge/article?id=42.
                                String pathUrl = "pages/acknowledge/article?id=" + String.valueOf(id);
                                ShareUtils.shareWXX(Wechat.NAME,text, title, imageUrl, url,pathUrl);
                                pop.dismiss();
                            }

                            @Override
                            public void onItemTwoClick() {
                                ShareUtils.shareWabUrl(WechatMoments.NAME, text, title, imageUrl, url);
                                pop.dismiss();
                            }

                            @Override
                            public void onItemThreeClick() {
                                // The third option passes only the text, title and link, without
                                // the thumbnail.
                                ShareUtils.shareQQWabUrl(text, title, url);
                                pop.dismiss();
                            }
                        });
                        pop.showPopupWindow();
                    }
                } else {
                    NetCodeUtils.handleCode(bean);
                }
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch down, the soft keyboard is hidden for the focused view when EditTextUtils
        // judges the touch to need it; the event is always passed on to super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (EditTextUtils.isShouldHideKeyBord(v, ev)) {
                EditTextUtils.hideSoftInput(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
