/*
 * Stores and reads app state in private SharedPreferences files, one file per kind of data:
 * carousel settings, home slides, the login token, the user profile and the doctor type list. Each
 * setter opens an editor on its file, clears the file, writes every key again and commits with
 * apply(). Each getter reads those keys back with defaults, so it returns null, an empty list or
 * sentinel values when nothing was saved. Lists are flattened into a count key plus indexed keys
 * such as "data0", "data1", which is why a writer and its reader must use the same key names.
 */
package cn.com.jalvevex.thydUtils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.com.jalvevex.lead.CarouselBean;
import cn.com.jalvevex.news.SlidesPreBean;
import cn.com.jalvevex.personal.bean.LoginParams;
import cn.com.jalvevex.personal.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;


public class SharedPreUtils {

    private SharedPreUtils() {}

    /**
     * The class holds no fields, so a new instance per call behaves exactly like any other.
     */
    public static SharedPreUtils getSharedPreUtils() {
        return new SharedPreUtils();
    }

    /**
     * Returns with the file unchanged when bean is null. Otherwise it also passes each carousel
     * image, fetched by ImgFileUpold, to ImgFileUpold.savePicture under the names guids0.jpg,
     * guids1.jpg and so on. The image URLs themselves are not put in preferences.
     */
    public void writeData(Context context, String fileName, CarouselBean bean) {
        SharedPreferences.Editor edit = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        if (bean == null)
            return;
        edit.clear();
        List<String> list = bean.getList();
        for (int i = 0; i < list.size(); i++) {
            ImgFileUpold.savePicture(ImgFileUpold.getHttpBitmap(list.get(i)), "guids" + i + ".jpg");
        }
        edit.putInt("pathlength", bean.getPathlength());
        edit.putInt("fags", bean.getFag());
        edit.putInt("carluseltime", bean.getCarluseltime());
        edit.putInt("carluseltotal", bean.getCarluseltotal());
        edit.apply();
    }

    /**
     * Returns only the four numbers saved by writeData, not an image list. It returns null when
     * "fags" is 0 or "pathlength" is 0 or less, which is also the result for a file that was never
     * written.
     */
    public CarouselBean get(Context context, String fileName) {
        SharedPreferences preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        int fag = preferences.getInt("fags", 0);
        int pathlength = preferences.getInt("pathlength", 0);
        CarouselBean bean = new CarouselBean();
        if (fag == 0) return null;
        if (pathlength <= 0) return null;
        bean.setCarluseltotal(preferences.getInt("carluseltotal", 0));
        bean.setCarluseltime(preferences.getInt("carluseltime", 0));
        bean.setFag(fag);
        bean.setPathlength(pathlength);
        return bean;
    }

    /**
     * An empty list returns before clear(), so the slides saved earlier stay. Clearing first
     * removes keys left over from a longer list: after 5 slides and then 3, "slideshowid3" and
     * "slideshowid4" are gone.
     */
    public void setHomePreData(Context context, List<SlidesPreBean> beans) {
        SharedPreferences.Editor edit = context.getSharedPreferences("homepredata", Context.MODE_PRIVATE).edit();
        if (beans.size() < 1) return;
        edit.clear();
        edit.putInt("len", beans.size());
        for (int i = 0; i < beans.size(); i++) {
            edit.putInt("slideshowid" + i, beans.get(i).getSlideshowid());
            edit.putString("slideshowpath" + i, beans.get(i).getSlideshowpath());
        }
        edit.apply();
    }

    /**
     * Returns null, not an empty list, when no count is stored. A missing indexed key reads as an
     * empty path and id 0.
     */
    public List<SlidesPreBean> getHomePreData(Context context) {
        SharedPreferences sp = context.getSharedPreferences("homepredata", Context.MODE_PRIVATE);
        int len = sp.getInt("len", 0);
        if (len == 0) return null;
        List<SlidesPreBean> list = new ArrayList<>();
        for (int i = 0; i < len; i++) {
            list.add(new SlidesPreBean(sp.getString("slideshowpath" + i, ""), sp.getInt("slideshowid" + i, 0)));
        }
        return list;
    }

