/*
 * switchMap step of QueryStore.fetchItemsResponse. For each profile emitted, it fills the query
 * params from that profile with Templates.fillTemplateValues. It then requests the items at the
 * path, wrapped in NetworkStore.retryOnNetwork.
 */
package com.obvimex.chimp.data.stores;

import com.obvimex.chimp.data.api.model.ItemsResponse;
import com.obvimex.chimp.data.api.model.UserProfile;
import com.obvimex.chimp.util.Templates;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

class QueryStore$5 implements Func1
{

    final QueryStore  queryStore;

    final Map         params;

    final String      path;

    QueryStore$5(QueryStore store, Map map, String s)
    {
        queryStore = store;
        params = map;
        path = s;
    }

    @Override
    public Object call(Object o)
    {
        return itemsFor((UserProfile)o);
    }

    public Observable<? extends ItemsResponse> itemsFor(UserProfile profile)
    {
        Map combinedParams = Templates.fillTemplateValues(params, profile);
        return queryStore.networkStore.retryOnNetwork(queryStore.itemsService.getTypedItems(path, combinedParams));
    }
}
