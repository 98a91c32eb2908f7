package com.obvimex.chimp.data.prefs;

import android.content.SharedPreferences;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A set of strings stored under one key; empty until it is first set. The set returned by get() is
 * a copy, so changing it does not change what is stored.
 */
public class StringSetPreference
{
    private final SharedPreferences preferences;
    private final String key;

    public StringSetPreference (SharedPreferences preferences, String key)
    {
        this.preferences = preferences;
        this.key = key;
    }

    public Set<String> get()
    {
        // The set returned by getStringSet must not be modified, hence the copy.
        return new HashSet<>(preferences.getStringSet(key, Collections.<String>emptySet()));
    }

    public void set(Set<String> values)
    {
        // Stores a copy, so later changes to the caller's set are not saved.
        preferences.edit().putStringSet(key, new HashSet<>(values)).apply();
    }
}
