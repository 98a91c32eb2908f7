/*
 * Paginated source made by QueryStore$4: it passes the query and user trigger to
 * PaginatedFetchable and loads each requested page through QueryStore.fetchItemsResponse.
 */
package com.obvimex.chimp.data.stores;

import com.obvimex.chimp.data.api.model.ItemsResponse;
import com.obvimex.chimp.data.api.model.query.GenericQuery;
import com.obvimex.chimp.data.api.model.query.PaginatedQuery;
import com.obvimex.chimp.rx.PaginatedFetchable;

import rx.Observable;

class QueryStore$4$1 extends PaginatedFetchable<ItemsResponse>
{

    final QueryStore$4  parent;

    QueryStore$4$1(QueryStore$4 outer, PaginatedQuery query, Observable userTrigger)
    {
        super(query, userTrigger);
        parent = outer;
    }

    @Override
    public Observable<ItemsResponse> fetchPage(PaginatedQuery<ItemsResponse> pq)
    {
        // The cast requires every page query to be a GenericQuery.
        return parent.store.fetchItemsResponse((GenericQuery)pq);
    }
}
