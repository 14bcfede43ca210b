/*
 * Shows the detail page of one local service, chosen by the LOCAL_ID extra, and lets the user
 * order it, call the merchant, share it and browse its reviews and media. initEvent wires the
 * click handlers, then initData starts the detail and serviceInfo requests in parallel. The detail
 * response fills the text views, the shared orderBean, the banner and the web description, and
 * only then starts the review query. The order button depends on the money field that this
 * response sets. The banner builds its video player lazily from the first page's holder, and the
 * lifecycle overrides pause, stop and release that player.
 */
package cn.com.jalvevex.activity.local;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import chuangyuan.ycj.videolibrary.video.ExoUserPlayer;
import chuangyuan.ycj.videolibrary.video.VideoPlayerManager;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.evaluate.EvaluateActivity;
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
import cn.com.jalvevex.bean.OrderBean;
import cn.com.jalvevex.bean.PageBean;
import cn.com.jalvevex.bean.ShareBean;
import cn.com.jalvevex.bean.commodity.CommoditySubBean;
import cn.com.jalvevex.bean.evaluate.EvaluateBean;
import cn.com.jalvevex.bean.evaluate.Records;
import cn.com.jalvevex.bean.local.AttributeService;
import cn.com.jalvevex.bean.local.LocalBean;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.MJavascriptInterface;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.PermissionUtils;
import cn.com.jalvevex.utils.RefrushUtil;
import cn.com.jalvevex.utils.ViewUtils;
import cn.com.jalvevex.view.ShareUtils;
import cn.com.jalvevex.view.dialog.ShoppingDialog;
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

import okhttp3.Call;

