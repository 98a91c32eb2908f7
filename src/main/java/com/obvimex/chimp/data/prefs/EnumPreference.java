/*
 * Stores one enum value in SharedPreferences under a key, as its short code. The default constant
 * serves both as the fallback and as the object that decodes the stored code.
 */
package com.obvimex.chimp.data.prefs;

import android.content.SharedPreferences;

public class EnumPreference<T extends Enum<T> & IStorableEnum<T>>
{
    private final SharedPreferences preferences;
    private final String key;
    private final T defaultValue;

    public EnumPreference (SharedPreferences preferences, String key, T defaultValue)
    {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public T get()
    {
        String code = preferences.getString(key, defaultValue.getCode());
        // Returns null if the stored code matches no constant.
        return defaultValue.lookupByCode(code);
    }

    public void set(T value)
    {
        preferences.edit().putString(key, value.getCode()).apply();
    }

    /**
     * After removal, get() returns the default again.
     */
    public void clear ()
    {
        preferences.edit().remove(key).apply();
    }
}
