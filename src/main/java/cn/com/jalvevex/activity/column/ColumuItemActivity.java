/*
 * Shows one column's detail screen. On each resume it requests the column detail for the id taken
 * from the launching intent. The response fills the banner, description, author header, item list
 * and purchase bar, then loads a page of comments and asks for recommendations. Favoriting,
 * following, sharing and posting a comment each send one request, and they change local flags and
 * views only when the response code is 0. Shared state ties the methods together: id, docId,
 * mediaInfo, the favorite and follow flags, the price, and the comment page counter current. The
 * comment callbacks read current to decide which list indicator to finish.
 */
package cn.com.jalvevex.activity.column;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.AudioDetailsActivity;
import cn.com.jalvevex.activity.LoginAndRegisteredActivity;
import cn.com.jalvevex.activity.VideoDetailsActivity;
import cn.com.jalvevex.activity.doctorln.HomeDoctorInfoActivity;
import cn.com.jalvevex.activity.pay.PaySettlementActivity;
import cn.com.jalvevex.activity.recommand.KCReq;
import cn.com.jalvevex.activity.recommand.SmartRecommandLoader;
import cn.com.jalvevex.adapter.columu.ColumuItemAdapter;
import cn.com.jalvevex.adapter.comment.CommentAdapter;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.OrderBean;
import cn.com.jalvevex.bean.PageBean;
import cn.com.jalvevex.bean.ShareBean;
import cn.com.jalvevex.bean.column.ColumuitemBean;
import cn.com.jalvevex.bean.column.MediaListBean;
import cn.com.jalvevex.bean.comment.CommentListBean;
import cn.com.jalvevex.bean.comment.RecordsBean;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.enumation.UserTypeEnum;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.ImageLoader;
import cn.com.jalvevex.utils.JumpUtil;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.RefrushUtil;
import cn.com.jalvevex.utils.ThemeHelper;
import cn.com.jalvevex.utils.ViewUtils;
import cn.com.jalvevex.view.CommonDrawableHelper;
import cn.com.jalvevex.view.LockableNestedScrollView;
import cn.com.jalvevex.view.ShareUtils;
import cn.com.jalvevex.view.dialog.CommentDialog;
import cn.com.jalvevex.view.popu.PopuSelectShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.like.LikeButton;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Single click listener for the follow label, the author header views and the buy button,
 * dispatching on view id in onClick; other buttons get their own anonymous listeners in initEvent.
 */
