/*
 * Playback quality levels, each with a lowercase name that Gson uses for JSON and a one-letter
 * code used for storage. A static map built once from the codes serves reverse lookups.
 */
package com.obvimex.chimp.data.api.model.lion;

import com.google.gson.annotations.SerializedName;
import com.obvimex.chimp.data.prefs.IStorableEnum;

import java.util.HashMap;
import java.util.Map;

public enum Quality implements IStorableEnum<Quality>
{
    @SerializedName("auto") AUTO("A"),
    @SerializedName("low") LOW("L"),
    @SerializedName("medium") MEDIUM("M"),
    @SerializedName("high") HIGH("H");

    private final String code;

    private Quality(String code)
    {
        this.code = code;
    }

    private static final Map<String, Quality> valuesByCode = new HashMap<>();
    static {
        for (Quality embedder : Quality.values()) {
            valuesByCode.put(embedder.code, embedder);
        }
    }

    /**
     * An instance method so it can be called through any constant; it returns null for an unknown
     * or null code.
     */
    @Override
    public Quality lookupByCode(String code)
    {
        return valuesByCode.get(code);
    }

    @Override
    public String getCode ()
    {
        return this.code;
    }
}
