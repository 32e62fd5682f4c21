/*
 * Checks the app's start: the bundled park loads and validates, the HOME tab shows the wheel, and
 * both activities share one park object. A park file that fails validation instead makes the start
 * activity finish with a toast.
 */
package com.prinerio.mobile.ui;

import static com.prinerio.mobile.ui.AppUnderTest.startWheel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.prinerio.mobile.R;
import com.prinerio.mobile.ui.SWMainTabsActivity.TabsActivityEnum;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startLoadsTheParkAndOpensTheWheel() {
        SWWheelControllerActivity wheel = startWheel().get();

        assertTrue(SWMainTabsActivity.parkWorld.getParkInfo().isValid());
        assertEquals("Cedar Hollow Golf Park", SWMainTabsActivity.parkWorld.getParkInfo().getName());
        assertEquals(TabsActivityEnum.HOME.ordinal(), SWMainTabsActivity.th.getCurrentTab());
        // assertSame proves the wheel holds the very instance the tabs activity loaded, not an
        // equal copy.
        assertSame(SWMainTabsActivity.parkWorld, SWWheelControllerActivity.parkWorld);
        assertFalse(wheel.isFinishing());
    }

    @Test
    public void invalidParkShowsToastAndFinishes() throws Exception {
        // A park file in the files dir overrides the bundled one; this one lacks the required Revision.
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        // Only the key name changes, so the file keeps its structure while the Revision entry
        // disappears.
        Files.writeString(new File(dir, "Park.plist").toPath(), AppUnderTest.bundledPark().replace("<key>Revision</key>", "<key>NoRevision</key>"));

        SWMainTabsActivity start = AppUnderTest.start();

        // The activity finishes itself, and the latest toast carries the park_not_loaded string.
        assertTrue(start.isFinishing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.park_not_loaded), ShadowToast.getTextOfLatestToast());
    }
}
