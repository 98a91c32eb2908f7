/*
 * Rx Scheduler whose workers all post onto one shared Handler; the static INSTANCE binds that
 * Handler to the looper of the thread that first loads this class.
 */
package com.obvimex.chimp.core.rx;

import android.os.Handler;
import android.os.Looper;

import rx.Scheduler;

public class VesselHandlerScheduler extends Scheduler {

    public static final VesselHandlerScheduler INSTANCE;

    static {
        Handler _handler = new Handler(Looper.myLooper());
        INSTANCE = new VesselHandlerScheduler(_handler);
    }

    private final Handler handler;

    public VesselHandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public Scheduler.Worker createWorker() {
        return new VesselHandlerScheduler$InnerHandlerThreadScheduler(handler);
    }
}
