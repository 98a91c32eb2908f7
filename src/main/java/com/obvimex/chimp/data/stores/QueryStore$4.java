/*
 * Builds the item list source for QueryStore.queryItems, either on each uncached call or once for
 * the Cacher. The user condition picks the trigger given to the paginated source. QueryStore$4$2
 * is given to flatMapEach to read the items from each page.
 */
package com.obvimex.chimp.data.stores;

import com.obvimex.chimp.data.api.model.Item;
import com.obvimex.chimp.data.api.model.UserCondition;
import com.obvimex.chimp.data.api.model.query.GenericQuery;
import com.obvimex.chimp.rx.ListFetchable;

import rx.Observable;
import rx.functions.Func0;

class QueryStore$4 implements Func0
{

    final QueryStore     store;

    final UserCondition  condition;

    final GenericQuery   query;

    QueryStore$4(QueryStore queryStore, UserCondition userCondition, GenericQuery genericQuery)
    {
        store = queryStore;
        condition = userCondition;
        query = genericQuery;
    }

    @Override
    public Object call()
    {
        return fetchItems();
    }

    public ListFetchable<Item> fetchItems()
    {
        // Any condition other than the two checked, such as NONE, leaves the trigger null;
        // WAIT_FOR_USER keeps only the first username.
        Observable<String> userTrigger = null;
        if (condition == UserCondition.REFRESH_ON_USER)
        {
            userTrigger = store.userStore.getUsername();
        } else
        if (condition == UserCondition.WAIT_FOR_USER)
        {
            userTrigger = store.userStore.getUsername().take(1);
        }
        return (new QueryStore$4$1(this, query, userTrigger)).flatMapEach(new QueryStore$4$2(this));
    }
}
