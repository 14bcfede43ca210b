/*
 * Shows or hides a single loading dialog shared across the whole process and held in a static
 * field between calls. A null activity makes either call do nothing.
 */
package cn.com.jalvevex.utils;

import android.app.Activity;

import cn.com.jalvevex.view.dialog.LoadingDialog;

public class RefrushUtil {
    private static LoadingDialog waitDialog;



    public static void setLoading(Activity activity, boolean isLoading) {
        if (activity!=null) {
            if (isLoading) {
                // A new dialog is built only when none exists or the stored one is no longer
                // showing, so repeated loading calls do not stack dialogs.
                if (waitDialog==null||waitDialog.isShowing()==false) {
                    waitDialog= LoadingDialog.with(activity);
                    waitDialog.show();
                }
            } else {
                try {
                    if (waitDialog != null&&waitDialog.isShowing()==true) {
                        waitDialog.dismiss();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }finally {
                    // The field is cleared even if dismiss threw, so the next show builds a fresh
                    // dialog.
                    waitDialog=null;
                }
            }
        }
    }
}
