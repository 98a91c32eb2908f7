/*
 * map step of QueryStore.viewItem that takes the item model out of the response, emitting null
 * when the response is null.
 */
package com.obvimex.chimp.data.stores;

import com.obvimex.chimp.data.api.model.Item;
import com.obvimex.chimp.data.api.model.ViewItemResponse;

import rx.functions.Func1;

class QueryStore$2 implements Func1
{

    final QueryStore  queryStore;

    QueryStore$2(QueryStore store)
    {
        queryStore = store;
    }

    @Override
    public Object call(Object o)
    {
        return modelOf((ViewItemResponse)o);
    }

    public Item modelOf(ViewItemResponse response)
    {
        Item model;
        if (response == null)
        {
            model = null;
        } else
        {
            model = response.model;
        }
        return model;
    }
}
