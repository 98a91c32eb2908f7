/*
 * Loads items from the items service: single items by id, viewed items, paginated and optionally
 * cached queries, and view pings. Every query goes through fetchItemsResponse, which switches to a
 * new request each time UserStore emits a profile, so the params are refilled from the current
 * profile. queryItems wraps this in a ListFetchable built by QueryStore$4, and the Cacher can keep
 * those lists. ping and endVideoView send a token with the item id to record viewing.
 */
package com.obvimex.chimp.data.stores;

import android.support.v4.util.ArrayMap;

import com.obvimex.chimp.core.Cacher;
import com.obvimex.chimp.data.api.ItemsService;
import com.obvimex.chimp.data.api.model.Item;
import com.obvimex.chimp.data.api.model.ItemsResponse;
import com.obvimex.chimp.data.api.model.MobileClient;
import com.obvimex.chimp.data.api.model.PingResponse;
import com.obvimex.chimp.data.api.model.UserCondition;
import com.obvimex.chimp.data.api.model.query.GenericQuery;
import com.obvimex.chimp.rx.ListFetchable;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func0;

import timber.log.Timber;

@Singleton
public class QueryStore
{
    private final Cacher cache;
    final NetworkStore networkStore;
    final ItemsService itemsService;
    private final AppStore appStore;
    final UserStore userStore;

    @Inject
    public QueryStore(AppStore appStore, NetworkStore networkStore, ItemsService itemsService, UserStore userStore)
    {
        this.appStore = appStore;
        this.networkStore = networkStore;
        this.itemsService = itemsService;
        this.userStore = userStore;
        this.cache = new Cacher();
    }

    public Observable<Item> fetchItem(long itemId)
    {
        GenericQuery q = new GenericQuery();
        // The item id travels as the id query param, and QueryStore$1 keeps only the first item of
        // the response.
        q.params.put("id", Long.toString(itemId));
        return fetchItemsResponse(q).map(new QueryStore$1(this));
    }

    public Observable<Item> viewItem(long id)
    {
        // The result is observed on the app's main scheduler, unlike fetchItem.
        return networkStore.retryOnNetwork(itemsService.viewItem(id, new MobileClient()).map(new QueryStore$2(this)))
        .observeOn(appStore.app.mainScheduler);
    }

    public ListFetchable<Item> queryItems(GenericQuery q)
    {
        // Queries that require a user refresh whenever the username changes; a null query gets
        // NONE.
        return queryItems(q, true, q != null && q.requireUser ? UserCondition.REFRESH_ON_USER : UserCondition.NONE);
    }

    public ListFetchable<Item> queryItems(GenericQuery q, boolean cached)
    {
        return queryItems(q, cached, q != null && q.requireUser ? UserCondition.REFRESH_ON_USER : UserCondition.NONE);
    }

    public ListFetchable<Item> queryItems(final GenericQuery q, final boolean cached, final UserCondition userCondition)
    {
        Func0<ListFetchable<Item>> fetch = new QueryStore$4(this, userCondition, q);

        // With cached set, the Cacher is asked for a list keyed by the query object with a
        // 15-minute lifetime; otherwise a new list is built on every call.
        if (cached) return cache.getOrCompute(q, 15, TimeUnit.MINUTES, fetch);
        else return fetch.call();
    }

    Observable<ItemsResponse> fetchItemsResponse(final GenericQuery query)
    {
        String p = query.path;
        // Drops one leading slash, so "/items" becomes "items"; an empty path throws
        // StringIndexOutOfBoundsException.
        final String relativePath = p.substring(0,1).equals("/") ? p.substring(1) : p;
        final Map<String, String> params = query.params;
        return userStore.observeProfile().switchMap(new QueryStore$5(this, params, relativePath));
    }

	public Observable<PingResponse> ping(long id, String token) {
        Map<String, String> clientParams = new ArrayMap<String, String>();
		clientParams.put("token", token);
		MobileClient.put(clientParams);
        return networkStore.retryOnNetwork(itemsService.pingItem(id, clientParams));
	}

    /**
     * Tells the server that the view has ended with one last ping, so the final watched time is
     * recorded. The caller does not wait, so the ping is sent here and its answer only logged.
     */
    public void endVideoView(final long id, String token) {
        // Nothing holds or waits on the subscription. id is final because the anonymous error
        // handler captures it.
        ping(id, token).subscribe(new Action1<PingResponse>() {
            @Override
            public void call(PingResponse response) {
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Timber.e(throwable, "Error ending the view of %s", id);
            }
        });
    }
}
