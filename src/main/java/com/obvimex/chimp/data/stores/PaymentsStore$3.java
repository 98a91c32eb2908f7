/*
 * map step of PaymentsStore.getStripeTrackId that reads the Stripe track id from the app config; a
 * null config throws, and a null id is passed on to PaymentsStore$1.
 */
package com.obvimex.chimp.data.stores;

import com.obvimex.chimp.data.api.model.lion.LionApp;

import rx.functions.Func1;

class PaymentsStore$3 implements Func1
{
    final PaymentsStore  paymentsStore;
    PaymentsStore$3( PaymentsStore store )
    {
        this.paymentsStore = store;
    }

    @Override
    public Object call( Object obj )
    {
        return stripeTrackIdOf( (LionApp) obj );
    }

    public Integer stripeTrackIdOf( LionApp app )
    {
        return app.config.stripeTrackId;
    }
}
