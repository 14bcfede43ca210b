/* Stand-in for the Tencent IM SDK v2 (not served): callback of an IM operation without a result. */
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
