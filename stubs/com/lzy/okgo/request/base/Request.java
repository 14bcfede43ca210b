/* Stand-in for OkGo's base Request (com.lzy.okgo, not served): url, tag, params and the OkGo common
 * headers; execute runs it on OkHttp's threads, trying again after a network failure up to the retry
 * count, converts the answer there and calls back on the main thread. */
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Sends the request asynchronously through the shared OkHttp client and delivers the result on the
 * main thread.
 */
@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request<T, R>> {

    protected final String url;
    protected final Map<String, String> urlParams = new LinkedHashMap<>();
    protected Object tag;
    protected Callback<T> callback;

    protected Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /**
     * Only PostRequest reads these params; a GetRequest sends its url without them, while OkGo
     * appends them to a GET url as a query string.
     */
    public R params(String key, String value) {
        urlParams.put(key, value);
        return (R) this;
    }

    protected abstract okhttp3.Request.Builder buildRequest();

    public void execute(Callback<T> callback) {
        this.callback = callback;
        okhttp3.Request.Builder builder;
        try {
            builder = buildRequest();
        } catch (RuntimeException e) { // a url OkHttp cannot take
            deliver(callback, Response.<T>error(e, null));
            return;
        }
        HttpHeaders common = OkGo.getInstance().getCommonHeaders();
        if (common != null) {
            for (Map.Entry<String, String> header : common.headersMap.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        if (tag != null) {
            builder.tag(tag);
        }
        enqueue(OkGo.getInstance().getOkHttpClient().newCall(builder.build()), 0);
    }

    private void enqueue(Call call, final int tries) {
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // This stub retries after any IOException, while OkGo retries only after a socket
                // timeout.
                if (!call.isCanceled() && tries < OkGo.getInstance().getRetryCount()) {
                    enqueue(call.clone(), tries + 1);
                    return;
                }
                deliver(callback, Response.<T>error(e, null));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                try {
                    if (!raw.isSuccessful()) {
                        deliver(callback, Response.<T>error(new IOException("response code " + raw.code()), raw));
                        return;
                    }
                    deliver(callback, Response.success(callback.convertResponse(raw), raw));
                } catch (Throwable t) {
                    deliver(callback, Response.<T>error(t, raw));
                } finally {
                    raw.close();
                }
            }
        });
    }

    private static <T> void deliver(final Callback<T> callback, final Response<T> response) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (response.getException() == null) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
            }
        });
    }
}
