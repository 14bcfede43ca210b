/* Stand-in for the Tencent OCR SDK (not served): the SDK's camera screen and Tencent's recognition
 * servers cannot run here, so every request succeeds, on the main thread, with a plain card-sized
 * image (856 x 540, one light grey, JPEG in Base64.DEFAULT as the callers decode it) as the captured
 * photo and a recognition result that reads nothing from it: the ID card JSON with every field
 * empty, the request id aside. */
package com.tencent.ocr.sdk.common;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.util.UUID;

public class OcrSDKKit {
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
                if (listener == null) {
                    return;
                }
                String requestId = UUID.randomUUID().toString();
                Bitmap card = Bitmap.createBitmap(856, 540, Bitmap.Config.ARGB_8888);
                card.eraseColor(Color.rgb(0xEE, 0xEE, 0xEE));
                ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
                card.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
                String result = "{\"Name\":\"\",\"Sex\":\"\",\"Nation\":\"\",\"Birth\":\"\",\"Address\":\"\",\"IdNum\":\"\","
                        + "\"Authority\":\"\",\"ValidDate\":\"\",\"AdvancedInfo\":\"\",\"RequestId\":\"" + requestId + "\"}";
                listener.onProcessSucceed(result, Base64.encodeToString(jpeg.toByteArray(), Base64.DEFAULT), requestId);
            }
        });
    }
}
