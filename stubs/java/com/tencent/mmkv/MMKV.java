package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for Tencent MMKV: each store ID is a SharedPreferences file named "mmkv_" + ID of the
 * context given to initialize. Writes are committed, so they read back at once.
 */
public class MMKV {

    public static Context context;

    public SharedPreferences prefs;

    private MMKV(String id) {
        prefs = context.getSharedPreferences("mmkv_" + id, Context.MODE_PRIVATE);
    }

    /**
     * @return the folder the stores are kept in
     */
    public static String initialize(Context context) {
        MMKV.context = context;
        return context.getApplicationInfo().dataDir + "/shared_prefs";
    }

    public static MMKV defaultMMKV() {
        return new MMKV("mmkv.default");
    }

    /**
     * @param mode the SDK's process mode; every store here lives in the app's own process
     */
    public static MMKV mmkvWithID(String id, int mode) {
        return new MMKV(id);
    }

    public boolean encode(String key, boolean value) {
        return prefs.edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, int value) {
        return prefs.edit().putInt(key, value).commit();
    }

    public boolean encode(String key, long value) {
        return prefs.edit().putLong(key, value).commit();
    }

    public boolean encode(String key, String value) {
        return prefs.edit().putString(key, value).commit();
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public int decodeInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public long decodeLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public String decodeString(String key) {
        return prefs.getString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }
}
