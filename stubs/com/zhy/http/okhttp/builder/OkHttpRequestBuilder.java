/* Stand-in for the okhttputils library (not served): common part of the request builders
 * (url, tag, headers); build() makes a RequestCall. */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Request;

public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {

    protected String url;
    protected Object tag;
    protected Map<String, String> headers;

    @SuppressWarnings("unchecked")
    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T tag(Object tag) {
        this.tag = tag;
        return (T) this;
    }

    /** Replaces the header map; addHeader afterwards adds to it. */
    @SuppressWarnings("unchecked")
    public T headers(Map<String, String> headers) {
        this.headers = headers;
        return (T) this;
    }

    /** One value per name: a second addHeader with the same name replaces the first. */
    @SuppressWarnings("unchecked")
    public T addHeader(String key, String val) {
        if (headers == null) {
            headers = new LinkedHashMap<>();
        }
        headers.put(key, val);
        return (T) this;
    }

    public abstract RequestCall build();

    /** Request.Builder with url, tag and headers filled in. */
    protected Request.Builder requestBuilder(String finalUrl) {
        Request.Builder builder = new Request.Builder().url(finalUrl).tag(tag);
        Headers.Builder headerBuilder = new Headers.Builder();
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                headerBuilder.add(entry.getKey(), entry.getValue());
            }
        }
        builder.headers(headerBuilder.build());
        return builder;
    }
}
