// Stand-in for Play services' Status (com.google.android.gms.common.api), which is not served.
package com.google.android.gms.common.api;

public final class Status {
    public static final int SUCCESS = 0;

    private final int statusCode;
    private final String statusMessage;

    public Status(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    /** Whether the call succeeded. */
    public boolean e() {
        return statusCode <= SUCCESS;
    }

    /** The status message. */
    public String c() {
        return statusMessage;
    }

    /** The status code. */
    public int f() {
        return statusCode;
    }

    @Override public String toString() {
        return "Status{" + statusCode + ", " + statusMessage + "}";
    }
}
