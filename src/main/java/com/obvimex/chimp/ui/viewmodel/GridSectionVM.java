/*
 * Backs a hub section that shows a single tile grid. At construction it is injected, starts a
 * fetchable for the section's query through the query store, and computes the header height from
 * resources. It then builds a CudaTileGridVM over that same fetchable. The toolbar status comes
 * from the grid view model, and observeEmpty reports whether the fetch came back with nothing.
 */
package com.obvimex.chimp.ui.viewmodel;

import android.content.Context;
import android.content.res.Resources;

import com.obvimex.android.R;
import com.obvimex.chimp.VesselApp;
import com.obvimex.chimp.data.api.model.GridSection;
import com.obvimex.chimp.data.api.model.Item;
import com.obvimex.chimp.data.stores.QueryStore;
import com.obvimex.chimp.rx.ListFetchable;
import com.obvimex.chimp.ui.adapters.components.ComponentBinder;
import com.obvimex.chimp.ui.components.CudaTileGrid;
import com.obvimex.chimp.ui.components.screens.HubScreen;

import javax.inject.Inject;

import rx.Observable;

public class GridSectionVM extends SectionVM
{
    @Inject QueryStore queryStore;
    final int headerHeight;
    final CudaTileGridVM tileGridVM;
    private final GridSection gridSection;
    private final ListFetchable<Item> items;
    private final ComponentBinder<CudaTileGrid, GridSectionVM> binder;

    public GridSectionVM(Context context, HubVM hubVm, GridSection section)
    {
        super(hubVm, section);
        // Injection must come before getItems, which reads queryStore; moving it later would leave
        // that field null.
        VesselApp.from(context).injectMembers(this);
        this.gridSection = section;
        items = getItems();
        Resources resources = context.getResources();
        int toolbarHeight = resources.getDimensionPixelSize(R.dimen.toolbar_height);
        int navigationHeight = resources.getDimensionPixelSize(R.dimen.tab_height);
        // Header height in pixels is the toolbar height plus the tab height; for example, 168 and
        // 144 give 312.
        headerHeight = toolbarHeight + navigationHeight;
        // The grid shares this section's items fetchable and follows whether this section is current.
        tileGridVM = new CudaTileGridVM(context, hubVm.hub, section, items,
                                        observeIsCurrent());
        // The binder is built once here, and getBinder returns this same instance on every call.
        binder = ComponentBinder.of(CudaTileGrid.class, this, new GridSectionVM$1(this));
    }

    @Override
    public Observable<Boolean> observeEmpty()
    {
        // Starts with false, so the section counts as non-empty until a fetch result says
        // otherwise.
        return Observable.just(false).concatWith(items.fetchResults().map(new GridSectionVM$2(this)));
    }

    @Override
    public ComponentBinder getBinder()
    {
        return binder;
    }

    private ListFetchable<Item> getItems()
    {
        return queryStore.queryItems(gridSection.query);
    }

    @Override
    public Observable<HubScreen.ToolbarStatus> getToolbarStatus()
    {
        return tileGridVM.toolbarStatus.observe();
    }
}
