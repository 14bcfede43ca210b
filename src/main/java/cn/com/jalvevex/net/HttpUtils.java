/*
 * Static helpers that wrap OkHttpUtils for asynchronous GET, JSON POST, multipart upload, file
 * download and a synchronous GET. The GET, JSON POST and upload calls each replace a null
 * NetCallback with NetCallback.DefaultNetCallback and add device, location and token headers
 * through addCommonHeader. They also tag the request so that cancalByTag can cancel it. Each
 * passes the raw body string to the callback's parseNetworkResponse and hands the parsed object to
 * its onResponse. GET and JSON POST turn a 504 status or an empty body into an onError call.
 * appendParams and isHttpUrl are standalone URL helpers.
 */
package cn.com.jalvevex.net;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.URLUtil;

import cn.com.jalvevex.MainActivity;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.NetFileCallback;
import cn.com.jalvevex.utils.SP_System_Util;
import cn.com.jalvevex.utils.SystemUtil;
import cn.com.jalvevex.utils.UserSpUtils;

import com.apkfuns.logutils.LogUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.InvalidParameterException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

public class HttpUtils {

    private static final String HTTP_TEMP_CACHE = "HTTP_TEMP_CACHE";

    /**
     * GET请求
     *
     * @param tag      标记
     * @param url      请求的Url
     * @param params   请求的参数(可为 null,已处理拼接)
     * @param callback 请求的回调(可为 null,默认使用DefaultNetCallback)
     */
    public static void httpGet(final Context context, final String tag, final String url, HashMap<String,
            Object> params, NetCallback callback) {
        // Delegates with caching off, so no custom-cache-type header is sent.
        httpGet(context, tag, url, params, false, callback);
    }

