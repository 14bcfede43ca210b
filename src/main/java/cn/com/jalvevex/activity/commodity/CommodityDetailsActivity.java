/*
 * Shows one commodity's detail page and lets the user pick a specification, buy, add to the cart,
 * save it as a favorite, share it or call the seller. The commodity id comes from the intent extra
 * "COMM_ID_BEAN". Each onResume refetches the cart count, the detail record (selectCommId) and the
 * detail HTML (commodityInfo). A successful detail response fills the banner, prices, labels and
 * favorite state, then starts the three-review query and the one-time recommendation load. The
 * specification popups store the chosen sub-item in ggId, spnumb and the shared bundle, which the
 * buy and add-to-cart handlers read later. An Integer posted on EventBus replaces the id and
 * reloads the details, and the banner's video player is created lazily and released on pause,
 * destroy and reload.
 */
package cn.com.jalvevex.activity.commodity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import chuangyuan.ycj.videolibrary.video.ExoUserPlayer;
import chuangyuan.ycj.videolibrary.video.VideoPlayerManager;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.LoginAndRegisteredActivity;
import cn.com.jalvevex.activity.evaluate.EvaluateActivity;
import cn.com.jalvevex.activity.recommand.GoodsReq;
import cn.com.jalvevex.activity.recommand.SmartRecommandLoader;
import cn.com.jalvevex.adapter.comm.MultipleTypesAdapter;
import cn.com.jalvevex.adapter.comm.VideoHolder;
import cn.com.jalvevex.adapter.comm.indicator.NumIndicator;
import cn.com.jalvevex.adapter.evaluate.EvaluateAdapter;
import cn.com.jalvevex.adapter.menounadapter.GlideEngine;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BannerBean;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.PageBean;
import cn.com.jalvevex.bean.ShareBean;
import cn.com.jalvevex.bean.commodity.CommodityDetailsBean;
import cn.com.jalvevex.bean.commodityNew.AttributeListNewBean;
import cn.com.jalvevex.bean.commodityNew.SubNewBean;
import cn.com.jalvevex.bean.evaluate.EvaluateBean;
import cn.com.jalvevex.bean.evaluate.Records;
import cn.com.jalvevex.bean.shopping.ShoppingCarBean;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.MJavascriptInterface;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.PermissionUtils;
import cn.com.jalvevex.utils.ThemeHelper;
import cn.com.jalvevex.utils.ViewUtils;
import cn.com.jalvevex.view.CommonDrawableHelper;
import cn.com.jalvevex.view.ShareUtils;
import cn.com.jalvevex.view.dialog.ShoppingDialog;
import cn.com.jalvevex.view.popu.PopuCommodity;
import cn.com.jalvevex.view.popu.PopuSelectShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

/**
 * Implements View.OnClickListener so that the cart, buy, specification, cart-icon and service
 * views share the one onClick switch further down. The share, favorite and all-reviews views use
 * their own anonymous listeners instead.
 */
