/*
 * Delayed retry posted by ApplicationLaunchCallback after a failed result. run calls joinApp on
 * the owning ConnectionListener, which does nothing once tearDown has set apiClient to null.
 */
package com.obvimex.chimp.data.stores;

class CastStore$ConnectionListener$ApplicationLaunchCallback$RetryRunnable implements Runnable {

    final CastStore$ConnectionListener$ApplicationLaunchCallback callback;

    CastStore$ConnectionListener$ApplicationLaunchCallback$RetryRunnable(CastStore$ConnectionListener$ApplicationLaunchCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.listener.joinApp();
    }
}
