/* Stand-in for the okhttputils library (not served): one built request, with per-call timeouts,
 * run asynchronously (execute(Callback)) or synchronously (execute()). */
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {

    private final Request request;
    private long connTimeOut;
    private long readTimeOut;
    private long writeTimeOut;
    private Call call;

    public RequestCall(Request request) {
        this.request = request;
    }

    public RequestCall connTimeOut(long connTimeOut) {
        this.connTimeOut = connTimeOut;
        return this;
    }

    public RequestCall readTimeOut(long readTimeOut) {
        this.readTimeOut = readTimeOut;
        return this;
    }

    public RequestCall writeTimeOut(long writeTimeOut) {
        this.writeTimeOut = writeTimeOut;
        return this;
    }

    public int getId() {
        // Always 0, so every callback gets id 0 here; the library returns the id set on the
        // request builder.
        return 0;
    }

    /** The OkHttp call, made on first use with the client of OkHttpUtils (timeouts applied). */
    public Call getCall() {
        if (call == null) {
            OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
            if (connTimeOut > 0 || readTimeOut > 0 || writeTimeOut > 0) {
                OkHttpClient.Builder builder = client.newBuilder();
                if (connTimeOut > 0) {
                    builder.connectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
                }
                if (readTimeOut > 0) {
                    builder.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
                }
                if (writeTimeOut > 0) {
                    builder.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
                }
                client = builder.build();
            }
            call = client.newCall(request);
        }
        return call;
    }

    @SuppressWarnings("rawtypes")
    public void execute(Callback callback) {
        OkHttpUtils.getInstance().execute(this, callback);
    }

    /** Synchronous call; the caller owns (and closes) the Response. */
    public Response execute() throws IOException {
        return getCall().execute();
    }
}
