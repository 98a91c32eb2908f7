// Stand-in for Play services' Scopes (com.google.android.gms.common), which is not served.
package com.google.android.gms.common;

public final class Scopes {
    public static final String PROFILE = "profile";
    public static final String EMAIL = "email";
}
