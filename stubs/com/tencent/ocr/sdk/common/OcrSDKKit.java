/* Stand-in for the Tencent OCR SDK (not served): recognition needs the SDK's camera screen and
 * Tencent's servers, which are not here, so every request fails with "OCR is not available",
 * on the main thread. */
package com.tencent.ocr.sdk.common;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class OcrSDKKit {
    private static final String ERROR_CODE = "OcrSdk.NotAvailable";
    private static final OcrSDKKit INSTANCE = new OcrSDKKit();

    private OcrSDKKit() {
    }

    public static OcrSDKKit getInstance() {
        return INSTANCE;
    }

    /** customConfigUi: the SDK's UI settings (null in this app), unused here. */
    public void startProcessOcr(Activity activity, OcrType ocrType, Object customConfigUi,
                                final ISDKKitResultListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onProcessFailed(ERROR_CODE, "OCR is not available（当前环境不支持证件识别）", null);
                }
            }
        });
    }
}
