/* Stand-in for the EasyPay library (not served): no payment provider can be reached here, so every
 * payment answers "not paid" (failed) on the main thread. Only a test may make the next payment
 * answer otherwise, through setNextResultForTest. */
package com.xgr.easypay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.xgr.easypay.base.IPayInfo;
import com.xgr.easypay.base.IPayStrategy;
import com.xgr.easypay.callback.IPayCallback;

public class EasyPay {

    /** What setNextResultForTest can make the next payment answer. */
    public enum TestResult {
        SUCCESS, FAILED, CANCEL
    }

    /** Code passed to failed() by a failure set through setNextResultForTest. */
    private static final int TEST_FAILED_CODE = -1;

    private static TestResult nextResultForTest;

    public static <T extends IPayInfo> void pay(IPayStrategy<T> payWay, Activity activity, T payInfo,
                                                final IPayCallback callback) {
        final TestResult result;
        synchronized (EasyPay.class) {
            result = nextResultForTest;
            nextResultForTest = null;
        }
        if (result == null) {
            payWay.pay(activity, payInfo, callback);
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                switch (result) {
                    case SUCCESS:
                        callback.success();
                        break;
                    case CANCEL:
                        callback.cancel();
                        break;
                    default:
                        callback.failed(TEST_FAILED_CODE, "failed (set by a test)");
                        break;
                }
            }
        });
    }

    /**
     * FOR TESTS ONLY; no app code calls this. The next pay() call (only that one) answers with
     * the given result instead of "not paid". Null clears it.
     */
    public static synchronized void setNextResultForTest(TestResult result) {
        nextResultForTest = result;
    }
}
