/*
 * Holds a browse screen's filter choices and exposes them as a selectable list. Inline options
 * pass through as single-item lists. Query-backed options emit a null list first, then the options
 * built from items fetched through the injected query store. The per-option streams are joined by
 * RxUtil.combineLists, and the chosen option's parameter map is published through getFilterParams.
 * queryStore is only set by member injection in the constructor, so loadQueryOptions depends on
 * that having run.
 */
package com.obvimex.chimp.ui.viewmodel;

import android.content.Context;
import android.view.View;

import com.obvimex.chimp.VesselApp;
import com.obvimex.chimp.core.util.RxUtil;
import com.obvimex.chimp.data.api.model.FilterOption;
import com.obvimex.chimp.data.api.model.InlineFilterOption;
import com.obvimex.chimp.data.api.model.ItemQueryFilterOption;
import com.obvimex.chimp.data.stores.QueryStore;
import com.obvimex.chimp.rx.ListFetchable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

public class FilterOptionVM extends BaseSelectableVM<InlineFilterOption>
{
    @Inject QueryStore queryStore;

    private final List<FilterOption> options;

    public FilterOptionVM(Context context, List<FilterOption> options)
    {
        this.options = options;
        // Member injection runs after options is assigned; queryStore stays null until this call
        // returns.
        VesselApp.from(context).injectMembers(this);
    }

    private ListFetchable<InlineFilterOption> loadQueryOptions(final ItemQueryFilterOption option)
    {
        return queryStore.queryItems(option.query)
                  .map(new FilterOptionVM$1(this, option));
    }

    public Observable<Integer> getVisibility()
    {
        // A null or empty options list hides the control, and any other list shows it.
        if(options != null && options.size() > 0)
        {
            return Observable.just(View.VISIBLE);
        }
        return Observable.just(View.GONE);
    }

    @Override
    public Observable<List<InlineFilterOption>> observeItems()
    {
        if(options != null)
        {
            List<Observable<List<InlineFilterOption>>> observables = new ArrayList<>();
            // The two instanceof checks are independent, so an option of neither type adds no
            // stream.
            for(FilterOption option : options)
            {
                if(option instanceof InlineFilterOption)
                {
                    observables.add(Observable.just(Arrays.asList((InlineFilterOption) option)));
                }
                if(option instanceof ItemQueryFilterOption)
                {
                    ItemQueryFilterOption queryOption = (ItemQueryFilterOption) option;
                    // The null list is emitted ahead of the fetched options for this query-backed
                    // option.
                    observables.add(Observable.just((List<InlineFilterOption>) null)
                                                        .concatWith(loadQueryOptions(queryOption).fetch()));
                }
            }
            return RxUtil.combineLists(observables);
        }
        return Observable.just(Collections.<InlineFilterOption>emptyList());
    }

    public Observable<Map<String, String>> getFilterParams()
    {
        if(options != null && options.size() > 0)
        {
            // The selected item goes through RxUtil.filterNotNull before its params are read; with
            // no options the stream is a single empty map.
            return RxUtil.filterNotNull(observeSelectedItem()).map(new FilterOptionVM$2(this));
        }
        return Observable.just(Collections.<String,String>emptyMap());
    }

    @Override
    public String itemLabel(InlineFilterOption option)
    {
        // No selection gives an empty label instead of a null title.
        return option == null ? "" : option.title;
    }
}
