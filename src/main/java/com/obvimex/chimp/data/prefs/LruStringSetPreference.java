package com.obvimex.chimp.data.prefs;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A set of strings that keeps only the most recently added maxSize values. Each value is stored as
 * "sequence|value", and adding a value again makes it the most recent one.
 */
public class LruStringSetPreference
{
    private final StringSetPreference entries;
    private final int maxSize;

    public LruStringSetPreference (SharedPreferences preferences, String key, int maxSize)
    {
        this.entries = new StringSetPreference(preferences, key);
        this.maxSize = maxSize;
    }

    public Set<String> get()
    {
        Set<String> values = new HashSet<>();
        for (String entry : entries.get()) {
            values.add(valueOf(entry));
        }
        return values;
    }

    public void add(String value)
    {
        // Newest first after sorting by sequence; the value being added drops its older entry.
        List<String> kept = new ArrayList<>();
        // Ends one above the highest stored sequence, or 0 when nothing is stored; for example,
        // entries 3|a and 7|b give 8.
        long next = 0;
        for (String entry : entries.get()) {
            next = Math.max(next, sequenceOf(entry) + 1);
            // The old entry of the same value is dropped, so each value appears once, under its
            // newest sequence.
            if (!valueOf(entry).equals(value)) {
                kept.add(entry);
            }
        }
        Collections.sort(kept, new Comparator<String>()
        {
            @Override
            public int compare (String lhs, String rhs)
            {
                long l = sequenceOf(lhs);
                long r = sequenceOf(rhs);
                // Highest sequence first, so the trimming below keeps the most recent entries.
                return l > r ? -1 : (l < r ? 1 : 0);
            }
        });

        Set<String> trimmed = new HashSet<>();
        // The new value is always kept, even when maxSize is below 1; older entries fill the
        // remaining places, newest first.
        trimmed.add(next + "|" + value);
        for (String entry : kept) {
            if (trimmed.size() >= maxSize) {
                break;
            }
            trimmed.add(entry);
        }
        entries.set(trimmed);
    }

    private static long sequenceOf (String entry)
    {
        // The sequence is the text before the first '|', so a value may itself contain '|'.
        return Long.parseLong(entry.substring(0, entry.indexOf('|')));
    }

    private static String valueOf (String entry)
    {
        return entry.substring(entry.indexOf('|') + 1);
    }
}
