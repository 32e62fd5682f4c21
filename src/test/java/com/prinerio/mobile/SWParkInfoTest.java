/*
 * Tests SWParkInfo against the bundled Park.plist and against edited copies of its text. They
 * cover names and values in two languages, invalidity when a key is missing or a tile number is
 * out of range, a missing file, and a files-dir copy taking the bundled one's place.
 */
package com.prinerio.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.prinerio.mobile.ui.AppUnderTest;
import com.prinerio.mobile.util.SWUtils;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SWParkInfoTest {

    private String bundled;

    @Before
    public void setUp() throws Exception {
        // These tests build SWParkInfo directly, so SWUtils gets its Context here instead of from
        // the start activity.
        SWUtils.setContext(RuntimeEnvironment.getApplication());
        bundled = AppUnderTest.bundledPark();
    }

    /** The bundled park with one text replaced, written outside the files dir. */
    private String variant(String text, String replacement) throws Exception {
        // Fails when the text is absent, so a replace that changes nothing cannot pass unnoticed.
        assertTrue(bundled.contains(text));
        File file = File.createTempFile("park", ".plist", RuntimeEnvironment.getApplication().getCacheDir());
        Files.writeString(file.toPath(), bundled.replace(text, replacement));
        return file.getPath();
    }

    @Test
    public void loadsTheBundledParkInTheDevicesLanguage() throws Exception {
        // The bundled plist names ParkPois.plist as its POI plist, the file the POI manager loads.
        SWParkInfo park = new SWParkInfo("Park.plist", "en");
        assertTrue(park.isValid());
        assertEquals("Cedar Hollow Golf Park", park.getName());
        assertEquals("ParkPois.plist", park.getParkPlist());
        assertEquals(-111.92f, park.getGeoTopLeft().getX(), 0.0001f);
        assertEquals(33.62f, park.getGeoTopLeft().getY(), 0.0001f);
        assertEquals(3072, park.getTileLayerSizeArray()[1].getX());
        assertEquals("America/Phoenix", park.getTimeZone().getID());

        // French gives a different name and description from the same file.
        SWParkInfo french = new SWParkInfo("Park.plist", "fr");
        assertEquals("Parc de golf Cedar Hollow", french.getName());
        assertTrue(french.getDescription().startsWith("Un parcours"));
    }

    @Test
    public void firstMissingKeyStopsLoading() throws Exception {
        // With the Revision key renamed, the name read earlier is kept, while Revision and
        // WeatherServiceURL stay null.
        SWParkInfo park = new SWParkInfo(variant("<key>Revision</key>", "<key>NoRevision</key>"), "en");
        assertFalse(park.isValid());
        assertEquals("Cedar Hollow Golf Park", park.getName());
        assertNull(park.getRevision());
        assertNull(park.getWeatherServiceURL());
    }

    @Test
    public void tileWidthAndLayerNumberMustBeInRange() throws Exception {
        // TileWidth 0 fails; TileLayerNum must lie in 1 to 10, so 0 and 11 are rejected and 1 is
        // accepted.
        assertFalse(new SWParkInfo(variant("<key>TileWidth</key><integer>256", "<key>TileWidth</key><integer>0"), "en").isValid());
        assertFalse(new SWParkInfo(variant("<key>TileLayerNum</key><integer>2", "<key>TileLayerNum</key><integer>0"), "en").isValid());
        assertFalse(new SWParkInfo(variant("<key>TileLayerNum</key><integer>2", "<key>TileLayerNum</key><integer>11"), "en").isValid());
        assertTrue(new SWParkInfo(variant("<key>TileLayerNum</key><integer>2", "<key>TileLayerNum</key><integer>1"), "en").isValid());
    }

    @Test
    public void missingFileLeavesTheParkInvalid() throws Exception {
        // With neither a files-dir file nor an asset of that name, nothing is read, not even the
        // name.
        SWParkInfo park = new SWParkInfo("NoSuchPark.plist", "en");
        assertFalse(park.isValid());
        assertNull(park.getName());
    }

    @Test
    public void parkFileInFilesDirOverridesTheBundledOne() throws Exception {
        // getForceResourceFile copies the asset only when no file is there, so this copy is read
        // instead.
        File override = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Park.plist");
        Files.writeString(override.toPath(), bundled.replace("Cedar Hollow Golf Park", "Mesa Verde Links"));
        assertEquals("Mesa Verde Links", new SWParkInfo("Park.plist", "en").getName());
    }
}
