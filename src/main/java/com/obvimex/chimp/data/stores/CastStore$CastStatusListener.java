/*
 * Cast.Listener handed to the CastOptions built in CastStore.connect. Only the a(int) override
 * acts, tearing the store down whatever int it gets; the two no-argument overrides do nothing.
 */
package com.obvimex.chimp.data.stores;

import com.google.android.gms.cast.Cast;

class CastStore$CastStatusListener extends Cast.Listener {

    final CastStore store;

    CastStore$CastStatusListener(CastStore store) {
        this.store = store;
    }

    @Override
    public void a() {}

    @Override
    public void b() {}

    @Override
    public void a(int i) {
        store.tearDown("Application was intentionally disconnected");
    }
}
