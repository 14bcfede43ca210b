/*
 * Handles the result of the fine location permission request that SplashDialogListener started.
 * Every outcome ends by opening MainActivity and finishing the splash activity. A grant first
 * starts the location lookup through MapLocation.
 */
package cn.com.jalvevex.activity;

import android.content.Intent;

import cn.com.jalvevex.MainActivity;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.SP_System_Util;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

class SplashPermissionCallback implements OnPermissionCallback {
    final SplashDialogListener dialogListener;

    SplashPermissionCallback(SplashDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        // Only a full grant clears the dialog flag, so that SplashActivity skips its consent
        // dialog on later launches. With a partial grant the flag stays as it was.
        if (all){
            SP_System_Util.setVisibilityDialog(false);
        }
        dialogListener.activity.MapLocation();
        Intent mainIntent = new Intent(dialogListener.activity, MainActivity.class);
        dialogListener.activity.startActivity(mainIntent);
        dialogListener.activity.finish();
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        MyToast.showToast("请手动授予App使用权限");
        Intent mainIntent = new Intent(dialogListener.activity, MainActivity.class);
        dialogListener.activity.startActivity(mainIntent);
        dialogListener.activity.finish();
    }
}
