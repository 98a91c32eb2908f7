// Stand-in for Play services' PendingResult (com.google.android.gms.common.api), which is not
// served: a result that is handed to its callback on the main thread.
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

public class PendingResult<R> {
    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    /** Sets the callback that receives the result. */
    public void a(final ResultCallback<R> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() {
                callback.a(result);
            }
        });
    }
}
