package com.obvimex.android;

/** Build constants, as Android's build would generate them for this debug build. */
public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String APPLICATION_ID = "com.obvimex.android";
    public static final String BUILD_TYPE = "debug";
    public static final int VERSION_CODE = 973;
    public static final String VERSION_NAME = "1.0.973";
}
