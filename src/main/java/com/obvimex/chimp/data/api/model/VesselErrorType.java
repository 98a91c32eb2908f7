/*
 * Enumerates the error categories the app tells apart: network, player, ad, account, payment,
 * permission and camera failures.
 */
package com.obvimex.chimp.data.api.model;

public enum VesselErrorType {
    UNKNOWN,
    RETROFIT,
    RETROFIT_API,
    PLAYER,
    FREEWHEEL,
    ACCOUNT_ALREADY_EXISTS,
    STRIPE_TOKEN_ERROR,
    INVALID_PAYMENT,
    ACCOUNT_AMBIGUOUS,
    INVALID_OAUTH_EMAIL,
    OAUTH_EMAIL_ALREADY_USED,
    FB_INSUFFICIENT_PERMISSIONS,
    GOOGLE_INSUFFICIENT_PERMISSIONS,
    CAMERA
}
