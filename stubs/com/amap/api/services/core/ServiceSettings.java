/* Stand-in for the AMap search SDK (not served): records the user's privacy choice, which the
 * search classes check as the SDK does. */
package com.amap.api.services.core;

import android.content.Context;

public class ServiceSettings {
    private static boolean privacyShown;
    private static boolean privacyAgreed;

    public static synchronized void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static synchronized void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    /** True once the privacy notice was shown and agreed to. */
    public static synchronized boolean isPrivacyAgreed() {
        return privacyShown && privacyAgreed;
    }
}
