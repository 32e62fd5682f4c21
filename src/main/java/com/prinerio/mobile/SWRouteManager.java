package com.prinerio.mobile;

import android.location.Location;

import com.prinerio.mobile.location.SWLocationF;

/** Measures distances over the ground from the location that the last route refresh was built from. */
public class SWRouteManager {

    /**
     * Null until the first build and after invalidate().
     */
    private SWLocationF root;

    public void buildDistanceTreeFromLocation(SWLocationF location) {
        root = location;
    }

    public void invalidate() {
        root = null;
    }

    /** Metres from the root to location, -1 while invalidated. */
    public float getDistanceFromRoot(SWLocationF location) {
        if (root == null) {
            return -1;
        }
        float[] results = new float[1];
        // Location.distanceBetween takes latitude before longitude, so y comes first.
        Location.distanceBetween(root.getY(), root.getX(), location.getY(), location.getX(), results);
        return results[0];
    }
}
