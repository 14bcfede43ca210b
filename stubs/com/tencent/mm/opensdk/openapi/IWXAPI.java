/* Stand-in for the WeChat OpenSDK: the handle requests are sent to WeChat through. */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    /** False when the request could not be handed to WeChat. */
    boolean sendReq(BaseReq req);
}
