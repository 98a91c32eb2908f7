/*
 * Access-denied reasons; VideoPlayerError maps names it does not recognize to UNKNOWN.
 */
package com.obvimex.chimp.data.api.model;

public enum VideoPlayerError$Code {
    UNKNOWN, ITEM_PAID_ONLY, ACCOUNT_ABUSE, ITEM_NOT_AVAILABLE;
}
