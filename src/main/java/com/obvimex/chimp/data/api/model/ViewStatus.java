/*
 * Access verdict for viewing: whether access is allowed, plus an error code and a token.
 */
package com.obvimex.chimp.data.api.model;

public class ViewStatus {
    public boolean allowAccess;
    public String errorCode;
    public String token;
}
