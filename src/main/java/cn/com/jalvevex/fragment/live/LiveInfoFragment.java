/*
 * Shows the detail page of one meeting or activity: it reads an id from the fragment arguments,
 * requests the record once from initData, and fills a fixed set of bound views from the reply. A
 * row is hidden when its value is empty or zero, or when the meeting type calls for it, and
 * nothing in this class shows a hidden row again. The address row opens a map screen, and the
 * phone row opens a confirm dialog that leads to the dialer. The long description arrives as
 * markup and is wrapped by getHtmlData before loadUrl hands it to the WebView.
 */
package cn.com.jalvevex.fragment.live;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.local.LocalMapActivity;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseFragment;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.live.LiveInfoBean;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.ImageLoader;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.ViewUtils;
import cn.com.jalvevex.view.FoldTextView;
import cn.com.jalvevex.view.dialog.ShoppingDialog;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * @Description: 直播详情
 */
public class LiveInfoFragment extends BaseFragment {

    @BindView(R.id.head_img)
    ImageView head_img;
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.address_tv)
    TextView address_tv;
    @BindView(R.id.folder_text_rl)
    RelativeLayout folder_text_rl;
    @BindView(R.id.folder_text)
    FoldTextView foldTextView;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.baoming_time_lable)
    TextView baoming_time_lable;
    @BindView(R.id.baoming_time_tv)
    TextView baoming_time_tv;
    @BindView(R.id.huodong_time_tv)
    TextView huodong_time_tv;
    @BindView(R.id.huodong_address_tv)
    TextView huodong_address_tv;
    @BindView(R.id.huodong_minge_lable)
    TextView huodong_minge_lable;
    @BindView(R.id.huodong_minge_tv)
    TextView huodong_minge_tv;
    @BindView(R.id.zhujianglaoshi_lable)
    TextView zhujianglaoshi_lable;
    @BindView(R.id.zhujianglaoshi_tv)
    TextView zhujianglaoshi_tv;
    @BindView(R.id.phone_tv_lable)
    TextView phone_tv_lable;
    @BindView(R.id.phone_tv)
    TextView phone_tv;
    @BindView(R.id.huodong_addr_lable)
    TextView add_label;

    /**
     * Meeting id read from the "BAO_MING_ID" argument, 0 when absent; LiveingFragment puts the
     * same key in the bundle it builds on an item click. It is the only request parameter in
     * getMeetingDetail.
     */
    private int id;


    @Override
    protected void initEvent() {
        // getMeetingDetail reads this field, so it must be set before initData runs.
        id = getArguments().getInt("BAO_MING_ID", 0);
    }

    @Override
    protected void initData() {
        getMeetingDetail();
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
    }

    /**
     * 会议活动详情
     */
    private void getMeetingDetail() {
        Map<String, Object> mParams = new HashMap<>();
        // The request carries only the id; a missing argument sends 0 as is.
        mParams.put("id",id);
        // The callback can arrive after the view is destroyed. onResponse skips filling the page
        // once the content view is gone.
        ApiOne.getMeetingDetail("", mParams, new NetCallback<BaseResponseBean<LiveInfoBean>>() {
            @Override
            public BaseResponseBean<LiveInfoBean> parseNetworkResponse(String response) throws Exception {
                // Parses the raw body into the response wrapper with LiveInfoBean as the data
                // type.
                return GsonUtils.GsonToNetObject(response, LiveInfoBean.class);
            }

            @Override
            public void onResponse(BaseResponseBean<LiveInfoBean> response) {
                // Code 0 means success; any other code goes to NetCodeUtils.handleCode and leaves
                // the views as laid out.
                if (response.getCode() == 0) {
                    if (getContentView() == null) {
                        return;
                    }
                    final LiveInfoBean liveInfoBean = response.getData();
                    // A successful reply with no data also leaves the page unfilled.
                    if (liveInfoBean != null) {
                        if (!TextUtils.isEmpty(liveInfoBean.getSponsorPicture())) {
                            // The picture path is joined onto NetConstant.IMAGE_HOME_UR after
                            // EditTextUtils.setUrlisOk; with an empty path no load starts and
                            // head_img keeps its layout image.
                            String mPic = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(liveInfoBean.getSponsorPicture());
                            ImageLoader.loadRound(getApplicationContext(), mPic, head_img);
                        }
                        name_tv.setText(liveInfoBean.getSponsor());

                       // Hiding does not stop the text being set just below; the hidden row just
                       // carries the empty value.
                       if (TextUtils.isEmpty(liveInfoBean.getAddress())){
                           ViewUtils.hide(address_tv);
                       }
                        address_tv.setText(liveInfoBean.getAddress());
                        foldTextView.setText(liveInfoBean.getIntroduction());
                        // When there is no introduction, the whole fold container is hidden, not
                        // only the text view.
                        if (TextUtils.isEmpty(liveInfoBean.getIntroduction())){
                            ViewUtils.hide(folder_text_rl);
                        }

                        // Type 3 hides the registration-time row whatever the timestamps hold.
                        // Other types hide it only when both timestamps are 0; a start of 0 with a
                        // nonzero end stays visible, with the start formatted from 0.
                        if (liveInfoBean.getMeetingType() == 3) {
                            ViewUtils.hide(baoming_time_lable);
                            ViewUtils.hide(baoming_time_tv);
                        } else {
                            if (liveInfoBean.getAdmitStartTimeStamp() == 0 && liveInfoBean.getAdmitEndTimeStamp() == 0) {
                                ViewUtils.hide(baoming_time_lable);
                                ViewUtils.hide(baoming_time_tv);
                            }
                        }

                        // Set even when the row is hidden; both ends use the yyyy-MM-dd HH:mm
                        // pattern, joined by " 至 ".
                        baoming_time_tv.setText(EditTextUtils.getDateToString(liveInfoBean.getAdmitStartTimeStamp(), "yyyy-MM-dd HH:mm")
                                + " 至 " + EditTextUtils.getDateToString(liveInfoBean.getAdmitEndTimeStamp(), "yyyy-MM-dd HH:mm"));

                        // The activity-time row has no hide rule here and is filled from the start
                        // and end timestamps for every type.
                        huodong_time_tv.setText(EditTextUtils.getDateToString(liveInfoBean.getStartTimeStamp(), "yyyy-MM-dd HH:mm")
                         + " 至 " + EditTextUtils.getDateToString(liveInfoBean.getEndTimeStamp(), "yyyy-MM-dd HH:mm"));
                        // Type 2 hides the activity address and its label; the empty-address check
                        // below can hide them too, and either rule alone is enough.
                        if (liveInfoBean.getMeetingType() == 2){
                            huodong_address_tv.setVisibility(View.GONE);
                            add_label.setVisibility(View.GONE);
                        }

                        if (TextUtils.isEmpty(liveInfoBean.getDetailAddress())){
                            ViewUtils.hide(huodong_address_tv);
                            ViewUtils.hide(add_label);
                        }
                        huodong_address_tv.setText(liveInfoBean.getDetailAddress());
                        // The listener is attached even when the row is hidden.
                        huodong_address_tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                // The map opens only when both coordinates are present and above
                                // 0; for example, latitude "0" or an empty longitude makes the tap
                                // do nothing.
                                if (TextUtils.isEmpty(liveInfoBean.getLatitude()))
                                    return;
                                if (TextUtils.isEmpty(liveInfoBean.getLongitude()))
                                    return;
                                if (Double.parseDouble(liveInfoBean.getLatitude()) <= 0)
                                    return;
                                if (Double.parseDouble(liveInfoBean.getLongitude()) <= 0)
                                    return;
                                // Latitude goes under "latx" and longitude under "laty", along
                                // with the address, sponsor and meeting name for LocalMapActivity.
                                bundle.putDouble("latx", Double.parseDouble(liveInfoBean.getLatitude()));
                                bundle.putDouble("laty", Double.parseDouble(liveInfoBean.getLongitude()));
                                bundle.putString("mAddress", liveInfoBean.getDetailAddress());
                                bundle.putString("org_name", liveInfoBean.getSponsor());
                                bundle.putString("name", liveInfoBean.getName());
                                toOtherActivity(LocalMapActivity.class,bundle);
                            }
                        });
                        // Same pattern as the registration-time row: type 3 always hides the
                        // quota, and other types hide it only when admitNumber is 0.
                        if (liveInfoBean.getMeetingType() == 3) {
                            ViewUtils.hide(huodong_minge_lable);
                            ViewUtils.hide(huodong_minge_tv);
                        } else {
                            if (liveInfoBean.getAdmitNumber() == 0) {
                                ViewUtils.hide(huodong_minge_lable);
                                ViewUtils.hide(huodong_minge_tv);
                            }
                        }
                        // For example, an admitNumber of 50 shows 共50人.
                        huodong_minge_tv.setText("共" + liveInfoBean.getAdmitNumber() + "人");

                        if (TextUtils.isEmpty(liveInfoBean.getLecturer())) {
                            ViewUtils.hide(zhujianglaoshi_lable);
                            ViewUtils.hide(zhujianglaoshi_tv);
                        }
                        zhujianglaoshi_tv.setText(liveInfoBean.getLecturer());

                        if (TextUtils.isEmpty(liveInfoBean.getTelephone())) {
                            ViewUtils.hide(phone_tv_lable);
                            ViewUtils.hide(phone_tv);
                        }
                        phone_tv.setText(liveInfoBean.getTelephone());
                        // The dialog is wired only when a number exists, so tapping an empty phone
                        // row does nothing.
                        if (!TextUtils.isEmpty(liveInfoBean.getTelephone())) {
                            phone_tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ShoppingDialog dialog = new ShoppingDialog(getActivity());
                                    dialog.setCustomTopText("联系商家");
                                    dialog.setCustomText("电话:" + liveInfoBean.getTelephone());
                                    dialog.setConfirmText("拨打电话");
                                    dialog.setInvoiceDialogListener(new ShoppingDialog.InvoiceDialogListener() {
                                        @Override
                                        public void onConfirm(View v, ShoppingDialog dialog) {
                                            // ACTION_DIAL opens the dialer with the number filled
                                            // in and does not place the call itself.
                                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri
                                                    .parse("tel:" + liveInfoBean.getTelephone()));
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(intent);
                                        }

                                        @Override
                                        public void onCancel(View v, ShoppingDialog dialog) {

                                        }

                                        @Override
                                        public void onDismiss(ShoppingDialog dialog) {

                                        }
                                    }).show();
                                }
                            });

                        }

                        // getContextDetail is treated as body markup and rendered, not fetched as
                        // an address.
                        loadUrl(liveInfoBean.getContextDetail());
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

    /**
     * Configures the WebView, then renders the given string as the body of an HTML page. The url
     * argument is never fetched; it is wrapped by getHtmlData and passed to loadDataWithBaseURL.
     */
    private void loadUrl(String url) {
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);//支持js
        webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLoadsImagesAutomatically(true);//支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setAllowFileAccess(false); //禁止访问文件
        webSettings.setAllowFileAccessFromFileURLs(false); //禁止访问文件

        webSettings.setAllowUniversalAccessFromFileURLs(false); //禁止访问文件

        // This second setCacheMode call replaces the LOAD_CACHE_ELSE_NETWORK mode set above, so
        // LOAD_NO_CACHE is the mode in effect.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//自适应屏幕
        webview.getSettings().setDefaultTextEncodingName("utf-8");
        webview.setWebChromeClient(new WebChromeClient() {
            //监听进度
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });



        url = getHtmlData(url);

        // With a null base URL the WebView resolves against about:blank, so image and link paths
        // in the markup need to be absolute.
        webview.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);


    }

    /**
     * Wraps the body in a page whose viewport matches the device width with zoom turned off, and
     * whose style caps every img at 100% width with auto height so images fit the screen. The body
     * is inserted unescaped inside a div with 1px side margins.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; height:auto;margin:0 auto;}</style></head>";
        return head + "<body><div style='margin-left:1px;margin-right:1px'>" + bodyHTML + "</div></body>" + "</html>";
    }

    @Override
    protected int getChildLayoutRes() {
        return R.layout.live_info_fragment;
    }

    @Override
    protected String initTitle() {
        return null;
    }

    @Override
    protected void updateTheme() {

    }
}
