/* Stand-in for MobSDK (MobTech base SDK, not served): nothing here collects data, so reporting
 * the user's privacy choice is only logged. The callback (always null in this app) is not used. */
package com.mob;

import android.util.Log;

public class MobSDK {
    public static void submitPolicyGrantResult(boolean granted, Object callback) {
        Log.i("MobSDK", "privacy policy granted: " + granted);
    }
}
