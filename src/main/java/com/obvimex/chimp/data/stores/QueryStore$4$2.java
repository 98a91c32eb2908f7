/*
 * Takes the item list out of each page response for QueryStore$4; a null response throws
 * NullPointerException, while a null list is passed through.
 */
package com.obvimex.chimp.data.stores;

import com.obvimex.chimp.data.api.model.Item;
import com.obvimex.chimp.data.api.model.ItemsResponse;

import java.util.List;

import rx.functions.Func1;

class QueryStore$4$2 implements Func1
{

    final QueryStore$4  parent;

    QueryStore$4$2(QueryStore$4 outer)
    {
        parent = outer;
    }

    @Override
    public Object call(Object o)
    {
        return itemsOf((ItemsResponse)o);
    }

    public List<Item> itemsOf(ItemsResponse response)
    {
        return response.items;
    }
}
