// Stand-in for Play services' ResultCallback (com.google.android.gms.common.api), which is not
// served.
package com.google.android.gms.common.api;

public interface ResultCallback<R> {
    /** Called with the result. */
    void a(R result);
}
