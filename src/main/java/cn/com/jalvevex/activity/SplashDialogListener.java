/*
 * Handles the choices in a ShoppingDialog on the splash screen. Cancelling opens MainActivity and
 * closes the splash. Confirming asks for fine location permission and passes the result to
 * SplashPermissionCallback, which reaches the activity through this listener's field.
 */
package cn.com.jalvevex.activity;

import android.content.Intent;
import android.view.View;

import cn.com.jalvevex.MainActivity;
import cn.com.jalvevex.view.dialog.ShoppingDialog;

import com.hjq.permissions.XXPermissions;

class SplashDialogListener implements ShoppingDialog.InvoiceDialogListener {
    final SplashActivity activity;

    SplashDialogListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(View view, ShoppingDialog dialog) {
        Intent mainIntent = new Intent(activity, MainActivity.class);
        activity.startActivity(mainIntent);
        activity.finish();
    }

    @Override
    public void onConfirm(View view, ShoppingDialog dialog) {
        XXPermissions.with(activity)
                .permission("android.permission.ACCESS_FINE_LOCATION").
                request(new SplashPermissionCallback(this));
    }

    @Override
    public void onDismiss(ShoppingDialog dialog) {

    }
}
