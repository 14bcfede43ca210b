/* Stand-in for the WeChat OpenSDK (the served 6.8.x builds lack the constant the app uses): a request to WeChat. */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;

    public abstract int getType();
}
