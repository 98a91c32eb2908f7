// Stand-in for Play services' CastMediaControlIntent (com.google.android.gms.cast), which is not
// served.
package com.google.android.gms.cast;

public final class CastMediaControlIntent {
    public static final String CATEGORY_CAST = "com.google.android.gms.cast.CATEGORY_CAST";

    /** The media route control category for a receiver application. */
    public static String a(String applicationId) {
        return CATEGORY_CAST + "/" + applicationId;
    }
}
