/*
 * Stores the user's session, profile flags, UI toggles and draft application forms as typed
 * key-value pairs in an MMKV store, used through the SharedPreferences interface. The store is
 * obtained once from MMKVUtil when the class loads, and every accessor reaches it through
 * getSharedPreferences. init moves the older "config" preferences file into that store, and clear
 * wipes the store and also calls SP_System_Util.clear. Each setter writes one fixed key, and each
 * getter reads it back with a default when the key is absent.
 */
package cn.com.jalvevex.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.com.jalvevex.MyApplication;
import cn.com.jalvevex.enumation.UserTypeEnum;

import com.tencent.mmkv.MMKV;

/**
 * @description: SP工具类
 */
public class UserSpUtils {

    /**
     * Keeps per-permission entries apart from the rest; key "camera" is stored as
     * "permission.camera".
     */
    private static final String PERMISSION_PREFIX = "permission.";
    private static final String SP_FILE = "config";
    /**
     * One instance shared by the whole process; every read and write below goes through it.
     */
    private static MMKV mmkv = MMKVUtil.getConfigInstance();

    /**
     * 初始化
     */
    public static void init() {

        // 把原sharedPreferences导入mmkv
        SharedPreferences oldSharedPreferences = getOldSharedPreferences();
        // The import must come before the clear below, or the old values would be gone before they
        // were copied. Clearing afterwards stops a later init from importing stale values over
        // newer ones.
        mmkv.importFromSharedPreferences(oldSharedPreferences);
        oldSharedPreferences.edit().clear().apply();
    }

    public static void clear() {
        // Removes every key in the MMKV store, including the token and login flag, then calls
        // SP_System_Util.clear.
        getSharedPreferences().edit().clear().apply();
        SP_System_Util.clear();
    }

    private static SharedPreferences getOldSharedPreferences() {
        return MyApplication.getInstance().getSharedPreferences(
                SP_FILE, Context.MODE_PRIVATE);
    }

    private static SharedPreferences getSharedPreferences() {
        // MMKV implements SharedPreferences, so the accessors use the standard edit, put and apply
        // calls on it.
        return mmkv;
    }

    public static void setUserToken(String key) {
        getSharedPreferences().edit().putString("SET_USER_TOKEN", key).apply();
    }

    public static String getUserToken() {
        // Returns an empty string, not null, when no token has been saved.
        return getSharedPreferences().getString("SET_USER_TOKEN", "");
    }

    public static void setPermissionState(String key, int state) {
        getSharedPreferences().edit().putInt(PERMISSION_PREFIX + key, state);
    }

    public static int getPermissionState(String key) {
        // Reads the prefixed key and returns 0 when it was never stored.
        return getSharedPreferences().getInt(PERMISSION_PREFIX + key, 0);
    }

    public static void setIsLogin(boolean isLogin) {
        getSharedPreferences().edit().putBoolean("SET_IS_LOGIN", isLogin).apply();
    }

    public static boolean getIsLogin() {
        return getSharedPreferences().getBoolean("SET_IS_LOGIN", false);
    }

    public static void setUserId(long id) {
        getSharedPreferences().edit().putLong("SET_USER_ID", id).apply();
    }

    public static long getUserId() {
        return getSharedPreferences().getLong("SET_USER_ID", 0L);
    }

    public static void setOrgId(Long id) {
        // The Long argument is unboxed for putLong, so passing null throws a NullPointerException.
        getSharedPreferences().edit().putLong("SET_ORG_ID", id).apply();
    }

    public static Long getOrgId() {
        return getSharedPreferences().getLong("SET_ORG_ID", 0L);
    }

    public static void setOrgName(String name) {
        getSharedPreferences().edit().putString("SET_ORG_NAME", name).apply();
    }

    public static String getOrgName() {
        return getSharedPreferences().getString("SET_ORG_NAME", "");
    }

    public static void setUserPayPwd(boolean have_pay_pwd) {
        getSharedPreferences().edit().putBoolean("setUserPayPwd", have_pay_pwd).apply();
    }

    public static boolean getUserPayPwd() {
        return getSharedPreferences().getBoolean("setUserPayPwd", false);
    }

    public static void setUserType(int userType) {
        getSharedPreferences().edit().putInt("SET_USER_TYPE", userType).apply();
    }

    public static Integer getUserType() {
        // Defaults to 0 when unset. getIsDoctors, getIsOrg and setIsVip all derive their results
        // from this stored value.
        return getSharedPreferences().getInt("SET_USER_TYPE", 0);
    }

    public static boolean getIsDoctors() {
        return UserTypeEnum.isDoctor(getUserType());
    }

    public static boolean getIsOrg() {
        return UserTypeEnum.isOrganization(getUserType());
    }

    public static void setIsVip(int vip_type) {
        // The VIP flag is computed from the currently stored user type through
        // UserTypeEnum.isMember, so setUserType has to run before this.
        boolean isVip = UserTypeEnum.isMember(getUserType());
        getSharedPreferences().edit().putBoolean("SET_USER_VIP_TYPE", isVip).apply();
    }

    public static boolean getIsVip() {
        return getSharedPreferences().getBoolean("SET_USER_VIP_TYPE", false);
    }

    public static void setUserPhone(String mobile) {
        getSharedPreferences().edit().putString("SET_USER_PHONE", mobile).apply();
    }

    public static String getUserPhone() {
        return getSharedPreferences().getString("SET_USER_PHONE", "");
    }

    public static void setSearchText(String searchText) {
        getSharedPreferences().edit().putString("SET_SEARCH_TEXT", searchText).apply();
    }

    public static String getSearchText() {
        return getSharedPreferences().getString("SET_SEARCH_TEXT", "");
    }

