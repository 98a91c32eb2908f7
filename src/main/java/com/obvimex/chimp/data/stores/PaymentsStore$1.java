/*
 * switchMap step of PaymentsStore.getPrice that turns a Stripe track id into the cached price
 * string from priceFor; a null id fails when it is unboxed.
 */
package com.obvimex.chimp.data.stores;

import rx.Observable;
import rx.functions.Func1;

class PaymentsStore$1 implements Func1
{
    final PaymentsStore  paymentsStore;

    PaymentsStore$1( PaymentsStore store )
    {
        this.paymentsStore = store;
    }

    @Override
    public Object call( Object obj )
    {
        return priceOf( (Integer) obj );
    }

    public Observable<? extends String> priceOf( Integer trackId )
    {
        return paymentsStore.priceFor( trackId.intValue() );
    }
}
