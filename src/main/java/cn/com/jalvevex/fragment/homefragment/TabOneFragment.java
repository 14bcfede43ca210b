/*
 * Runs the home tab, a paged list of media records under a header of two image carousels, five
 * menu entries and four images filled from a server list. When scrolling settles it autoplays the
 * first item whose video view is fully visible. getAreaMediaInfo loads pages into userDatas for
 * TabOneAdapter. For free articles and videos whose stored copy is missing or older than the
 * record, it queues "type_id" keys in DataCacheManager; the peek callback routes each key to a
 * query method that stores the result through MediaContentUtil. Inline playback uses one
 * VideoPlayerView that is moved between list items and FloatViewManager. videoItemIdx, holder,
 * new_videoplayer and isExit are shared by the scroll listener, lifecycle hooks and
 * playVideo/stopPlayVideo.
 */
package cn.com.jalvevex.fragment.homefragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chuangyuan.ycj.videolibrary.listener.VideoInfoListener;
import chuangyuan.ycj.videolibrary.video.ExoUserPlayer;
import chuangyuan.ycj.videolibrary.video.VideoPlayerManager;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.AllCommodityActivity;
import cn.com.jalvevex.activity.AudioDetailsActivity;
import cn.com.jalvevex.activity.ColumnActivity;
import cn.com.jalvevex.activity.DoctorPavilionActivity;
import cn.com.jalvevex.activity.LoginAndRegisteredActivity;
import cn.com.jalvevex.activity.VideoDetailsActivity;
import cn.com.jalvevex.activity.WebViewActivity;
import cn.com.jalvevex.activity.column.ColumuItemActivity;
import cn.com.jalvevex.activity.commodity.CommodityDetailsActivity;
import cn.com.jalvevex.activity.doctorln.HomeDoctorInfoActivity;
import cn.com.jalvevex.activity.jzyl.PrecisionMedicineActivity;
import cn.com.jalvevex.activity.live.BaoMingInfoActivity;
import cn.com.jalvevex.activity.live.LiveingActivity;
import cn.com.jalvevex.activity.live.MedicalForumActivity;
import cn.com.jalvevex.activity.local.LocalActivity;
import cn.com.jalvevex.activity.local.LocalInfoActivity;
import cn.com.jalvevex.activity.me.MePrivateDoctorActivity;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseFragment;
import cn.com.jalvevex.bean.AllBaseBean;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.PageBean;
import cn.com.jalvevex.bean.SliderBean;
import cn.com.jalvevex.bean.content.Records;
import cn.com.jalvevex.bean.home.HomeListBean;
import cn.com.jalvevex.bean.multimedia.ArticleDetailBean;
import cn.com.jalvevex.bean.multimedia.VideoDetailBean;
import cn.com.jalvevex.bean.yc.YcBaseBean;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.enumation.VideoTypeEnum;
import cn.com.jalvevex.fragment.HomeFragment;
import cn.com.jalvevex.fragment.homefragment.homeadapter.TabOneAdapter;
import cn.com.jalvevex.manager.FloatViewManager;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.DataCacheManager;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.ImageLoader;
import cn.com.jalvevex.utils.JumpUtil;
import cn.com.jalvevex.utils.MediaContentUtil;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.SP_System_Util;
import cn.com.jalvevex.utils.ViewUtils;
import cn.com.jalvevex.utils.event.MessageTop;
import cn.com.jalvevex.view.RecyclerViewItemVideoView;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabOneFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Backing list handed to TabOneAdapter by reference. A page-1 response clears it, later pages
     * append to it, and findRecordById searches it, so each change must be followed by
     * notifyDataSetChanged.
     */
    private List<Records> userDatas = new ArrayList<>();
    private XRecyclerView xrecyclerView = null;
    private TabOneAdapter adapter;
    /**
     * One-based page number sent to the server. It is incremented before a load-more request and
     * decremented again when that request fails or returns an empty page.
     */
    private int current = 1;
    /**
     * Page size sent with every request; onScrolled declares a local of the same name holding the
     * loaded record count instead.
     */
    private int size = 10;
    /**
     * Set just before a page request and cleared in both callbacks; onScrolled checks it so
     * near-end scrolling does not start a second prefetch while one is running.
     */
    private boolean isLoadingPage = false;
    /**
     * Visible range last written to the log, kept so onScrolled logs only when the range changes.
     */
    private int lastPositon = -1, firstPositon = -1;
    /**
     * Completely visible positions minus one, updated only when the layout manager reports both as
     * valid (not -1).
     */
    private int lastVisiblePositon = -1, firstVisiblePositon = -1;
    /**
     * Queue of cache keys such as "wz_12"; it is created with its peek callback in initData,
     * started in onResumeLazy and stopped in onPauseLazy.
     */
    private DataCacheManager<String, Serializable> dataCacheManager;
    /**
     * Player for the current inline video, built by initPlayer or taken from FloatViewManager when
     * its view is moved into a list item.
     */
    private ExoUserPlayer exoPlayerManager;
    private FloatViewManager floatViewManager;

    /**
     * The player view currently used for inline playback; exchangePlayerView swaps it with the
     * float manager's view so only one of them is attached.
     */
    private VideoPlayerView new_videoplayer;
    /**
     * Holder of the item chosen by playVideo; stopPlayVideo hides its video container.
     */
    private TabOneAdapter.ViewHolderFour holder = null;
    /**
     * Adapter position of the playing item. Every negative value means nothing plays inline, and
     * the checks in this class only test for below zero or zero and up, so the distinct negatives
     * set on different paths are treated alike.
     */
    private int videoItemIdx = -1;
    /**
     * Whether FloatViewManager.init has been given a list holder's player since the last jump to a
     * video detail page; gotoVideoDetailActivity resets it and onHiddenChanged stops playback only
     * when it is set.
     */
    private boolean initFloatViewManager = false;
    /**
     * Autoplay debounce times in milliseconds: curPlayTick holds the latest idle time (0 after a
     * drag or fling starts), nextPlayTick the earliest time a new idle may schedule playback.
     */
    private long curPlayTick = 0, nextPlayTick = 0;

    private static final String TAG = "TabOneFragment";

    @Override
    protected int getChildLayoutRes() {
        return R.layout.fragment_tab_one;
    }

    private Banner banner, banner_2;
    private LinearLayout ll_home_menu_one, ll_home_menu_two, ll_home_menu_three, ll_home_menu_four, ll_home_menu_five;
    private ImageView medical_forum_img, zbimg, jzyl_img;
    private LinearLayout jz_rl;
    /**
     * The four images filled and made clickable by selectPreciseConfigListByIndex.
     */
    private ImageView img_jz_1, img_jz_2, img_jz_3, img_jz_4;

    @Override
    protected void initEvent() {
    }

    /**
     * Builds the cache queue before newData, because the first page response adds keys to it and
     * onResumeLazy starts it; EventBus registration is balanced by onDestroy.
     */
    @Override
    protected void initData() {
        Log.i(TAG, "initData");
        dataCacheManager = new DataCacheManager<>();
        dataCacheManager.setOnPeekDataListener(new DataCacheManager.OnPeekDataListener<String>() {
            @Override
            public void peek(String key) {
                // A key such as "sp_7" parses to (7, "sp"); a key that does not split into exactly
                // two parts yields null and is skipped.
                Pair<Long, String> pair = parseDataCacheKey(key);
                if (pair == null) {
                    return;
                }

                // Only the three prefixes that getAreaMediaInfo queues are routed; any other
                // prefix is ignored.
                if ("wz".equals(pair.second)) {
                    queryArticleDetail(pair.first);
                } else if ("wzc".equals(pair.second)) {
                    queryArticleContent(pair.first);
                } else if ("sp".equals(pair.second)) {
                    queryVideoInfo(pair.first);
                }
            }
        });
        // Must run before getAreaMediaInfo because the response callback uses the adapter and the
        // recycler view created here.
        newData();//获取内容
        getAreaMediaInfo();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void updateTheme() {
        Log.i(TAG, "updateTheme");
    }

    @Override
    protected String initTitle() {
        return "";
    }

    private HomeFragment homeFragment = null;

    /**
     * Keeps the parent so this tab can report itself as the current child on resume and start.
     */
    public TabOneFragment(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    /**
     * Leaves homeFragment null, so the setCurrentChild calls in the lifecycle hooks are skipped.
     */
    public TabOneFragment() {
    }

    //创建页面内容
    private void newData() {
        // Inflates the header with no parent and adds it to the XRecyclerView, then wires the
        // adapter, scroll-driven autoplay, paging, item clicks and header clicks. Each network
        // call made here fills its views asynchronously.
        xrecyclerView = (XRecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager xLinearLayoutManager = new LinearLayoutManager(getContext());
        xrecyclerView.setLayoutManager(xLinearLayoutManager);
        View views = LayoutInflater.from(getContext()).inflate(R.layout.tab_home_item, null);
        banner = (Banner) views.findViewById(R.id.banner);
        banner_2 = (Banner) views.findViewById(R.id.banner_2);
        jz_rl = views.findViewById(R.id.jz_rl);

        jzyl_img = views.findViewById(R.id.jzyl_img);
        img_jz_1 = views.findViewById(R.id.img_jz_1);
        img_jz_2 = views.findViewById(R.id.img_jz_2);
        img_jz_3 = views.findViewById(R.id.img_jz_3);
        img_jz_4 = views.findViewById(R.id.img_jz_4);
        // Starts the request for the four images right after they are looked up, so the fields
        // exist when the response arrives.
        selectPreciseConfigListByIndex();

        jzyl_img.setOnClickListener(v -> toOtherActivity(PrecisionMedicineActivity.class));
        medical_forum_img = (ImageView) views.findViewById(R.id.medical_forum_img);
        ll_home_menu_one = (LinearLayout) views.findViewById(R.id.ll_home_menu_one);
        ll_home_menu_two = (LinearLayout) views.findViewById(R.id.ll_home_menu_two);
        ll_home_menu_three = (LinearLayout) views.findViewById(R.id.ll_home_menu_three);
        ll_home_menu_four = (LinearLayout) views.findViewById(R.id.ll_home_menu_four);
        ll_home_menu_five = (LinearLayout) views.findViewById(R.id.ll_home_menu_five);
        ll_home_menu_one.setOnClickListener(this);
        ll_home_menu_two.setOnClickListener(this);
        ll_home_menu_three.setOnClickListener(this);
        ll_home_menu_four.setOnClickListener(this);
        ll_home_menu_five.setOnClickListener(this);
        // Both carousels use the same request method with different slider types and corner
        // rounding; onRefresh repeats these two calls.
        selectSlider(1, banner, 50);
        selectSlider(4, banner_2, 15);
        xrecyclerView.addHeaderView(views);
        xrecyclerView.setRefreshProgressStyle(9);//设置刷新下拉样式
        xrecyclerView.setLoadingMoreProgressStyle(4);//设置加载更多样式
        // Passes the login flag as it is at this moment; the click listener below reads isLogin
        // again on each click.
        adapter = new TabOneAdapter(userDatas, getContext(), isLogin);
        xrecyclerView.setAdapter(adapter);
        xrecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int state) {
                super.onScrollStateChanged(recyclerView, state);
                // Debounces autoplay. For example, an idle at 1000 ms sets nextPlayTick to 1500
                // and posts a check for 1800 ms. The check plays only if curPlayTick is still
                // 1000. A drag in between sets it to 0. A second idle at 1200 ms overwrites it but
                // is below 1500, so it posts nothing, and neither idle starts playback.
                if (RecyclerView.SCROLL_STATE_IDLE == state) {
                    Log.i(TAG, "xrecyclerView state: SCROLL_STATE_IDLE");
                    long tick = System.currentTimeMillis();
                    curPlayTick = tick;
                    if (curPlayTick > nextPlayTick && !isExit) {
                        nextPlayTick = curPlayTick + 500;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (curPlayTick == tick) {
                                    // Stops any inline player before choosing again, so the
                                    // released player and hidden container do not stay attached to
                                    // an item that scrolled away.
                                    stopPlayVideo();
                                    if (!isExit) {
                                        playVideo();
                                    }
                                }
                            }
                        }, 800);
                    }
                } else {
                    if (RecyclerView.SCROLL_STATE_DRAGGING == state) {
                        Log.i(TAG, "xrecyclerView state: SCROLL_STATE_DRAGGING");
                        // Zeroing the tick makes any pending check fail its equality test, so
                        // playback never starts while the list is moving.
                        curPlayTick = 0;
                    } else {
                        Log.i(TAG, "xrecyclerView state: SCROLL_STATE_SETTLING");
                        curPlayTick = 0;
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Number of loaded records, not the page size field.
                int size = userDatas.size();
                int first = xLinearLayoutManager.findFirstVisibleItemPosition();
                int last = xLinearLayoutManager.findLastVisibleItemPosition();
                int firstC = xLinearLayoutManager.findFirstCompletelyVisibleItemPosition();
                int lastC = xLinearLayoutManager.findLastCompletelyVisibleItemPosition();
                if (first != firstPositon || last != lastPositon) {
                    Log.i(TAG, "first position:" + first + "," + last + "," + firstC + "," + lastC + ", size:" + size);
                    firstPositon = first;
                    lastPositon = last;
                }

                // The layout manager returns -1 when no item is completely visible, so the stored
                // range is kept unchanged then.
                if (firstC != -1 && lastC != -1) {
                    firstVisiblePositon = firstC - 1;
                    lastVisiblePositon = lastC - 1;
                }

                // Prefetches the next page when the last visible position reaches five short of
                // the loaded count; with 10 records, a last position of 5 requests page 2.
                if (last >= (size - 5) && !isLoadingPage) {
                    current++;
                    getAreaMediaInfo();
                }

                // Stops playback once the playing index leaves the completely visible range;
                // stopPlayVideo returns at once when nothing plays.
                if (videoItemIdx < firstC || videoItemIdx > lastC) {
                    stopPlayVideo();
                }
            }
        });
        // Pull-to-refresh resets to page 1 and reloads both carousels; load-more advances the
        // page, and the response callbacks close the matching header or footer.
        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                current = 1;
                getAreaMediaInfo();
                selectSlider(1, banner, 50);
                selectSlider(4, banner_2, 15);
            }

            @Override
            public void onLoadMore() {
                current++;
                getAreaMediaInfo();
            }
        });

        // Sends logged-out users to login. Otherwise it dispatches on showType: 0 to 3 open an
        // article, 5 a video, 6 an audio item, and null or any other type does nothing.
        adapter.setOnItemClickListener(new TabOneAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Records records) {
                if (!isLogin) {
                    toOtherActivity(LoginAndRegisteredActivity.class);
                    return;
                }
                Bundle bundle = new Bundle();
                // Built before the showType check but used only by the video and audio branches.
                bundle.putSerializable("RECORDS_BEAN", records);
                if (records.getShowType() == null) {
                    return;
                }
                switch (records.getShowType()) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        // Set before stopping so a pending autoplay check that runs during the
                        // transition skips playVideo.
                        isExit = true;
                        stopPlayVideo();
                        JumpUtil.toArticleDetailActivity(getActivity(), records.getId(), null, 0);
                        break;
                    case 5:
                        isExit = true;
                        stopPlayVideo();
                        gotoVideoDetailActivity(bundle, records);
                        break;
                    case 6:
                        isExit = true;
                        stopPlayVideo();
                        bundle.putInt("AUDIO_ID", records.getId());
                        toOtherActivity(AudioDetailsActivity.class, bundle);
                        break;
                }

            }
        });
        medical_forum_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toOtherActivity(MedicalForumActivity.class);
            }
        });
    }

    private boolean isExit = false;

    /**
     * If an item is playing, this first moves the float manager's view into the slot held by
     * new_videoplayer. It clears initFloatViewManager so the next playVideo initialises again. It
     * adds any cached VideoDetailBean and a FROM flag that depends on whether inline playback was
     * active, then sets videoItemIdx negative so later non-forced stops do nothing.
     */
    private void gotoVideoDetailActivity(Bundle bundle, Records records) {
        isExit = true;
        if (videoItemIdx >= 0) {
            VideoPlayerView videoPlayerView = FloatViewManager.getInstance().getVideoView();
            if (videoPlayerView != null) {
                exchangePlayerView(new_videoplayer, videoPlayerView);
            }
        }
        initFloatViewManager = false;
        // Called with null from the video container's click listener, which has only the record.
        if (bundle == null) {
            bundle = new Bundle();
            bundle.putSerializable("RECORDS_BEAN", records);
        }
        VideoDetailBean videoDetailBean = MediaContentUtil.loadVideoDetail(records.getId());
        if (videoDetailBean != null) {
            bundle.putSerializable("VIDEO_BEAN", videoDetailBean);
        }
        bundle.putInt("VIDEO_ID", records.getId());
        if (videoItemIdx >= 0) {
            bundle.putInt("FROM", 100);
        } else {
            bundle.putInt("FROM", 0);
        }
        toOtherActivity(VideoDetailsActivity.class, bundle);
        videoItemIdx = -4;
    }

    /**
     * Returns true only when the view's visible rect spans its full height; a 300 px view with its
     * top 40 px clipped gives rect.top 40 and is rejected, as is a view clipped at the bottom.
     */
    private boolean isCanBePlayedByRect(VideoPlayerView videoPlayerView) {
        Rect rect = new Rect();
        videoPlayerView.getLocalVisibleRect(rect);
        int height = videoPlayerView.getHeight();
        if (rect.top == 0 && rect.bottom == height) {
            return true;
        }
        return false;
    }

    private void stopPlayVideo() {
        stopPlayVideo(false);
    }

    /**
     * Without the force flag it returns when nothing plays inline. Otherwise it hides the float
     * window, releases the global player, hides the chosen item's container and sets the index
     * negative.
     */
    private void stopPlayVideo(boolean isForceStop) {
        if (videoItemIdx < 0 && !isForceStop) {
            return;
        }
        FloatViewManager.getInstance().hide();
        ExoUserPlayer exoUserPlayer = VideoPlayerManager.getInstance().getVideoPlayer();
        if (exoUserPlayer != null) {
            VideoPlayerManager.getInstance().releaseVideoPlayer();
            exoUserPlayer.releasePlayers();//界面没用到 收回防止影响性能
        }
        if (holder != null) {
            ViewUtils.hide(holder.rl_bg_video);
        }
        videoItemIdx = -5;
    }

    /**
     * Hands the float manager's view back to the list if needed, then scans visible positions top
     * to bottom for the first item whose player view is fully visible. If none is found it stops
     * playback; if the same item is already playing it returns. Otherwise it stops the old player,
     * binds the new holder and builds a player for the record, or reuses the float manager's
     * player when it already holds that video.
     */
    private void playVideo() {
        if (xrecyclerView == null) {
            return;
        }

        boolean selectFloat = false;
        // When an item was playing and the float window is showing, or the float manager last
        // played another video type, its view is reclaimed into the current holder before
        // scanning.
        if (videoItemIdx >= 0
                && (FloatViewManager.isFloatingShow
                || FloatViewManager.getInstance().getVideoType() != VideoTypeEnum.MULTI_MEDIA.getType())) {
            FloatViewManager.getInstance().hide();
            VideoPlayerView videoPlayerView = FloatViewManager.getInstance().getVideoView();
            exchangePlayerView(new_videoplayer, videoPlayerView);
            new_videoplayer = FloatViewManager.getInstance().getVideoView();
            floatViewManager = FloatViewManager.getInstance().init(getActivity(), new_videoplayer);
            exoPlayerManager = FloatViewManager.getInstance().getExoPlayerManager();
            selectFloat = true;
            // A view can have only one parent, so it is removed from its current group before
            // being added to the holder's container.
            ViewParent viewParent = videoPlayerView.getParent();
            if (viewParent instanceof ViewGroup) {
                ((ViewGroup) viewParent).removeView(videoPlayerView);
                holder.rl_bg_video.addView(videoPlayerView);
            } else if (viewParent == null) {
                holder.rl_bg_video.addView(videoPlayerView);
            }
        }
        // A type other than MULTI_MEDIA forces the index negative, so the same-item check below
        // cannot match and the found item is started again.
        if (FloatViewManager.getInstance().getVideoType() != VideoTypeEnum.MULTI_MEDIA.getType()) {
            videoItemIdx = -6;
        }
        int findPos = -1;
        TabOneAdapter.ViewHolderFour findHolder = null;
        int first = ((LinearLayoutManager) xrecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        int last = ((LinearLayoutManager) xrecyclerView.getLayoutManager()).findLastVisibleItemPosition();
        RecyclerViewItemVideoView rl_bg_video = null;
        VideoPlayerView videoPlayerView = null;
        // The scan stops at the first fully visible player view. If that row's holder is not a
        // ViewHolderFour, findPos stays -1 and playback stops.
        for (int i = first; i <= last; i++) {
            View childView = xrecyclerView.getLayoutManager().findViewByPosition(i);
            if (childView == null) {
                continue;
            }
            RecyclerView.ViewHolder viewHolder = xrecyclerView.getChildViewHolder(childView);
            rl_bg_video = (RecyclerViewItemVideoView) childView.findViewById(R.id.rl_bg_video);
            videoPlayerView = (VideoPlayerView) childView.findViewById(R.id.new_videoplayer);
            if (rl_bg_video == null) {
                continue;
            }
            // An item with a container but no player view of its own borrows new_videoplayer or
            // the float manager's view and attaches it to the current holder.
            if (videoPlayerView == null) {
                if (selectFloat) {
                    videoPlayerView = new_videoplayer;
                } else {
                    videoPlayerView = FloatViewManager.getInstance().getVideoView();
                    if (videoPlayerView != null) {
                        exchangePlayerView(new_videoplayer, videoPlayerView);
                        new_videoplayer = FloatViewManager.getInstance().getVideoView();
                    } else {
                        videoPlayerView = new_videoplayer;
                    }
                    floatViewManager = FloatViewManager.getInstance().init(getActivity(), new_videoplayer);
                    exoPlayerManager = FloatViewManager.getInstance().getExoPlayerManager();
                    ViewParent viewParent = videoPlayerView.getParent();
                    if (viewParent instanceof ViewGroup) {
                        ((ViewGroup) viewParent).removeView(videoPlayerView);
                        holder.rl_bg_video.addView(videoPlayerView);
                    } else if (viewParent == null) {
                        holder.rl_bg_video.addView(videoPlayerView);
                    }
                    videoItemIdx = -2;
                }
            }
            if (isCanBePlayedByRect(videoPlayerView)) {
                if (viewHolder instanceof TabOneAdapter.ViewHolderFour) {
                    findHolder = (TabOneAdapter.ViewHolderFour) viewHolder;
                    findPos = i;
                }
                break;
            }
        }
        // Nothing playable is fully visible, so any inline player is released.
        if (findPos < 0) {
            stopPlayVideo();
            return;
        }
        // Leaves a player already running on the found item untouched.
        if (findPos == videoItemIdx) {
            return;
        }
        stopPlayVideo();
        holder = findHolder;
        // Takes the id from the new holder; the stop above has already released the previous
        // player, so a missing record leaves nothing playing.
        Integer videoId = holder.getId();
        Records findVideo = findRecordById(videoId);
        if (findVideo == null) {
            return;
        }
        if (FloatViewManager.isFloatingShow) {
            FloatViewManager.getInstance().hide();
        }
        // On the first pass since the flag was cleared, a matching video id means the float player
        // already plays this record. Its view is moved into the item and playback continues
        // without building a new player.
        if (!initFloatViewManager) {
            if (FloatViewManager.getInstance().getVideoId() == findVideo.getId()) {
                FloatViewManager.getInstance().hide();
                exchangePlayerView(holder.new_videoplayer, FloatViewManager.getInstance().getVideoView());
                new_videoplayer = FloatViewManager.getInstance().getVideoView();
                floatViewManager = FloatViewManager.getInstance().init(getActivity(), new_videoplayer);
                exoPlayerManager = FloatViewManager.getInstance().getExoPlayerManager();
                return;
            }
            floatViewManager = FloatViewManager.getInstance().init(getActivity(), holder.new_videoplayer);
            initFloatViewManager = true;
        }
        final Records record = findVideo;
        // rl_bg_video and videoPlayerView still refer to the found row, because the scan breaks on
        // it.
        rl_bg_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoVideoDetailActivity(null, record);
            }
        });
        // Recorded before building the player so a later pass sees this item as playing and does
        // not restart it.
        videoItemIdx = findPos;
        final String videoUrl = NetConstant.ROOT_VIDEO_URL + EditTextUtils.setUrlisOk(record.getUrl());
        // The boolean is true when the price is null or below 1, and initPlayer plays such records
        // without the clipped preview.
        playVideoView(videoUrl, NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(record.getPictureUrl()),
                record.getTitle(), record.getPrice() == null || record.getPrice() < 1, videoPlayerView, record.getId());
        ViewUtils.show(holder.rl_bg_video);
        FloatViewManager.getInstance().setVideoType(VideoTypeEnum.MULTI_MEDIA.getType());
    }

    /**
     * Linear scan of the loaded records returning the first whose id equals the given one, or null
     * when none does.
     */
    private Records findRecordById(Integer videoId) {
        for (Records r : userDatas) {
            if (r.getId().equals(videoId)) {
                return r;
            }
        }
        return null;
    }

    /**
     * Empties newViews' parent completely, then puts newViews in oldView's old parent in its place
     * and detaches the activity from oldView. If oldView has no parent, newViews is left detached.
     */
    private void exchangePlayerView(VideoPlayerView oldView, VideoPlayerView newViews) {
        ViewParent oldParent = oldView.getParent();
        ViewParent parent = newViews.getParent();
        if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            group.removeAllViews();
        }
        if (oldParent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) oldParent;
            group.removeView(oldView);
            group.addView(newViews);
        }
        oldView.setActivity(null);
    }

    private void playVideoView(String uri, String imageUrl, String title, boolean isBuy, VideoPlayerView videoPlayerView, Integer id) {
        // Stored before the URL check so initPlayer and later exchanges use this view.
        this.new_videoplayer = videoPlayerView;
        if (TextUtils.isEmpty(uri)) {
            MyToast.showToast("视频地址错误");
            return;
        }
        // Releases the previous global player so only one ExoPlayer instance stays alive.
        ExoUserPlayer exoUserPlayer = VideoPlayerManager.getInstance().getVideoPlayer();
        if (exoUserPlayer != null) {
            VideoPlayerManager.getInstance().releaseVideoPlayer();
            exoUserPlayer.releasePlayers();//界面没用到 收回防止影响性能
        }
        initPlayer(uri, imageUrl, title, isBuy, id);
    }

    /**
     * Builds a player on new_videoplayer and registers it with floatViewManager, which playVideo
     * must already have initialised. The first start is posted 500 ms later, and on each end the
     * same click handler runs again after a delay, so playback repeats.
     */
    private void initPlayer(String uri, String imageUrl, String title, boolean isBuy, Integer id) {
        exoPlayerManager = new VideoPlayerManager.Builder(0, new_videoplayer)
                .setTitle(title)
                .setPlayUri(uri)
                .setShowVideoSwitch(true)
                .create();
        final View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Priced items start, have their media source clipped with bounds 1000 and 48000,
                // and start again, and their id is recorded on the float manager. Free items
                // simply start.
                if (!isBuy) {
                    exoPlayerManager.startPlayer();
                    exoPlayerManager.getMediaSourceBuilder()
                            .setClippingMediaUri(exoPlayerManager.getMediaSourceBuilder().getMediaSource(), 1000, 48000);
                    exoPlayerManager.startPlayer();
                    MyToast.showToast("视频试看48秒");
                    floatViewManager.setVideoId(id);
                } else {
                    exoPlayerManager.startPlayer();
                }
            }
        };
        exoPlayerManager.setOnPlayClickListener(listener);
        floatViewManager.setPlayerManager(exoPlayerManager);
        exoPlayerManager.addVideoInfoListener(new VideoInfoListener() {
            @Override
            public void onPlayStart(long time) {

            }

            @Override
            public void onLoadingChanged() {

            }

            @Override
            public void isPlaying(boolean playWhenReady) {

            }

            @Override
            public void onPlayEnd() {
                // A priced item shows the end-of-preview toast and waits 2000 ms before replaying;
                // a free item waits 500 ms.
                long delay = 500;
                if (!isBuy) {
                    MyToast.showToast("试看已经结束");
                    delay = 2000;
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listener.onClick(null);
                    }
                }, delay);
            }

            @Override
            public void onPlayerError(ExoPlaybackException e) {

            }
        });
        // Delayed start, done through the same listener so the priced-item clipping is also
        // applied to the first play.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onClick(null);
            }
        }, 500);
    }

    /**
     * Routes the five header menu entries; the fifth first fetches a category list and opens only
     * if the server returns one.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_home_menu_four:    //本地
                toOtherActivity(LocalActivity.class);
                break;
            case R.id.ll_home_menu_one:
                toOtherActivity(MePrivateDoctorActivity.class);
                break;
            case R.id.ll_home_menu_three: //专栏
                toOtherActivity(ColumnActivity.class);
                break;
            case R.id.ll_home_menu_five:
                queryThirdPageInfo();
                break;
            case R.id.ll_home_menu_two: //大夫阁
                toOtherActivity(DoctorPavilionActivity.class);
                break;
        }
    }

    /**
     * Clears isExit so autoplay may run again and starts the cache queue; dataCacheManager must
     * already exist from initData.
     */
    @Override
    protected void onResumeLazy() {
        Log.i(TAG, "onResumeLazy: ");
        isExit = false;
        if (homeFragment != null) {
            homeFragment.setCurrentChild(this);
        }
        super.onResumeLazy();
        dataCacheManager.start();
    }

    /**
     * Sets isExit before stopping, so an autoplay check still pending skips playVideo.
     */
    @Override
    protected void onPauseLazy() {
        Log.i(TAG, "onPauseLazy: ");
        isExit = true;
        dataCacheManager.stop();
        stopPlayVideo();
        super.onPauseLazy();
    }

    /**
     * Reports itself to the parent, then tries autoplay at once.
     */
    @Override
    protected void onFragmentStartLazy() {
        Log.i(TAG, "onFragmentStartLazy: ");
        super.onFragmentStartLazy();
        if (homeFragment != null) {
            homeFragment.setCurrentChild(this);
        }
        resumePlay();
    }

    @Override
    protected void onFragmentStopLazy() {
        Log.i(TAG, "onFragmentStopLazy: ");
        stopPlayVideo();
        super.onFragmentStopLazy();
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        Log.i(TAG, "onCreateViewLazy: ");
        super.onCreateViewLazy(savedInstanceState);
    }


    @Override
    protected void onDestroyViewLazy() {
        Log.i(TAG, "onDestroyViewLazy: ");
        super.onDestroyViewLazy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.i(TAG, "onCreate: ");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDetach() {
        Log.i(TAG, "onDetach: ");
        super.onDetach();
    }

    /**
     * Stops on hide only when a list holder's player has been set up since the last detail jump.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        Log.i(TAG, "onHiddenChanged: " + hidden);
        if (hidden) {
            if (initFloatViewManager) {
                stopPlayVideo();
            }
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onAttach(Context context) {
        Log.i(TAG, "onAttach: ");
        super.onAttach(context);
    }

    @Override
    public void onStart() {
        Log.i(TAG, "onStart: ");
        super.onStart();
    }

    /**
     * Set here and cleared only in onResumeLazy, so autoplay stays blocked between those two
     * hooks.
     */
    @Override
    public void onStop() {
        isExit = true;
        Log.i(TAG, "onStop: ");
        super.onStop();
    }

    private void resumePlay() {
        resumePlay(0);
    }

    /**
     * Zero plays at once, a negative delay becomes 1000 ms, and a positive delay is used as given.
     */
    private void resumePlay(long delay) {
        if (0 == delay) {
            playVideo();
        } else {
            if (delay < 0) {
                delay = 1000;
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    playVideo();
                }
            }, delay);
        }
    }

    /**
     * Opens the commodity list with a TYPE value and the category list cast to Serializable as the
     * CTYPE extra.
     */
    private void goActivity(int type, List<YcBaseBean.Ctype> ctypeList) {
        Intent intent = new Intent();
        intent.setClass(getContext(), AllCommodityActivity.class);
        intent.putExtra("TYPE", type);
        intent.putExtra("CTYPE", (Serializable) ctypeList);
        toOtherActivity(intent);
    }

    /**
     * 音视频列表 视频
     */
    private void getAreaMediaInfo() {
        // Requests page current of size records for the user's saved region, which must be a
        // decimal integer string because Integer.valueOf throws otherwise. The response updates
        // the list and queues cache keys for free content whose stored copy is missing or stale.
        PageBean pageBean = new PageBean();
        pageBean.setCurrent(current);
        pageBean.setSize(size);

        Integer regionId = Integer.valueOf(SP_System_Util.getUserCityID());
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("page", pageBean);
        hashMap.put("regionId", regionId);

        isLoadingPage = true;
        ApiOne.getMultiMedia("", hashMap, new NetCallback<BaseResponseBean<AllBaseBean>>() {
            @Override
            public BaseResponseBean<AllBaseBean> parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetObject(s, AllBaseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                // Undoes the increment for a failed load-more and closes the footer; a failed page
                // 1 closes the refresh header instead.
                isLoadingPage = false;
                if (current != 1) {
                    current--;
                    xrecyclerView.loadMoreComplete();
                } else {
                    xrecyclerView.refreshComplete();
                }
            }

            @Override
            public void onResponse(BaseResponseBean<AllBaseBean> response) {
                isLoadingPage = false;
                if (response.getCode() == 0) {
                    List<Records> records = response.getData().getRecords();
                    if (records != null && records.size() > 0) {
                        // Page 1 replaces the list and later pages append, so a refresh never
                        // duplicates entries.
                        if (current == 1) {
                            userDatas.clear();
                        }
                        userDatas.addAll(records);
                        adapter.notifyDataSetChanged();

                        List<String> needLoadContent = new ArrayList<>();
                        for (Records record : records) {
                            String dataType = "unknown";
                            // A null showType maps to -1 and gets the "unknown" type, which queues
                            // nothing.
                            switch (record.getShowType() == null ? -1 : record.getShowType()) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                    dataType = "wz";
                                    break;
                                case 5:
                                    dataType = "sp";
                                    break;
                                case 6:
                                    dataType = "yp";
                                    break;
                            }
                            long id = record.getId();
                            Long modifyTime = record.getModifyTime();
                            String cacheKey = generateDataCacheKey(id, dataType);
                            if (dataType.equals("wz")) {
                                boolean articleDetailExist = MediaContentUtil.articleDetailExist(id);
                                long lastUpdate = MediaContentUtil.loadArticleUpdateTime(id);
                                // Queues the detail of a free article when no update time is
                                // stored (below 1), when the server's modifyTime is newer, or when
                                // the detail is missing. Example: stored 1000 and modifyTime 2000
                                // queues "wz_id".
                                if (lastUpdate < 1 ||
                                        (modifyTime != null && lastUpdate < modifyTime)
                                        || !articleDetailExist) {
                                    if (record.getPrice() == null || record.getPrice() < 1) {
                                        needLoadContent.add(cacheKey);
                                    }
                                }

                                // Content uses the detail's stored time but checks its own
                                // existence, so detail and content can be queued independently in
                                // one pass.
                                boolean articleContentExist = MediaContentUtil.articleContentExist(id);
                                cacheKey = generateDataCacheKey(record.getId(), "wzc");
                                if ((lastUpdate < 1) ||
                                        (modifyTime != null && lastUpdate < modifyTime)
                                        || !articleContentExist) {
                                    if (record.getPrice() == null || record.getPrice() < 1) {
                                        needLoadContent.add(cacheKey);
                                    }
                                }

                            } else if (dataType.equals("sp")) {
                                // Same staleness test for videos, keyed with the "sp" prefix built
                                // above.
                                boolean videoExist = MediaContentUtil.videoDetailExist(id);
                                long lastUpdate = MediaContentUtil.loadVideoUpdateTime(id);
                                if (lastUpdate < 1 ||
                                        (modifyTime != null && lastUpdate < modifyTime)
                                        || !videoExist) {
                                    if (record.getPrice() == null || record.getPrice() < 1) {
                                        needLoadContent.add(cacheKey);
                                    }
                                }

                            }

                        }

                        // Only non-empty batches are handed to the cache queue.
                        if (needLoadContent.size() > 0) {
                            dataCacheManager.addKeys(needLoadContent);
                        }

                    } else if ((records != null && records.size() <= 0)) {
                        if (current > 1) {
                            current--;
                        }
                    }

                    // Uses the page this request was sent with, since current may have been rolled
                    // back above or changed by a newer request.
                    if (pageBean.getCurrent() != 1) {
                        xrecyclerView.loadMoreComplete();
                    } else {
                        xrecyclerView.refreshComplete();
                    }
                } else {
                    // Non-zero result codes are passed to the shared handler and the list is left
                    // unchanged.
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    /**
     * Skips null and zero ids. It saves the detail together with its modifyTime, which the next
     * page response compares against the record's modifyTime.
     */
    private void queryArticleDetail(final Long articleId) {
        if (articleId == null || articleId == 0) {
            return;
        }
        HashMap<String, Object> param = new HashMap<>();
        param.put("id", articleId);
        param.put("user", 0);
        ApiOne.getArticleDetailInfo("", param, new NetCallback<BaseResponseBean<ArticleDetailBean>>() {
            @Override
            public BaseResponseBean<ArticleDetailBean> parseNetworkResponse(String text) throws Exception {
                return GsonUtils.GsonToNetObject(text, ArticleDetailBean.class);
            }

            @Override
            public void onResponse(BaseResponseBean<ArticleDetailBean> response) {
                if (response.getCode() == 0) {
                    ArticleDetailBean articleDetailBean = response.getData();
                    if (articleDetailBean != null) {
                        MediaContentUtil.saveArticleDetail(articleId, articleDetailBean);
                        MediaContentUtil.saveArticleUpdateTime(articleId, articleDetailBean.getModifyTime());
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });

    }

    /**
     * Requests the full article body (percent 100) and stores the raw map; no update time is saved
     * here.
     */
    private void queryArticleContent(final Long articleId) {
        if (articleId == null || articleId == 0) {
            return;
        }
        HashMap<String, Object> param = new HashMap<>();
        param.put("id", articleId);
        int fullPercent = 100;
        param.put("percent", fullPercent);
        ApiOne.getArticleContent("", param, new NetCallback<BaseResponseBean<HashMap>>() {
            @Override
            public BaseResponseBean<HashMap> parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetObject(s, HashMap.class);
            }

            @Override
            public void onResponse(BaseResponseBean<HashMap> response) {
                if (response.getCode() == 0) {
                    HashMap item = response.getData();
                    if (item != null) {
                        MediaContentUtil.saveArticleContent(articleId, item);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                e.printStackTrace();
            }
        });

    }

    /**
     * Skips null and zero ids, then stores the video detail with its modifyTime for the staleness
     * check and for gotoVideoDetailActivity.
     */
    private void queryVideoInfo(final Long id) {
        if (id == null || id == 0) {
            return;
        }
        HashMap<String, Object> param = new HashMap<>();
        param.put("id", id);
        param.put("user", 0);
        ApiOne.getVideoDetailById("", param, new NetCallback<BaseResponseBean<VideoDetailBean>>() {
            @Override
            public BaseResponseBean<VideoDetailBean> parseNetworkResponse(String text) throws Exception {
                return GsonUtils.GsonToNetObject(text, VideoDetailBean.class);
            }

            @Override
            public void onResponse(BaseResponseBean<VideoDetailBean> response) {
                if (response.getCode() == 0) {
                    VideoDetailBean groupDetailBean = response.getData();
                    if (groupDetailBean != null) {
                        MediaContentUtil.saveVideoDetail(id, groupDetailBean);
                        MediaContentUtil.saveVideoUpdateTime(id, groupDetailBean.getModifyTime());
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                e.printStackTrace();
            }
        });

    }

    /**
     * Builds keys such as "wz_15"; the prefixes contain no underscore, so parseDataCacheKey always
     * finds two parts.
     */
    private String generateDataCacheKey(long id, String type) {
        return type + "_" + id;
    }

    /**
     * Returns the numeric part after the underscore; Long.parseLong throws if it is not a number.
     */
    private long parseIdFromDataCacheKey(String key) {
        return Long.parseLong(key.split("_")[1]);
    }

    /**
     * Splits on underscores and returns (id, type), or null unless there are exactly two parts.
     */
    private Pair<Long, String> parseDataCacheKey(String key) {
        String[] array = key.split("_");
        if (array == null || array.length != 2) {
            return null;
        }
        return new Pair<>(Long.parseLong(array[1]), array[0]);

    }

    /***
     * 选中轮播图字段
     */
    private void selectSlider(int type, Banner bannerSelect, int round) {
        // On success it installs a new adapter, indicator and corner rounding on the given
        // carousel, replacing the previous ones, and sets a click handler that opens a page by the
        // slide's content type.
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        ApiOne.selectSlider("", map, new NetCallback<BaseResponseBean<List<SliderBean>>>() {
            @Override
            public BaseResponseBean<List<SliderBean>> parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetList(s, SliderBean.class);
            }

            @Override
            public void onResponse(BaseResponseBean<List<SliderBean>> response) {
                if (response.getCode() == 0) {
                    List<SliderBean> data = response.getData();
                    bannerSelect.setAdapter(new BannerImageAdapter<SliderBean>(data) {
                        @Override
                        public void onBindView(BannerImageHolder holder, SliderBean data, int position, int size) {
                            String url = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(data.getPictureUrl());
                            ImageLoader.loadFillet(getContext(), url, holder.imageView);
                        }
                    }).setIndicator(new CircleIndicator(getContext())).setIndicatorRadius(50)
                            .setBannerRound(round);

                    bannerSelect.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object data, int position) {
                            SliderBean bannerMode = (SliderBean) data;
                            Bundle bundle = new Bundle();
                            // Content types 0 to 8 each open one destination with the slide's bind
                            // id; any other value does nothing.
                            switch (bannerMode.getContentType()) {
                                case 0:
                                    //图文
                                    JumpUtil.toArticleDetailActivity(getActivity(), bannerMode.getBindId(), null, 0);
                                    break;
                                case 1:
                                    bundle.putInt("VIDEO_ID", bannerMode.getBindId());
                                    toOtherActivity(VideoDetailsActivity.class, bundle);
                                    break;
                                case 2:
                                    //音频
                                    bundle.putInt("AUDIO_ID", bannerMode.getBindId());
                                    toOtherActivity(AudioDetailsActivity.class, bundle);
                                    break;
                                case 3:
                                    bundle.putLong("COMM_ID_BEAN", bannerMode.getBindId());
                                    toOtherActivity(CommodityDetailsActivity.class, bundle);
                                    break;
                                case 4:
                                    bundle.putInt("LOCAL_ID", bannerMode.getBindId());
                                    toOtherActivity(LocalInfoActivity.class, bundle);
                                    break;
                                case 5:
                                    bundle.putInt("COLUMU_ID", bannerMode.getBindId());
                                    toOtherActivity(ColumuItemActivity.class, bundle);
                                    break;
                                case 6:
                                    bundle.putInt("DOCTOR_ID", bannerMode.getBindId());
                                    toOtherActivity(HomeDoctorInfoActivity.class, bundle);
                                    break;
                                case 7:
                                    // This type passes the picture URL, not a bind id, to the web
                                    // view page.
                                    bundle.putString("WEB_VIEW_ID", bannerMode.getPictureUrl());
                                    toOtherActivity(WebViewActivity.class, bundle);
                                    break;
                                case 8:
                                    bundle.putInt("BAO_MING_ID", bannerMode.getBindId());
                                    bundle.putInt("BAO_MING_TYPE", bannerMode.getStatus());
                                    // Status 3 or 4 opens the live page and other statuses open
                                    // the sign-up page; the status is passed in both cases.
                                    if (bannerMode.getStatus() == 3 || bannerMode.getStatus() == 4) {
                                        toOtherActivity(LiveingActivity.class, bundle);
                                    } else {
                                        toOtherActivity(BaoMingInfoActivity.class, bundle);
                                    }
                                    break;
                            }
                        }
                    });
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    /**
     * 第三方跳转页面 接口获取
     */
    private void queryThirdPageInfo() {
        // Sends an empty parameter map and opens the commodity list only when the response carries
        // a category list.
        HashMap<String, Object> hashMap = new HashMap<>();
        ApiOne.queryThirdPageInfo("", hashMap, new NetCallback<BaseResponseBean<YcBaseBean>>() {
            @Override
            public BaseResponseBean<YcBaseBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, YcBaseBean.class);
            }

            @Override
            public void onResponse(BaseResponseBean<YcBaseBean> response) {
                if (response.getCode() == 0) {
                    if (response.getData().getCtype() != null) {
                        List<YcBaseBean.Ctype> ctype = response.getData().getCtype();
                        goActivity(1, ctype);
                    }
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    //精准用药 获取主页显示列表接口
    private void selectPreciseConfigListByIndex() {
        // On success it reads entries 0 to 3 into the four images. Each click opens the precision
        // medicine page with that entry's type under "type_jz", while jzyl_img opens the same page
        // without a type.
        ApiOne.selectPreciseConfigListByIndex("", new NetCallback<BaseResponseBean<List<HomeListBean>>>() {
            @Override
            public BaseResponseBean<List<HomeListBean>> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetList(response, HomeListBean.class);
            }

            @Override
            public void onResponse(BaseResponseBean<List<HomeListBean>> response) {
                if (response.getCode() == 0) {
                    String img_jz1 = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(response.getData().get(0).getImg());
                    ImageLoader.load(getContext(), img_jz1, img_jz_1);

                    String img_jz2 = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(response.getData().get(1).getImg());
                    ImageLoader.load(getContext(), img_jz2, img_jz_2);

                    String img_jz3 = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(response.getData().get(2).getImg());
                    ImageLoader.load(getContext(), img_jz3, img_jz_3);

                    String img_jz4 = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(response.getData().get(3).getImg());
                    ImageLoader.load(getContext(), img_jz4, img_jz_4);

                    // The lambdas capture the response, so each click reads the type from the list
                    // received here.
                    img_jz_1.setOnClickListener(v -> {
                        Bundle bundle = new Bundle();
                        bundle.putString("type_jz", response.getData().get(0).getType());
                        toOtherActivity(PrecisionMedicineActivity.class, bundle);
                    });
                    img_jz_2.setOnClickListener(v -> {
                        Bundle bundle = new Bundle();
                        bundle.putString("type_jz", response.getData().get(1).getType());
                        toOtherActivity(PrecisionMedicineActivity.class, bundle);
                    });
                    img_jz_3.setOnClickListener(v -> {
                        Bundle bundle = new Bundle();
                        bundle.putString("type_jz", response.getData().get(2).getType());
                        toOtherActivity(PrecisionMedicineActivity.class, bundle);
                    });
                    img_jz_4.setOnClickListener(v -> {
                        Bundle bundle = new Bundle();
                        bundle.putString("type_jz", response.getData().get(3).getType());
                        toOtherActivity(PrecisionMedicineActivity.class, bundle);
                    });
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
            }
        });

    }

    @Override
    public void onDestroy() {
        Log.i(TAG, "onDestroy: ");
        // Balances the registration in initData so the bus holds no reference after destruction.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetInvoiceMessage(MessageTop event) {
        Log.i(TAG, "onGetInvoiceMessage: " + event);
        // Only the exact message "HOME_TOP" scrolls the list back to the top; a null message is
        // ignored.
        if (event.message != null && event.message.equals("HOME_TOP")) {
            xrecyclerView.scrollToPosition(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String result) {
        Log.i(TAG, "onEvent: " + result);
        // Any non-empty string reloads page 1; the list is replaced when that response arrives and
        // the carousels are not reloaded.
        if (!TextUtils.isEmpty(result)) {
            current = 1;
            getAreaMediaInfo();
        }
    }
}
