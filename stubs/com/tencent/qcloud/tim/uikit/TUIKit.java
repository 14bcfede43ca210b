/* Stand-in for TUIKit (Tencent IM UI kit, not served): login and logout go to the in-process
 * V2TIMManager stand-in (no network); callbacks arrive on the main thread. */
package com.tencent.qcloud.tim.uikit;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

public class TUIKit {
    private static final String MODULE = "TUIKit";

    public static void login(String userid, String usersig, final IUIKitCallBack callback) {
        V2TIMManager.getInstance().login(userid, usersig, wrap(callback));
    }

    public static void logout(final IUIKitCallBack callback) {
        V2TIMManager.getInstance().logout(wrap(callback));
    }

    private static V2TIMCallback wrap(final IUIKitCallBack callback) {
        return new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(MODULE, code, desc);
                }
            }
        };
    }
}
