/*
 * Reacts to each change of the connected cast device, receiving the previous device first and the
 * current one second.
 */
package com.obvimex.chimp.data.stores;

import android.util.Pair;

import com.google.android.gms.cast.CastDevice;

import rx.functions.Action1;

class CastStore$DeviceChangeAction implements Action1<Pair<CastDevice, CastDevice>> {

    final CastStore store;

    CastStore$DeviceChangeAction(CastStore store) {
        this.store = store;
    }

    @Override
    public void call(Pair<CastDevice, CastDevice> devices) {
        CastDevice oldDevice = devices.first;
        CastDevice newDevice = devices.second;

        // Any non-null current device, including a switch from one device to another, starts a new
        // connection.
        if (newDevice != null) {
            store.connect(newDevice);
        }

        // Tears down only when a device was present and is now gone; null followed by null does
        // nothing.
        if (newDevice == null && oldDevice != null) {
            store.tearDown("Media was disconnected");
        }
    }
}
