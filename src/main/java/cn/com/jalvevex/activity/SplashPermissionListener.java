/*
 * Handles the same permission outcomes as SplashPermissionCallback, but as a
 * PermissionUtils.PermissionListener that also receives the cancel from a ShoppingDialog. Each of
 * its three callbacks ends by opening MainActivity and finishing the splash activity.
 */
package cn.com.jalvevex.activity;

import android.content.Intent;
import android.view.View;

import cn.com.jalvevex.MainActivity;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.PermissionUtils;
import cn.com.jalvevex.utils.SP_System_Util;
import cn.com.jalvevex.view.dialog.ShoppingDialog;

import java.util.List;

class SplashPermissionListener implements PermissionUtils.PermissionListener {
    final SplashActivity activity;

    SplashPermissionListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        // A full grant clears the dialog flag, so SplashActivity skips its consent dialog on later
        // launches. A partial grant still starts location below but leaves the flag unchanged.
        if (all){
            SP_System_Util.setVisibilityDialog(false);
        }
        activity.MapLocation();
        Intent mainIntent = new Intent(activity, MainActivity.class);
        activity.startActivity(mainIntent);
        activity.finish();
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        // Denial still moves on to MainActivity, after a toast; location is not started.
        MyToast.showToast("请手动授予App使用权限");
        Intent mainIntent = new Intent(activity, MainActivity.class);
        activity.startActivity(mainIntent);
        activity.finish();
    }

    @Override
    public void onCancel(View view, ShoppingDialog dialog) {
        Intent mainIntent = new Intent(activity, MainActivity.class);
        activity.startActivity(mainIntent);
        activity.finish();
    }
}
