/*
 * Keeps one shared instance that starts and stops location polling through LocationPollingUtils
 * and remembers the last fix its listener receives. Call start() before reading coordinates; until
 * the first fix arrives, and after the process restarts, both getters return 0. stop() ends the
 * polling, but the last cached fix stays readable.
 */
package cn.com.jalvevex.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

public class CurrentLocationUtils {

    private static volatile CurrentLocationUtils INSTANCE;
    private LocationPollingUtils locationPollingUtils;
    private LocationListener listener;
    private Location currentLocation;

    /**
     * Only the first call uses the context; later calls return the existing instance and ignore
     * the argument.
     */
    public static CurrentLocationUtils getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (CurrentLocationUtils.class) {
                if (INSTANCE == null) {
                    // The instance is fully initialised before it is published to the volatile
                    // field, so another thread never sees it without its listener.
                    CurrentLocationUtils instance = new CurrentLocationUtils();
                    instance.init(context);
                    INSTANCE = instance;
                }
            }
        }
        return INSTANCE;
    }

    private void init(Context context) {
        locationPollingUtils = new LocationPollingUtils(context);

        listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // Each fix replaces the previous one, and no history is kept.
                currentLocation = location;
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
                // The status and provider callbacks just defer to the interface defaults, so only
                // location changes have an effect.
                LocationListener.super.onStatusChanged(provider, status, extras);
            }

            @Override
            public void onProviderEnabled(String provider) {
                LocationListener.super.onProviderEnabled(provider);
            }

            @Override
            public void onProviderDisabled(String provider) {
                LocationListener.super.onProviderDisabled(provider);
            }
        };
    }

    public void start() {
        locationPollingUtils.startPolling(listener);
    }

    public void stop() {
        locationPollingUtils.stopPolling();
    }

    public double getLongitude() {
        if (currentLocation != null) {
            return currentLocation.getLongitude();
        }
        // 0 is also a real coordinate, so callers cannot tell "no fix yet" apart from a position
        // on the equator or the prime meridian.
        return 0;
    }

    public double getLatitude() {
        if (currentLocation != null) {
            return currentLocation.getLatitude();
        }
        return 0;
    }
}
