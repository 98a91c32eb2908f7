/*
 * Holds one nonce string.
 */
package com.obvimex.chimp.data.api.model;

public class BrainTreeTempToken {
    public String nonce;
}
