package com.obvimex.chimp.data.stores;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

import com.obvimex.chimp.ui.props.Prop;

import rx.subjects.BehaviorSubject;

/**
 * State of the device itself: whether it is inactive (screen off), so components can pause, and
 * whether the user keeps data use low, which holds back background metrics ticks.
 */
public class DeviceStore {

    /** True while the screen is off. */
    public final BehaviorSubject<Boolean> deviceInactive;

    /** True when data use should be kept low; off unless set. */
    public final Prop<Boolean> lowDataMode = new Prop<>(false);

    public DeviceStore(Application app) {
        PowerManager powerManager = (PowerManager) app.getSystemService(Context.POWER_SERVICE);
        // Starts from the screen state at construction; without a PowerManager the device counts
        // as active.
        deviceInactive = BehaviorSubject.create(powerManager != null && !powerManager.isScreenOn());

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        // The store lives as long as the application, so the receiver is never unregistered.
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The filter lets only the two screen actions through, so anything that is not
                // SCREEN_OFF is SCREEN_ON and means active.
                deviceInactive.onNext(Intent.ACTION_SCREEN_OFF.equals(intent.getAction()));
            }
        }, filter);
    }
}
