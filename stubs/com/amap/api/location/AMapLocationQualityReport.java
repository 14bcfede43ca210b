/* Stand-in for the AMap location SDK (not served): the quality report of a location result. There is
 * no device location here, so the GPS status is always "no GPS provider". */
package com.amap.api.location;

public class AMapLocationQualityReport {
    public static final int GPS_STATUS_OK = 0;
    public static final int GPS_STATUS_NOGPSPROVIDER = 1;
    public static final int GPS_STATUS_OFF = 2;
    public static final int GPS_STATUS_MODE_SAVING = 3;
    public static final int GPS_STATUS_NOGPSPERMISSION = 4;

    AMapLocationQualityReport() {
    }

    public int getGPSStatus() {
        return GPS_STATUS_NOGPSPROVIDER;
    }
}
