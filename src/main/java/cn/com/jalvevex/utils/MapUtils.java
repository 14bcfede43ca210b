/*
 * Checks whether the Gaode, Baidu or Tencent map apps are installed, converts coordinates between
 * the GCJ-02 and BD-09 systems, and opens a driving route in one of those apps through a VIEW
 * intent carrying an app-specific URI. Each open method pins its intent to one package, so callers
 * should check the matching isGdMapInstalled, isBaiduMapInstalled or isTencentMapInstalled first,
 * since startActivity throws ActivityNotFoundException when no app handles it. The Baidu method
 * takes GCJ-02 input and converts it itself, while the Gaode and Tencent methods pass coordinates
 * through unchanged.
 */
package cn.com.jalvevex.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.amap.api.maps2d.model.LatLng;

import cn.com.jalvevex.MyApplication;

public class MapUtils {


    //高德地图包名
    public final static String PN_GAODE_MAP = "com.autonavi.minimap";
    //百度地图包名
    public final static String PN_BAIDU_MAP = "com.baidu.BaiduMap";
    //腾讯地图包名
    public final static String PN_TENCENT_MAP = "com.tencent.map";

    /**
     * 判断是否安装了高德地图
     * @return true 已经安装
     */
    public static boolean isGdMapInstalled() {
        return isInstallPackage(PN_GAODE_MAP);
    }

    /**
     * 判断是否安装了百度地图
     * @return true 已经安装
     */
    public static boolean isBaiduMapInstalled(){
        return isInstallPackage(PN_BAIDU_MAP);
    }

    /**
     * 判断是否安装了腾讯地图
     * @return true 已经安装
     */
    public static boolean isTencentMapInstalled(){
       return isInstallPackage(PN_TENCENT_MAP);
    }

    /**
     * 判断是否安装目标应用
     * @param packageName 目标应用安装包名
     * @return 是否已安装目标应用
     */
    private static boolean isInstallPackage(String packageName){
        // The package manager is asked: another app's data directory is not visible to this one.
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, which is
            // turned into false; flag 0 asks for no extra details.
            MyApplication.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Takes latitude first, but the result holds the longitude at index 0 and the latitude at
     * index 1, because z times cos(theta) is rebuilt from the longitude offset x. The fixed
     * offsets are removed first, then the small sine and cosine twists on radius and angle are
     * undone.
     */
    public static double[] bdToGaoDe(double bd_lat, double bd_lon){
        double[] gd_lat_lon = new double[2];
        double PI = 3.14159265358979324 * 3000.0 / 180.0;
        double x = bd_lon - 0.0065;
        double y = bd_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * PI);
        gd_lat_lon[0] = z * Math.cos(theta);
        gd_lat_lon[1] = z * Math.sin(theta);
        return gd_lat_lon;
    }

