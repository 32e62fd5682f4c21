package com.prinerio.mobile.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, under Robolectric in place of a device: launches the app, opens its HOME tab (the
 * wheel), prints the park's name and saves the wheel screen as target/wheel-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp")
public class StartExample {

    @Test
    public void start() throws Exception {
        SWWheelControllerActivity wheel = AppUnderTest.startWheel().get();
        System.out.println("Park: " + SWMainTabsActivity.parkWorld.getParkInfo().getName());

        // Robolectric lays out the decor view at the size set by the qualifiers, so the bitmap has
        // a nonzero size.
        View screen = wheel.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory. FileOutputStream fails if target does not
        // exist.
        File png = new File("target/wheel-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + png.getAbsolutePath());
    }
}
