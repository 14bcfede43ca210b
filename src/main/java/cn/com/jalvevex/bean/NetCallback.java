/*
 * Declares callbacks for a network call. parseNetworkResponse turns a response string into T,
 * onResponse receives a T, and onError gets the okhttp Call with the exception.
 */
package cn.com.jalvevex.bean;

import okhttp3.Call;

public interface NetCallback<T> {

    void onError(Call call, Exception e);

    void onResponse(T response);

    T parseNetworkResponse(String response) throws Exception;

    /**
     * A no-op implementation whose parse returns null, for callers that need no result.
     */
    final class DefaultNetCallback implements NetCallback<Object> {

        @Override
        public void onError(Call call, Exception e) {

        }

        @Override
        public void onResponse(Object response) {

        }

        @Override
        public Object parseNetworkResponse(String response) throws Exception {
            return null;
        }
    }
}