    /**
     * Reverse of bdToGaoDe: takes longitude first, applies the radius and angle twists, then adds
     * the fixed offsets; index 0 is longitude and index 1 latitude, an order openBaiDuNavi relies
     * on.
     */
    private static double[] gaoDeToBaidu(double gd_lon, double gd_lat) {
        double[] bd_lat_lon = new double[2];
        double PI = 3.14159265358979324 * 3000.0 / 180.0;
        double x = gd_lon, y = gd_lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * PI);
        bd_lat_lon[0] = z * Math.cos(theta) + 0.0065;
        bd_lat_lon[1] = z * Math.sin(theta) + 0.006;
        return bd_lat_lon;
    }

    /**
     * 火星坐标系 (GCJ-02) 与百度坐标系 (BD-09) 的转换算法 将 BD-09 坐标转换成GCJ-02 坐标
     *  bdLat, bdLon 百度坐标
     * @return
     */
    public static LatLng BD09ToGCJ02(LatLng bdLatLng) {
        // Same steps as bdToGaoDe, but reading the LatLng fields by name and building the result
        // as (latitude, longitude), so no index order has to be remembered.
        double PI = 3.14159265358979324 * 3000.0 / 180.0;
        double x = bdLatLng.longitude - 0.0065;
        double y = bdLatLng.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * PI);
        double ggLat = z * Math.sin(theta);
        double ggLon = z * Math.cos(theta);
        return new LatLng(ggLat, ggLon);
    }

    /**
     * 将GCJ-02(高德坐标) 转成BD-09 (百度经纬度)
     * ggLat,ggLon 高德经纬度
     */
    public static LatLng GCJ02ToBD09(LatLng ggLatLng) {
        // Same math as gaoDeToBaidu: sin(theta) yields the latitude and cos(theta) the longitude,
        // and the offsets are added afterwards.
        double PI = 3.14159265358979324 * 3000.0 / 180.0;
        double z = Math.sqrt(ggLatLng.longitude * ggLatLng.longitude + ggLatLng.latitude * ggLatLng.latitude) + 0.00002 * Math.sin(ggLatLng.latitude * PI);
        double theta = Math.atan2(ggLatLng.latitude, ggLatLng.longitude) + 0.000003 * Math.cos(ggLatLng.longitude * PI);
        double bdLat = z * Math.sin(theta) + 0.006;
        double bdLon = z * Math.cos(theta) + 0.0065;
        return new LatLng(bdLat, bdLon);
    }

    /**
     * 打开高德地图
     * @param context 上下文
     * @param startLat 起点纬度，为 0 时不设置起点
     * @param startLon 起点经度
     * @param startText 起点文本描述
     * @param desLat 终点纬度
     * @param desLon 终点经度
     * @param desText 终点描述
     */
    public static void openGaoDeNavi(Context context, double startLat,double startLon,String startText,double desLat, double desLon, String desText) {
        StringBuilder stringBuilder = new StringBuilder("amapuri://route/plan?sourceApplication=maxuslife");
        // A start latitude of exactly 0 means "no start", so sname, slat and slon are left out and
        // the map app picks the start itself; a start lying on latitude 0 is treated the same way.
        if (startLat!=0){
            stringBuilder.append("&sname=")
                    .append(Uri.encode(startText))
                    .append("&slat=")
                    .append(startLat)
                    .append("&slon=")
                    .append(startLon);
        }
        // Coordinates are appended as Java decimal text and names are URI-encoded so spaces or
        // Chinese characters stay inside their parameter; dev and t are fixed at 0.
        String uri = stringBuilder.append("&dlat=")
                .append(desLat)
                .append("&dlon=")
                .append(desLon)
                .append("&dname=")
                .append(Uri.encode(desText))
                .append("&dev=0")
                .append("&t=0").toString();
        Intent intent = new Intent("android.intent.action.VIEW");
        // Same package name as PN_GAODE_MAP, written inline.
        intent.setPackage("com.autonavi.minimap");
        intent.setData(Uri.parse(uri));
        context.startActivity(intent);
    }

    /**
     * 打开腾讯地图
     * @param context
     * @param startLat
     * @param startLon
     * @param startText
     * @param desLat
     * @param desLon
     * @param desText
     */
    public static void openTencentMap(Context context, double startLat, double startLon, String startText, double desLat, double desLon, String desText) {

        StringBuilder stringBuilder = new StringBuilder("qqmap://map/routeplan?type=drive&policy=0&referer=zhongshuo");
        // Same start rule as the Gaode method; the point goes in as "lat,lon", e.g. 31.2 and 121.5
        // give fromcoord=31.2,121.5.
        if (startLat != 0) {
            stringBuilder.append("&from=")
                    .append(Uri.encode(startText))
                    .append("&fromcoord=")
                    .append(startLat)
                    .append(",")
                    .append(startLon);
        }
        String uri = stringBuilder.append("&to=").append(Uri.encode(desText)).append("&tocoord=").append(desLat).append(",").append(desLon).toString();
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setPackage(PN_TENCENT_MAP);
        intent.setData(Uri.parse(uri));
        context.startActivity(intent);

    }

    /**
     * 打开百度地图导航
     * @param context 上下文
     * @param startGdLat 起点纬度
     * @param startGdLon 起点经度
     * @param startName 起点文本
     * @param desGdLat 终点纬度
     * @param desGdLon 终点经度
     * @param desName 终点文本
     */
    public static void openBaiDuNavi(Context context, double startGdLat, double startGdLon, String startName, double desGdLat, double desGdLon, String desName) {

        // The destination is converted to BD-09 before the URI is built; gaoDeToBaidu takes
        // longitude first and returns longitude at index 0 and latitude at index 1, hence the
        // swapped indices here.
        double[] bd_lat_lon = gaoDeToBaidu(desGdLon, desGdLat);
        double desLat = bd_lat_lon[1];
        double desLon = bd_lat_lon[0];
        StringBuilder stringBuilder = new StringBuilder("baidumap://map/direction?mode=driving&");

        //如果有传入起点位置
        if (startGdLat != 0) {
            double[] bd_start_lat_lon = gaoDeToBaidu(startGdLon, startGdLat);
            double startLat = bd_start_lat_lon[1];
            double startLon = bd_start_lat_lon[0];
            stringBuilder.append("origin=latlng:")
                    .append(startLat)
                    .append(",")
                    .append(startLon)
                    .append("|name:")
                    .append(Uri.encode(startName));
        }
        String uri = stringBuilder.append("&destination=latlng:")
                .append(desLat)
                .append(",")
                .append(desLon)
                .append("|name:")
                .append(Uri.encode(desName))
                .toString();

        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setPackage(PN_BAIDU_MAP);
        intent.setData(Uri.parse(uri));
        context.startActivity(intent);
    }


}
