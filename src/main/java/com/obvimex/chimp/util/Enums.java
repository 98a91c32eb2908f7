package com.obvimex.chimp.util;

public class Enums {

    // These methods are "safe" in the sense that you can ask for an enum about which you are unsure (e.g. from the backend)
    // by name or ordinal; the default value is returned when nothing matches.

    public static <T extends Enum<T>> T fromName( String name, final T defValue ){
        // getDeclaringClass() gives the enum type even for a constant that has its own body. A null
        // defValue throws NullPointerException.
        final Class<T> enumClass = defValue.getDeclaringClass();
        if( enumClass != null && name != null ){
            try {
                // Whitespace around the name is trimmed, but the match is case-sensitive.
                return Enum.valueOf(enumClass, name.trim());
            } catch (IllegalArgumentException e) {
                return defValue;
            }
        }
        return defValue;
    }

    public static <T extends Enum<T>> T fromOrdinal( int ordinal, final T defValue ){
        final Class<T> enumClass = defValue.getDeclaringClass();
        if( enumClass != null && ordinal >= 0 ){
            try {
                T[] enumConstants = enumClass.getEnumConstants();
                // Out-of-range ordinals fall through to defValue.
                if( ordinal < enumConstants.length ) return enumConstants[ordinal];
            } catch (IllegalArgumentException e) {
                return defValue;
            }
        }
        return defValue;
    }

}
