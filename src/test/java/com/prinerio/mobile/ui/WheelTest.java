/*
 * Exercises the wheel's touch handling. A press inside the ring highlights a sector, dragging
 * moves the highlight and leaving the ring hides it. Release opens sector 0 as the GPS caddie,
 * sector 1 in the browser, and sectors 2 to 7 and a centre tap as pages in the INFO_WEATHER tab.
 * Angle wrapping, exclusive radius bounds, and the keys and button that close the wheel are
 * checked too.
 */
package com.prinerio.mobile.ui;

import static com.prinerio.mobile.ui.AppUnderTest.idleMainLooperUntil;
import static com.prinerio.mobile.ui.AppUnderTest.startWheel;
import static com.prinerio.mobile.ui.AppUnderTest.tap;
import static com.prinerio.mobile.ui.AppUnderTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.prinerio.gpscaddie.GPSCaddieMapActivity;
import com.prinerio.mobile.SWParkInfo;
import com.prinerio.mobile.ui.SWMainTabsActivity.TabsActivityEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WheelTest {

    @Test
    public void pressInRingShowsSectorAndDragFollowsFinger() {
        SWWheelControllerActivity wheel = startWheel().get();
        assertTrue(SWWheelControllerActivity.centerX > 0 && SWWheelControllerActivity.centerY > 0);

        touch(wheel, MotionEvent.ACTION_DOWN, 100, 120);
        // A press at angle 100, radius 120 shows the highlight at alpha 150, turned to 90 degrees,
        // sector 2's angle.
        assertEquals(150, wheel.wheelSector.getImageAlpha());
        assertEquals(90, wheel.wheelSector.degrees, 0.001);

        // A 2-degree move leaves the highlight where it was, while a 20-degree move turns it to
        // 120.
        touch(wheel, MotionEvent.ACTION_MOVE, 102, 120);
        assertEquals(90, wheel.wheelSector.degrees, 0.001);
        touch(wheel, MotionEvent.ACTION_MOVE, 120, 120);
        assertEquals(120, wheel.wheelSector.degrees, 0.01);

        // At radius 300, outside the ring, the highlight is hidden.
        touch(wheel, MotionEvent.ACTION_MOVE, 120, 300);
        assertEquals(0, wheel.wheelSector.getImageAlpha());
    }

    @Test
    public void releaseOpensTheSectorsScreen() throws Exception {
        SWWheelControllerActivity wheel = startWheel().get();
        SWParkInfo park = SWMainTabsActivity.parkWorld.getParkInfo();

        tap(wheel, 0, 120);
        assertEquals(0, wheel.wheelSector.getImageAlpha());
        assertEquals(GPSCaddieMapActivity.class.getName(),
                shadowOf(wheel).getNextStartedActivity().getComponent().getClassName());

        // Sector 1 leaves the app: an ACTION_VIEW intent carries getSixURL().
        tap(wheel, 45, 120);
        Intent browser = shadowOf(wheel).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(park.getSixURL(), browser.getDataString());

        // Indexed by sector minus 2, so sector 3 maps to getOneURL().
        String[] webSectorUrls = { park.getParkFacebookURL(), park.getOneURL(), park.getTwoURL(),
                park.getSpecialOffersURL(), park.getFiveURL(), park.getFoodURL() };
        for (int sector = 2; sector < 8; sector++) {
            // Each web sector switches to INFO_WEATHER, so HOME is restored before the next tap.
            SWMainTabsActivity.th.setCurrentTab(TabsActivityEnum.HOME.ordinal());
            tap(wheel, sector * 45, 120);
            assertEquals(TabsActivityEnum.INFO_WEATHER.ordinal(), SWMainTabsActivity.th.getCurrentTab());
            assertEquals(webSectorUrls[sector - 2], loadedUrl());
        }

        SWMainTabsActivity.th.setCurrentTab(TabsActivityEnum.HOME.ordinal());
        // A tap at radius 10, near the centre, opens the sponsor page only after a delay. The
        // looper runs until the tab leaves HOME, with a limit of 5000, then 300 more before the
        // checks.
        tap(wheel, 0, 10);
        idleMainLooperUntil(() -> SWMainTabsActivity.th.getCurrentTab() != TabsActivityEnum.HOME.ordinal(), 5000);
        idleMainLooperUntil(() -> false, 300);
        assertEquals(TabsActivityEnum.INFO_WEATHER.ordinal(), SWMainTabsActivity.th.getCurrentTab());
        assertEquals(TabsActivityEnum.HOME.ordinal(), SWWebViewControllerActivity.previousActivityIndex);
        assertEquals(park.getSponsorURL(), loadedUrl());
    }

    /** The angle wraps past 360 degrees to sector 0, and both touch radii are exclusive. */
    @Test
    public void sectorRules() throws Exception {
        SWWheelControllerActivity wheel = startWheel().get();

        // Angle 350 opens sector 0, the caddie, so angles wrap around 360.
        tap(wheel, 350, 120);
        assertEquals(GPSCaddieMapActivity.class.getName(),
                shadowOf(wheel).getNextStartedActivity().getComponent().getClassName());

        for (float radius : new float[] { SWWheelControllerActivity.SW_WHEEL_TOUCH_RAD_MIN,
                SWWheelControllerActivity.SW_WHEEL_TOUCH_RAD_MAX }) {
            // A press exactly on either bound shows no highlight, and its release starts nothing.
            touch(wheel, MotionEvent.ACTION_DOWN, 0, radius);
            assertEquals(0, wheel.wheelSector.getImageAlpha());
            touch(wheel, MotionEvent.ACTION_UP, 0, radius);
        }
        // Waiting 300 before checking also catches a delayed tab switch like the centre tap's.
        idleMainLooperUntil(() -> false, 300);
        assertNull(shadowOf(wheel).getNextStartedActivity());
        assertEquals(TabsActivityEnum.HOME.ordinal(), SWMainTabsActivity.th.getCurrentTab());
    }

    @Test
    public void backKeyAndBackButtonCloseWheelAndSearchKeyIsConsumed() {
        SWWheelControllerActivity wheel = startWheel().get();

        // onKeyDown returns true for SEARCH, consuming it without closing the wheel.
        assertTrue(wheel.onKeyDown(KeyEvent.KEYCODE_SEARCH, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SEARCH)));
        assertFalse(wheel.isFinishing());
        wheel.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        wheel.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(wheel.isFinishing());

        // The first wheel is already finishing, so a fresh one is started to test the button on
        // its own.
        wheel = startWheel().get();
        // The back button is the first child of the view group that holds the logo.
        View backButton = ((ViewGroup) wheel.logo.getParent()).getChildAt(0);
        backButton.performClick();
        assertTrue(wheel.isFinishing());
    }

    /**
     * Opens the web tab and returns the URL its WebView last loaded.
     */
    private static String loadedUrl() {
        return shadowOf(AppUnderTest.openWebTab()).getLastLoadedUrl();
    }
}
