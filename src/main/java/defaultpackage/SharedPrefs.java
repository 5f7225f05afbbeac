/*
 * Thin singleton wrapper with typed getters and setters over one private SharedPreferences file.
 * Every call fetches the preferences through PackageUtil, so init must have run first. The
 * framework caches the SharedPreferences object per file name, so the repeated lookups are cheap.
 */
package defaultpackage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's SharedPreferences file "app_prefs". The file is opened from PackageUtil's context on
 * every call, so nothing is held here.
 */
public class SharedPrefs {

    public static SharedPrefs instance = new SharedPrefs();

    public static SharedPrefs getInstance() {
        return instance;
    }

    public SharedPreferences getPreferences() {
        return PackageUtil.getContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    public String getString(String key) {
        // The one-argument form defaults to an empty string, so a missing key reads as "" rather
        // than null.
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return getPreferences().getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return getPreferences().getLong(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply updates memory at once and writes to disk asynchronously. A following get sees the
        // new value, but a process that dies right away may lose it.
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public void putInt(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        getPreferences().edit().putLong(key, value).apply();
    }
}
