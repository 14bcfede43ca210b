/* Stand-in for OkGo's HttpLoggingInterceptor (com.lzy.okgo, not served): logs each request and its
 * answer through java.util.logging, as much as the print level asks for, at the colour level. */
package com.lzy.okgo.interceptor;

import java.io.IOException;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each call through java.util.logging at the colour level, as much as the print level asks
 * for.
 */
public class HttpLoggingInterceptor implements Interceptor {

    public enum Level { NONE, BASIC, HEADERS, BODY }

    private final Logger logger;
    private volatile Level printLevel = Level.NONE;
    private java.util.logging.Level colorLevel = java.util.logging.Level.INFO;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(Level level) {
        if (level == null) {
            throw new NullPointerException("printLevel == null. Use Level.NONE instead.");
        }
        printLevel = level;
    }

    public void setColorLevel(java.util.logging.Level level) {
        colorLevel = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (printLevel == Level.NONE) {
            return chain.proceed(request);
        }
        logger.log(colorLevel, "--> " + request.method() + ' ' + request.url());
        if (printLevel != Level.BASIC) {
            logger.log(colorLevel, request.headers().toString());
        }
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            logger.log(colorLevel, "<-- HTTP FAILED: " + e);
            throw e;
        }
        long ms = (System.nanoTime() - start) / 1000000;
        logger.log(colorLevel, "<-- " + response.code() + ' ' + response.request().url() + " (" + ms + "ms)");
        if (printLevel != Level.BASIC) {
            logger.log(colorLevel, response.headers().toString());
        }
        // At BODY this stub logs only the response body, peeked up to 1 MiB, while OkGo's
        // interceptor also logs a text request body.
        if (printLevel == Level.BODY && response.body() != null) {
            logger.log(colorLevel, response.peekBody(1024 * 1024).string());
        }
        return response;
    }
}
