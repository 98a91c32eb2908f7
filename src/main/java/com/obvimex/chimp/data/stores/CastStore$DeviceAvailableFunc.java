/*
 * Maps each value of the connected-device stream to whether a device is present, with null giving
 * false. observeDeviceAvailable uses it, and observeSeekable builds on that.
 */
package com.obvimex.chimp.data.stores;

import com.google.android.gms.cast.CastDevice;

import rx.functions.Func1;

class CastStore$DeviceAvailableFunc implements Func1<CastDevice, Boolean> {

    final CastStore store;

    CastStore$DeviceAvailableFunc(CastStore store) {
        this.store = store;
    }

    @Override
    public Boolean call(CastDevice castDevice) {
        return hasDevice(castDevice);
    }

    Boolean hasDevice(CastDevice castDevice) {
        return castDevice != null;
    }
}
