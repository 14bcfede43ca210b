/* Stand-in for the WeChat OpenSDK: WeChat is not installed here, so no request reaches it. */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean sendReq(BaseReq req) {
                Log.i("WXAPI", "WeChat is not available; request type " + req.getType() + " not sent");
                return false;
            }
        };
    }
}
