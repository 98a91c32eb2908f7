/*
 * Gives the plan price as a formatted string. getPrice takes the first app from LionStore, reads
 * its Stripe track id and switches to priceFor, which builds the price through the Cacher.
 */
package com.obvimex.chimp.data.stores;

import com.obvimex.chimp.core.Cacher;
import com.obvimex.chimp.data.api.AccountService;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class PaymentsStore
{
    private final Cacher cache;
    private final LionStore lionStore;
    final NetworkStore networkStore;
    final AccountService accountService;
    private final UserStore userStore;

    @Inject
    public PaymentsStore( LionStore lionStore, UserStore userStore, NetworkStore networkStore, AccountService accountService )
    {
        this.lionStore = lionStore;
        this.userStore = userStore;
        this.networkStore = networkStore;
        this.accountService = accountService;
        this.cache = new Cacher();
    }

    public Observable<String> getPrice()
    {
        return getStripeTrackId().switchMap(new PaymentsStore$1(this));
    }

    public Observable<String> priceFor(int trackId)
    {
        // The key for track id 42 is price|42, so each track id has its own cache entry.
        return cache.getObservableUnexpiring(String.format("price|%s", Integer.valueOf(trackId)), new PaymentsStore$2(this, trackId));
    }

    public Observable<Integer> getStripeTrackId()
    {
        // take(1) uses only the first app emission, so later app updates do not change the track
        // id.
        return lionStore.getApp().take(1).map(new PaymentsStore$3(this));
    }
}
