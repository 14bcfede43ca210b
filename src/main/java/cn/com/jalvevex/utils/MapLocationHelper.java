/*
 * Wraps an AMap location client to get a single high-accuracy location fix with address and hand
 * the result to a LocationCallBack. The constructor builds and configures the client,
 * startMapLocation asks for one fix, and the listener field routes each result by error code.
 * destroyLocation stops and releases the client and sets it to null, after which start and destroy
 * both do nothing.
 */
package cn.com.jalvevex.utils;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * 高德单次定位：startMapLocation 开始定位，结果通过 LocationCallBack 返回，
 * 成功（errorCode 为 0）走 onCallLocationSuc，否则走 onCallLocationErr。
 * 调用方在页面销毁时调用 destroyLocation。
 */
public class MapLocationHelper {

    private final LocationCallBack callBack;
    private AMapLocationClient locationClient;

    public MapLocationHelper(Context context, LocationCallBack callBack) {
        this.callBack = callBack;
        try {
            // The application context is used so the client keeps no reference to an Activity.
            locationClient = new AMapLocationClient(context.getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setOnceLocation(true);
            option.setNeedAddress(true);
            locationClient.setLocationOption(option);
            // listener is already assigned here, because instance field initializers run before
            // the constructor body wherever they appear in the source.
            locationClient.setLocationListener(listener);
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the client stays null, and every other method then does nothing.
            locationClient = null;
        }
    }

    /**
     * 开始定位；定位客户端创建失败时不会有回调
     */
    public void startMapLocation() {
        if (locationClient != null) {
            locationClient.startLocation();
        }
    }

    /**
     * 停止并释放定位
     */
    public void destroyLocation() {
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            // Setting the field to null makes a second destroy harmless and stops any later start.
            locationClient = null;
        }
    }

    private final AMapLocationListener listener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // A null callback or result drops the update with no notice.
            if (callBack == null || aMapLocation == null) {
                return;
            }
            if (aMapLocation.getErrorCode() == 0) {
                callBack.onCallLocationSuc(aMapLocation);
            } else {
                callBack.onCallLocationErr(aMapLocation);
            }
        }
    };

    public interface LocationCallBack {
        void onCallLocationSuc(AMapLocation aMapLocation);

        void onCallLocationErr(AMapLocation aMapLocation);
    }
}
