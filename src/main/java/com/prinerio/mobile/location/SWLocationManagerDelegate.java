package com.prinerio.mobile.location;

/** What a screen that listens to the GPS is told by SWLocationManager. */
public interface SWLocationManagerDelegate {

    /**
     * p is the new fix: x is the longitude, y the latitude.
     */
    void locationUpdated(SWLocationF p);

    /**
     * heading is Location.getBearing() of the fix, in degrees.
     */
    void headingUpdated(float heading);

    void locationLockFailed(SWLocationManager.SW_EN_ERROR errorCode);
}
