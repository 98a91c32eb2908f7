/*
 * Holds integer IDs for three menu resources, numbered upward from 0x7f100000.
 */
package com.obvimex.chimp;

public final class R$menu {
    public static final int global = 0x7f100000;

    public static final int main = 0x7f100001;

    public static final int menu_splash_activity = 0x7f100002;
}
