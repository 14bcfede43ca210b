/*
 * Has the same callback shape as NetCallback, plus inProgress, which reports a float progress
 * together with a long total.
 */
package cn.com.jalvevex.bean;

import okhttp3.Call;

public interface NetFileCallback<T> {
    void onError(Call call, Exception e);

    void onResponse(T response);

    void inProgress(float progress, long total);

    T parseNetworkResponse(String response) throws Exception;

    /**
     * Ignores every callback and parses any response to null, so passing it discards both the
     * result and the progress.
     */
    final class DefaultNetFileCallback implements NetFileCallback<Object> {
        @Override
        public void onError(Call call, Exception e) {

        }

        @Override
        public void onResponse(Object response) {

        }

        @Override
        public void inProgress(float progress, long total) {

        }

        @Override
        public Object parseNetworkResponse(String response) throws Exception {
            return null;
        }
    }
}
