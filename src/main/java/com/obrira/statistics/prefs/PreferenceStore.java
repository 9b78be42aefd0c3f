package com.obrira.statistics.prefs;

/**
 * Typed key-value storage contract: a getter with a default and a setter for each of long, int,
 * boolean and String.
 */
public interface PreferenceStore {
     long getLong(String key, long defValue);
     int getInt(String key, int defValue);
     boolean getBoolean(String key, boolean defValue);
     String getString(String key, String defValue);

     void putBoolean(String key, boolean value);
     void putInt(String key, int value);
     void putLong(String key, long value);
     void putString(String key, String value);
}
