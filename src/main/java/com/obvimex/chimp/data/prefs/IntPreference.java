package com.obvimex.chimp.data.prefs;

import android.content.SharedPreferences;

/**
 * A int stored under one key, read back as the default value until it is first set.
 */
public class IntPreference
{
    private final SharedPreferences preferences;
    private final String key;
    private final int defaultValue;

    public IntPreference (SharedPreferences preferences, String key, int defaultValue)
    {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public int get()
    {
        // getInt throws ClassCastException if the key holds a value of another type.
        return preferences.getInt(key, defaultValue);
    }

    public void set(int value)
    {
        // apply() writes to disk in the background; get() sees the new value at once.
        preferences.edit().putInt(key, value).apply();
    }
}
