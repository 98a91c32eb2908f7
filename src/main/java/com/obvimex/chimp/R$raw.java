/*
 * Holds integer IDs of two raw resources, 0x7f070000 and 0x7f070001.
 */
package com.obvimex.chimp;

public final class R$raw {
    public static final int gtm_analytics = 0x7f070000;

    public static final int silent = 0x7f070001;
}
