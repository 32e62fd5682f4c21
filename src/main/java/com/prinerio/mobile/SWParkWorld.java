package com.prinerio.mobile;

import android.content.Context;

import com.prinerio.mobile.location.SWLocationManager;

/** One park: its info, its points of interest and the managers that the screens share. */
public class SWParkWorld {

    private final SWParkInfo parkInfo;
    private final SWLocationManager locationManager;
    /**
     * Field initialisers run before the constructor body, so this manager exists by the time the
     * POI manager is given it.
     */
    private final SWRouteManager routeManager = new SWRouteManager();
    private final SWPoiManager poiManager;
    private final SWImageLocator imageLocator = new SWImageLocator();

    /** Loads the park plist parkPlist in the language lang, and its POIs when the park is valid. */
    public SWParkWorld(Context context, String parkPlist, String lang) throws Exception {
        parkInfo = new SWParkInfo(parkPlist, lang);
        // This is the app-wide instance, so every SWParkWorld of one app shares it.
        locationManager = SWLocationManager.getLocationManager(context);
        // This is null for an invalid park. Callers reach the POIs only after checking isValid().
        poiManager = parkInfo.isValid() ? new SWPoiManager(parkInfo.getParkPlist(), routeManager) : null;
    }

    public SWParkInfo getParkInfo() {
        return parkInfo;
    }

    public SWLocationManager getLocationManager() {
        return locationManager;
    }

    public SWRouteManager getRouteManager() {
        return routeManager;
    }

    public SWPoiManager getPoiManager() {
        return poiManager;
    }

    public SWImageLocator getImageLocator() {
        return imageLocator;
    }
}