public class ColumuItemActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.recyclerView)
    XRecyclerView xrecyclerView;
    @BindView(R.id.recyclerView1)
    XRecyclerView xrecyclerView1;
    @BindView(R.id.comment)
    RelativeLayout comment;
    @BindView(R.id.pl_ll)
    LinearLayout pl_ll;
    @BindView(R.id.press_web)
    LockableNestedScrollView press_web;
    @BindView(R.id.banner_yz_one)
    Banner banner;
    @BindView(R.id.description_tv)
    TextView description_tv;
    @BindView(R.id.favorites)
    ImageButton favorites;
    @BindView(R.id.forward)
    ImageButton forward;
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.author_name)
    TextView author_name;
    @BindView(R.id.attention)
    TextView attention;
    @BindView(R.id.maney_rl)
    RelativeLayout maney_rl;
    @BindView(R.id.reg_but)
    Button reg_but;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.year_tv)
    TextView year_tv;
    @BindView(R.id.job_title)
    TextView job_title;
    @BindView(R.id.verified)
    ImageView verified;
    @BindView(R.id.video_like)
    LikeButton video_like;
    @BindView(R.id.video_dzshu)
    TextView video_dzshu;
    @BindView(R.id.rl_author_title)
    RelativeLayout rl_author_title;

    private ColumuItemAdapter adapter;
    /**
     * Column id from the COLUMU_ID extra, 0 when absent; it is the id sent by every request on
     * this screen and the content id of an order, and getIdColumnDetail does nothing while it is
     * null or 0.
     */
    private Integer id;
    /**
     * User id of the first media item's author; it stays 0 until a detail response arrives, and
     * the follow and author clicks are ignored while it is 0.
     */
    private Integer docId = 0;
    private String nameZl;
    /**
     * Mirrors the favorite icon; set from the detail response and after a successful add or
     * delete, and it decides which of the two requests the favorite buttons send.
     */
    private boolean isFavorites;
    /**
     * Mirrors the follow label; set from the detail response (doctor authors only) and after a
     * successful follow request, and chooses status 1 or 0 for the next click.
     */
    private boolean isAttention;
    /**
     * Price from the detail response; null or 0 means the column is treated as free, and the buy
     * button divides it by 100 for the order.
     */
    private Integer maney;
    /**
     * One-based comment page number; reset to 1 on refresh or after posting, incremented on
     * load-more, and also read by the comment callbacks to pick refreshComplete or
     * loadMoreComplete.
     */
    private int current = 1;
    private int size = 10;

    /**
     * Backing list handed to commentAdapter, which receives the same instance, so the callbacks
     * clear and append it in place and then notify the adapter.
     */
    private List<RecordsBean> list = new ArrayList<>();
    CommentAdapter commentAdapter;

    /**
     * First item of the column's media list; the author clicks use its user type to choose the
     * doctor or hospital page, and it stays null until a detail response with items arrives.
     */
    MediaListBean mediaInfo = null;

    @Override
    protected String initTitle() {
        // Reading the extras here sets the id field that every request below uses; a missing or
        // empty name falls back to the fixed title text.
        Intent intent = getIntent();
        id = intent.getIntExtra("COLUMU_ID", 0);
        nameZl = intent.getStringExtra("COLUMU_NAME");
        if (TextUtils.isEmpty(nameZl)) {
            nameZl = "专栏详情";
        }
        return nameZl;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {


        // Title bar button with the same behavior as the favorites button: not logged in opens the
        // login screen, otherwise the current flag chooses add or remove.
        etitle.setRightBtn1ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isLogin) {
                    toOtherActivity(LoginAndRegisteredActivity.class);
                    return;
                }
                if (!isFavorites) {
                    addFavorite();
                } else {
                    deleteFavorite();
                }
            }
        });
        attention.setOnClickListener(this);
        head.setOnClickListener(this);
        rl_author_title.setOnClickListener(this);
        author_name.setOnClickListener(this);
        name.setOnClickListener(this);
        year_tv.setOnClickListener(this);
        job_title.setOnClickListener(this);
        reg_but.setOnClickListener(this);
        // The second title bar button and the forward button both start the same share flow.
        etitle.setRightBtn2ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareRequest();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //设置布局管理器
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // The comment list uses the vertical manager; the item list gets its own manager in
        // setAdapterList.
        xrecyclerView1.setLayoutManager(layoutManager);


        xrecyclerView1.setRefreshProgressStyle(9);
        xrecyclerView1.setLoadingMoreProgressStyle(4);
        commentAdapter = new CommentAdapter(this, list);
        xrecyclerView1.setAdapter(commentAdapter);
        // With pull-to-refresh off, new pages only come through load-more; page 1 is requested
        // again by the detail load and after posting a comment.
        xrecyclerView1.setPullRefreshEnabled(false); //关闭下拉刷新
        //设置加载更多监听
        xrecyclerView1.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                current = 1;
                mediagetMessages();
            }

            @Override
            public void onLoadMore() {
                // The page number is advanced before the request, and the response then appends
                // that page to the list.
                current++;
                mediagetMessages();
            }
        });

        // The like button and its count are hidden on this screen.
        ViewUtils.hide(video_like);
        ViewUtils.hide(video_dzshu);
        comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input is rejected with a toast before any request; non-empty text goes
                // straight to mediaMessage.
                final CommentDialog dialog = new CommentDialog("优质评论将会被优先展示", new CommentDialog.SendListener() {
                    @Override
                    public void sendComment(String text) {
                        if (TextUtils.isEmpty(text)) {
                            MyToast.showToast("请输入内容");
                            return;
                        }
                        mediaMessage(text);
                    }
                });
                dialog.show(getSupportFragmentManager(), "comment");
            }
        });
        favorites.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isLogin) {
                    toOtherActivity(LoginAndRegisteredActivity.class);
                    return;
                }
                if (!isFavorites) {
                    addFavorite();
                } else {
                    deleteFavorite();
                }
            }
        });

        forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareRequest();
            }
        });

        // The loader is created here and used by loadRecommand after the first successful detail
        // response.
        recommandLoader = new SmartRecommandLoader(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The detail is requested again on every resume, so returning from another screen
        // refreshes purchase, favorite and follow state; each successful response also reloads
        // comments and calls loadRecommand, which proceeds only once.
        getIdColumnDetail();
    }

    private SmartRecommandLoader recommandLoader;

    /**
     * Counts loadRecommand calls; only the first call reaches the loader, so repeated resumes load
     * recommendations a single time.
     */
    int recommandNum = 0;

    @Override
    protected void updateTheme() {
        // Re-applies the unfollowed style (white fill, gold stroke, radius 5) to the follow label
        // when the theme updates.
        ViewUtils.setBackground(attention, CommonDrawableHelper.commonBgCustomColorCornerStroke(ThemeHelper.getColor(R.color.white), ThemeHelper.getColor(R.color.color_c3a971), 5));
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_columu_item;
    }

    private void getIdColumnDetail() {
        // Without a column id no request is sent, so the screen stays empty.
        if (id == null || id == 0) {
            return;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("id", id);
        ApiOne.getIdColumnDetail("", hashMap, new NetCallback<BaseResponseBean<ColumuitemBean>>() {
            @Override
            public BaseResponseBean<ColumuitemBean> parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetObject(s, ColumuitemBean.class);
            }

            @Override
            public void onResponse(final BaseResponseBean<ColumuitemBean> result) {
                // A non-zero code hides the purchase bar and hands the response to NetCodeUtils;
                // comments and recommendations are not loaded in that case.
                if (result.getCode() != 0) {
                    ViewUtils.hide(maney_rl);
                    NetCodeUtils.handleCode(result);
                    return;
                }
                ColumuitemBean data = result.getData();
                // Null data also stops before comments and recommendations are loaded.
                if (data == null) return;
                if (!TextUtils.isEmpty(data.getSlideImg())) {
                    setBanner(data.getSlideImg());
                }
                description_tv.setText(data.getDescription());

                // Only the first media item drives the author header, the follow target docId and
                // mediaInfo.
                final List<MediaListBean> mediaList = data.getMediaList();
                if (mediaList != null && mediaList.size() > 0) {
                    mediaInfo = mediaList.get(0);
                    docId = mediaList.get(0).getUserId();
                    if (!TextUtils.isEmpty(mediaList.get(0).getPicture())) {
                        String url = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(mediaList.get(0).getPicture());
                        ImageLoader.loadRound(ColumuItemActivity.this, url, head);
                    }
                    // A null user type or type 2 takes the doctor layout, the same fallback the
                    // author click handler applies.
                    if (mediaList.get(0).getUserType() == null || mediaList.get(0).getUserType() == 2L) {
                        //作者是医生
                        ViewUtils.hide(author_name);
                        String realName = mediaList.get(0).getRealName();
                        if (!TextUtils.isEmpty(realName)) {
                            name.setText(realName);
                        }
                        // Integer.parseInt throws NumberFormatException for null or non-numeric
                        // text, in which case the year label keeps its previous text.
                        try {
                            int experienceYear = Integer.parseInt(mediaList.get(0).getExperienceYear());
                            year_tv.setText("从业年限" + experienceYear + "年");
                        } catch (NumberFormatException ignored) {
                        }
                        String jobTitle = mediaList.get(0).getOrganizationName() + "  " + mediaList.get(0).getDoctorTitle();
                        if (!TextUtils.isEmpty(jobTitle)) {
                            job_title.setText(jobTitle);
                        }
                        // Values other than 0 and 1 leave the follow label and isAttention
                        // unchanged; the label styles match those used after a follow request.
                        int isAtt = data.getAttention();
                        switch (isAtt) {
                            case 0:
                                attention.setText("关注");
                                attention.setTextColor(ThemeHelper.getColor(R.color.color_c3a971));
                                ViewUtils.setBackground(attention, CommonDrawableHelper.commonBgCustomColorCornerStroke(ThemeHelper.getColor(R.color.white), ThemeHelper.getColor(R.color.color_c3a971), 5));
                                isAttention = false;
                                break;
                            case 1:
                                attention.setText("已关注");
                                attention.setTextColor(ThemeHelper.getColor(R.color.color_ffbbbbbb));
                                ViewUtils.setBackground(attention, CommonDrawableHelper.commonBgCustomColorCornerStroke(ThemeHelper.getColor(R.color.white), ThemeHelper.getColor(R.color.color_ffbbbbbb), 5));
                                isAttention = true;
                                break;
                        }

                    } else {
                        //机构
                        ViewUtils.hide(rl_author_title);
                        // For other author types the doctor block is hidden and only the author
                        // name is shown, so isAttention keeps its previous value.
                        author_name.setText(mediaList.get(0).getRealName());
                        ViewUtils.show(author_name);
                    }

                    // A null or 0 price opens every item and hides the purchase bar; otherwise
                    // isBuy 1 opens the items and isBuy 0 locks them and shows the buy bar; any
                    // other isBuy value changes neither.
                    maney = data.getPrice();
                    if (maney == null || maney == 0) {
                        setAdapterList(mediaList, true);
                        ViewUtils.hide(maney_rl);
                    } else {
                        int isBuy = data.getIsBuy();
                        switch (isBuy) {
                            case 0:
                                setAdapterList(mediaList, false);
                                ViewUtils.show(maney_rl);
                                // The price is shown divided by 100, for example 990 gives 9.9 on
                                // the button.
                                double d = maney / 100.0;
                                reg_but.setText("立即购买 " + d + "E德币/元");
                                break;
                            case 1:
                                setAdapterList(mediaList, true);
                                ViewUtils.hide(maney_rl);
                                break;

                        }
                    }
                }
                // Favorite state is applied even when the media list is empty; values other than 0
                // and 1 leave the icon and flag unchanged.
                int isFavorite = data.getIsFavorite();
                switch (isFavorite) {
                    case 0:
                        favorites.setImageResource(R.mipmap.aea);
                        isFavorites = false;
                        break;
                    case 1:
                        favorites.setImageResource(R.mipmap.aea_2);
                        isFavorites = true;
                        break;
                }
                // Comments are requested with the current page number as it stands, and the
                // recommendation load uses the id returned in the response.
                mediagetMessages();
                loadRecommand(data.getId());
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    private void setBanner(String slideImg) {
        // The slide string is split on commas and each part becomes one slide, for example
        // "a.jpg,b.jpg" gives two slides, each prefixed with the image host before loading.
        List<String> strings = Arrays.asList(slideImg.split(","));
        banner.setAdapter(new BannerImageAdapter<String>(strings) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                String url = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(data);
                ImageLoader.load(ColumuItemActivity.this, url, holder.imageView);
            }
        }).setIndicator(new CircleIndicator(this));
    }

    /**
     * Builds a new layout manager and adapter on every detail response, with paging and refresh
     * turned off since the whole list arrives at once; the click handler acts only when the
     * adapter reports the item as bought.
     */
    private void setAdapterList(final List<MediaListBean> list, final boolean isBuy) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        xrecyclerView.setLayoutManager(layoutManager);

        adapter = new ColumuItemAdapter(this, list);
        xrecyclerView.setAdapter(adapter);
        xrecyclerView.setLoadingMoreEnabled(false);
        xrecyclerView.setPullRefreshEnabled(false);
        adapter.setOnItemClickListener(new ColumuItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, MediaListBean data, boolean isBuy) {
                if (isBuy) {
                    Bundle bundle = new Bundle();
                    // The type string picks the destination: wz opens an article, sp a video and
                    // yp audio; any other type does nothing. The column id is passed along in each
                    // case.
                    switch (data.getType()) {
                        case "wz"://文章
                            int articeId = data.getId();
                            JumpUtil.toArticleDetailActivity(ColumuItemActivity.this, articeId, null, id);
                            break;
                        case "sp"://视频
                            bundle.putInt("VIDEO_ID", data.getId());
                            bundle.putInt("COLUMU_ID", id);
                            toOtherActivity(VideoDetailsActivity.class, bundle);
                            break;
                        case "yp"://音频
                            bundle.putInt("AUDIO_ID", data.getId());
                            bundle.putInt("COLUMU_ID", id);
                            // The audio screen receives the ids of every item in the column in
                            // list order, not only the audio items.
                            ArrayList<Integer> arr = new ArrayList<>();
                            for (MediaListBean datum :
                                    list) {
                                arr.add(datum.getId());
                            }
                            bundle.putIntegerArrayList("AUDIO_ID_LIST", arr);
                            toOtherActivity(AudioDetailsActivity.class, bundle);
                            break;
                    }

                }
            }
        });

    }

    /**
     * Marks the column as a favorite with content type kc; only a code of 0 flips the icon and
     * flag, and network errors leave both unchanged.
     */
    private void addFavorite() {
        final HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", id);
        paramsMap.put("type", "kc");
        ApiOne.addFavorite("", paramsMap, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetObject(s, BaseResponseBean.class);
            }

            @Override
            public void onResponse(final BaseResponseBean result) {
                if (result.getCode() == 0) {
                    favorites.setImageResource(R.mipmap.aea_2);
                    isFavorites = true;
                } else {
                    NetCodeUtils.handleCode(result);
                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    /**
     * Mirror of addFavorite: a code of 0 restores the plain icon and clears the flag, and other
     * codes go to NetCodeUtils.
     */
    private void deleteFavorite() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", id);
        paramsMap.put("type", "kc");
        ApiOne.deleteFavorite("", paramsMap, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetObject(s, BaseResponseBean.class);
            }

            @Override
            public void onResponse(final BaseResponseBean result) {
                if (result.getCode() == 0) {
                    favorites.setImageResource(R.mipmap.aea);
                    isFavorites = false;
                } else {
                    NetCodeUtils.handleCode(result);
                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    /**
     * Sends status 1 to follow or 0 to unfollow the author given as tid; on success it restyles
     * the label, sets isAttention and shows a toast, and failures leave the label as it was.
     */
    private void userAttentio(final int status, Integer docId) {

        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("status", status);
        paramsMap.put("tid", docId);
        ApiOne.userAttention(TAG_ACTIVITY, paramsMap, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetObject(s, BaseResponseBean.class);
            }

            @Override
            public void onResponse(final BaseResponseBean result) {
                if (result.getCode() == 0) {
                    switch (status) {
                        case 0:
                            attention.setText("关注");
                            attention.setTextColor(ThemeHelper.getColor(R.color.color_c3a971));
                            ViewUtils.setBackground(attention, CommonDrawableHelper.commonBgCustomColorCornerStroke(ThemeHelper.getColor(R.color.white), ThemeHelper.getColor(R.color.color_c3a971), 5));
                            isAttention = false;
                            MyToast.showToast("取消关注");
                            break;
                        case 1:
                            attention.setText("已关注");
                            attention.setTextColor(ThemeHelper.getColor(R.color.color_ffbbbbbb));
                            ViewUtils.setBackground(attention, CommonDrawableHelper.commonBgCustomColorCornerStroke(ThemeHelper.getColor(R.color.white), ThemeHelper.getColor(R.color.color_ffbbbbbb), 5));
                            isAttention = true;
                            MyToast.showToast("关注成功");
                            break;

                    }
                } else {
                    NetCodeUtils.handleCode(result);
                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // The author-related view ids share one branch; the follow label and buy button have their
        // own.
        switch (v.getId()) {
            case R.id.attention:
                // Ignored until a detail response has supplied an author id.
                if (docId == null || docId == 0) {
                    return;
                }
                if (!isAttention) {
                    userAttentio(1, docId);
                } else {
                    userAttentio(0, docId);
                }
                break;
            case R.id.rl_author_title:
            case R.id.author_name:
            case R.id.head:
            case R.id.year_tv:
            case R.id.name:
            case R.id.job_title: {
                // Needs both an author id and the first media item, because the destination
                // depends on its user type.
                if (docId == null || docId == 0 || mediaInfo == null) {
                    return;
                }
                Long userType = mediaInfo.getUserType();
                // A missing user type is treated as a doctor, consistent with how the header was
                // rendered.
                if (userType == null) {
                    userType = UserTypeEnum.DOCTOR.getType();
                }
                if (UserTypeEnum.isDoctor(userType)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("DOCTOR_ID", docId);
                    toOtherActivity(HomeDoctorInfoActivity.class, bundle);
                    // This screen is finished after navigating, so going back skips it; a type
                    // that is neither doctor nor hospital does nothing and keeps the screen.
                    finish();
                }else if (UserTypeEnum.isHospital(userType)){
                    JumpUtil.toHospitalDetailActivity(this, mediaInfo.getUserId().intValue());
                    finish();
                }
                break;
            }
            case R.id.reg_but:
                // The buy bar is only visible when the price is non-zero and isBuy is 0. The order
                // carries the price divided by 100, the column id, a quantity of 1 and order type
                // 5. Payment then runs on the settlement screen.
                OrderBean orderBean = new OrderBean();
                Bundle bundle = new Bundle();
                orderBean.setActualPayPrice(maney / 100.0);
                orderBean.setContentId(id);
                orderBean.setNumb(1);
                orderBean.setOrderType(5);
                bundle.putSerializable("ORDER_BEAN", orderBean);
                toOtherActivity(PaySettlementActivity.class, bundle);
                break;
        }
    }

    /**
     * Fetches share text, title, thumbnail and link for the column, then opens a popup whose three
     * options share through WeChat friends, WeChat Moments or shareQQWabUrl. The last of these
     * takes no image, and each option dismisses the popup.
     */
    private void shareRequest() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", id);
        paramsMap.put("shareType", "kc");
        ApiOne.shareRequest("", paramsMap, new NetCallback<BaseResponseBean<ShareBean>>() {
            @Override
            public BaseResponseBean<ShareBean> parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetObject(s, ShareBean.class);
            }

            @Override
            public void onResponse(BaseResponseBean<ShareBean> result) {
                if (result.getCode() == 0) {
                    ShareBean data = result.getData();
                    // A null payload shows no popup.
                    if (data == null) return;
                    final String text = data.getIntroduction();
                    final String title = data.getTitle();
                    final String imageUrl = data.getThumbImg();
                    final String url = data.getLinkUrl();
                    final PopuSelectShare pop = new PopuSelectShare(ColumuItemActivity.this);
                    pop.setOnItemClickListener(new PopuSelectShare.OnItemClickListener() {
                        @Override
                        public void onItemOneClick() {
                            ShareUtils.shareWabUrl(Wechat.NAME, text, title, imageUrl, url);
                            pop.dismiss();
                        }

                        @Override
                        public void onItemTwoClick() {
                            ShareUtils.shareWabUrl(WechatMoments.NAME, text, title, imageUrl, url);
                            pop.dismiss();
                        }

                        @Override
                        public void onItemThreeClick() {
                            ShareUtils.shareQQWabUrl(text, title, url);
                            pop.dismiss();
                        }
                    });
                    pop.showPopupWindow();

                } else {
                    NetCodeUtils.handleCode(result);
                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    /**
     * Posts the comment text for this column; the loading indicator is turned off on both error
     * and response.
     */
    private void mediaMessage(String text) {
        RefrushUtil.setLoading(this, true);
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", id);
        paramsMap.put("mediaType", "kc");
        paramsMap.put("message", text);
        ApiOne.mediaMessage("", paramsMap, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetObject(s, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(ColumuItemActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean result) {
                RefrushUtil.setLoading(ColumuItemActivity.this, false);
                if (result.getCode() == 0) {
                    MyToast.showToast("评论成功");
                    // After a successful post the list restarts at page 1, so the new comment is
                    // loaded and the old pages are replaced.
                    current = 1;
                    mediagetMessages();
                    // Scrolls the outer scroll view to the comment block's top offset so the
                    // refreshed list is in view.
                    press_web.scrollTo(0, pl_ll.getTop());
                } else {
                    NetCodeUtils.handleCode(result);
                }
            }
        });
    }

    private void mediagetMessages() {
        // Requests one page of comments, sending the current page number with page size 10 under
        // the page key.
        RefrushUtil.setLoading(this, true);
        PageBean pageBean = new PageBean();
        pageBean.setCurrent(current);
        pageBean.setSize(size);
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", id);
        paramsMap.put("mediaType", "kc");
        paramsMap.put("page", pageBean);
        ApiOne.mediagetMessages("", paramsMap, new NetCallback<BaseResponseBean<CommentListBean>>() {
            @Override
            public BaseResponseBean<CommentListBean> parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetObject(s, CommentListBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(ColumuItemActivity.this, false);
                // Whichever indicator matches the page just requested is stopped, on error as well
                // as on response.
                if (current != 1) {
                    xrecyclerView1.loadMoreComplete();
                } else {
                    xrecyclerView1.refreshComplete();
                }
            }

            @Override
            public void onResponse(BaseResponseBean<CommentListBean> result) {
                RefrushUtil.setLoading(ColumuItemActivity.this, false);
                if (current != 1) {
                    xrecyclerView1.loadMoreComplete();
                } else {
                    xrecyclerView1.refreshComplete();
                }
                if (result.getCode() == 0) {
                    CommentListBean commentInfo = result.getData();
                    if (commentInfo != null) {
                        List<RecordsBean> records = commentInfo.getRecords();
                        if (records != null) {
                            // Page 1 replaces the list and any later page is appended; a null
                            // record list leaves the list untouched.
                            if (current == 1) {
                                list.clear();
                                commentAdapter.notifyDataSetChanged();
                            }
                            list.addAll(records);
                            commentAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    NetCodeUtils.handleCode(result);
                }
            }
        });
    }

    /**
     * The parameter is the id from the detail response and shadows the field. The counter
     * increases before the check, so a second or later call returns without loading.
     */
    private void loadRecommand(long id) {
        recommandNum++;
        if (recommandNum > 1) {
            return;
        }
        KCReq kcReq = new KCReq(id);
        recommandLoader.load(kcReq);
    }
}
