package com.obvimex.chimp.data.prefs;

import android.content.SharedPreferences;

/**
 * A boolean stored under one key, read back as the default value until it is first set.
 */
public class BooleanPreference
{
    private final SharedPreferences preferences;
    private final String key;
    private final boolean defaultValue;

    public BooleanPreference (SharedPreferences preferences, String key, boolean defaultValue)
    {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public boolean get()
    {
        // getBoolean throws ClassCastException if the key holds a value of another type.
        return preferences.getBoolean(key, defaultValue);
    }

    public void set(boolean value)
    {
        // apply() writes to disk in the background; get() sees the new value at once.
        preferences.edit().putBoolean(key, value).apply();
    }
}
