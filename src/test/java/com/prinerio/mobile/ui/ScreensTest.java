/*
 * Drives two screens reached from the wheel: a web sector's page in the INFO_WEATHER tab, with its
 * header title, back key and header back control, and the GPS caddie, whose text lists each point
 * of interest with a distance that reads "-" until a location fix exists.
 */
package com.prinerio.mobile.ui;

import static com.prinerio.mobile.ui.AppUnderTest.openWebTab;
import static com.prinerio.mobile.ui.AppUnderTest.simulateFix;
import static com.prinerio.mobile.ui.AppUnderTest.startWheel;
import static com.prinerio.mobile.ui.AppUnderTest.tap;
import static com.prinerio.mobile.ui.AppUnderTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.prinerio.gpscaddie.GPSCaddieMapActivity;
import com.prinerio.mobile.ui.SWMainTabsActivity.TabsActivityEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void webTabShowsTheChosenPageAndGoesBack() {
        SWWheelControllerActivity wheel = startWheel().get();
        // Angle 135 at radius 120 selects sector 3, which WheelTest maps to the park's one URL.
        tap(wheel, 3 * 45, 120);

        WebView webView = openWebTab();
        // The header is the first child of the web view's parent; its child 1 holds the title and
        // child 0 is the control clicked below.
        ViewGroup header = (ViewGroup) ((ViewGroup) webView.getParent()).getChildAt(0);
        assertEquals(SWMainTabsActivity.parkWorld.getParkInfo().getOneURL(), shadowOf(webView).getLastLoadedUrl());
        assertEquals(SWWebViewControllerActivity.titleText, ((TextView) header.getChildAt(1)).getText().toString());

        ((SWWebViewControllerActivity) webView.getContext()).onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The back key returns to whichever tab was recorded before the web tab opened.
        assertEquals(SWWebViewControllerActivity.previousActivityIndex, SWMainTabsActivity.th.getCurrentTab());

        SWMainTabsActivity.th.setCurrentTab(TabsActivityEnum.INFO_WEATHER.ordinal());
        // Starting from INFO_WEATHER set by hand, the header control still lands on HOME.
        header.getChildAt(0).performClick();
        assertEquals(TabsActivityEnum.HOME.ordinal(), SWMainTabsActivity.th.getCurrentTab());
    }

    @Test
    public void gpsCaddieShowsEachPoiWithItsDistance() {
        SWWheelControllerActivity wheel = startWheel().get();
        tap(wheel, 0, 120);
        String unknown = texts(caddie(wheel));
        assertTrue(unknown.startsWith("Cedar Hollow Golf Park\n"));
        assertTrue(unknown.contains("Clubhouse: -\n"));

        simulateFix(33.6152, -111.9185, null);
        // Each caddie() call consumes the intent from the latest tap, so the test taps again to
        // get a screen built after the fix.
        tap(wheel, 0, 120);
        String known = texts(caddie(wheel));
        assertTrue(known.contains("Clubhouse: 0 m\n"));
        // (?s) lets .* span lines, and [1-9][0-9]+ requires a distance of at least 10 m with no
        // leading zero.
        assertTrue(known.matches("(?s).*Hole 9 Green: [1-9][0-9]+ m\n.*"));
    }

    private static View caddie(SWWheelControllerActivity wheel) {
        return Robolectric.buildActivity(GPSCaddieMapActivity.class, shadowOf(wheel).getNextStartedActivity())
                .setup().get().getWindow().getDecorView();
    }
}
