package com.prinerio.mobile.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SWUtils {

    private static Context context;

    /** The start hands over the app's Context once, before any resource file is asked for. */
    public static void setContext(Context appContext) {
        // The application context is kept so this static field never holds an activity.
        context = appContext.getApplicationContext();
    }

    /**
     * The file of that name in the app's files dir. When it is not there yet and the app bundles
     * an asset of that name, the asset is copied there first, so a file put in the files dir
     * overrides the bundled one. With neither, the missing file is returned.
     */
    public static File getForceResourceFile(String name) {
        File file = new File(context.getFilesDir(), name);
        // The asset is copied only when no file is present, so an existing file is never replaced.
        if (!file.exists()) {
            try (InputStream in = context.getAssets().open(name);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // read returns -1 at the end of the stream, which ends the loop.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                // Removes a partly written copy, so the next call tries again. When the asset is
                // missing, no file was created.
                file.delete();
            }
        }
        return file;
    }
}