    public void setLoginInfo(Context context, LoginParams bean) {
        SharedPreferences.Editor edit = context.getSharedPreferences("logininfo", Context.MODE_PRIVATE).edit();
        long ct = System.currentTimeMillis();
        // The token is kept for 15 days: 15 * 24 * 60 * 60 * 1000 = 1,296,000,000 ms, which still
        // fits in an int before it is added to the long.
        ct += (15 * 24 * 60 * 60 * 1000);
        edit.clear();
        edit.putLong("endtime", ct);
        edit.putString("expires_time", bean.getData().getExpires_time());
        edit.putString("token", bean.getData().getToken());
        edit.apply();
    }

    /**
     * Writes endtime 0, so getLoginInfo treats the user as logged out from now on.
     */
    public void setOutLoginInfo(Context context) {
        SharedPreferences.Editor edit = context.getSharedPreferences("logininfo", Context.MODE_PRIVATE).edit();
        long ct = System.currentTimeMillis();
        edit.clear();
        edit.putLong("endtime", 0);
        edit.putString("expires_time", "");
        edit.putString("token", "");
        edit.apply();
    }

    public String getLoginInfo(Context context) {
        SharedPreferences sp = context.getSharedPreferences("logininfo", Context.MODE_PRIVATE);
        long ct = System.currentTimeMillis();
        long et = sp.getLong("endtime", 0);
        // A stored time earlier than now, including the default 0 when nothing is stored, means
        // there is no valid login.
        if (et < ct) return null;
        return sp.getString("token", "");
    }

    public void setUserInfo(Context context, UserInfo bean) {
        SharedPreferences.Editor edit = context.getSharedPreferences("usersinfo", Context.MODE_PRIVATE).edit();
        if (bean == null) return;
        // A null picture is stored as an empty string, so getUserInfo never reads back a null
        // picture.
        String p = bean.getPicture() == null ? "" : bean.getPicture();
        edit.clear();
        edit.putInt("id", bean.getId());
        // The price is stored as its string form and parsed back with Double.valueOf in
        // getUserInfo.
        edit.putString("integralPrice", bean.getIntegralPrice() + "");
        edit.putInt("gender", bean.getGender());
        edit.putInt("isvip", bean.getIsvip());
        edit.putInt("isphysician", bean.getIsphysician());
        edit.putString("name", bean.getName());
        edit.putInt("age", bean.getAge());
        edit.putString("picture", p);
        edit.apply();
    }

    public void setOutUserInfo(Context context) {
        SharedPreferences.Editor edit = context.getSharedPreferences("usersinfo", Context.MODE_PRIVATE).edit();
        edit.clear();
        edit.apply();
    }

    /**
     * Always returns a UserInfo object. When nothing is stored, the ints read as -10, the price as
     * -100 and the strings as empty, so callers must check those sentinels rather than null.
     */
    public UserInfo getUserInfo(Context context) {
        SharedPreferences sp = context.getSharedPreferences("usersinfo", Context.MODE_PRIVATE);
        UserInfo user = new UserInfo();
        String picture = sp.getString("picture", "");
        String ip = sp.getString("integralPrice", "-100");
        user.setPicture(picture);
        user.setIntegralPrice(Double.valueOf(ip));
        user.setId(sp.getInt("id", -10));
        user.setAge(sp.getInt("age", -10));
        user.setName(sp.getString("name", ""));
        user.setIsvip(sp.getInt("isvip", -10));
        user.setGender(sp.getInt("gender", -10));
        user.setIsphysician(sp.getInt("isphysician", -10));
        return user;
    }

    public void setDoctorType(Context context, List<String> datas) {
        SharedPreferences.Editor edit = context.getSharedPreferences("doctortypes", Context.MODE_PRIVATE).edit();
        // Null leaves the stored list as it was. An empty list writes a length of 0, which reads
        // back as an empty list.
        if (datas == null) return;
        edit.clear();
        edit.putInt("datalength", datas.size());
        for (int i = 0; i < datas.size(); i++) {
            edit.putString("data" + i, datas.get(i));
        }
        edit.apply();
    }

    /**
     * Unlike getHomePreData, this returns an empty list, never null, when nothing is stored.
     */
    public List<String> getDoctorType(Context context) {
        SharedPreferences sp = context.getSharedPreferences("doctortypes", Context.MODE_PRIVATE);
        List<String> list = new ArrayList<>();
        int length = sp.getInt("datalength", 0);
        if (length <= 0) return list;
        for (int i = 0; i < length; i++) {
            list.add(sp.getString("data" + i, ""));
        }
        return list;
    }


}
