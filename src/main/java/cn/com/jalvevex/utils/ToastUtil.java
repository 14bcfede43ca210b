/*
 * Shows short or long toasts through one shared instance whose context is set by init; each show
 * method throws if init has not run.
 */
package cn.com.jalvevex.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 吐司
 */
public class ToastUtil {
    private Context mContext;

    private ToastUtil () {
    }

    public static ToastUtil getInstance() {
        return Helper.INSTANCE;
    }

    /**
     * Must be called before any show method; calling it again replaces the stored context.
     */
    public static void init(Context context) {
        Helper.INSTANCE.mContext = context;
    }

    public void showToast(int resId) {
        if (mContext == null) {
            throw new RuntimeException("Please init the Context before showToast");
        }
        showToast(mContext.getResources().getText(resId));
    }

    public void showToast(CharSequence text) {
        if (mContext == null) {
            throw new RuntimeException("Please init the Context before showToast");
        }
        Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
    }

    public void showToastLong(CharSequence text) {
        if (mContext == null) {
            throw new RuntimeException("Please init the Context before showToast");
        }
        Toast.makeText(mContext, text, Toast.LENGTH_LONG).show();
    }

    /**
     * Holder idiom: INSTANCE is created the first time Helper is touched, by getInstance or init,
     * and class loading makes that creation happen once.
     */
    private static final class Helper {
        static final ToastUtil INSTANCE= new ToastUtil();
    }
}
