/* Stand-in for the okhttputils library (not served): request callback. validateReponse and
 * parseNetworkResponse run on OkHttp's thread; onResponse, onError and inProgress on the main thread. */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {

    /** Default: only 2xx responses are parsed; others go to onError. */
    public boolean validateReponse(Response response, int id) {
        return response.isSuccessful();
    }

    public void inProgress(float progress, long total, int id) {
    }

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