public class CommodityDetailsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.original_money_tv)
    TextView original_money_tv;
    @BindView(R.id.vip_money_tv)
    TextView vip_money_tv;
    @BindView(R.id.address_tv)
    TextView address_tv;
    @BindView(R.id.gouwuche_tv)
    TextView gouwuche_tv;
    @BindView(R.id.is_buy_tv)
    TextView is_buy_tv;
    @BindView(R.id.select_rl)
    RelativeLayout select_rl;
    @BindView(R.id.sc_ll)
    LinearLayout sc_ll;
    @BindView(R.id.kefu_ll)
    LinearLayout kefu_ll;
    @BindView(R.id.gwc_ll)
    LinearLayout gwc_ll;
    @BindView(R.id.img_sc)
    ImageView img_sc;
    @BindView(R.id.fx_ll)
    LinearLayout fx_ll;
    @BindView(R.id.all_evaluate)
    RelativeLayout all_evaluate;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.gwc_img)
    ImageView gwc_img;
    @BindView(R.id.gwc_tv)
    TextView gwc_tv;
    @BindView(R.id.this_money_tv)
    TextView this_money_tv;
    @BindView(R.id.sales_tv)
    TextView sales_tv;
    @BindView(R.id.is_tuihuo)
    TextView is_tuihuo;
    @BindView(R.id.is_baoyou)
    TextView is_baoyou;
    @BindView(R.id.format_tv)
    TextView format_tv;

    /**
     * Badge on the cart button. It is created in initData, and queryCart rewrites its number after
     * every cart query and after a successful add.
     */
    QBadgeView qBadgeView;
    /**
     * Entry count from the last non-empty cart response. An empty or failed response sets the
     * badge to 0 but leaves this value unchanged.
     */
    private int countRed = 0;
    /**
     * Local favorite flag, taken from the detail's isFavorite value and flipped only by successful
     * add or delete responses. The favorite click reads it to choose which request to send.
     */
    private boolean isFavorites;
    /**
     * Seller phone number. It is set only when the detail response carries a non-empty one; while
     * it is empty, the service button shows nothing.
     */
    private String phone;

    /**
     * Commodity id sent as "id" in every request. It is 0 when the intent has no "COMM_ID_BEAN"
     * extra, and onEvent can replace it.
     */
    private Long id;
    /**
     * Latest detail record. It starts as an empty bean, so a specification popup opened before the
     * first response still gets a non-null object.
     */
    private CommodityDetailsBean cdbean = new CommodityDetailsBean();
    /**
     * Attribute list handed to every PopuCommodity. Each detail response replaces this reference
     * with the response's own list.
     */
    private List<AttributeListNewBean> list = new ArrayList<AttributeListNewBean>();
    /**
     * Id of the sub-item chosen through select_rl. The value 0 means nothing is chosen, so buy and
     * add-to-cart open a popup first. A direct add-to-cart resets it to 0.
     */
    private Integer ggId = 0;
    /**
     * Quantity from the last popup selection. It is used with ggId when adding to the cart without
     * a new popup.
     */
    private int spnumb;
    /**
     * Shared order arguments (SUB_BEAN, COMM_NAME, COMM_NUMB), filled by the select_rl popup. The
     * buy button passes them to ConfirmOrderActivity when a sub-item is already chosen.
     */
    Bundle bundle = new Bundle();

    @Override
    protected void initEvent() {
        // Makes the banner a square as wide as the display; for example, a display 1080 pixels
        // wide gives a 1080×1080 banner.
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        setViewLayoutParams(banner, width, width);

        id = getIntent().getLongExtra("COMM_ID_BEAN", 0);

        gouwuche_tv.setOnClickListener(this);
        select_rl.setOnClickListener(this);
        is_buy_tv.setOnClickListener(this);
        gwc_ll.setOnClickListener(this);
        gwc_img.setOnClickListener(this);
        gwc_tv.setOnClickListener(this);
        kefu_ll.setOnClickListener(this);
        // Sharing needs a login. A guest only gets a toast here, whereas the favorite click sends
        // the guest to the login screen.
        fx_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isLogin) {
                    MyToast.showToast("请登录");
                    return;
                }
                shareRequest();
            }
        });
        sc_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isLogin) {
                    toOtherActivity(LoginAndRegisteredActivity.class);
                    return;
                }
                // Chooses add or delete from the local flag. The flag changes only when the server
                // reports success, so the icon follows the server result.
                if (!isFavorites) {
                    addFavorite();
                } else {
                    deleteFavorite();
                }
            }
        });

        all_evaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isLogin) {
                    MyToast.showToast("请登录");
                    return;
                }
                // Opens the review list with a fresh bundle carrying the commodity id as TYPE_ID
                // and TYPE 0. The shared order bundle field is not touched.
                Bundle bundle = new Bundle();
                bundle.putLong("TYPE_ID", id);
                bundle.putInt("TYPE", 0);
                toOtherActivity(EvaluateActivity.class, bundle);
            }
        });


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter is built on the records list itself. queryCommodityAppraise therefore
        // refills that list in place with clear and addAll instead of assigning a new one.
        mAdapter = new EvaluateAdapter(this, records);
        recyclerView.setAdapter(mAdapter);
        // Tapping an image inside a review opens the PictureSelector external preview at that
        // image, over that review's preview list.
        mAdapter.setOnItemClickListener((previewImages, position) -> PictureSelector.create(CommodityDetailsActivity.this)
                .themeStyle(R.style.picture_default_style)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .isNotPreviewDownload(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(position, previewImages));
        // The recommendation loader must exist before the first detail response, because
        // loadRecommand calls it from that callback.
        recommandLoader = new SmartRecommandLoader(this);
    }

    @Override
    protected void initData() {
        // Registers for onEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);


        qBadgeView = new QBadgeView(this);
        // The badge starts at countRed, which is still 0 here, until queryCart answers.
        qBadgeView.bindTarget(gwc_ll).setBadgeNumber(countRed);

        // Only a logged-in user has a cart count to show; guests keep the badge at 0.
        if (isLogin) {
            queryCart();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The configuration change reaches the player only while a video manager exists, that is,
        // only while the banner's video page has been set up.
        if (exoPlayerManager != null) {
            exoPlayerManager.onConfigurationChanged(newConfig);
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and releases the player, then clears the reference so that no later banner
        // callback uses a destroyed manager.
        if (exoPlayerManager != null) {
            exoPlayerManager.onStop();
            exoPlayerManager.onDestroy();
            exoPlayerManager = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from login, the cart or an order screen shows the
        // current cart count, detail, favorite state and HTML.
        if (isLogin) {
            queryCart();
        }
        selectCommId();
        commodityInfo();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (exoPlayerManager != null) {
            // Pauses playback but keeps the manager, so the video can resume on the same player.
            // onStop does the same.
            exoPlayerManager.setStartOrPause(false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (exoPlayerManager != null) {
            exoPlayerManager.setStartOrPause(false);
        }
    }


    /**
     * Fetches the detail record for the current id. A code-0 response with data refreshes the
     * whole page; any other code goes to NetCodeUtils.handleCode, and transport errors are only
     * logged.
     */
    private void selectCommId() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("id", id);
        ApiOne.selectIdComm("", map, new NetCallback<BaseResponseBean<CommodityDetailsBean>>() {
            @Override
            public BaseResponseBean<CommodityDetailsBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, CommodityDetailsBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                Log.e("onError", "onError:" + e.getMessage());
            }

            @Override
            public void onResponse(BaseResponseBean<CommodityDetailsBean> response) {
                if (response.getCode() == 0) {
                    if (response.getData() != null) {
                        CommodityDetailsBean bean = response.getData();
                        // Later popups and the buy handler read the commodity name and data from
                        // this new bean.
                        cdbean = bean;

                        list.clear();
                        // Replaces the shared attribute list, so popups created from now on get
                        // this commodity's attributes.
                        list = bean.getAttributeList();
                        // A reBack value of 1 shows the text for 7-day returns without reason;
                        // every other value shows the text saying such returns are not supported.
                        if (bean.getReBack() == 1) {
                            is_tuihuo.setText("本商品支持7天无理由退货");
                        } else {
                            is_tuihuo.setText("本商品不支持7天无理由退货");
                        }
                        if (!TextUtils.isEmpty(bean.getPostageFeeName())) {
                            is_baoyou.setText(bean.getPostageFeeName());
                        }
                        if (!TextUtils.isEmpty(bean.getTelephoneNumber())) {
                            phone = bean.getTelephoneNumber();
                        }
                        if (!TextUtils.isEmpty(bean.getCommodityDetailsUrl())) {
                            // Joins ROOT_TEXT_URL with the cleaned detail path. loadUrl installs
                            // the settings, clients and imagelistener interface, and then
                            // webview.loadUrl requests the same string.
                            String s = NetConstant.ROOT_TEXT_URL + EditTextUtils.setUrlisOk(bean.getCommodityDetailsUrl());
                            loadUrl(s);
                            webview.loadUrl(s);
                        }
                        // This local list hides the attribute-list field for the rest of the
                        // callback. It holds the banner pages: the video (type 2) comes first,
                        // then each image (type 1).
                        List<BannerBean> list = new ArrayList<>();
                        if (!TextUtils.isEmpty(bean.getVideoUrl())) {
                            String mVideoUrl = NetConstant.ROOT_VIDEO_URL + EditTextUtils.setUrlisOk(bean.getVideoUrl());
                            list.add(new BannerBean(mVideoUrl, "视频", 2));
                        }
                        if (!TextUtils.isEmpty(bean.getSlideImg())) {
                            // Splits the comma-separated slide images into one banner page each.
                            // For example, a video plus "a.jpg,b.jpg" gives three pages: the
                            // video, 图片0 and 图片1.
                            List<String> urls = Arrays.asList(bean.getSlideImg().split(","));
                            for (int i = 0; i < urls.size(); i++) {
                                list.add(new BannerBean(urls.get(i), "图片" + i, 1));
                            }
                        }
                        // The banner is hidden when there is neither a video nor an image.
                        // Otherwise it is rebuilt, with the thumbnail address prefixed by
                        // IMAGE_HOME_UR and handed to the adapter.
                        if (list.size() > 0) {
                            setBanner(list, NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(bean.getThumbImg()));
                        } else {
                            ViewUtils.hide(banner);
                        }
                        if (!TextUtils.isEmpty(bean.getName())) {
                            title_tv.setText(bean.getName());
                        }

                        if (!TextUtils.isEmpty(bean.getOriginAddress())) {
                            address_tv.setText(bean.getOriginAddress());
                        }
                        if (bean.getSubValue() != null) {
                            // Shows the first key of the specification map as the default format
                            // text. Which key comes first depends on the map's iteration order.
                            for (Map.Entry<String, SubNewBean> entry : bean.getSubValue().entrySet()) {
                                format_tv.setText(entry.getKey());
                                break;
                            }
                        }
                        sales_tv.setText("销量" + bean.getSales());
                        this_money_tv.setText(EditTextUtils.getDoubleMoney(bean.getPrice()));
                        // Strikes through the crossed-out promotion price, which the next line
                        // fills with a ¥ prefix.
                        original_money_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        original_money_tv.setText("¥" + EditTextUtils.getDoubleMoney(bean.getPromotion().getPrice()));

                        ViewUtils.setBackground(vip_money_tv, CommonDrawableHelper.commonBgCustomColorCornerStroke(
                                ThemeHelper.getColor(R.color.light_text), ThemeHelper.getColor(R.color.light_text), 50
                        ));
                        vip_money_tv.setText("会员价¥" + EditTextUtils.getDoubleMoney(bean.getMemberPromotion().getPrice()));
                        // The member price is hidden when it equals the promotion price or is 0.
                        // For example, a promotion price of 99 with a member price of 89 shows
                        // "会员价¥" and 89, while a member price of 99 hides it.
                        if (bean.getMemberPromotion().getPrice() == bean.getPromotion().getPrice()) {
                            ViewUtils.hide(vip_money_tv);
                        } else if (bean.getMemberPromotion().getPrice() == 0) {
                            ViewUtils.hide(vip_money_tv);
                        } else {
                            ViewUtils.show(vip_money_tv);
                        }

                        // Only 0 and 1 are handled. Any other value leaves both the icon and
                        // isFavorites as they were.
                        switch (bean.getIsFavorite()) {
                            case 0:
                                img_sc.setImageResource(R.mipmap.aea);
                                isFavorites = false;
                                break;
                            case 1:
                                img_sc.setImageResource(R.mipmap.aea_2);
                                isFavorites = true;
                                break;
                        }


                        // Reviews and recommendations are requested only after a successful detail
                        // response, so they always use the current id.
                        queryCommodityAppraise();//查询评论
                        loadRecommand(bean);
                    }
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    /**
     * Built in initEvent and used only by loadRecommand.
     */
    SmartRecommandLoader recommandLoader;
    /**
     * Counts loadRecommand calls. Only the first call loads, so later resumes and onEvent reloads
     * keep the first recommendations.
     */
    int recommandNum = 0;

    private void loadRecommand(CommodityDetailsBean hotNewBean) {
        // The counter is raised before the check: the first call sees 1 and loads, the second sees
        // 2 and returns.
        recommandNum++;
        if (recommandNum > 1) return;
        GoodsReq goodsReq = new GoodsReq();
        goodsReq.id = hotNewBean.getId();
        recommandLoader.load(goodsReq);
    }

    /**
     * Player view taken from the banner's VideoHolder. The value null means no manager has been
     * built for the current banner yet.
     */
    VideoPlayerView player;
    /**
     * Video manager built lazily in onPageScrolled. It is released by setBanner, onDestroy and a
     * scroll away from page 0.
     */
    private ExoUserPlayer exoPlayerManager;
    private MultipleTypesAdapter multipleTypesAdapter;

    private void setBanner(List<BannerBean> list, String image) {
        // A reload on every resume rebuilds the banner. The old manager is stopped and released
        // first, and player is cleared so the next scroll builds a manager for the new holder.
        if (exoPlayerManager != null) {
            exoPlayerManager.onStop();
            exoPlayerManager.onDestroy();
            exoPlayerManager = null;
        }
        player = null;
        multipleTypesAdapter = new MultipleTypesAdapter(this, list, image);
        banner.addBannerLifecycleObserver(this)//添加生命周期观察者
                .setAdapter(multipleTypesAdapter, false)
                .setIndicator(new NumIndicator(this))
                .isAutoLoop(false)
                .setIndicatorGravity(2)
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        // Looks up the holder shown at this position. A manager is built only when
                        // the holder is a VideoHolder and no player is held, which avoids a second
                        // manager for the same page.
                        RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) multipleTypesAdapter.getVHMap().get(position);
                        if (player == null && viewHolder instanceof VideoHolder) {
                            VideoHolder holder = (VideoHolder) viewHolder;
                            player = holder.player;
                            // The play URI is the imageUrl field of the video entry, which holds
                            // the prefixed video address built in selectCommId.
                            exoPlayerManager = new VideoPlayerManager.Builder(0, player)
                                    .setTitle("")
                                    .setPlayUri(list.get(position).imageUrl)
                                    .setShowVideoSwitch(true)
                                    .create();
                            // Playback starts only when the user taps play; the banner does not
                            // start it.
                            exoPlayerManager.setOnPlayClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    exoPlayerManager.startPlayer();
                                }
                            });
                        }
                        // Once the scroll reports any position other than 0, the manager is
                        // stopped, released and cleared along with player. Coming back to page 0
                        // then builds a fresh one through the branch above.
                        if (position != 0) {
                            if (exoPlayerManager != null) {
                                //把当前可能存在的播放暂停停掉
                                exoPlayerManager.onStop();
                                //释放
                                exoPlayerManager.onDestroy();
                                exoPlayerManager = null;
                                player = null;
                            }
                        }
                    }

                    @Override
                    public void onPageSelected(int position) {
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // Builds the preview list from image pages only, each with the IMAGE_HOME_UR
                // prefix. Each non-image page lowers the clicked position by one; for example, a
                // video plus two images, clicked at position 2, previews index 1.
                List<LocalMedia> selectList = new ArrayList<LocalMedia>();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).viewType == 1) {
                        LocalMedia media = new LocalMedia();
                        media.setPath(NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(list.get(i).imageUrl));
                        selectList.add(media);
                    } else {
                        position += -1;
                    }
                }
                List<String> list1 = new ArrayList<>();
                // The preview opens only after MANAGE_EXTERNAL_STORAGE and CAMERA are granted; a
                // denial only shows a toast.
                list1.add("android.permission.MANAGE_EXTERNAL_STORAGE");
                list1.add("android.permission.CAMERA");
                // Copies the adjusted position into a variable the anonymous listener can capture.
                int finalPosition = position;
                PermissionUtils.require(CommodityDetailsActivity.this, list1, "\n访问相册需要存储权限\n拍照需要相机权限\n", false,
                        new PermissionUtils.PermissionListener() {
                            @Override
                            public void onGranted(List<String> permission, boolean immediate) {
                                PictureSelector.create(CommodityDetailsActivity.this)
                                        .themeStyle(R.style.picture_default_style)
                                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                        .isNotPreviewDownload(true)
                                        .imageEngine(GlideEngine.createGlideEngine())
                                        .openExternalPreview(finalPosition, selectList);
                            }

                            @Override
                            public void onDenied(List<String> permission, boolean immediate) {
                                MyToast.showToast("请手动授予App使用权限");
                            }

                            @Override
                            public void onCancel(View view, ShoppingDialog shoppingDialog) {

                            }
                        });
            }
        });
        // Makes the new adapter bind its pages, which also fills the holder map read in
        // onPageScrolled.
        multipleTypesAdapter.notifyDataSetChanged();
    }

    /**
     * Fetches the detail HTML for the current id, with "percent" set to 100. A non-empty "detail"
     * string is passed to loadUrl as the page body; errors are ignored.
     */
    private void commodityInfo() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("id", id);
        map.put("percent", 100);
        ApiOne.commodityInfo("", map, new NetCallback<BaseResponseBean<HashMap>>() {
            @Override
            public BaseResponseBean<HashMap> parseNetworkResponse(String response) throws Exception {
                // Parses the data as a raw HashMap, so the cast below expects "detail" to be a
                // string.
                return GsonUtils.GsonToNetObject(response, HashMap.class);
            }

            @Override
            public void onError(Call call, Exception e) {

            }


            @Override
            public void onResponse(BaseResponseBean<HashMap> response) {
                if (response.getCode() == 0) {
                    HashMap hashMap = response.getData();
                    if (hashMap != null) {
                        String url = (String) hashMap.get("detail");
                        if (!TextUtils.isEmpty(url)) {
                            loadUrl(url);
                        }
                    }
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    /**
     * Configures the WebView on every call, then loads the given text wrapped by getHtmlData as an
     * HTML body. The "imagelistener" name must match the one used by the script that
     * addImageClickListener injects.
     */
    private void loadUrl(String url) {
        //点击图片事件
        webview.addJavascriptInterface(new MJavascriptInterface(this), "imagelistener");
        WebSettings webSettings = webview.getSettings();


        // 设置与Js交互的权限
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDisplayZoomControls(false);
        //设置自适应屏幕，两者合用
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setLoadsImagesAutomatically(true);
        //设置默认编码
        webSettings.setDefaultTextEncodingName("utf-8");
        //设置缓存
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // File access, and access from file URLs, are turned off for this WebView.
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // 不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webview.getSettings().setDefaultTextEncodingName("utf-8");


        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(final WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The click script is injected only after the page has finished loading, because
                // before that the img elements it walks may not exist yet.
                addImageClickListener(view);//待网页加载完全后设置图片点击的监听方法


            }


        });
        String s = getHtmlData(url);
        // With a null base URL, the wrapped HTML is loaded as UTF-8 text/html.
        webview.loadDataWithBaseURL(null, s, "text/html", "utf-8", null);
    }

    // 注入js函数监听

    private void addImageClickListener(WebView webView) {
        // 这段js函数的功能就是，遍历所有的img标签，并添加onClick函数，
        // 函数的功能是在图片点击的时候调用本地java接口并传递url过去
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\");  " +
                "var array=new Array();  " +
                "for(var j=0;j<objs.length;j++){ array[j]=objs[j].src; }  " +
                "for(var i=0;i<objs.length;i++)  " +
                "{  " +
                "objs[i].onclick=function()    " +
                "{      window.imagelistener.openImage(this.src,array);    }  " +
                "}" +
                "})()");
    }


    /**
     * Wraps a body fragment in a page whose viewport blocks user zoom and whose images shrink to
     * the screen width. For example, "<p>a</p>" becomes a head, then a body holding a div with 1px
     * side margins around "<p>a</p>".
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; height:auto;margin:0 auto;}</style>" +
                "</head>";
        bodyHTML = "<div style='margin-left:1px;margin-right:1px'>" + bodyHTML + "</div>";
        return head + "<body>" + bodyHTML + "</body></html>";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A specification pick stores the id, quantity and sub-item. It clears and refills the
            // shared bundle so no key from an earlier pick stays behind, and shows the chosen id
            // in format_tv.
            case R.id.select_rl://规格
                if (!isLogin) {
                    toOtherActivity(LoginAndRegisteredActivity.class);
                    return;
                }
                PopuCommodity popuCommodity = new PopuCommodity(this, 1, list, cdbean);
                popuCommodity.setOnItemClickListener(new PopuCommodity.OnItemClickListener() {
                    @Override
                    public void onItemClick(String id, SubNewBean itemBean, int s) {
                        spnumb = s;
                        format_tv.setText(id);
                        ggId = itemBean.getId();
                        bundle.clear();
                        bundle.putSerializable("SUB_BEAN", itemBean);
                        bundle.putString("COMM_NAME", cdbean.getName());
                        bundle.putInt("COMM_NUMB", s);
                    }
                });

                popuCommodity.showPopupWindow();
                break;
            case R.id.is_buy_tv://购买
                // Without a chosen sub-item, the buy button opens a popup and sends a fresh bundle
                // built from that pick. With one, it sends the shared bundle filled by select_rl.
                if (ggId == null || ggId == 0) {
                    PopuCommodity popuCommodity2 = new PopuCommodity(this, 1, list, cdbean);
                    popuCommodity2.setOnItemClickListener(new PopuCommodity.OnItemClickListener() {
                        @Override
                        public void onItemClick(String id, SubNewBean itemBean, int num) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("SUB_BEAN", itemBean);
                            bundle.putString("COMM_NAME", cdbean.getName());
                            bundle.putInt("COMM_NUMB", num);
                            toOtherActivity(ConfirmOrderActivity.class, bundle);
                        }
                    });
                    popuCommodity2.showPopupWindow();
                } else {
                    toOtherActivity(ConfirmOrderActivity.class, bundle);
                }
                break;
            case R.id.gouwuche_tv:
                if (!isLogin) {
                    toOtherActivity(LoginAndRegisteredActivity.class);
                    return;
                }
                // Without a chosen sub-item, the add-to-cart button opens a mode-2 popup and adds
                // the picked sub-item. CommodityDetailsActivity.this.id is needed because the
                // listener's own id parameter hides the field.
                if (ggId == null || ggId == 0) {
                    PopuCommodity popuCommodity3 = new PopuCommodity(this, 2, list, cdbean);
                    popuCommodity3.setOnItemClickListener(new PopuCommodity.OnItemClickListener() {
                        @Override
                        public void onItemClick(String id, SubNewBean itemBean, int s) {
                            spnumb = s;
                            addCart(spnumb, CommodityDetailsActivity.this.id, itemBean.getId());
                        }
                    });
                    popuCommodity3.showPopupWindow();
                } else {
                    // Adds the stored sub-item and quantity, then resets ggId to 0, so the next
                    // tap asks for a specification again.
                    if (qBadgeView != null) {
                        addCart(spnumb, id, ggId);
                        ggId = 0;
                    }
                }
                break;
            case R.id.gwc_ll:
            case R.id.gwc_img:
            case R.id.gwc_tv:
                // All three cart views open the cart screen; guests go to login first.
                if (!isLogin) {
                    toOtherActivity(LoginAndRegisteredActivity.class);
                    return;
                }
                toOtherActivity(ShoppingCarActivity.class);

                break;
            case R.id.kefu_ll:
                if (!isLogin) {
                    MyToast.showToast("请登录");
                    return;
                }
                // The seller dialog appears only when the detail supplied a phone number.
                // Confirming opens the dialer with a tel: URI (ACTION_DIAL) rather than placing
                // the call.
                if (!TextUtils.isEmpty(phone)) {
                    ShoppingDialog shoppingDialog1 = new ShoppingDialog(this);
                    shoppingDialog1.setCustomTopText("联系商家");
                    shoppingDialog1.setCustomText("电话:" + phone);
                    shoppingDialog1.setConfirmText("拨打电话");
                    shoppingDialog1.setInvoiceDialogListener(new ShoppingDialog.InvoiceDialogListener() {
                        @Override
                        public void onConfirm(View view, ShoppingDialog shoppingDialog) {
                            Intent intent = new Intent(Intent.ACTION_DIAL,
                                    Uri.parse("tel:" + phone));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }

                        @Override
                        public void onCancel(View view, ShoppingDialog shoppingDialog) {

                        }

                        @Override
                        public void onDismiss(ShoppingDialog shoppingDialog) {

                        }
                    }).show();
                }

                break;
        }
    }

    /**
     * 查询购物车
     */
    private void queryCart() {
        // Sets the badge to the number of cart entries, not the sum of their quantities; for
        // example, three entries show 3. An empty list, a null list or an error code shows 0, and
        // transport errors change nothing.
        ApiOne.queryCart("", new NetCallback<BaseResponseBean<List<ShoppingCarBean>>>() {
            @Override
            public BaseResponseBean<List<ShoppingCarBean>> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetList(response, ShoppingCarBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(BaseResponseBean<List<ShoppingCarBean>> response) {
                if (response.getCode() == 0) {
                    List<ShoppingCarBean> list = response.getData();
                    if (list != null && list.size() > 0) {
                        countRed = list.size();
                        qBadgeView.setBadgeNumber(countRed);
                    } else {
                        qBadgeView.setBadgeNumber(0);
                    }
                } else {
                    qBadgeView.setBadgeNumber(0);
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    /**
     * 添加货物到购物车
     */
    private void addCart(Integer num, Long id, Integer subId) {
        // Posts the quantity, commodity id and sub-item id. On success it shows a toast and
        // queries the cart again, so the badge shows the new entry count.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("cartNumber", num);
        map.put("commodityId", id);
        map.put("commoditySubId", subId);
        ApiOne.addCart("", map, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(BaseResponseBean response) {
                if (response.getCode() == 0) {
                    MyToast.showToast("添加成功");
                    queryCart();
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    /**
     * 新增/记录收藏
     */
    private void addFavorite() {
        // Marks the commodity as a favorite with type "co". Only a success response switches the
        // icon and sets isFavorites to true.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("id", id);
        map.put("type", "co");
        ApiOne.addFavorite("", map, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(BaseResponseBean response) {
                if (response.getCode() == 0) {
                    img_sc.setImageResource(R.mipmap.aea_2);
                    isFavorites = true;
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    /**
     * 移除/删除收藏
     */
    private void deleteFavorite() {
        // Removes the favorite with the same id and type "co". Only a success response restores
        // the icon and clears isFavorites.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("id", id);
        map.put("type", "co");
        ApiOne.deleteFavorite("", map, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(BaseResponseBean response) {
                if (response.getCode() == 0) {

                    img_sc.setImageResource(R.mipmap.aea);
                    isFavorites = false;
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Integer intID) {
        // Any Integer posted on EventBus is taken as a new commodity id and handled on the main
        // thread. Only the details are reloaded here; commodityInfo waits for the next resume, and
        // recommendations stay as they were because loadRecommand already ran.
        id = intID.longValue();
        selectCommId();
    }

    /**
     * 分享
     */
    private void shareRequest() {
        // Fetches the share data for the commodity with type "co" and offers three targets in a
        // popup. Each choice dismisses the popup after handing off to ShareUtils.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("id", id);
        map.put("shareType", "co");
        ApiOne.shareRequest("", map, new NetCallback<BaseResponseBean<ShareBean>>() {
            @Override
            public BaseResponseBean<ShareBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, ShareBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(BaseResponseBean<ShareBean> response) {
                if (response.getCode() == 0) {
                    if (response.getData() != null) {
                        ShareBean shareBean = response.getData();
                        String text = shareBean.getIntroduction();
                        String title = shareBean.getTitle();
                        String imageUrl = shareBean.getThumbImg();
                        String url = shareBean.getLinkUrl();

                        PopuSelectShare pop = new PopuSelectShare(CommodityDetailsActivity.this);
                        pop.setOnItemClickListener(new PopuSelectShare.OnItemClickListener() {
                            @Override
                            public void onItemOneClick() {
                                // Only this first target receives the extra page path that carries
                                // the commodity id, together with the image and link.
                                String appUrl = "pages_sub/pages/material/goodDetail?id=" + id;
                                ShareUtils.shareWXX(Wechat.NAME, text, title, imageUrl, url, appUrl);
                                pop.dismiss();
                            }

                            @Override
                            public void onItemTwoClick() {
                                ShareUtils.shareWabUrl(WechatMoments.NAME, text, title, imageUrl, url);
                                pop.dismiss();
                            }

                            @Override
                            public void onItemThreeClick() {
                                // This target receives only the text, title and link, without the
                                // thumbnail.
                                ShareUtils.shareQQWabUrl(text, title, url);
                                pop.dismiss();
                            }
                        });
                        pop.showPopupWindow();
                    }
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    EvaluateAdapter mAdapter;
    private List<Records> records = new ArrayList<>();

    /**
     * Requests the first page of reviews with a size of 3, enough for the preview list on this
     * page.
     */
    private void queryCommodityAppraise() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        PageBean pageBean = new PageBean();
        pageBean.setCurrent(1);
        pageBean.setSize(3);
        map.put("page", pageBean);
        map.put("id", id);
        ApiOne.queryCommodityAppraise("", map, new NetCallback<BaseResponseBean<EvaluateBean>>() {
            @Override
            public BaseResponseBean<EvaluateBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, EvaluateBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(BaseResponseBean<EvaluateBean> response) {
                if (response.getCode() == 0) {
                    if (response.getData() != null) {
                        List<Records> recordsList = response.getData().getRecords();
                        // A null record list keeps the reviews already shown. Otherwise the shared
                        // list is refilled in place and the adapter is told to redraw.
                        if (recordsList != null) {
                            records.clear();
                            records.addAll(recordsList);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    //动态设置宽高
    public static void setViewLayoutParams(View view, int width, int height) {
        // Expects the view to have layout params already. It assigns new params only when the
        // width or height differs, so an unchanged size skips the extra layout pass.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams.height != height || layoutParams.width != width) {
            layoutParams.width = width;
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);
        }
    }

    @Override
    public int getContentViewId() {
        // Layout that holds every view bound by the @BindView fields above.
        return R.layout.activity_commodity_details;
    }

    @Override
    protected String initTitle() {
        // Title shown for this screen, meaning commodity details.
        return "商品详情";
    }

    @Override
    protected void updateTheme() {
    }
}
