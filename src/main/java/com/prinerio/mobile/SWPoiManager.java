package com.prinerio.mobile;

import com.prinerio.mobile.data.PList;
import com.prinerio.mobile.data.SWPoi;
import com.prinerio.mobile.location.SWLocationF;
import com.prinerio.mobile.util.PlistReader;
import com.prinerio.mobile.util.SWUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The park's points of interest, their categories' statuses and their distances from the player. */
public class SWPoiManager {

    private final SWRouteManager routeManager;
    private final List<SWPoi> pois = new ArrayList<SWPoi>();
    /**
     * Keeps categories in first-seen order. A category shared by several POIs has one entry.
     */
    private final Map<String, Boolean> catStatus = new LinkedHashMap<String, Boolean>();

    /** Loads the POIs of the plist that the park names: PoiNum, then PoiName, PoiCategory, PoiLat and PoiLon of each. */
    public SWPoiManager(String poiPlist, SWRouteManager routeManager) throws Exception {
        this.routeManager = routeManager;
        PList plist = new PlistReader().readPlist(SWUtils.getForceResourceFile(poiPlist));
        int poiNum = plist.getInteger("PoiNum");
        for (int i = 0; i < poiNum; i++) {
            SWLocationF location = new SWLocationF();
            // x is the longitude and y the latitude, as SWLocationF expects.
            location.setX(plist.getFloat("PoiLon" + i));
            location.setY(plist.getFloat("PoiLat" + i));
            String category = plist.getString("PoiCategory" + i);
            pois.add(new SWPoi(plist.getString("PoiName" + i), category, location));
            // Every category loaded starts shown (true).
            catStatus.put(category, true);
        }
    }

    public List<SWPoi> getPois() {
        return pois;
    }

    /**
     * category must be one loaded from the plist: an unknown one gets null, which throws when
     * unboxed.
     */
    public boolean getCatStatus(String category) {
        return catStatus.get(category);
    }

    public void setAllCatStatus(boolean status) {
        // Changes only the loaded categories and never adds one.
        catStatus.replaceAll((category, oldStatus) -> status);
    }

    /** Sets each POI's distance from the route manager's root, -1 while it is invalidated. */
    public void updatePoiWithoutPin() {
        for (SWPoi poi : pois) {
            poi.setDistance(routeManager.getDistanceFromRoot(poi.getLocation()));
        }
    }
}
