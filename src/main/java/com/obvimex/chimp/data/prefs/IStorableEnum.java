/*
 * Contract for enums that are saved as short string codes and decoded back from them.
 */
package com.obvimex.chimp.data.prefs;

public interface IStorableEnum<T>
{
    T lookupByCode (String code);

    String getCode();
}