public class LocalInfoActivity extends BaseActivity {
    /**
     * View references injected by ButterKnife from activity_local_info. They are only usable after
     * the base class has bound the layout, so the handlers in initEvent and the network callbacks
     * rely on that binding having happened first.
     */
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.lreg_but)
    Button lreg_but;
    @BindView(R.id.adderss)
    TextView adderss;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.md_address)
    TextView md_address;
    @BindView(R.id.md_title)
    TextView md_title;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.hy_money)
    TextView hy_money;
    @BindView(R.id.xj_money)
    TextView xj_money;
    @BindView(R.id.yj_money)
    TextView yj_money;
    @BindView(R.id.all_evaluate)
    RelativeLayout all_evaluate;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Backing list shared with mAdapter. queryServiceAppraise appends to this same instance and
     * then notifies the adapter, so it must not be replaced by a new list.
     */
    private List<Records> records = new ArrayList<>();
    EvaluateAdapter mAdapter;

    /**
     * id comes from the launching intent and is 0 when the extra is missing. money stays null
     * until the detail response arrives and holds the price in hundredths, so 1990 is shown as
     * 19.9.
     */
    private Integer id, money;
    /**
     * Filled from the detail response and forwarded to LocalOrderActivity by the order button.
     * Each keeps its previous value, null at first, when the response leaves that field empty.
     */
    private String phone_kefu, urlImg, name, nameSub;

    private MultipleTypesAdapter multipleTypesAdapter;
    /**
     * Built in several steps: the detail response sets its commodity sub list, type and pay price,
     * and the order button sets order type 8 just before serialising it.
     */
    private OrderBean orderBean = new OrderBean();

    @Override
    protected String initTitle() {
        return "服务详情";
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_local_info;
    }

    @BindView(R.id.webview)
    WebView webview;

    /*视频播放*/
    VideoPlayerView player;
    /**
     * Both fields stay null until the banner first scrolls over a VideoHolder. They are set to
     * null again when the user scrolls to any other page, so a non-null exoPlayerManager means the
     * video page is currently live.
     */
    private ExoUserPlayer exoPlayerManager;

    @Override
    protected void initEvent() {
        // A missing extra gives 0, which makes getLocalServiceDetail skip its request. serviceInfo
        // and the review and share requests still send the 0.
        id = getIntent().getIntExtra("LOCAL_ID", 0);
        // The second right button of the title bar, whose icon updateTheme sets, starts a share
        // request; the popup only appears once that request succeeds.
        etitle.setRightBtn2ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareRequest();
            }
        });
        lreg_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order type is set on every tap, before the money check, so a tap made too
                // early still leaves type 8 on the bean for the next attempt.
                orderBean.setOrderType(8);
                if (orderBean != null) {
                    Bundle orderBundle = new Bundle();
                    orderBundle.putSerializable("ORDER_BEAN", orderBean);
                    // money is filled only by the detail response, so ordering waits until the
                    // detail has loaded.
                    if (money == null) {
                        MyToast.showToast("请稍后再试");
                        return;
                    }
                    // The price travels as the raw integer, not the divided value that the detail
                    // response stored as the actual pay price.
                    orderBundle.putInt("ORDER_MONEY", money);
                    orderBundle.putString("ORDER_IMAGE", urlImg);
                    orderBundle.putString("ORDER_NAME", name);
                    orderBundle.putString("ORDER_NAME_SUB", nameSub);
                    toOtherActivity(LocalOrderActivity.class, orderBundle);
                }
            }
        });

        /*全部评论*/
        all_evaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // TYPE_ID carries the service id, and TYPE is fixed to 1 for this screen's
                // reviews.
                bundle.putInt("TYPE_ID", id);
                bundle.putInt("TYPE", 1);
                toOtherActivity(EvaluateActivity.class, bundle);
            }
        });

        //加载评论列表
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        mAdapter = new EvaluateAdapter(this, records);
        recyclerView.setAdapter(mAdapter);
        // Tapping an image inside a review opens the picture selector's external preview over that
        // review's image list, starting at the tapped index.
        mAdapter.setOnItemClickListener((imagePathList, position) ->
                PictureSelector.create(LocalInfoActivity.this)
                        .themeStyle(R.style.picture_default_style)
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .isNotPreviewDownload(true)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, imagePathList));
        phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calling the merchant requires a logged-in user. After that the tap does nothing
                // until the detail response has supplied a non-empty telephone number.
                if (!isLogin) {
                    MyToast.showToast("请登录");
                    return;
                }
                if (!TextUtils.isEmpty(phone_kefu)) {
                    ShoppingDialog dialog = new ShoppingDialog(LocalInfoActivity.this);
                    dialog.setCustomTopText("联系商家");
                    dialog.setCustomText("电话:" + phone_kefu);
                    dialog.setConfirmText("拨打电话");
                    dialog.setInvoiceDialogListener(new ShoppingDialog.InvoiceDialogListener() {
                        @Override
                        public void onConfirm(View v, ShoppingDialog dialog) {
                            // ACTION_DIAL only opens the dialer with the number filled in and does
                            // not place the call, so no call permission is requested here.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone_kefu));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }

                        @Override
                        public void onDismiss(ShoppingDialog dialog) {

                        }

                        @Override
                        public void onCancel(View v, ShoppingDialog dialog) {

                        }

                    }).show();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The two requests run independently and their responses can arrive in either order. Both
        // may load content into the same WebView, and the reviews are fetched only after the
        // detail succeeds.
        getLocalServiceDetail();
        serviceInfo();
    }

    @Override
    protected void updateTheme() {
        etitle.setRightBtn2Icon(R.mipmap.aiz_2);
    }

    /*查询详情*/
    private void getLocalServiceDetail() {
        // Without a valid id no detail is requested, so money stays null, the order button keeps
        // showing its wait message and no reviews are loaded.
        if (id == 0) return;
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("id", id);
        ApiOne.getLocalServiceDetail("", maps, new NetCallback<BaseResponseBean<LocalBean>>() {
            @Override
            public BaseResponseBean<LocalBean> parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetObject(s, LocalBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {

            }

            public void onResponse(BaseResponseBean<LocalBean> data) {
                if (data.getCode() == 0) {
                    if (data.getData() != null) {
                        LocalBean bean = data.getData();
                        List<CommoditySubBean> ccSubBean = new ArrayList<>();
                        // Only the first attribute service is used: its id becomes the single
                        // commodity sub entry, and its image, name and price feed the order extras
                        // and the price labels.
                        String id = String.valueOf(bean.getAttributeService().get(0).getId());
                        ccSubBean.add(new CommoditySubBean(1, id));
                        orderBean.setCommoditySub(ccSubBean);
                        orderBean.setType(1);

                        // The address view keeps its layout text when the organisation name is
                        // empty, while md_title is always overwritten, even with an empty or null
                        // name.
                        if (!TextUtils.isEmpty(bean.getOrganizationName())) {
                            adderss.setText(bean.getOrganizationName());
                        }
                        md_title.setText(bean.getOrganizationName());
                        if (!TextUtils.isEmpty(bean.getServiceAddress())) {
                            md_address.setText(bean.getServiceAddress());
                            // The map screen opens only when both coordinates are non-empty and
                            // strictly positive. For example, a latitude of "0" or an empty
                            // longitude makes the tap do nothing. The latitude is sent as latx and
                            // the longitude as laty.
                            md_address.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Bundle bundles = new Bundle();
                                    if (TextUtils.isEmpty(bean.getLatitude())) {
                                        return;
                                    }
                                    if (TextUtils.isEmpty(bean.getLongitude())) {
                                        return;
                                    }
                                    if (Double.parseDouble(bean.getLatitude()) <= 0) {
                                        return;
                                    }
                                    if (Double.parseDouble(bean.getLongitude()) <= 0) {
                                        return;
                                    }
                                    bundles.putDouble("latx", Double.parseDouble(bean.getLatitude()));
                                    bundles.putDouble("laty", Double.parseDouble(bean.getLongitude()));
                                    bundles.putString("mAddress", bean.getServiceAddress());
                                    bundles.putString("org_name", bean.getOrganizationName());
                                    bundles.putString("name", bean.getName());
                                    toOtherActivity(LocalMapActivity.class, bundles);
                                }
                            });
                        }
                        if (!TextUtils.isEmpty(bean.getName())) {
                            name = bean.getName();
                            title.setText(bean.getName());
                        }
                        if (!TextUtils.isEmpty(bean.getTelephoneNumber())) {
                            phone.setText(bean.getTelephoneNumber());
                            phone_kefu = bean.getTelephoneNumber();
                        }
                        if (!TextUtils.isEmpty(bean.getAttributeService().get(0).getImgUrl())) {
                            urlImg = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(bean.getAttributeService().get(0).getImgUrl());
                        }
                        if (!TextUtils.isEmpty(bean.getAttributeService().get(0).getName())) {
                            nameSub = bean.getAttributeService().get(0).getName();
                        }
                        // Banner entries are built in order: an optional video with viewType 2
                        // first, then one viewType 1 entry per comma-separated slide path. For
                        // example, "a.jpg,b.jpg" after a video gives three entries, with the
                        // images titled 图片0 and 图片1. The video, when present, is therefore always
                        // at index 0.
                        List<BannerBean> bannerList = new ArrayList<>();
                        if (!TextUtils.isEmpty(bean.getVideoUrl())) {
                            String url = NetConstant.ROOT_VIDEO_URL + EditTextUtils.setUrlisOk(bean.getVideoUrl());
                            bannerList.add(new BannerBean(url, "视频", 2));
                        }
                        if (!TextUtils.isEmpty(bean.getSlideImg())) {
                            List<String> bannerImg = Arrays.asList(bean.getSlideImg().split(","));
                            for (int i = 0; i < bannerImg.size(); i++) {
                                bannerList.add(new BannerBean(bannerImg.get(i), "图片" + i, 1));
                            }
                        }
                        // With neither a video nor slides, the banner is hidden and setBanner is
                        // never called, so no player can be created.
                        if (bannerList.size() > 0) {
                            setBanner(bannerList, NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(bean.getThumbImg()));
                        } else {
                            ViewUtils.hide(banner);
                        }
                        if (!TextUtils.isEmpty(bean.getCommodityDetailsUrl())) {
                            // loadUrl is called first so that the JavaScript interface, settings
                            // and clients are installed before the built address is loaded
                            // directly into the WebView.
                            String Url = NetConstant.ROOT_TEXT_URL + EditTextUtils.setUrlisOk(bean.getCommodityDetailsUrl());
                            loadUrl(Url);
                            webview.loadUrl(Url);
                        }
                        money = bean.getAttributeService().get(0).getPrice();
                        // The integer price is divided by 100 as a double, so 1990 becomes 19.9.
                        // The same value fills all three price labels, with a currency sign on two
                        // of them, and becomes the order's actual pay price.
                        Double thisPrice = money / 100d;
                        xj_money.setText(thisPrice + "");
                        yj_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        yj_money.setText("¥" + thisPrice + "");
                        hy_money.setText("¥" + thisPrice + "");
                        orderBean.setActualPayPrice(thisPrice);
                        // Reviews are requested only here, after a successful detail response, so
                        // a failed or empty detail leaves the review list empty.
                        queryServiceAppraise();
                    }
                } else {
                    NetCodeUtils.handleCode(data);
                }
            }
        });
    }

    /**
     * Fetches extra service content. A non-empty "content" string from the map response is wrapped
     * as HTML body markup and shown in the WebView, which can replace whatever the detail response
     * loaded there.
     */
    private void serviceInfo() {
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("id", id);
        // The percent value of 100 is sent as given; its meaning depends on the server.
        maps.put("percent", 100);
        ApiOne.serviceInfo("", maps, new NetCallback<BaseResponseBean<HashMap>>() {
            @Override
            public BaseResponseBean<HashMap> parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetObject(s, HashMap.class);
            }

            @Override
            public void onError(Call call, Exception e) {

            }

            public void onResponse(BaseResponseBean<HashMap> data) {
                if (data.getCode() == 0) {
                    HashMap map = data.getData();
                    if (map != null) {
                        String content = (String) map.get("content");
                        if (!TextUtils.isEmpty(content)) {
                            loadUrl(content);
                        }
                    }
                } else {
                    NetCodeUtils.handleCode(data);
                }
            }
        });
    }

    /**
     * Despite its parameter name, the string is inserted as body markup by getHtmlData and loaded
     * with a null base URL. The interface registered as "imagelistener" must keep the same name
     * that the script in addImageClickListener calls.
     */
    private void loadUrl(String Url) {
        webview.addJavascriptInterface(new MJavascriptInterface(this),
                "imagelistener");
        WebSettings webSettings = webview.getSettings();
        //设置自适应屏幕，两者合用
        webSettings.setJavaScriptEnabled(true);//支持js
        webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件
        webSettings.setUseWideViewPort(true); //使用宽视口，是下面那个的前提
        webSettings.setLoadWithOverviewMode(true); //自适应屏幕
        webSettings.setLoadsImagesAutomatically(true); //支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setAllowFileAccess(false);          //禁用文件访问
        webSettings.setAllowFileAccessFromFileURLs(false); //禁JS用文件读取
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webview.getSettings().setDefaultTextEncodingName("utf-8");
        // The shared loading indicator stays on until the page reports progress 100 and is then
        // switched off. It is re-enabled each time a later load reports lower progress.
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    RefrushUtil.setLoading(LocalInfoActivity.this, false);
                } else {
                    RefrushUtil.setLoading(LocalInfoActivity.this, true);
                }
                super.onProgressChanged(view, newProgress);
            }
        });

        // Script can only be injected once the page has finished loading, because before that the
        // img elements it attaches handlers to do not exist yet.
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // html加載完成之後，添加監聽圖片的點擊js函数
                addImageClickListener(view);
            }
        });
        String htmlInfo = getHtmlData(Url);
        webview.loadDataWithBaseURL(null, htmlInfo, "text/html", "utf-8", null);
    }

    // 注入js函数監聽
    private void addImageClickListener(WebView view) {
        // The injected script collects every img src into an array and gives each image an onclick
        // that passes its own src and the whole array to the Java interface. With no images, it
        // simply installs nothing.
        view.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " + " var array=new Array(); " + " for(var j=0;j<objs.length;j++){ " + " array[j]=objs[j].src; " + " }" +
                " for(var i=0;i<objs.length;i++)  " +
                "{  " +
                "objs[i].onclick=function()    " +
                "{  " +
                "window.imagelistener.openImage(this.src,array);  " +
                "}  " +
                "}" +
                "})()");
    }

    private String getHtmlData(String bodyHTML) {
        // The viewport meta fits the page to the device width and disables zooming, and the style
        // caps images at the container width while keeping their aspect ratio.
        String head = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0," +
                " user-scalable=no\">"
                + " <style>img{max-width: 100%; height:auto;margin:0 auto;}"
                + "</style></head>";
        return "<html>" + head + "<body><div style='margin-left:1px;margin-right:1px'>" + bodyHTML + "</div></body></html>";
    }

    /*加载轮播*/
    private void setBanner(List<BannerBean> bannerBeanList, String firstUrl) {
        // The thumbnail address goes to the adapter together with the entries. setAdapter's false
        // turns off infinite looping, and isAutoLoop(false) stops automatic paging, so page
        // positions match list indexes directly.
        multipleTypesAdapter = new MultipleTypesAdapter(this, bannerBeanList, firstUrl);
        //banner
        banner.addBannerLifecycleObserver(this)//添加生命周期观察者
                .setAdapter(multipleTypesAdapter, false)
                .setIndicator(new NumIndicator(this))
                .isAutoLoop(false)
                .setIndicatorGravity(2)
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        // The holder stored for the scrolled position is read from the adapter's
                        // getVHMap. A player is built only while none exists and that holder is a
                        // VideoHolder, and playback starts only when the user taps play.
                        RecyclerView.ViewHolder vv = ((MultipleTypesAdapter) banner.getAdapter()).getVHMap().get(position);
                        if (player == null && vv instanceof VideoHolder) {
                            VideoHolder holder = (VideoHolder) vv;
                            player = holder.player;
                            exoPlayerManager = new VideoPlayerManager.Builder(0, player)
                                    .setTitle("")//标题为空字符串
                                    .setPlayUri(bannerBeanList.get(position).imageUrl)//设置播放地址
                                    .setShowVideoSwitch(true)//显示切换按钮
                                    .create();//创建manager实例
                            // 设置播放器点击事件
                            exoPlayerManager.setOnPlayClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    exoPlayerManager.startPlayer();//开始播放
                                }
                            });
                        }
                        // Leaving page 0 stops and releases the player and clears both fields.
                        // Returning to the video page then rebuilds the player from the holder
                        // instead of reusing a destroyed one.
                        if (position != 0) {
                            if (exoPlayerManager != null) {
                                exoPlayerManager.onStop();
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
                List<LocalMedia> selectList = new ArrayList<>();
                // The preview lists only image entries, so each non-image entry lowers the tapped
                // index by one. For example, with a video plus two images, tapping position 2
                // gives index 1, which is the second image. Since the video is always first, this
                // matches any tapped image.
                for (int i = 0; i < bannerBeanList.size(); i++) {
                    if (bannerBeanList.get(i).viewType == 1) {
                        LocalMedia transform = new LocalMedia();
                        transform.setPath(NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(bannerBeanList.get(i).imageUrl));
                        selectList.add(transform);
                    } else {
                        position--;
                    }
                }
                List<String> mPerList = new ArrayList<>();
                mPerList.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                mPerList.add(Manifest.permission.CAMERA);
                // position is modified in the loop, so an unchanging copy is needed for the
                // anonymous listener to capture.
                int finalPosition = position;
                // The preview opens only after the listed permissions are granted. On denial a
                // toast asks the user to grant them manually, and cancelling the prompt does
                // nothing.
                PermissionUtils.require(LocalInfoActivity.this,
                        mPerList, "\n访问相册需要存储权限\n拍照需要相机权限\n",
                        false, new PermissionUtils.PermissionListener() {
                            @Override
                            public void onGranted(List<String> list, boolean all) {
                                PictureSelector.create(LocalInfoActivity.this)
                                        .themeStyle(R.style.picture_default_style)
                                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                        .isNotPreviewDownload(true)
                                        .imageEngine(GlideEngine.createGlideEngine())
                                        .openExternalPreview(finalPosition, selectList);
                            }

                            @Override
                            public void onDenied(List<String> list, boolean all) {
                                MyToast.showToast("请手动授予App使用权限");
                            }

                            @Override
                            public void onCancel(View v, ShoppingDialog dialog) {
                            }

                        });
            }
        });
        multipleTypesAdapter.notifyDataSetChanged();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Forwarded before super so the player can adjust its own layout, for example for full
        // screen, while the activity handles the rest of the change.
        if (exoPlayerManager != null) {
            exoPlayerManager.onConfigurationChanged(newConfig);
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 销毁播放器
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player if the video page was still active when the activity was destroyed;
        // otherwise the scroll listener has already released it.
        if (exoPlayerManager != null) {
            exoPlayerManager.onStop();
            exoPlayerManager.onDestroy();
            exoPlayerManager = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (exoPlayerManager != null) {
            // Pausing is enough here, so returning to the screen keeps the same player. Only
            // onDestroy or scrolling away from the video releases it.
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

    /*分享*/
    private void shareRequest() {
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("id", id);
        // The share type value "se" is sent unchanged to the server.
        maps.put("shareType", "se");
        ApiOne.shareRequest("", maps, new NetCallback<BaseResponseBean<ShareBean>>() {
            @Override
            public BaseResponseBean<ShareBean> parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetObject(s, ShareBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {

            }

            public void onResponse(BaseResponseBean<ShareBean> data) {
                if (data.getCode() == 0) {
                    ShareBean mBean = data.getData();
                    if (mBean != null) {
                        String text = mBean.getIntroduction();
                        String title = mBean.getTitle();
                        String imageUrl = mBean.getThumbImg();
                        String url = mBean.getLinkUrl();
                        PopuSelectShare pop = new PopuSelectShare(LocalInfoActivity.this);
                        // The first two options share through the two WeChat platforms with text,
                        // title, image and link. The third calls shareQQWabUrl, which gets no
                        // image, and every option closes the popup afterwards.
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
                    }
                } else {
                    NetCodeUtils.handleCode(data);
                }
            }
        });
    }

    /*获取评论*/
    private void queryServiceAppraise() {
        HashMap<String, Object> maps = new HashMap<>();
        // Only the first page of three reviews is requested, enough for the preview list. The full
        // list lives behind all_evaluate.
        PageBean pageBean = new PageBean();
        pageBean.setCurrent(1);
        pageBean.setSize(3);
        maps.put("page", pageBean);
        maps.put("id", id);
        ApiOne.queryServiceAppraise("", maps, new NetCallback<BaseResponseBean<EvaluateBean>>() {
            @Override
            public BaseResponseBean<EvaluateBean> parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetObject(s, EvaluateBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {

            }

            public void onResponse(BaseResponseBean<EvaluateBean> data) {
                if (data.getCode() == 0) {
                    if (data.getData() != null) {
                        List<Records> list = data.getData().getRecords();
                        if (list != null) {
                            // Results are appended rather than replacing the list, so a second
                            // successful detail response would add the same reviews again.
                            records.addAll(list);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    NetCodeUtils.handleCode(data);
                }
            }
        });
    }
}
