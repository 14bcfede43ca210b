/*
 * Copies the fields of a profile response into the values that UserSpUtils keeps.
 */
package cn.com.jalvevex.utils;

import android.text.TextUtils;

import cn.com.jalvevex.bean.userloginregistered.PerInfoBean;

public class UserInfoUtils {
    public static void processUserInfo(PerInfoBean bean) {
        // Only the status 1 turns notifications on; any other value turns them off.
        if (bean.getMsgPushStatus() == 1) {
            UserSpUtils.setTzShow(true);
        } else {
            UserSpUtils.setTzShow(false);
        }
        // The same type value is stored twice, as the user type and as the VIP flag.
        int isVip = bean.getType();
        UserSpUtils.setUserType(isVip);
        UserSpUtils.setIsVip(isVip);
        UserSpUtils.setUserCode(bean.getInviteCode());
        int id = bean.getId().intValue();
        UserSpUtils.setUserId(id);
        UserSpUtils.setUserPayPwd(bean.isHavePayPassword());
        UserSpUtils.setUserPhone(bean.getTelephoneNumber());
        // The organisation is written only when both its id is positive and its name is non-empty.
        // Otherwise the stored organisation values are left untouched.
        if (bean.getOrgId() > 0 && !TextUtils.isEmpty(bean.getOrgName())) {
            UserSpUtils.setOrgId(bean.getOrgId());
            UserSpUtils.setOrgName(bean.getOrgName());
        }
    }
}
