/*
 * Reads and writes app settings in one private SharedPreferences file named "setting", reached
 * through the MyApplication singleton. Generic getters cover string, int, boolean and long keys
 * with fixed defaults, and put picks the typed setter from the value's runtime class. The
 * remaining pairs each bind one fixed key for location, server addresses, top items, icons, or
 * agreement state. Every write goes through apply, so it takes effect in memory at once and
 * reaches disk in the background.
 */
package cn.com.jalvevex.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.SharedPreferencesCompat;

import cn.com.jalvevex.MyApplication;

public class SP_System_Util {
    public static final String config = "setting";

    //获取SP的对象
    public static SharedPreferences getSharedPreferences() {
        // Each call looks the file up again; the platform caches SharedPreferences by name, so
        // repeated lookups return the same store.
        return getSharedPreferences(MyApplication.getInstance(), config);
    }

    //获取SP的对象
    public static SharedPreferences getSharedPreferences(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        // A missing key gives null here, unlike the named string getters below, which default to
        // "".
        return getSharedPreferences().getString(key, null);
    }

    /**
     * A missing int key reads as 0; the overload below lets the caller choose the default.
     */
    public static int getInt(String key) {
        return getSharedPreferences().getInt(key, 0);
    }

    public static int getInt(String key, int value) {
        return getSharedPreferences().getInt(key, value);
    }

    public static boolean getBoolean(String key) {
        // Missing keys read as true; getBooleanDeFalse performs the same lookup with false as the
        // default.
        return getSharedPreferences().getBoolean(key, true);
    }

    public static boolean getBooleanDeFalse(String key) {
        return getSharedPreferences().getBoolean(key, false);
    }

    /**
     * Long values are stored only through put, and a missing key reads as 0L.
     */
    public static long getLong(String key) {
        return getSharedPreferences().getLong(key, 0L);
    }

