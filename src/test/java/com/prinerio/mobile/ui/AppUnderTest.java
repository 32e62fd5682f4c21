package com.prinerio.mobile.ui;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLocationManager;

/** Starts the app as the launcher does and plays the tab host's part, which Robolectric leaves out. */
public final class AppUnderTest {

    private AppUnderTest() {
    }

    public static SWMainTabsActivity start() {
        return Robolectric.setupActivity(SWMainTabsActivity.class);
    }

    /** The intent of a tab, as the tab host would start it. */
    public static Intent tabIntent(SWMainTabsActivity.TabsActivityEnum tab) {
        // Under Robolectric the tab host does not start tab activities, so the intent is taken
        // from the tab spec.
        return shadowOf(shadowOf(SWMainTabsActivity.th).getSpecByTag(tab.name())).getContentAsIntent();
    }

    /** Starts the app and opens its HOME tab, the wheel, in front. */
    public static ActivityController<SWWheelControllerActivity> startWheel() {
        start();
        // The wheel is built by hand with the HOME tab's own intent and taken to the resumed
        // state.
        return Robolectric.buildActivity(SWWheelControllerActivity.class,
                tabIntent(SWMainTabsActivity.TabsActivityEnum.HOME)).setup();
    }

    /** Sends a touch to the wheel's frame at angle degrees (clockwise from the right) and radius px from its centre. */
    public static void touch(SWWheelControllerActivity wheel, int action, double degrees, double radius) {
        // Touches go to the wheel image's parent frame, which receives them in the app.
        View frame = (View) wheel.wheelImage.getParent();
        // Screen y grows downward, so positive angles turn clockwise. For 135 degrees at radius
        // 120, x = centerX - 84.85 and y = centerY + 84.85.
        float x = (float) (SWWheelControllerActivity.centerX + radius * Math.cos(Math.toRadians(degrees)));
        float y = (float) (SWWheelControllerActivity.centerY + radius * Math.sin(Math.toRadians(degrees)));
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
        frame.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A press and release at one point. */
    public static void tap(SWWheelControllerActivity wheel, double degrees, double radius) {
        touch(wheel, MotionEvent.ACTION_DOWN, degrees, radius);
        touch(wheel, MotionEvent.ACTION_UP, degrees, radius);
    }

    /** Runs what other threads post to the main looper, until done or for at most maxMillis. */
    public static void idleMainLooperUntil(BooleanSupplier done, long maxMillis) throws InterruptedException {
        // Checks done, then sleeps 20 ms and idles, so maxMillis 1000 gives at most 50 rounds.
        for (long waited = 0; waited < maxMillis && !done.getAsBoolean(); waited += 20) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The texts of every TextView that the view shows. */
    public static String texts(View view) {
        // Button extends TextView, so button labels are included.
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }

    public static ShadowLocationManager gps() {
        return shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
    }

    /** A GPS fix, delivered to the listeners; bearing may be null. */
    public static void simulateFix(double latitude, double longitude, Float bearing) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // Without a bearing, hasBearing() is false and no heading is sent.
        if (bearing != null) {
            fix.setBearing(bearing);
        }
        gps().simulateLocation(fix);
        // Idling runs the listeners before this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the INFO_WEATHER tab's activity, as the tab host would, and returns its web view. */
    public static WebView openWebTab() {
        return findWebView(Robolectric.buildActivity(SWWebViewControllerActivity.class,
                tabIntent(SWMainTabsActivity.TabsActivityEnum.INFO_WEATHER)).setup().get().getWindow().getDecorView());
    }

    /** The text of the bundled park plist. */
    public static String bundledPark() throws IOException {
        // Reads the bundled asset, never the copy in the files dir.
        return new String(RuntimeEnvironment.getApplication().getAssets().open("Park.plist").readAllBytes(), StandardCharsets.UTF_8);
    }

    /**
     * Depth first: returns the first WebView found, or null.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
