/*
 * A thin wrapper over one private preferences file. Each getInstance call builds a fresh wrapper
 * by name, and each put writes one key through its own editor.
 */
package com.to.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.to.common.AppContext;

/**
 * A named SharedPreferences file of the application set in AppContext: the game part's store and
 * the ad part's (com.to.base) alike.
 */
public class SpUtils2 {

    private final SharedPreferences sp;

    private SpUtils2(String name) {
        sp = AppContext.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Nothing is cached here. Wrappers made with the same name still share data, because Android
     * returns one preferences object per name within a process.
     */
    public static SpUtils2 getInstance(String name) {
        return new SpUtils2(name);
    }

    public static SpUtils2 getSp(String name) {
        return getInstance(name);
    }

    public void putString(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so reads in this
        // process see the value immediately.
        sp.edit().putString(key, value).apply();
    }

    /**
     * Written at once (commit), for values the ad part must not lose.
     */
    public void putStringCommit(String key, String value) {
        // commit blocks the calling thread until the write reaches disk.
        sp.edit().putString(key, value).commit();
    }

    public void putLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        // A missing key reads as an empty string, not null.
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public long getLong(String key) {
        return sp.getLong(key, 0);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void clear() {
        // Empties only this named file. Other names are left untouched.
        sp.edit().clear().apply();
    }
}
