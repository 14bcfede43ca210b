/* Stand-in for the Tencent TRTC calling demo code (not served): the user to call. */
package com.tencent.liteav.login;

public class UserModel {
    public String phone;
    public String userId;
    public String userSig;
    public String userName;
    public String userAvatar;
}
