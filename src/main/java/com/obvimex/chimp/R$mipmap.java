/*
 * Holds the single integer resource ID of the launcher mipmap, 0x7f030000.
 */
package com.obvimex.chimp;

public final class R$mipmap {
    public static final int ic_launcher = 0x7f030000;
}
