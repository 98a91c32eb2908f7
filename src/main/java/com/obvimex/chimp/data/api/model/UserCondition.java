/*
 * Declares three user-condition constants, with NONE first so its ordinal is zero.
 */
package com.obvimex.chimp.data.api.model;

public enum UserCondition {
    NONE, WAIT_FOR_USER, REFRESH_ON_USER
}