    public static void setSHType(String type) {
        getSharedPreferences().edit().putString("SET_SH_TYPE", type).apply();
    }

    public static String getSHType() {
        return getSharedPreferences().getString("SET_SH_TYPE", "");
    }

    public static void setSHId(String id) {
        getSharedPreferences().edit().putString("SET_SH_ID", id).apply();
    }

    public static String getSHId() {
        return getSharedPreferences().getString("SET_SH_ID", "");
    }

    public static void setSHLIVEType(String type) {
        getSharedPreferences().edit().putString("SET_SH_LIVE_TYPE", type).apply();
    }

    public static String getSHLIVEType() {
        return getSharedPreferences().getString("SET_SH_LIVE_TYPE", "");
    }

    public static void setUserCode(String code) {
        getSharedPreferences().edit().putString("SET_USER_CODE", code).apply();
    }

    public static String getUserCode() {
        return getSharedPreferences().getString("SET_USER_CODE", "");
    }

    public static void setIsShow(boolean isShow) {
        // The key strings are the stored identifiers. Changing one, including this exact spelling,
        // leaves previously saved values unread under the new name.
        getSharedPreferences().edit().putBoolean("SET_IS_SHIOW", isShow).apply();
    }

    public static boolean getIsShow() {
        return getSharedPreferences().getBoolean("SET_IS_SHIOW", false);
    }

    public static void setViewSize(int size) {
        getSharedPreferences().edit().putInt("SET_VIEW_SIZE", size).apply();
    }

    public static int getViewSize() {
        // Returns 105 when no size has been stored.
        return getSharedPreferences().getInt("SET_VIEW_SIZE", 105);
    }

    public static void setTzShow(boolean isShow) {
        getSharedPreferences().edit().putBoolean("setTzShow", isShow).apply();
    }

    public static boolean getTzShow() {
        return getSharedPreferences().getBoolean("setTzShow", false);
    }

    public static void setTuiJianShow(boolean isShow) {
        getSharedPreferences().edit().putBoolean("setTuiJianShow", isShow).apply();
    }

    public static boolean getTuiJianShow() {
        // Unlike the other toggles, this one defaults to true when unset.
        return getSharedPreferences().getBoolean("setTuiJianShow", true);
    }

    public static void setFloatShow(boolean isShow) {
        getSharedPreferences().edit().putBoolean("setFloatShow", isShow).apply();
    }

    public static boolean getFloatShow() {
        return getSharedPreferences().getBoolean("setFloatShow", false);
    }

    public static boolean isFirstShow() {
        // One-shot flag: the first call returns true and stores false, so later calls return false
        // until the store is cleared.
        boolean isShow = getSharedPreferences().getBoolean("isFirstShowFloat", true);
        if (isShow) {
            getSharedPreferences().edit().putBoolean("isFirstShowFloat", false).apply();
        }
        return isShow;
    }

    public static int getGuidancePrice() {
        // The defaults here and in getGuidanceRecommandPrice apply only until a value has been
        // stored.
        return getSharedPreferences().getInt("guidancePrice", 50000);
    }

    public static void setGuidancePrice(int guidancePrice) {
        getSharedPreferences().edit().putInt("guidancePrice", guidancePrice).apply();
    }

    public static int getGuidanceRecommandPrice() {
        return getSharedPreferences().getInt("guidanceRecommandPrice", 40000);
    }

    public static void setGuidanceRecommandPrice(int guidanceRecommandPrice) {
        getSharedPreferences().edit().putInt("guidanceRecommandPrice", guidanceRecommandPrice).apply();
    }

    public static String getDoctorApplyStep1Info() {
        // The draft getters default to null rather than an empty string, so callers can tell a
        // missing draft from an empty one. The matching remove methods bring back that null state.
        return getSharedPreferences().getString("doctorApplyStep1Info", null);
    }

    public static void setDoctorApplyStep1Info(String info) {
        getSharedPreferences().edit().putString("doctorApplyStep1Info", info).apply();
    }

    public static void removeDoctorApplyStep1Info() {
        getSharedPreferences().edit().remove("doctorApplyStep1Info").apply();
    }

    public static String getDoctorApplyStep2Info() {
        return getSharedPreferences().getString("doctorApplyStep2Info", null);
    }

    public static void setDoctorApplyStep2Info(String info) {
        getSharedPreferences().edit().putString("doctorApplyStep2Info", info).apply();
    }

    public static void removeDoctorApplyStep2Info() {
        getSharedPreferences().edit().remove("doctorApplyStep2Info").apply();
    }

    public static String getMerchantApplyInfo() {
        return getSharedPreferences().getString("merchantApplyInfo", null);
    }

    public static void setMerchantApplyInfo(String info) {
        getSharedPreferences().edit().putString("merchantApplyInfo", info).apply();
    }

    public static void removeMerchantApplyInfo() {
        getSharedPreferences().edit().remove("merchantApplyInfo").apply();
    }

    public static String getHospitalApplyInfo() {
        return getSharedPreferences().getString("hospitalApplyInfo", null);
    }

    public static void setHospitalApplyInfo(String info) {
        getSharedPreferences().edit().putString("hospitalApplyInfo", info).apply();
    }

    public static void removeHospitalApplyInfo() {
        getSharedPreferences().edit().remove("hospitalApplyInfo").apply();
    }


    public static void setInviteUserQrCode(String qrCode) {
        getSharedPreferences().edit().putString("inviteUserQrCode", qrCode).apply();
    }

    public static String getInviteUserQrCode() {
        // Returns an empty string when no code has been saved.
        return getSharedPreferences().getString("inviteUserQrCode", "");
    }

}
