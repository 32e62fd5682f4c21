/*
 * Holds a POI's fixed name, category and location, plus a distance in metres that the POI manager
 * sets from the route manager and the caddie screen shows.
 */
package com.prinerio.mobile.data;

import com.prinerio.mobile.location.SWLocationF;

/** A point of interest of the park. */
public class SWPoi {

    private final String name;
    private final String category;
    private final SWLocationF location;
    /** Metres from the player, -1 while unknown. */
    private float distance = -1;

    public SWPoi(String name, String category, SWLocationF location) {
        this.name = name;
        this.category = category;
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    public SWLocationF getLocation() {
        return location;
    }

    public float getDistance() {
        return distance;
    }

    /**
     * Also takes -1, which the route manager gives while the route is invalidated.
     */
    public void setDistance(float distance) {
        this.distance = distance;
    }
}
