/*
 * init opens the app-private shared preferences file named scorecard and keeps it in a static
 * field.
 */
package com.prinerio.scorecard;

import android.content.Context;
import android.content.SharedPreferences;

/** The scorecard's preferences. */
public class Pref {

    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("scorecard", Context.MODE_PRIVATE);
    }
}
