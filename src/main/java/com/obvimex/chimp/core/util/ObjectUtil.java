package com.obvimex.chimp.core.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class ObjectUtil {

    // The alphabet of VesselTextUtil.encodeId: digit value is the index in this string.
    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_";

    /**
     * True when both are null or a equals b.
     */
    public static boolean equalsNullSafe(Object a, Object b) {
        // This uses a's equals, so its contract decides asymmetric cases.
        return a == null ? b == null : a.equals(b);
    }

    /**
     * A map of the given keys and values, in pairs: key1, value1, key2, value2, ...
     * The map may be changed by the caller.
     */
    public static Map<String, String> stringMapOf(String... keysAndValues) {
        Map<String, String> map = new HashMap<>();
        // A last key with no value is dropped, and a repeated key keeps its later value.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /**
     * A map of the given keys and values, in pairs: key1, value1, key2, value2, ...
     * Keys are turned into strings. The map may be changed by the caller.
     */
    public static Map<String, Object> mapOf(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            // A null key becomes the string "null".
            map.put(String.valueOf(keysAndValues[i]), keysAndValues[i + 1]);
        }
        return map;
    }

    /**
     * A new random id, for names of files made on the device.
     */
    public static String randomId() {
        return UUID.randomUUID().toString();
    }

    /**
     * The string's hash as a value from 0 to 2^32 - 1, so it is never negative; null gives 0.
     */
    public static long stringHashUnsigned(String string) {
        // For example, a hashCode of -1 gives 4294967295.
        return string == null ? 0 : string.hashCode() & 0xffffffffL;
    }

    /**
     * Lower-case hex of the MD5 digest of the string's UTF-8 bytes.
     */
    public static String md5Hex(String string) {
        try {
            // Every Java platform has MD5 and UTF-8, so the catch only turns checked exceptions
            // into unchecked ones. A null string throws.
            byte[] digest = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // The mask keeps negative bytes to two digits; for example, -1 is written as ff.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Reads a plain decimal id, as the app's own links carry (StringUtil.toAppLink), or decodes an
     * id made by VesselTextUtil.encodeId: each character is a base-64 digit, most significant
     * first. Returns -1 for an empty string or one with a character outside the alphabet.
     */
    public static long parseId(String encoded) {
        if (encoded == null || encoded.isEmpty()) {
            return -1;
        }
        // Up to 18 digits always fit in a long. An encoded id made only of digits is read as
        // decimal here, not as base 64.
        if (encoded.matches("\\d{1,18}")) {
            return Long.parseLong(encoded);
        }
        long id = 0;
        for (int i = 0; i < encoded.length(); i++) {
            int digit = ID_CHARS.indexOf(encoded.charAt(i));
            if (digit < 0) {
                return -1;
            }
            // For example, "BA" gives 1 * 64 + 0 = 64. Beyond 10 characters the leading digits
            // shift out of the 64 bits.
            id = (id << 6) | digit;
        }
        return id;
    }
}
