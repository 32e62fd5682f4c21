/*
 * Builds a scrolling text list from the shared park world: the park's name in large type, then one
 * row for each POI in the POI manager's order, with its name and its rounded distance in metres.
 * It reads the static parkWorld that the start activity sets, so that activity must have loaded a
 * valid park first.
 */
package com.prinerio.gpscaddie;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.prinerio.mobile.SWParkWorld;
import com.prinerio.mobile.data.SWPoi;
import com.prinerio.mobile.ui.BaseActivity;
import com.prinerio.mobile.ui.SWMainTabsActivity;

/** The GPS caddie: the park's name over its POIs, each with its distance from the player. */
public class GPSCaddieMapActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SWParkWorld parkWorld = SWMainTabsActivity.parkWorld;

        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        TextView parkName = new TextView(this);
        parkName.setTextSize(22);
        parkName.setText(parkWorld.getParkInfo().getName());
        list.addView(parkName);

        for (SWPoi poi : parkWorld.getPoiManager().getPois()) {
            TextView row = new TextView(this);
            row.setTextSize(18);
            // A negative distance, the -1 kept until a route refresh sets one, shows as "-"; a
            // distance of 1114.4 shows as "1114 m".
            row.setText(poi.getName() + ": " + (poi.getDistance() < 0 ? "-" : Math.round(poi.getDistance()) + " m"));
            list.addView(row);
        }

        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(list);
        setContentView(scrollView);
    }
}
