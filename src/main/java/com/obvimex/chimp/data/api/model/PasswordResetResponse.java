/*
 * Response holding a single boolean result from a password reset call.
 */
package com.obvimex.chimp.data.api.model;

public class PasswordResetResponse {
    public boolean result;

}
