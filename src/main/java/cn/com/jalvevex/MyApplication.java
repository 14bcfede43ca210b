package cn.com.jalvevex;

import android.app.Application;
import android.text.TextUtils;

import com.amap.api.services.core.ServiceSettings;
import com.lljjcoder.style.citylist.utils.CityListLoader;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.imsdk.v2.V2TIMManager;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import cn.com.jalvevex.im.signature.GenerateTestUserSig;
import cn.com.jalvevex.net.Utils;
import cn.com.jalvevex.utils.MMKVUtil;
import cn.com.jalvevex.utils.MediaContentUtil;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.ResourcesUtils;
import cn.com.jalvevex.utils.ToastUtil;
import cn.com.jalvevex.utils.UserSpUtils;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The application: the Context the helpers use, the initialisers nothing else calls, the OkHttp
 * client behind OkHttpUtils, and the SDK set-up that waits for the user's consent.
 */
public class MyApplication extends Application {

    /**
     * Names the server that stands for the app's backend hosts (e.g. http://127.0.0.1:8080). When
     * set, every request to a *.service.example host goes there, scheme, host and port replaced
     * and the path kept; unset, the hosts in NetConstant stand.
     */
    public static final String BACKEND_PROPERTY = "jalvevex.backend";
    private static final String BACKEND_DOMAIN = ".service.example";

    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        // MMKV first: UserSpUtils and MediaContentUtil open their stores from it.
        MMKVUtil.init(this);
        UserSpUtils.init();
        MediaContentUtil.init();
        MyToast.init(this);
        ToastUtil.init(this);
        ResourcesUtils.init(this);
        CityListLoader.getInstance().loadProData(this);
        OkHttpUtils.initClient(new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new BackendInterceptor())
                .build());
    }

    /**
     * 同意隐私政策后初始化第三方 SDK
     */
    public void initThirdParty() {
        // 高德地图隐私合规
        ServiceSettings.updatePrivacyShow(this, true, true);
        ServiceSettings.updatePrivacyAgree(this, true);
        // 即时通讯
        V2TIMManager.getInstance().initSDK(this, GenerateTestUserSig.SDKAPPID);
        BuglyLog.d("MyApplication", "third-party SDKs set up");
    }

    /** Sends requests for the backend hosts to the server that BACKEND_PROPERTY names. */
    static class BackendInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            HttpUrl backend = backend();
            HttpUrl url = request.url();
            if (backend != null && url.host().endsWith(BACKEND_DOMAIN)) {
                url = url.newBuilder().scheme(backend.scheme()).host(backend.host()).port(backend.port()).build();
                request = request.newBuilder().url(url).build();
            }
            return chain.proceed(request);
        }

        private static HttpUrl backend() {
            String value = System.getProperty(BACKEND_PROPERTY);
            return TextUtils.isEmpty(value) ? null : HttpUrl.parse(value);
        }
    }
}
