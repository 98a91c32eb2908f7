// Stand-in for Play services' Api (com.google.android.gms.common.api), which is not served: names
// an API that a GoogleApiClient is built with, and the type of its options.
package com.google.android.gms.common.api;

public final class Api<O> {
    public final String name;
    /** Whether connecting needs a Google account on the device. */
    public final boolean needsAccount;

    public Api(String name, boolean needsAccount) {
        this.name = name;
        this.needsAccount = needsAccount;
    }

    @Override public String toString() {
        return name;
    }
}
