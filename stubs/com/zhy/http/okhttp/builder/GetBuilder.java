/* Stand-in for the okhttputils library (not served): GET request builder; params become the
 * query string. */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;

/**
 * Adds params in insertion order as encoded query parameters after the url's own; a repeated key
 * keeps the last value.
 */
public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    private Map<String, String> params;

    public GetBuilder addParams(String key, String val) {
        if (params == null) {
            params = new LinkedHashMap<>();
        }
        params.put(key, val);
        return this;
    }

    @Override
    public RequestCall build() {
        String finalUrl = url;
        if (params != null && !params.isEmpty()) {
            HttpUrl parsed = HttpUrl.get(url);
            HttpUrl.Builder urlBuilder = parsed.newBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
            finalUrl = urlBuilder.build().toString();
        }
        return new RequestCall(requestBuilder(finalUrl).get().build());
    }
}
