/*
 * Registers for location updates from GPS, or from the network provider when GPS is off. The
 * caller's listener is wrapped so that only location changes reach it. startPolling first clears
 * any earlier registration and then requests updates at once. It also schedules one more request
 * on the main looper one interval later. stopPolling removes both the registration and that
 * pending request.
 */
package cn.com.jalvevex.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class LocationPollingUtils {

    /**
     * This is the minimum time between updates and the delay before the follow-up request, in
     * milliseconds.
     */
    private static final long POLL_INTERVAL = 1000;
    /**
     * This is the minimum movement between updates, in metres.
     */
    private static final float MOVE_INTERVAL = 1;

    private final LocationManager locationManager;
    private final Context context;
    private LocationListener locationListener;
    private Handler handler;
    private Runnable pollRunnable;

    public LocationPollingUtils(Context context) {
        this.context = context.getApplicationContext();
        // The manager comes from the context passed in, while the stored field keeps only the
        // application context.
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // The handler is bound to the main looper, so the delayed request runs on the main thread
        // whatever thread started polling.
        this.handler = new Handler(Looper.getMainLooper());
    }

    public void startPolling(final LocationListener listener) {
        // Clearing first means that calling this twice leaves one live registration, not two.
        stopPolling();
        locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (listener != null) {
                    // A null listener is allowed; fixes are then received and dropped.
                    listener.onLocationChanged(location);
                }
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }
        };
        pollRunnable = () -> requestLocationUpdate();

        // The runnable is posted once and does not re-post itself, so it adds exactly one extra
        // request after 1000 ms.
        handler.postDelayed(pollRunnable, POLL_INTERVAL);
        requestLocationUpdate();
    }

    public void stopPolling() {
        if (locationListener != null) {
            locationManager.removeUpdates(locationListener);
            // Clearing the field makes a second stopPolling call skip removeUpdates.
            locationListener = null;
        }

        if (handler != null && pollRunnable != null) {
            handler.removeCallbacks(pollRunnable);
        }
    }

    private void requestLocationUpdate() {
        // GPS is tried first. If neither provider is enabled, nothing is requested and no fixes
        // arrive.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // With this overload, the thread that calls it must have a Looper. Requesting again
            // with the same listener replaces the earlier request and does not add a second one.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, POLL_INTERVAL, MOVE_INTERVAL, locationListener);
        } else if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, POLL_INTERVAL, MOVE_INTERVAL, locationListener);
        }
    }
}
