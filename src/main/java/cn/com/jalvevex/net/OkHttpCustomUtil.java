/*
 * Returns the OkHttpClient held by the OkHttpUtils instance, so callers share that client's setup;
 * the private constructor keeps this class static-only.
 */
package cn.com.jalvevex.net;

import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.OkHttpClient;

/**
 * 应用网络请求使用的 OkHttpClient（MyApplication 中交给 OkHttpUtils 的那个）
 */
public class OkHttpCustomUtil {

    private OkHttpCustomUtil() {
    }

    public static OkHttpClient getInstance() {
        return OkHttpUtils.getInstance().getOkHttpClient();
    }
}
