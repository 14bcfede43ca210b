/*
 * Requests runtime permissions, showing an explanation dialog before the request unless every
 * permission is already granted. require copies the list and checks each permission with
 * ContextCompat. It then either goes straight to request or builds a ShoppingDialog on the UI
 * thread whose confirm button calls request. request hands all the permissions to XXPermissions
 * and passes its granted and denied results to the caller's PermissionListener.
 */
package cn.com.jalvevex.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.com.jalvevex.view.dialog.ShoppingDialog;

/**
 * 权限申请：权限都已授予时直接（在调用线程上）回调 onGranted；
 * 否则先弹窗说明用途，用户确认后通过 XXPermissions 申请，结果回调 onGranted / onDenied，
 * 用户在说明弹窗里取消则回调 onCancel。
 */
public class PermissionUtils {

    private PermissionUtils() {
    }

    public static void require(Activity activity, String permission, String tip, boolean cancelable,
                               PermissionListener listener) {
        // Wraps the single permission in a one-element list and delegates.
        require(activity, Collections.singletonList(permission), tip, cancelable, listener);
    }

    /**
     * @param permissions 要申请的权限
     * @param tip         说明弹窗里的文字
     * @param cancelable  说明弹窗能否用返回键或点击外部关闭
     */
    public static void require(final Activity activity, List<String> permissions, final String tip,
                               final boolean cancelable, final PermissionListener listener) {
        // Thanks to the copy, later changes to the caller's list do not affect a request that is
        // waiting on the dialog.
        final List<String> list = new ArrayList<>(permissions);
        // When everything is granted, no dialog is shown and the request still goes through
        // XXPermissions, which then reports the result.
        if (allGranted(activity, list)) {
            request(activity, list, listener);
            return;
        }
        // Dialog creation is posted to the UI thread so require can be called from a background
        // thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A finishing Activity gets no dialog, and the listener then receives no callback.
                if (activity.isFinishing()) {
                    return;
                }
                ShoppingDialog dialog = new ShoppingDialog(activity);
                dialog.setCustomTopText("权限申请")
                        .setCustomText(tip)
                        .setConfirmText("去授权")
                        .setCancelText("取消")
                        .setInvoiceDialogListener(new ShoppingDialog.InvoiceDialogListener() {
                            @Override
                            public void onConfirm(View view, ShoppingDialog dialog) {
                                request(activity, list, listener);
                            }

                            @Override
                            public void onCancel(View view, ShoppingDialog dialog) {
                                // onDismiss below passes nothing on, so a dismissal that does not
                                // go through onCancel gives the listener no callback.
                                listener.onCancel(view, dialog);
                            }

                            @Override
                            public void onDismiss(ShoppingDialog dialog) {
                            }
                        });
                // Both flags follow cancelable, so with false the dialog closes only through its
                // buttons.
                dialog.setCancelable(cancelable);
                dialog.setCanceledOnTouchOutside(cancelable);
                dialog.show();
            }
        });
    }

    private static boolean allGranted(Activity activity, List<String> permissions) {
        for (String permission : permissions) {
            // One missing permission is enough to send the whole set through the dialog.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static void request(Activity activity, List<String> permissions, final PermissionListener listener) {
        XXPermissions request = XXPermissions.with(activity);
        for (String permission : permissions) {
            request.permission(permission);
        }
        // The callbacks pass XXPermissions' lists and flags to the listener unchanged.
        request.request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                listener.onGranted(permissions, all);
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                listener.onDenied(permissions, never);
            }
        });
    }

    public interface PermissionListener {
        /**
         * @param isAll 申请的权限是否全部授予
         */
        void onGranted(List<String> permissions, boolean isAll);

        /**
         * @param isNever 是否被永久拒绝
         */
        void onDenied(List<String> permissions, boolean isNever);

        /**
         * 用户在说明弹窗里点了取消
         */
        void onCancel(View view, ShoppingDialog dialog);
    }
}
