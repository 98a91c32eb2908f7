package com.obvimex.chimp.util;

import android.text.TextUtils;

/*
 * Utility functions which return expected strings from dynamic input.
 */
public final class StringUtil {
    
    public static boolean isBlank(String string) {
        // Whitespace-only strings count as blank.
        return string == null || TextUtils.getTrimmedLength(string) == 0;
    }

    public static String toAppLink(String relPath) {
        // The relative path is appended without checking for a leading slash.
        return "android-app://com.streamco.android/streamco" + relPath;
    }

    public static String toWebUrl(String relPath) {
        // The relative path is appended without adding a slash.
        return "https://www.streamco.example" + relPath;
    }
}
