/*
 * Sets up process-wide state when the app starts: it enables MultiDex, restores any saved login,
 * and configures the shared OkGo HTTP client with a bearer-token header, logging, timeouts and
 * retries. Many static fields act as global state that other code reads and writes directly.
 * onCreate fills mApplication, mContext and data, while the login fields are set by initOkGo.
 */
package cn.com.jalvevex.Base;

import android.app.Application;
import android.content.Context;
import androidx.multidex.MultiDex;

import cn.com.jalvevex.personal.bean.UserInfo;
import cn.com.jalvevex.shopping.Bean.CommodityCart;
import cn.com.jalvevex.thydUtils.MySmartDialogLogin;
import cn.com.jalvevex.thydUtils.SharedPreUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.HttpHeaders;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

@SuppressWarnings("all")
public class CustomApplication extends Application {

    public static Application mApplication;
    public static Context mContext;
    public static Boolean USERLOGIN = false;         //全局登录标志
    public static UserInfo userInfo = null;          //全局用户数据
    public static Integer codes = -100;

    public static HashMap<String, Object> map = new HashMap<>();
    public static List<String> data = null;
    public static String city = null;
    public static HashMap<String, Object> mapnews = new HashMap<>();
    public static Boolean isPay = false;

    public static HashSet<String> itemSelected = new HashSet<>();
    public static List<CommodityCart.DataBean.ValidBean> commodityCartValidList = new ArrayList<>();


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run in attachBaseContext, before onCreate, so classes in secondary dex files can be
        // loaded once app code starts.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // initOkGo runs before mApplication and mContext are set, so it uses
        // this.getApplicationContext rather than the static fields.
        initOkGo();
        mApplication = this;
        mContext = getApplicationContext();
        data = new ArrayList<>();
    }

    public static Context getContext() {
        return mContext;
    }

    //初始化网络请求
    private void initOkGo() {
        SharedPreUtils utils = SharedPreUtils.getSharedPreUtils();
        String loginInfo = utils.getLoginInfo(this.getApplicationContext());
        // A null saved login means logged out; otherwise the stored user is loaded and its id is
        // copied into MySmartDialogLogin.USER_ID.
        if (loginInfo == null) {
            loginInfo = "";
            USERLOGIN = false;
            userInfo = null;
        } else {
            USERLOGIN = true;
            userInfo = utils.getUserInfo(this.getApplicationContext());
            Integer idd = userInfo.getId();
            MySmartDialogLogin.USER_ID = idd;
        }

        HttpHeaders headers = new HttpHeaders();
        // The token is read once here, at startup, and sent as a common header on OkGo requests.
        headers.put("Authorization", "Bearer " + loginInfo);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
        //log打印级别，决定了log显示的详细程度
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        //log颜色级别，决定了log在控制台显示的颜色
        loggingInterceptor.setColorLevel(Level.INFO);
        builder.addInterceptor(loggingInterceptor);
        //全局的读取超时时间
        builder.readTimeout(60000, TimeUnit.MILLISECONDS);
        //全局的写入超时时间
        builder.writeTimeout(60000, TimeUnit.MILLISECONDS);
        //全局的连接超时时间
        builder.connectTimeout(60000, TimeUnit.MILLISECONDS);


        OkGo.getInstance().init(this)                       //必须调用初始化
                .setOkHttpClient(builder.build())
                .setCacheTime(-1)     //全局缓存不过期
                .setRetryCount(3)
                .addCommonHeaders(headers);//全局公共头


    }

}
