/* Stand-in for the okhttputils library (not served): entry point over the real OkHttp 3 client.
 * Builders make a RequestCall; callbacks are parsed on OkHttp's thread and delivered on the main thread. */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class OkHttpUtils {

    private static volatile OkHttpUtils instance;

    private final OkHttpClient okHttpClient;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OkHttpUtils(OkHttpClient client) {
        this.okHttpClient = client == null ? new OkHttpClient() : client;
    }

    /** Installs the app's own client; later requests all go through it. */
    public static OkHttpUtils initClient(OkHttpClient client) {
        synchronized (OkHttpUtils.class) {
            // Each call replaces the singleton, so a client passed after getInstance has already
            // run still takes over; the library creates the instance only when none exists and
            // otherwise keeps the first one.
            instance = new OkHttpUtils(client);
        }
        return instance;
    }

    public static OkHttpUtils getInstance() {
        if (instance == null) {
            synchronized (OkHttpUtils.class) {
                if (instance == null) {
                    instance = new OkHttpUtils(null);
                }
            }
        }
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    /** Cancels every queued or running call whose request carries this tag. */
    public void cancelTag(Object tag) {
        if (tag == null) {
            return;
        }
        for (Call call : okHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : okHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    /**
     * Runs the call asynchronously. On OkHttp's thread: validateReponse, then parseNetworkResponse;
     * anything thrown there (or a failed validation, a network failure, a cancel) becomes onError.
     * onResponse / onError always run on the main thread.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void execute(final RequestCall requestCall, final Callback callback) {
        // A null callback is not replaced here, so any response or failure then throws on the main
        // thread; the library substitutes a do-nothing default callback.
        final int id = requestCall.getId();
        requestCall.getCall().enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFail(call, e, callback, id);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (call.isCanceled()) {
                        sendFail(call, new IOException("Canceled!"), callback, id);
                        return;
                    }
                    if (!callback.validateReponse(response, id)) {
                        sendFail(call, new IOException("request failed , response's code is : " + response.code()), callback, id);
                        return;
                    }
                    Object result = callback.parseNetworkResponse(response, id);
                    sendSuccess(result, callback, id);
                } catch (Exception e) {
                    sendFail(call, e, callback, id);
                } finally {
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
    }

    @SuppressWarnings("rawtypes")
    private void sendFail(final Call call, final Exception e, final Callback callback, final int id) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, id);
            }
        });
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void sendSuccess(final Object result, final Callback callback, final int id) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(result, id);
            }
        });
    }
}
