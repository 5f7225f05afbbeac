package com.baidu.tts.tools;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Stand-in for the Baidu TTS SDK's preference helper: strings in the app's default
 * SharedPreferences.
 */
public class SharedPreferencesUtils {

    public static void putString(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).commit();
    }

    public static String getString(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
    }
}
