/*
 * Holds one token string.
 */
package com.obvimex.chimp.data.api.model;

public class BrainTreeToken {
    public String token;
}
