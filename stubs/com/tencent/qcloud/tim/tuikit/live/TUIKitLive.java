/* Stand-in for TUIKitLive (Tencent live-room UI kit, not served): no live component is ever
 * started here, so logging out has nothing to release. */
package com.tencent.qcloud.tim.tuikit.live;

public class TUIKitLive {
    public static void logout() {
    }
}
