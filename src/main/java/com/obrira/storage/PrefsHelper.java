/*
 * Gives static access to one private SharedPreferences file named config. Until init runs, every
 * getter returns false or zero and every put is silently dropped.
 */
package com.obrira.storage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {
    private static SharedPreferences prefs;
    private static SharedPreferences.Editor editor;

    /**
     * Only the first call opens the file; later calls with any context are ignored. One editor is
     * kept for all puts, which is why lint's check for an uncommitted edit() is suppressed.
     */
    @SuppressLint("CommitPrefEdits")
    public static void init(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("config", Context.MODE_PRIVATE);
            editor = prefs.edit();
        }
    }

    public static boolean getBoolean(String key) {
        if (prefs == null) {
            return false;
        }
        return prefs.getBoolean(key, false);
    }

    public static float getFloat(String key) {
        if (prefs == null) {
            return 0.0f;
        }
        return prefs.getFloat(key, 0.0f);
    }

    public static int getInt(String key) {
        if (prefs == null) {
            return 0;
        }
        return prefs.getInt(key, 0);
    }

    public static void putBoolean(String key, boolean value) {
        if (editor == null) {
            return;
        }
        editor.putBoolean(key, value);
        // commit writes synchronously on the calling thread, and each put commits on its own, so
        // two puts mean two writes.
        editor.commit();
    }

    public static void putFloat(String key, float value) {
        if (editor == null) {
            return;
        }
        editor.putFloat(key, value);
        editor.commit();
    }

    public static void putInt(String key, int value) {
        if (editor == null) {
            return;
        }
        editor.putInt(key, value);
        editor.commit();
    }

    public static void putLong(String key, long value) {
        if (editor == null) {
            return;
        }
        editor.putLong(key, value);
        editor.commit();
    }

}
