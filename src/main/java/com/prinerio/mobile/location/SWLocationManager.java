/*
 * Keeps one GPS listener for each application context. start and stop add it to and remove it from
 * Android's LocationManager. Each fix is stored as a float longitude/latitude pair and passed to
 * every delegate, followed by its bearing when the fix has one. When the provider is disabled, the
 * stored fix stays but is marked invalid, and each delegate hears SW_GPS_DISABLED.
 */
package com.prinerio.mobile.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's one location manager: takes GPS fixes from Android's LocationManager while started
 * and hands each to every registered delegate.
 */
public class SWLocationManager implements LocationListener {

    public enum SW_EN_ERROR {
        SW_GPS_DISABLED
    }

    /**
     * Minimum time between updates; with a minimum distance of 0, movement alone never holds a fix
     * back.
     */
    private static final long SW_GPS_MIN_TIME_MS = 1000;

    private static SWLocationManager locationManager;

    private final Context context;
    private final LocationManager androidLocationManager;
    private final List<SWLocationManagerDelegate> delegates = new ArrayList<SWLocationManagerDelegate>();
    private SWLocationF gpsLocation;
    private boolean gpsLocationValid;

    private SWLocationManager(Context context) {
        this.context = context;
        androidLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The one manager of the app that context belongs to. */
    public static synchronized SWLocationManager getLocationManager(Context context) {
        Context app = context.getApplicationContext();
        // A manager bound to a different application context, compared by identity, is dropped and
        // a new one is built.
        if (locationManager == null || locationManager.context != app) {
            locationManager = new SWLocationManager(app);
        }
        return locationManager;
    }

    public void registerDelegate(SWLocationManagerDelegate delegate) {
        // contains uses equals, so a delegate registered twice is still told only once per event.
        if (!delegates.contains(delegate)) {
            delegates.add(delegate);
        }
    }

    public void unregisterDelegate(SWLocationManagerDelegate delegate) {
        delegates.remove(delegate);
    }

    public void start() {
        androidLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, SW_GPS_MIN_TIME_MS, 0, this);
    }

    public void stop() {
        androidLocationManager.removeUpdates(this);
    }

    public boolean gpsLocationValid() {
        return gpsLocationValid;
    }

    public SWLocationF getGpsLocation() {
        return gpsLocation;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Each fix is a new object, so a location handed out earlier is never changed by a later
        // fix.
        SWLocationF fix = new SWLocationF();
        fix.setX((float) location.getLongitude());
        fix.setY((float) location.getLatitude());
        gpsLocation = fix;
        gpsLocationValid = true;
        for (SWLocationManagerDelegate delegate : delegates) {
            delegate.locationUpdated(fix);
            if (location.hasBearing()) {
                delegate.headingUpdated(location.getBearing());
            }
        }
    }

    @Override
    public void onProviderDisabled(String provider) {
        // Only the flag is cleared; getGpsLocation still returns the last fix.
        gpsLocationValid = false;
        for (SWLocationManagerDelegate delegate : delegates) {
            delegate.locationLockFailed(SW_EN_ERROR.SW_GPS_DISABLED);
        }
    }
}
