/*
 * Thin wrapper over ToastUtils: init passes the Application to it, and the show methods hand the
 * message on; the Context arguments are not used.
 */
package cn.com.jalvevex.utils;

import android.app.Application;
import android.content.Context;

import cn.com.jalvevex.utils.toast.ToastUtils;

public class MyToast {

    public static void init(Application context) {
        ToastUtils.init(context);
    }

    public static void showToast(String msg) {
        // Any exception from showing is swallowed, so a failed toast never reaches the caller,
        // whereas showSingleToast lets exceptions through.
        try {
            ToastUtils.show(msg);
        } catch (Exception e) {

        }
    }

    public static void showToast(Context context, String msg) {
        try {
            ToastUtils.show(msg);
        } catch (Exception e) {

        }
    }

    public static void showSingleToast(Context context, String msg) {
        ToastUtils.show(msg);
    }

}
