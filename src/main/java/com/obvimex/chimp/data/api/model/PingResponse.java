/*
 * Response holding one boolean, valid, from a ping call.
 */
package com.obvimex.chimp.data.api.model;

public class PingResponse {
    public boolean valid;
}
