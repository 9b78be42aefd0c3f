/*
 * Static helpers on a Context: one looks up a string resource by name in the app's own package,
 * the other vibrates for a given number of milliseconds.
 */
package com.obrira.ads;

import android.content.Context;
import android.os.Vibrator;

public class AndroidUtils {
    public static String getStringByName(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return context.getResources().getString(id);
    }

    public static void vibrate(Context context, int milliseconds) {
        Vibrator vibrator = (Vibrator) context
                .getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(milliseconds);
    }

}