    /**
     * GET请求 缓存使用
     *
     * @param tag         标记
     * @param url         请求的Url
     * @param params      请求的参数(可为 null,已处理拼接)
     * @param isCacheData 是否缓存数据（true时添加custom-cache-type头部）
     * @param callback    请求的回调(可为 null,默认使用DefaultNetCallback)
     */
    public static void httpGet(final Context context, final String tag, final String url, HashMap<String, Object>
            params, Boolean isCacheData, NetCallback callback) {
        Log.d("=====", "get REQ:" + url);
        // An empty or malformed URL returns silently: no request is made and the callback is never
        // invoked.
        if (TextUtils.isEmpty(url) || !URLUtil.isValidUrl(url)) {
            return;
        }
        if (callback == null) {
            callback = new NetCallback.DefaultNetCallback();
        }
        final NetCallback finalCallback = callback;
        GetBuilder getBuilder = OkHttpUtils.get().url(url);
        // isCacheData must be non-null, because unboxing a null Boolean here throws
        // NullPointerException.
        if (isCacheData) {
            getBuilder.addHeader("custom-cache-type", "true");
        }
        addCommonHeader(getBuilder);
        // Each value passes through String.valueOf, so {page: 2} is sent as page=2 and a null
        // value is sent as the text "null".
        if (params != null && params.size() > 0) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                getBuilder.addParams(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        getBuilder.tag(tag)
                .build()
                .execute(new Callback<Object>() {
                    @Override
                    public boolean validateReponse(Response response, int id) {
                        // Returning false makes OkHttpUtils report a 504 through onError without
                        // parsing it. Every other status, including other server errors, goes on
                        // to parsing.
                        if (response.code() == 504) {
                            return false;
                        }
                        return true;
                    }

                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        String content = response.body().string();
                        Log.d("=====", "get RSP:" + content);
                        if (TextUtils.isEmpty(content)) {
                            // The empty body becomes a NetworkErrorException naming the URL, which
                            // the library delivers to onError.
                            throw throwEmptyContentError(url);
                        }
                        return finalCallback.parseNetworkResponse(content);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        finalCallback.onError(call, e);
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        // An exception thrown by the caller's onResponse is redirected to onError
                        // with a null Call, so onError implementations must accept call == null.
                        try {
                            finalCallback.onResponse(response);
                        } catch (Exception e) {
                            finalCallback.onError(null, e);
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Returns the exception rather than throwing it, so call sites can write throw
     * throwEmptyContentError(url).
     */
    private static NetworkErrorException throwEmptyContentError(String url) {
        return new NetworkErrorException("The server return content is empty! " + "Api Url is: " + url);
    }

    /**
     * POST请求(JSON)
     *
     * @param tag      标记
     * @param url      请求的Url
     * @param params   请求的参数(可为 null),以JSON放在body中
     * @param callback 请求的回调(可为 null,默认使用DefaultNetCallback)
     */
    public static void httpPostForm(final Context context, final String tag, final String url, HashMap<String,
            Object> params, final NetCallback callback) {
        LogUtils.d("url:" + url);
        // The HashMap is serialized to a JSON body like any other object; no file is passed.
        httpPostFormFile(context, tag, url, params, callback, null);
    }

    /**
     * POST请求(JSON)
     *
     * @param tag      标记
     * @param url      请求的Url
     * @param body     请求的参数(可为 null),以JSON放在body中
     * @param callback 请求的回调(可为 null,默认使用DefaultNetCallback)
     */
    public static void httpPostForm(final Context context, final String tag, final String url, Object
            body, final NetCallback callback) {
        LogUtils.d("url:" + url);
        // Same path as the map overload, with any object as the JSON body.
        httpPostFormFile(context, tag, url, body, callback, null);
    }

    /**
     * POST请求(JSON)
     *
     * @param tag      标记
     * @param url      请求的Url
     * @param body     请求的参数(可为 null),以JSON放在body中
     * @param callback 请求的回调(可为 null,默认使用DefaultNetCallback)
     * @param file     未使用
     */
    public static void httpPostFormFile(final Context context, final String tag, final String url, Object
            body, NetCallback callback,
                                        File file) {
        Log.d("=====", "REQ:" + url);
        // Unlike httpGet, an empty URL throws InvalidParameterException at once instead of
        // returning silently, and the URL format is not checked.
        if (TextUtils.isEmpty(url)) {
            throw new InvalidParameterException("请输入正确的请求地址!");
        }
        if (callback == null) {
            callback = new NetCallback.DefaultNetCallback();
        }
        final NetCallback finalCallback = callback;
        // The body is serialized by GsonUtils.GsonString and sent as application/json with UTF-8
        // charset.
        PostStringBuilder builder = OkHttpUtils.postString().url(url).content(GsonUtils.GsonString(body))
                .mediaType(MediaType.parse("application/json; charset=utf-8"));
        addCommonHeader(builder);
        builder.tag(tag)
                .build()
                .execute(new Callback() {

                    @Override
                    public boolean validateReponse(Response response, int id) {
                        if (response.code() == 504) {
                            return false;
                        }
                        return true;
                    }

                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        String content = response.body().string();
                        Log.d("=====", "RSP:" + content);
                        if (TextUtils.isEmpty(content)) {
                            throw throwEmptyContentError(url);
                        }
                        return finalCallback.parseNetworkResponse(content);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        finalCallback.onError(call, e);
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        try {
                            finalCallback.onResponse(response);
                        } catch (Exception e) {
                            finalCallback.onError(null, e);
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * 上传文件(支持多个文件)
     */
    public static void httpPostFile(final String tag, final String url, List<File> files, NetCallback
            callback) {
        // files must be non-null; an empty list sends a form with no file parts.
        if (TextUtils.isEmpty(url)) {
            throw new InvalidParameterException("请输入正确的请求地址!");
        }
        if (callback == null) {
            callback = new NetCallback.DefaultNetCallback();
        }
        final NetCallback finalCallback = callback;
        PostFormBuilder builder = OkHttpUtils
                .post()
                .url(url);
        Map<String, String> header = new HashMap<>();
        // This fixed header is sent with every upload.
        header.put("Content-Disposition", "form-data;filename=enctype");
        builder.headers(header);
        // Every file goes under the same form field "file" with a UTF-8 URL-encoded filename, so
        // "a b.png" is sent as "a+b.png".
        for (int i = 0; i < files.size(); i++) {
            try {
                builder.addFile("file", URLEncoder.encode(files.get(i).getName(), "UTF-8"), files.get(i));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // Must come after builder.headers(header), because headers(...) replaces the whole header
        // map and would drop headers added before it.
        addCommonHeader(builder);
        builder.tag(tag)
                .build()
                .execute(new Callback() {

                    // Unlike GET and JSON POST, this leaves the status check to the library's
                    // default, and an empty body goes to the callback's parser unchanged.
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        String content = response.body().string();
                        return finalCallback.parseNetworkResponse(content);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        finalCallback.onError(call, e);
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        finalCallback.onResponse(response);
                    }
                });
    }

    /**
     * 取消网络请求
     *
     * @param tag 标记
     */
    public static void cancalByTag(String tag) {
        // Cancels every pending request whose tag matches, whichever helper started it.
        OkHttpUtils.getInstance().cancelTag(tag);
    }

    /**
     * 同步网络请求
     *
     * @param url 请求的地址
     */
    public static Response httpGetSync(final String url) throws IOException {
        if (TextUtils.isEmpty(url)) {
            throw new InvalidParameterException("请输入正确的请求地址!");
        }
        GetBuilder getBuilder = OkHttpUtils.get().url(url);
        // Adds only app_type=android, with no common headers and no tag, so cancalByTag cannot
        // cancel this request.
        getBuilder.addParams("app_type", "android");
        // Timeouts are 10 s to connect and 3 s each for read and write. The call blocks the
        // calling thread, so it must not run on the main thread, and the caller must close the
        // returned Response.
        return getBuilder.build().connTimeOut(10 * 1000).readTimeOut(3 * 1000).writeTimeOut(3 * 1000).execute();
    }

    /**
     * 下载文件
     *
     * @param url      下载链接
     * @param destDir  保存目录
     * @param callback 下载回调(可为 null,默认使用DefaultNetFileCallback)
     */
    public static void httpGetFile(final String url, final String destDir, final String destFileName, final
    NetFileCallback<File> callback) {
        if (TextUtils.isEmpty(url)) {
            throw new InvalidParameterException("请输入正确的请求地址!");
        }
        // A null callback is replaced by DefaultNetFileCallback so that the forwarding methods
        // below never call through null.
        final NetFileCallback<File> finalCallback = callback == null ? (NetFileCallback) new NetFileCallback.DefaultNetFileCallback()
                : callback;
        // Sends no common headers and no tag; FileCallBack writes the body to destDir/destFileName
        // and reports the resulting File.
        OkHttpUtils.get().url(url).build()
                .execute(new FileCallBack(destDir, destFileName) {

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        // Forwards the library's progress fraction together with the total byte
                        // count.
                        finalCallback.inProgress(progress, total);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        finalCallback.onError(call, e);
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        finalCallback.onResponse(response);
                    }
                });
    }

    /**
     * 添加常用、必要的Header
     *
     * @param builder builder
     */
    public static void addCommonHeader(OkHttpRequestBuilder builder) {
        // The application context comes from the static MainActivity.instance; while that is null,
        // the device_id header is left out.
        Context app = null;
        try {
            if (MainActivity.instance != null) {
                app = MainActivity.instance.getApplicationContext();
            }
            if (app != null && !TextUtils.isEmpty(SystemUtil.getAndroidId(app))) {
                builder.addHeader("device_id", SystemUtil.getAndroidId(app));
            }
            String deviceBrand = SystemUtil.getDeviceBrand();
            if (!TextUtils.isEmpty(deviceBrand)) {
                builder.addHeader("device_brand", deviceBrand);
            }
            String deviceModel = SystemUtil.getDeviceModel();
            if (!TextUtils.isEmpty(deviceModel)) {
                builder.addHeader("device_model", deviceModel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // device_type is always sent, with the fixed value "0".
        builder.addHeader("device_type", "0");
        // latitude is sent only when longitude is non-empty; latitude itself is not checked.
        if (!TextUtils.isEmpty(SP_System_Util.getLongitude())) {
            builder.addHeader("longitude", SP_System_Util.getLongitude());
            builder.addHeader("latitude", SP_System_Util.getLatitude());
        }
        // The ut header is sent only when a token is stored.
        if (!TextUtils.isEmpty(UserSpUtils.getUserToken())) {
            builder.addHeader("ut", UserSpUtils.getUserToken());
        }
    }

    /**
     * 对API接口地址拼接请求参数
     *
     * @param url    请求的Url
     * @param params 请求的参数
     * @return 完整的请求地址
     */
    public static String appendParams(String url, Map<String, Object> params) {
        // A null URL, or null or empty params, returns the URL unchanged.
        if (url == null || params == null || params.isEmpty()) {
            return url;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        Set<String> keys = params.keySet();
        for (String key : keys) {
            builder.appendQueryParameter(key, String.valueOf(params.get(key)));
        }
        return builder.build().toString();
    }

    /**
     * 验证URL地址.必须是[http/https]://....
     *
     * @param url 待验证的地址
     * @return 是否是正确的URL格式
     */
    public static boolean isHttpUrl(String url) {
        String lowUrl = url.toLowerCase();
        return lowUrl.startsWith("http://") || lowUrl.startsWith("https://");
    }

}
