/*
 * Runs the launch flow. After an optional consent dialog, it fetches the media server domains,
 * then the top labels, then the privacy protocol version, and finally opens MainActivity and
 * finishes itself. Each step starts inside the network callback of the step before it, so the
 * order comes from nesting rather than from shared flags. The loading indicator is shown in
 * getServer and hidden once the label request ends. SP_System_Util preferences carry results
 * across launches, including the dialog flag that decides whether consent is asked; MapLocation
 * and getBianma are called from the permission classes in this package.
 */
package cn.com.jalvevex.activity;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.com.jalvevex.MainActivity;
import cn.com.jalvevex.MyApplication;
import cn.com.jalvevex.R;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.LabelBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.PrivacyBean;
import cn.com.jalvevex.bean.ServerBean;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.net.DensityUtils;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.MapLocationHelper;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.RefrushUtil;
import cn.com.jalvevex.utils.SP_System_Util;
import cn.com.jalvevex.view.dialog.HomeDialog;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.lljjcoder.style.citylist.bean.CityInfoBean;
import com.lljjcoder.style.citylist.utils.CityListLoader;
import com.mob.MobSDK;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class SplashActivity extends BaseActivity {

    private static final String TAG = "SplashActivity";

    /**
     * Created only in MapLocation and null until then, which is why onDestroy checks it before
     * releasing location.
     */
    private MapLocationHelper helper;

    /**
     * Counts failed server-list requests and is never reset; getServer gives up once it passes 30,
     * that is on the 31st failure.
     */
    int retryOnNetError =0;

    @Override
    public int getContentViewId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void updateTheme() {

    }

    @Override
    protected void initData() {
        // The province list must be loaded before any location result arrives, because
        // getProvinceId searches it.
        cityList = CityListLoader.getInstance().getProListData();
        showProtocolDialog();
    }

    /**
     * End of the normal flow: opens MainActivity and finishes the splash so that Back does not
     * return to it.
     */
    private void getQx() {
        Intent mainIntent = new Intent(this, MainActivity.class);
        startActivity(mainIntent);
        finish();
    }

    /**
     * With the dialog flag set, fetches the remote protocol and shows it through
     * getUserPrivacyProtocol; otherwise goes straight to MainActivity.
     */
    private void showHomeDialog() {
        boolean isFinish = SP_System_Util.getVisibilityDialog();
        if (isFinish){
            getUserPrivacyProtocol();
        }else{
            Intent mainIntent = new Intent(this, MainActivity.class);
            startActivity(mainIntent);
            finish();
        }
    }

    /**
     * A false dialog flag reports the SDK grant and continues at once. A true flag shows the
     * bundled protocol page and continues only when the user confirms.
     */
    private void showProtocolDialog() {
        boolean isFinish = SP_System_Util.getVisibilityDialog();
        if (!isFinish){
            MobSDK.submitPolicyGrantResult(true, null);
            MyApplication.getInstance().initThirdParty();
            getServer();
        }else{
            HomeDialog dialog = new HomeDialog(SplashActivity.this);
            dialog.setCancelable(false);
            dialog.paddingLeft(DensityUtils.dp2px(30));
            dialog.paddingRight(DensityUtils.dp2px(30));
            WebView webView = dialog.getWebview();
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDisplayZoomControls(false);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setLoadsImagesAutomatically(true);
            settings.setDefaultTextEncodingName("utf-8");
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            settings.setAllowFileAccess(false);
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
            // This second call replaces LOAD_CACHE_ELSE_NETWORK set above, so the page is loaded
            // without the cache.
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webView.setWebChromeClient(new WebChromeClient(){
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // The loading indicator tracks page progress: it is shown below 100 and hidden
                    // at 100.
                    if (newProgress==100) {
                        RefrushUtil.setLoading(SplashActivity.this,false);
                    } else {
                        RefrushUtil.setLoading(SplashActivity.this,true);
                    }
                    super.onProgressChanged(view, newProgress);
                }
            });
            webView.getSettings().setDefaultTextEncodingName("utf-8");
            webView.loadUrl("file:///android_asset/protocol.html");
            dialog.setHomeDialogListener(new HomeDialog.HomeDialogListener() {
                @Override
                public void onCancel(View view, HomeDialog dialog) {
                    // Declining ends the launch flow without opening MainActivity.
                    SplashActivity.this.finish();
                }

                @Override
                public void onConfirm(View view, HomeDialog dialog) {
                    // Confirming runs the same grant, setup and getServer sequence as the
                    // false-flag branch above.
                    MobSDK.submitPolicyGrantResult(true, null);
                    MyApplication.getInstance().initThirdParty();
                    getServer();
                }

                @Override
                public void onDismiss(HomeDialog dialog) {

                }
            }).show();
        }
    }


    /**
     * Records AMap privacy consent before creating the helper, then starts a location request. On
     * success it stores province, city and, when a province is present, coordinates. It then
     * resolves the province id from cityList and the city id through getBianma.
     */
    public void MapLocation() {
        //隐私政策相关
        ServiceSettings.updatePrivacyShow(getApplicationContext(), true, true);
        ServiceSettings.updatePrivacyAgree(getApplicationContext(), true);
        helper = new MapLocationHelper(this, new MapLocationHelper.LocationCallBack() {
            @Override
            public void onCallLocationSuc(AMapLocation aMapLocation) {
                Log.e("MapLocation", "MapLocation:" + aMapLocation.getAdCode() + " getCityCode:" + aMapLocation.getCityCode()+ "   AMapLocation："+ aMapLocation.toString());
                String province = aMapLocation.getProvince();
                String city = aMapLocation.getCity();

                // With no province, a fixed default name is used for both the province id lookup
                // and the stored city. The stored province is emptied and the coordinates keep
                // their earlier values. Example: an empty province stores "" as the province and
                // the default as the city, yet getBianma below still searches the located city
                // value.
                if(province.isEmpty()){
                    SP_System_Util.setUserProvince("");
                    getProvinceId("北京市");
                    SP_System_Util.setUserCity("北京市");
                }else{
                    SP_System_Util.setUserProvince(province);
                    getProvinceId(province);

                    SP_System_Util.setUserCity(city);
                    SP_System_Util.setLatitude(String.valueOf(aMapLocation.getLatitude()));
                    SP_System_Util.setLongitude(String.valueOf(aMapLocation.getLongitude()));
                }
                // Runs in both branches with the located city, not the default name.
                getBianma(city);
            }

            @Override
            public void onCallLocationErr(AMapLocation aMapLocation) {
                // On failure only a toast is shown; no location preferences are written.
                MyToast.showToast("获取定位信息失败");
            }
        });
        helper.startMapLocation();
    }

    List<CityInfoBean> cityList;
    /**
     * Looks the name up in cityList, which initData loaded, and stores the matched id, so the name
     * must match an entry there.
     */
    private void getProvinceId(String provinceName){
        CityInfoBean cityInfoBean = CityInfoBean.findCity(cityList, provinceName);
        SP_System_Util.setUserProvinceID(cityInfoBean.getId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (helper != null) {
            helper.destroyLocation();
        }
    }

    /**
     * Fetches the server domains, with the loading indicator left on until selectLabel ends. A
     * code-0 reply with at least one entry stores the domains and moves on to selectLabel. An
     * empty list or any other code shows a toast and finishes after 3 s.
     */
    private void getServer() {
        RefrushUtil.setLoading(SplashActivity.this,true);
        ApiOne.getServerInfo(TAG, new NetCallback<BaseResponseBean<List<ServerBean>>>() {
            @Override
            public BaseResponseBean<List<ServerBean>> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetList(response, ServerBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                retryOnNetError++;
                // Each error below the limit retries after 500 ms. Example: 30 failures add about
                // 15 s of retry delay, and the 31st failure hides the loader, shows a toast and
                // finishes after 3 s.
                if (retryOnNetError>30){
                    RefrushUtil.setLoading(SplashActivity.this,false);
                    MyToast.showToast("网络错误，请稍后重试！");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    },3000);
                    return;
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getServer();
                    }
                },500);
            }

            @Override
            public void onResponse(BaseResponseBean<List<ServerBean>> response) {
                if (response.getCode()==0){
                    List<ServerBean> data = response.getData();
                    if (data!=null&&data.size()>0){
                        // Null entries are skipped and type ids other than 9 to 12 are ignored. A
                        // repeated type id overwrites the earlier domain, so the last entry wins.
                        for (int i=0;i<data.size();i++){
                            if (data.get(i)!=null){
                                String serverDomain = data.get(i).getServerDomain();
                                switch (data.get(i).getServerTypeId()){
                                    case 9://图片专用服务器
                                        SP_System_Util.setFileServer(serverDomain);
                                        NetConstant.setImageHomeUr(serverDomain);
                                        break;
                                    case 10://音频专用服务器
                                        SP_System_Util.setAudioServer(serverDomain);
                                        NetConstant.setRootAudioUrl(serverDomain);
                                        break;
                                    case 11://视频专用服务器
                                        SP_System_Util.setVideoServer(serverDomain);
                                        NetConstant.setRootVideoUrl(serverDomain);
                                        break;
                                    case 12://文本专用服务器
                                        SP_System_Util.setTextServer(serverDomain);
                                        NetConstant.setRootTextUrl(serverDomain);
                                        break;
                                }
                            }
                        }
                        // Called once after the loop, even if no entry had a known type id.
                        selectLabel();
                    }else{
                        MyToast.showToast("网络错误，请稍后重试");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        },3000);
                    }
                }else{
                    NetCodeUtils.handleCode(response);
                    MyToast.showToast("网络错误，请稍后重试");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    },3000);
                }
            }
        });
    }

    @Override
    protected void initEvent() {

    }

    /**
     * Searches AMap districts by city name asynchronously and stores each result's adcode as the
     * user city id, so with several matches the last one is kept. If the search object cannot be
     * created, the lookup is skipped and the stored city id keeps its old value.
     */
    public  void getBianma(String cityName) {
        DistrictSearch search = null;
        try {
            search = new DistrictSearch(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        if (search == null) {
            return;
        }
        DistrictSearchQuery query = new DistrictSearchQuery();
        query.setKeywords(cityName);
        query.setShowBoundary(true);
        search.setQuery(query);
        search.setOnDistrictSearchListener(new DistrictSearch.OnDistrictSearchListener() {
            @Override
            public void onDistrictSearched(DistrictResult districtResult) {
                List<DistrictItem> districtItems = districtResult.getDistrict();
                for (DistrictItem item : districtItems) {
                    SP_System_Util.setUserCityID(item.getAdcode());
                }
            }
        });
        search.searchDistrictAsyn();//开始异步查询行政区信息。
    }

    /**
     * Every outcome continues to getUserPrivacyProtocol2. Labels are stored only when at least
     * three are returned.
     */
    private void selectLabel() {
        ApiOne.selectLabel("", new NetCallback<BaseResponseBean<List<LabelBean>>>() {
            @Override
            public BaseResponseBean<List<LabelBean>> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetList(response, LabelBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                // Hides the loading indicator that has been on since getServer, whichever way this
                // request ends.
                RefrushUtil.setLoading(SplashActivity.this,false);
                getUserPrivacyProtocol2();
            }

            @Override
            public void onResponse(BaseResponseBean<List<LabelBean>> response) {
                RefrushUtil.setLoading(SplashActivity.this,false);
                if (response.getCode()==0){
                    List<LabelBean> data = response.getData();
                    // Example: a reply with two labels leaves the stored top items unchanged;
                    // three or more store the first three names and ids in order.
                    if (data!=null&&data.size()>2){
                        SP_System_Util.setTopItemOne(data.get(0).getName());
                        SP_System_Util.setTopItemTwo(data.get(1).getName());
                        SP_System_Util.setTopItemThree(data.get(2).getName());

                        SP_System_Util.setTopItemIDOne(data.get(0).getId());
                        SP_System_Util.setTopItemIDTwo(data.get(1).getId());
                        SP_System_Util.setTopItemIDThree(data.get(2).getId());
                        getUserPrivacyProtocol2();
                    }else{
                        getUserPrivacyProtocol2();
                    }
                }else{
                    NetCodeUtils.handleCode(response);
                    getUserPrivacyProtocol2();
                }
            }
        });
    }

    /**
     * Requests the protocol for the stored version and, on a code-0 reply with data, shows its URL
     * in a dialog. Cancelling reports refusal to MobSDK, sets the dialog flag and opens
     * MainActivity. Confirming opens MainActivity and then reports the grant. A non-zero code goes
     * straight to MainActivity, and a request error only hides the loading indicator.
     */
    private void getUserPrivacyProtocol() {
        RefrushUtil.setLoading(SplashActivity.this,true);
        HashMap<String, Object> map = new HashMap<>();
        map.put("appId", "cn.com.jalvevex");
        map.put("protocolVersion",SP_System_Util.getUserVersion());
        map.put("type","pp");
        map.put("timeStamp",System.currentTimeMillis());
        ApiOne.getUserPrivacyProtocol("", map, new NetCallback<BaseResponseBean<PrivacyBean>>() {
            @Override
            public BaseResponseBean<PrivacyBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, PrivacyBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(SplashActivity.this,false);
            }

            @Override
            public void onResponse(BaseResponseBean<PrivacyBean> response) {
                RefrushUtil.setLoading(SplashActivity.this,false);
                if (response.getCode()==0){
                    PrivacyBean data = response.getData();
                    if (data!=null){
                        HomeDialog dialog = new HomeDialog(SplashActivity.this);
                        dialog.setCancelable(false);
                        dialog.paddingLeft(DensityUtils.dp2px(30));
                        dialog.paddingRight(DensityUtils.dp2px(30));
                        WebView webView = dialog.getWebview();
                        WebSettings settings = webView.getSettings();
                        settings.setJavaScriptEnabled(true);
                        settings.setDisplayZoomControls(false);
                        settings.setUseWideViewPort(true);
                        settings.setLoadWithOverviewMode(true);
                        settings.setLoadsImagesAutomatically(true);
                        settings.setDefaultTextEncodingName("utf-8");
                        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                        settings.setAllowFileAccess(false);
                        settings.setAllowFileAccessFromFileURLs(false);
                        settings.setAllowUniversalAccessFromFileURLs(false);
                        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                        webView.setWebChromeClient(new WebChromeClient(){
                            @Override
                            public void onProgressChanged(WebView view, int newProgress) {
                                if (newProgress==100) {
                                    RefrushUtil.setLoading(SplashActivity.this,false);
                                } else {
                                    RefrushUtil.setLoading(SplashActivity.this,true);
                                }
                                super.onProgressChanged(view, newProgress);
                            }
                        });
                        webView.getSettings().setDefaultTextEncodingName("utf-8");
                        // Unlike showProtocolDialog, this page comes from the URL the server
                        // returned, not from the bundled asset.
                        webView.loadUrl(data.getProtocolUrl());
                        dialog.setHomeDialogListener(new HomeDialog.HomeDialogListener() {
                            @Override
                            public void onCancel(View view, HomeDialog dialog) {
                                MobSDK.submitPolicyGrantResult(false, null);
                                // Setting the flag to true means showProtocolDialog will show the
                                // consent dialog again on later launches.
                                SP_System_Util.setVisibilityDialog(true);
                                Intent mainIntent = new Intent(SplashActivity.this, MainActivity.class);
                                startActivity(mainIntent);
                                finish();
                            }

                            @Override
                            public void onConfirm(View view, HomeDialog dialog) {
                                getQx();
                                MobSDK.submitPolicyGrantResult(true, null);
                            }

                            @Override
                            public void onDismiss(HomeDialog dialog) {
                            }
                        }).show();
                        // The returned version and name are stored as soon as the dialog appears,
                        // before the user answers, so the next request sends this version.
                        SP_System_Util.setUserVersion(data.getProtocolVersion());
                        SP_System_Util.setUserProcotolName(data.getProtocolName());
                    }
                }else{
                    Intent mainIntent = new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(mainIntent);
                    finish();
                    // handleCode still runs, because finish only schedules the activity's
                    // destruction and does not end this method.
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }


    /**
     * Sends the same request as getUserPrivacyProtocol but shows no dialog: every outcome opens
     * MainActivity. A code-0 reply with data also stores the returned version and name for the
     * next request.
     */
    private void getUserPrivacyProtocol2() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("appId", "cn.com.jalvevex");
        map.put("protocolVersion",SP_System_Util.getUserVersion());
        map.put("type","pp");
        map.put("timeStamp",System.currentTimeMillis());
        ApiOne.getUserPrivacyProtocol("", map, new NetCallback<BaseResponseBean<PrivacyBean>>() {
            @Override
            public BaseResponseBean<PrivacyBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, PrivacyBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(SplashActivity.this,false);
                getQx();
            }

            @Override
            public void onResponse(BaseResponseBean<PrivacyBean> response) {
                RefrushUtil.setLoading(SplashActivity.this,false);
                if (response.getCode()==0){
                    PrivacyBean data = response.getData();
                    if (data!=null){
                        getQx();
                        // These writes run after getQx, because finish does not stop the rest of
                        // the callback.
                        SP_System_Util.setUserVersion(data.getProtocolVersion());
                        SP_System_Util.setUserProcotolName(data.getProtocolName());
                    }else{
                        getQx();
                    }
                }else{
                    Intent mainIntent = new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(mainIntent);
                    finish();
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    @Override
    protected String initTitle() {
        return "";
    }
}
