/*
 * Loads the park from Park.plist in the device's language into a static SWParkWorld. It hands the
 * world and the weather URL to the tab activities through their static fields, then adds the HOME
 * and INFO_WEATHER tabs. A park that fails to load or is invalid ends the activity with a toast.
 */
package com.prinerio.mobile.ui;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TabHost;
import android.widget.Toast;

import com.prinerio.mobile.R;
import com.prinerio.mobile.SWParkWorld;
import com.prinerio.mobile.util.SWUtils;

import java.util.Locale;

/** The start: loads the bundled park and shows its tabs, the wheel first. */
public class SWMainTabsActivity extends TabActivity {

    public static SWParkWorld parkWorld;
    public static TabHost th;

    public enum TabsActivityEnum { HOME, INFO_WEATHER }

    static final String PARK_PLIST = "Park.plist";

    private static final String TAG = "SWMainTabsActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the park is built, because the POI manager resolves its plist through
        // SWUtils.
        SWUtils.setContext(this);

        // Cleared first, so a world from an earlier start never survives a failed load.
        parkWorld = null;
        try {
            parkWorld = new SWParkWorld(this, PARK_PLIST, Locale.getDefault().getLanguage());
        } catch (Exception e) {
            Log.e(TAG, "Park not loaded", e);
        }
        if (parkWorld == null || !parkWorld.getParkInfo().isValid()) {
            Toast.makeText(this, R.string.park_not_loaded, Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        SWWheelControllerActivity.parkWorld = parkWorld;
        SWWebViewControllerActivity.setUrlStr(parkWorld.getParkInfo().getWeatherServiceURL());

        // HOME is added first and INFO_WEATHER second, so their tab indices are 0 and 1.
        th = getTabHost();
        th.addTab(th.newTabSpec(TabsActivityEnum.HOME.name())
                .setIndicator(getString(R.string.tab_home))
                .setContent(new Intent(this, SWWheelControllerActivity.class)));
        th.addTab(th.newTabSpec(TabsActivityEnum.INFO_WEATHER.name())
                .setIndicator(getString(R.string.tab_info_weather))
                .setContent(new Intent(this, SWWebViewControllerActivity.class)));
    }
}
