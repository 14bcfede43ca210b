/*
 * Static network-state helper that cannot be instantiated; isConnected asks the app context's
 * ConnectivityManager, obtained through Utils.getApp(), for the active network.
 */
package cn.com.jalvevex.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtils {
    private NetUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * Return whether network is connected.
     */
    public static boolean isConnected() {
        NetworkInfo info = ((ConnectivityManager) Utils.getApp()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Returns false when there is no active network.
        return info != null && info.isConnected();
    }
}
