/*
 * Holds integer IDs of four plural resources, numbered upward from 0x7f0f0000 in declaration
 * order.
 */
package com.obvimex.chimp;

public final class R$plurals {
    public static final int comment_count = 0x7f0f0000;

    public static final int likes = 0x7f0f0001;

    public static final int replies = 0x7f0f0002;

    public static final int reply_count = 0x7f0f0003;
}
