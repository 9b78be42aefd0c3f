/*
 * Implements `PreferenceStore` over one private SharedPreferences file with a fixed name, so every
 * instance sees the same data. Getters return the caller's default when the key is absent or holds
 * another type, since SharedPreferences throws ClassCastException for a wrong type. Setters use
 * `apply`, which updates memory at once and writes to disk in the background.
 */
package com.obrira.statistics.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsStore implements PreferenceStore {

    private final SharedPreferences prefs;

    public SharedPrefsStore(Context context){
        this.prefs = context.getSharedPreferences("yzReporInstallPreferences",Context.MODE_PRIVATE);
    }

    @Override
    public long getLong(String key,long defValue) {
        long result;
        try {
            result = prefs.getLong(key,defValue);
        }catch (ClassCastException e){
            result = defValue;
        }
        return result;
    }

    @Override
    public int getInt(String key,int defValue) {
        int result;
        try {
            result = prefs.getInt(key,defValue);
        }catch (ClassCastException e){
            result = defValue;
        }
        return result;
    }

    @Override
    public boolean getBoolean(String key,boolean defValue) {
        boolean result;
        try {
            result = prefs.getBoolean(key,defValue);
        }catch (ClassCastException e){
            result = defValue;
        }
        return result;
    }

    @Override
    public String getString(String key,String defValue) {
        String result;
        try {
            // A null default passes through, so callers may get null back.
            result = prefs.getString(key,defValue);
        }catch (ClassCastException e){
            result = defValue;
        }
        return result;
    }

    @Override
    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key,value).apply();
    }

    @Override
    public void putInt(String key, int value) {
        prefs.edit().putInt(key,value).apply();
    }

    @Override
    public void putLong(String key, long value) {
        prefs.edit().putLong(key,value).apply();
    }

    @Override
    public void putString(String key, String value) {
        prefs.edit().putString(key,value).apply();
    }
}