    /**
     * Dispatches on the runtime type of object: Integer, Boolean, String and Long go to the
     * matching typed setter, and null stores an empty string. Any other type, such as Float, adds
     * nothing, and the empty edit is still applied.
     */
    public static void put(String key, Object object) {

        SharedPreferences.Editor editor = getSharedPreferences().edit();

        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object == null) {
            editor.putString(key, "");
        }
        // EditorCompat applies the edit asynchronously, just as Editor.apply does.
        SharedPreferencesCompat.EditorCompat.getInstance().apply(editor);


    }

    /**
     * Removes only the entry whose key is the literal text "key"; every other setting stays.
     */
    public static void clear() {

        MyApplication.getInstance().getSharedPreferences(config, Context.MODE_PRIVATE)
                .edit().remove("key").apply();
    }

    public static void setVisibilityDialog(boolean isVisibility) {
        // When this flag has never been written, getVisibilityDialog reads true.
        getSharedPreferences().edit().putBoolean("SET_VISIBILITY_DIALOG", isVisibility).apply();
    }

    public static boolean getVisibilityDialog() {
        return getSharedPreferences().getBoolean("SET_VISIBILITY_DIALOG", true);
    }


    public static void setUserProvince(String province) {
        // The province name reads "" when unset.
        getSharedPreferences().edit().putString("SET_USER_PROVINCE", province).apply();
    }

    public static String getUserProvince() {
        return getSharedPreferences().getString("SET_USER_PROVINCE", "");
    }

    public static void setUserProvinceID(String id) {
        getSharedPreferences().edit().putString("SET_USER_PROVINCE_ID", id).apply();
    }

    public static String getUserProvinceID() {
        // The province ID and the city ID share the same default when unset, and the city name has
        // its own default.
        return getSharedPreferences().getString("SET_USER_PROVINCE_ID", "110000");
    }

    public static void setUserCity(String city) {
        // Keeps only the first three characters, so "ABCDE" is stored as "ABC". Null, empty or
        // shorter names are stored unchanged.
        if (!TextUtils.isEmpty(city) && city.length() > 3) {
            city = city.substring(0, 3);
        }
        getSharedPreferences().edit().putString("SET_USER_CITY", city).apply();
    }

    public static String getUserCity() {
        return getSharedPreferences().getString("SET_USER_CITY", "北京市");
    }

    public static void setUserCityID(String id) {
        getSharedPreferences().edit().putString("SET_USER_CITY_ID", id).apply();
    }

    public static String getUserCityID() {
        return getSharedPreferences().getString("SET_USER_CITY_ID", "110000");
    }

    public static void setLatitude(String latitude) {
        // Latitude and longitude are kept as strings and read "" when unset.
        getSharedPreferences().edit().putString("LATITUDE", latitude).apply();
    }

    public static String getLatitude() {
        return getSharedPreferences().getString("LATITUDE", "");
    }

    public static void setLongitude(String longitude) {
        getSharedPreferences().edit().putString("LONGITUDE", longitude).apply();
    }

    public static String getLongitude() {
        return getSharedPreferences().getString("LONGITUDE", "");
    }

    public static void setFileServer(String fileServer) {
        // Logs the address at error level before saving it.
        Log.e("保存文件服务器信息", "url:" + fileServer);
        getSharedPreferences().edit().putString("SET_FILE_SERVER", fileServer).apply();
    }

    public static String getFileServer() {
        return getSharedPreferences().getString("SET_FILE_SERVER", "");
    }

    public static void setVideoServer(String videoServer) {
        // The video, audio and text server addresses each have their own key and read "" until
        // set.
        getSharedPreferences().edit().putString("SET_VIDEO_SERVER", videoServer).apply();
    }

    public static String getVideoServer() {
        return getSharedPreferences().getString("SET_VIDEO_SERVER", "");
    }

    public static void setAudioServer(String audioServer) {
        getSharedPreferences().edit().putString("SET_AUDIO_SERVER", audioServer).apply();
    }

    public static String getAudioServer() {
        return getSharedPreferences().getString("SET_AUDIO_SERVER", "");
    }

    public static void setTextServer(String textServer) {
        getSharedPreferences().edit().putString("SET_TEXT_SERVER", textServer).apply();
    }

    public static String getTextServer() {
        return getSharedPreferences().getString("SET_TEXT_SERVER", "");
    }

    /**
     * The three top items use three separate name keys and three int ID keys, and each ID reads 0
     * when unset.
     */
    public static void setTopItemOne(String topItemOne) {
        getSharedPreferences().edit().putString("SET_TOP_ITEM_ONE", topItemOne).apply();
    }

    public static String getTopItemOne() {
        return getSharedPreferences().getString("SET_TOP_ITEM_ONE", "");
    }

    public static void setTopItemTwo(String topItemTwo) {
        getSharedPreferences().edit().putString("SET_TOP_ITEM_TWO", topItemTwo).apply();
    }

    public static String getTopItemTwo() {
        return getSharedPreferences().getString("SET_TOP_ITEM_TWO", "");
    }

    public static void setTopItemThree(String topItemThree) {
        getSharedPreferences().edit().putString("SET_TOP_ITEM_THREE", topItemThree).apply();
    }

    public static String getTopItemThree() {
        return getSharedPreferences().getString("SET_TOP_ITEM_THREE", "");
    }

    public static void setTopItemIDOne(int topItemID) {
        getSharedPreferences().edit().putInt("SET_TOP_ITEM_ID_ONE", topItemID).apply();
    }

    public static int getTopItemIDOne() {
        return getSharedPreferences().getInt("SET_TOP_ITEM_ID_ONE", 0);
    }

    public static void setTopItemIDTwo(int topItemID) {
        getSharedPreferences().edit().putInt("SET_TOP_ITEM_ID_TWO", topItemID).apply();
    }

    public static int getTopItemIDTwo() {
        return getSharedPreferences().getInt("SET_TOP_ITEM_ID_TWO", 0);
    }

    public static void setTopItemIDThree(int topItemID) {
        getSharedPreferences().edit().putInt("SET_TOP_ITEM_ID_THREE", topItemID).apply();
    }

    public static int getTopItemIDThree() {
        return getSharedPreferences().getInt("SET_TOP_ITEM_ID_THREE", 0);
    }

    //图标地址
    public static void setYsty(String url) {
        // Each of the four icon groups stores an icon URL and a name under its own pair of keys,
        // and both read "" when unset.
        getSharedPreferences().edit().putString("YC_YCTY_ICON_URL", url).apply();
    }

    public static String getYsty() {
        return getSharedPreferences().getString("YC_YCTY_ICON_URL", "");
    }

    //名称
    public static void setYstyName(String name) {
        getSharedPreferences().edit().putString("YC_YCTY_NAME", name).apply();
    }

    public static String getYstyName() {
        return getSharedPreferences().getString("YC_YCTY_NAME", "");
    }



    //图标地址
    public static void setDbyp(String url) {
        getSharedPreferences().edit().putString("YC_DBYP_ICON_URL", url).apply();
    }

    public static String getDbyp() {
        return getSharedPreferences().getString("YC_DBYP_ICON_URL", "");
    }

    //名称
    public static void setDbypName(String name) {
        getSharedPreferences().edit().putString("YC_DBYP_NAME", name).apply();
    }

    public static String getDbypName() {
        return getSharedPreferences().getString("YC_DBYP_NAME", "");
    }


    //图标地址
    public static void setTsny(String url) {
        getSharedPreferences().edit().putString("YC_TSNY_ICON_URL", url).apply();
    }

    public static String getTsny() {
        return getSharedPreferences().getString("YC_TSNY_ICON_URL", "");
    }

    //名称
    public static void setTsnyName(String name) {
        getSharedPreferences().edit().putString("YC_TSNY_NAME", name).apply();
    }

    public static String getTsnyName() {
        return getSharedPreferences().getString("YC_TSNY_NAME", "");
    }

    //图标地址
    public static void setZytl(String name) {
        getSharedPreferences().edit().putString("YC_ZYTL_ICON_URL", name).apply();
    }

    public static String getZytl() {
        return getSharedPreferences().getString("YC_ZYTL_ICON_URL", "");
    }

    //名称
    public static void setZytlName(String name) {
        getSharedPreferences().edit().putString("YC_ZYTL_NAME", name).apply();
    }

    public static String getZytlName() {
        return getSharedPreferences().getString("YC_ZYTL_NAME", "");
    }



    public static void setUserApp(boolean app) {
        getSharedPreferences().edit().putBoolean("SET_USER_APP", app).apply();
    }

    public static Boolean getUserApp() {
        // The primitive result of getBoolean is boxed, so this never returns null; an unset flag
        // reads false.
        return getSharedPreferences().getBoolean("SET_USER_APP", false);
    }

    //记录用户协议状态
    public static void seUserProtocol(boolean app) {
        // Acceptance of the user agreement reads false until it is written.
        getSharedPreferences().edit().putBoolean("SET_USER_PROTOCOL", app).apply();
    }

    public static Boolean getUserProtocol() {
        return getSharedPreferences().getBoolean("SET_USER_PROTOCOL", false);
    }

    public static void setUserVersion(int version) {
        getSharedPreferences().edit().putInt("USER_VERSION", version).apply();
    }

    public static int getUserVersion() {
        // An unset version reads as 1, not 0.
        return getSharedPreferences().getInt("USER_VERSION", 1);
    }

    //协议名称
    public static void setUserProcotolName(String procotolName) {
        // The agreement name reads "" when unset.
        getSharedPreferences().edit().putString("PROCOTOLNAME", procotolName).apply();
    }

    public static String getUserProcotolName() {
        return getSharedPreferences().getString("PROCOTOLNAME", "");
    }
}
