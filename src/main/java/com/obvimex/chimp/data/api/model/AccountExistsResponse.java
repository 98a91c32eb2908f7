/*
 * Holds one flag that tells whether a looked-up account exists.
 */
package com.obvimex.chimp.data.api.model;

public class AccountExistsResponse {
    public boolean exists;
}
