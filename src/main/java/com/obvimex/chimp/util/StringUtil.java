/*
 * Static string helpers for blank checks, for building app-link and web URLs from a relative path,
 * and for SHA-256 hex digests.
 */
package com.obvimex.chimp.util;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/*
 * Utility functions which return expected strings from dynamic input.
 */
public final class StringUtil {
    
    public static boolean isBlank(CharSequence string) {
        // Null, empty, or only characters trimmed by getTrimmedLength, such as spaces, count as
        // blank.
        return string == null || TextUtils.getTrimmedLength(string) == 0;
    }

    public static String toAppLink(String relPath) {
        // relPath is appended unchanged, e.g. "/home" is added directly after the fixed base.
        return "android-app://com.streamco.android/streamco" + relPath;
    }

    public static String toWebUrl(String relPath) {
        return "https://www.streamco.example" + relPath;
    }

    public static String sha256Hex(byte[] bytes) {
        // Lower-case hex of the SHA-256 digest.
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(bytes);
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking with 0xff keeps negative bytes positive, e.g. -1 formats as ff, and the
                // 32 digest bytes give 64 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // The exception is wrapped as unchecked, so callers need no throws clause.
            throw new RuntimeException(e);
        }
    }
}
