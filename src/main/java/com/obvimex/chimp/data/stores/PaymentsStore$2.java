/*
 * Compute function that PaymentsStore.priceFor hands to the Cacher. amount holds the track id,
 * which is sent to getPlanPrice through retryOnNetwork and then formatted by PaymentsStore$2$1.
 */
package com.obvimex.chimp.data.stores;

import rx.Observable;
import rx.functions.Func0;

class PaymentsStore$2 implements Func0
{
    final PaymentsStore  store;

    final int            amount;

    PaymentsStore$2( PaymentsStore store, int i )
    {
        this.store = store;
        this.amount = i;
    }

    @Override
    public Object call()
    {
        return fetchPrice();
    }

    public Observable<String> fetchPrice()
    {
        return store.networkStore.retryOnNetwork(store.accountService.getPlanPrice( amount )).map( new PaymentsStore$2$1( this ) );
    }
}
