package com.obvimex.chimp.data.prefs;

import android.content.SharedPreferences;

/**
 * A string stored under one key; null when nothing is stored. Setting null removes the value.
 */
public class StringPreference
{
    private final SharedPreferences preferences;
    private final String key;

    public StringPreference (SharedPreferences preferences, String key)
    {
        this.preferences = preferences;
        this.key = key;
    }

    public String get()
    {
        // Returns null both when nothing is stored and after null was set.
        return preferences.getString(key, null);
    }

    public void set(String value)
    {
        // apply() writes to disk in the background; get() sees the new value at once.
        preferences.edit().putString(key, value).apply();
    }
}
