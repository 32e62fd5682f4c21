/*
 * Decodes a bitmap from its resource file on the first request and caches it by name, so later
 * calls return the same Bitmap.
 */
package com.prinerio.mobile;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.prinerio.mobile.util.SWUtils;

import java.util.HashMap;
import java.util.Map;

/** Decodes the park's images from their resource files and keeps them by name. */
public class SWImageLocator {

    final Map<String, Bitmap> cache = new HashMap<String, Bitmap>();

    public Bitmap locateBitmapByName(String name) {
        Bitmap bitmap = cache.get(name);
        // Only decoded bitmaps are cached; a failed decode returns null and is tried again on the
        // next call.
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeFile(SWUtils.getForceResourceFile(name).getPath());
            if (bitmap != null) {
                cache.put(name, bitmap);
            }
        }
        return bitmap;
    }
}
