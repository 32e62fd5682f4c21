/*
 * Robolectric tests of how the wheel screen drives the shared park world. They cover GPS listening
 * while the wheel is resumed, the delegate callbacks, POI distances after a route refresh,
 * category statuses after coming back, and the preloading of the logo image.
 */
package com.prinerio.mobile;

import static com.prinerio.mobile.ui.AppUnderTest.gps;
import static com.prinerio.mobile.ui.AppUnderTest.simulateFix;
import static com.prinerio.mobile.ui.AppUnderTest.startWheel;
import static com.prinerio.mobile.ui.AppUnderTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.LocationManager;
import android.os.Looper;

import com.prinerio.mobile.data.SWPoi;
import com.prinerio.mobile.location.SWLocationF;
import com.prinerio.mobile.location.SWLocationManager;
import com.prinerio.mobile.location.SWLocationManagerDelegate;
import com.prinerio.mobile.ui.SWMainTabsActivity;
import com.prinerio.mobile.ui.SWWheelControllerActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ParkWorldTest {

    @Test
    public void locationUpdatesRunWhileTheWheelIsInFront() {
        ActivityController<SWWheelControllerActivity> wheel = startWheel();
        SWLocationManager locationManager = SWMainTabsActivity.parkWorld.getLocationManager();
        // Starting the wheel must have registered the park's location manager as a GPS listener.
        assertTrue(gps().getLocationUpdateListeners(LocationManager.GPS_PROVIDER).contains(locationManager));

        List<String> told = new ArrayList<String>();
        locationManager.registerDelegate(new SWLocationManagerDelegate() {
            public void locationUpdated(SWLocationF p) {
                told.add("location " + p.getY() + "," + p.getX());
            }

            public void headingUpdated(float heading) {
                told.add("heading " + heading);
            }

            public void locationLockFailed(SWLocationManager.SW_EN_ERROR errorCode) {
                told.add("failed " + errorCode);
            }
        });
        // The delegate must hear the location, then the bearing, each recorded as a string.
        simulateFix(33.615, -111.918, 90f);
        assertTrue(locationManager.gpsLocationValid());
        // Disabling the provider reaches listeners through the main looper, so the looper is idled
        // before checking.
        gps().setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(locationManager.gpsLocationValid());
        // The floats print as the values sent, here 33.615 and -111.918, and the three calls must
        // arrive in this order.
        assertEquals(List.of("location 33.615,-111.918", "heading 90.0", "failed SW_GPS_DISABLED"), told);

        wheel.pause();
        // Pausing the wheel must remove every GPS listener.
        assertTrue(gps().getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void routeRefreshSetsPoiDistancesFromTheFix() {
        SWWheelControllerActivity wheel = startWheel().get();
        SWParkWorld world = SWMainTabsActivity.parkWorld;
        List<SWPoi> pois = world.getPoiManager().getPois();

        // Before any fix, a tap at 0° and 120 px from the centre must leave every distance at -1.
        tap(wheel, 0, 120);
        for (SWPoi poi : pois) {
            assertEquals(-1, poi.getDistance(), 0);
        }

        // This fix has no bearing; a tap at 135° and 120 px then refreshes the route from it.
        simulateFix(33.6152, -111.9185, null);
        tap(wheel, 3 * 45, 120);
        assertEquals("Clubhouse", pois.get(0).getName());
        // The first POI lies at the fix, within half a metre; the fourth is about 1114 m away,
        // within 10 m.
        assertEquals(0, pois.get(0).getDistance(), 0.5);
        assertEquals(1114, pois.get(3).getDistance(), 10);

        // Without a fix the refresh invalidates the route: no distance is known from it.
        gps().setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(Looper.getMainLooper()).idle();
        tap(wheel, 3 * 45, 120);
        assertEquals(-1, world.getRouteManager().getDistanceFromRoot(pois.get(3).getLocation()), 0);
    }

    @Test
    public void comingBackToTheWheelClearsEveryCategory() {
        ActivityController<SWWheelControllerActivity> wheel = startWheel();
        SWPoiManager poiManager = SWMainTabsActivity.parkWorld.getPoiManager();
        assertTrue(poiManager.getCatStatus("Facilities") && poiManager.getCatStatus("Holes"));

        // Leaving the wheel and coming back to it must turn off both the Facilities and Holes
        // categories.
        wheel.pause().stop().restart();
        assertFalse(poiManager.getCatStatus("Facilities") || poiManager.getCatStatus("Holes"));
    }

    @Test
    public void logoIsPreloadedShortlyAfterTheWheelOpens() {
        startWheel();
        SWImageLocator imageLocator = SWMainTabsActivity.parkWorld.getImageLocator();
        // The logo is not decoded during startup, but it is cached within 100 ms of main-looper
        // time after it.
        assertFalse(imageLocator.cache.containsKey("sw_logo_title.png"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(imageLocator.cache.containsKey("sw_logo_title.png"));
    }
}
