/*
 * map step of QueryStore.fetchItem: it emits the first item of a response, or null when the
 * response or its item list is null or empty.
 */
package com.obvimex.chimp.data.stores;

import com.obvimex.chimp.data.api.model.Item;
import com.obvimex.chimp.data.api.model.ItemsResponse;

import rx.functions.Func1;

class QueryStore$1 implements Func1
{

    final QueryStore  queryStore;

    QueryStore$1(QueryStore store)
    {
        queryStore = store;
    }

    @Override
    public Object call(Object o)
    {
        return firstItem((ItemsResponse)o);
    }

    public Item firstItem(ItemsResponse response)
    {
        if (response != null && response.items != null && response.items.size() > 0)
        {
            return response.items.get(0);
        } else
        {
            return null;
        }
    }
}
