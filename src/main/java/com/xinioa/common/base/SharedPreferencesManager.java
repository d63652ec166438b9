package com.xinioa.common.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings (login token, phone, verification states, first start). init is
 * called once by the Application; reads never return null.
 */
public class SharedPreferencesManager {
    private static final String FILE_NAME = "arowana";
    private static final String TOKEN_KEY = "arowanatoken";

    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** The login token, "" when signed out. */
    public static String getToken() {
        return getValue(TOKEN_KEY);
    }

    public static String getValue(String key) {
        return preferences.getString(key, "");
    }

    public static int getIntValue(String key) {
        return preferences.getInt(key, 0);
    }

    public static boolean getBooleanValue(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    /** A null value removes the key. */
    public static void setValue(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static void setValue(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /** A null value removes the key, so getIntValue reads 0 for it. */
    public static void setValue(String key, Integer value) {
        if (value == null) {
            preferences.edit().remove(key).apply();
        } else {
            preferences.edit().putInt(key, value).apply();
        }
    }
}
