/*
 * Runs single AMap location requests and passes only successful fixes to a callback. The
 * constructor builds and configures the client on the application context. If that throws, the
 * client stays null, and both startMapLocation and destroyLocation do nothing. destroyLocation
 * stops and releases the client and then nulls it, so calling startMapLocation after destroy also
 * does nothing.
 */
package cn.com.jalvevex.thydBaseActivity;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.AMapLocationQualityReport;

/**
 * 高德单次定位：startMapLocation 开始，定位成功（errorCode 为 0）时回调 onCallLocationSuc；
 * initGPS 判断定位结果里的 GPS 状态是否不可用。页面销毁时调用 destroyLocation。
 */
public class MapLocationHelper {

    private final LocationCallBack callBack;
    private AMapLocationClient locationClient;

    public MapLocationHelper(Context context, LocationCallBack callBack) {
        this.callBack = callBack;
        try {
            // Uses the application context so the client does not hold on to the passed Activity.
            locationClient = new AMapLocationClient(context.getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // Each startLocation call gives one fix, so call startMapLocation again to get
            // another.
            option.setOnceLocation(true);
            option.setNeedAddress(true);
            locationClient.setLocationOption(option);
            // The listener field's initializer runs before the constructor body, so the field is
            // already non-null at this point.
            locationClient.setLocationListener(listener);
        } catch (Exception e) {
            e.printStackTrace();
            locationClient = null;
        }
    }

    public void startMapLocation() {
        if (locationClient != null) {
            locationClient.startLocation();
        }
    }

    public void destroyLocation() {
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    /**
     * @param gpsStatus AMapLocationQualityReport 的 GPS 状态
     * @return true：GPS 不可用（关闭、无权限、省电模式或没有 GPS）
     */
    public boolean initGPS(int gpsStatus) {
        return gpsStatus != AMapLocationQualityReport.GPS_STATUS_OK;
    }

    private final AMapLocationListener listener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Fixes with a non-zero error code are dropped without a callback, so on failure the
            // caller hears nothing.
            if (callBack != null && aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                callBack.onCallLocationSuc(aMapLocation);
            }
        }
    };

    public interface LocationCallBack {
        void onCallLocationSuc(AMapLocation aMapLocation);
    }
}
