// Stand-in for Play services' Scope (com.google.android.gms.common.api), which is not served.
package com.google.android.gms.common.api;

public final class Scope {
    public final String scopeUri;

    public Scope(String scopeUri) {
        this.scopeUri = scopeUri;
    }

    @Override public String toString() {
        return scopeUri;
    }
}
