/*
 * Holds a tile type and a fetchable list of component binders that together describe one tile
 * grid; both are set once in the constructor. SignupVM.channelsGrid builds one of these for its
 * channel picker.
 */
package com.obvimex.chimp.ui.viewmodel;

import com.obvimex.chimp.rx.ListFetchable;
import com.obvimex.chimp.ui.adapters.components.ComponentBinder;
import com.obvimex.chimp.ui.model.TileType;

public class TileGridVM extends BaseVM {
    /**
     * Returned as is by getFetchable, so all callers share this fetchable.
     */
    private final ListFetchable<ComponentBinder> fetchable;

    public final TileType tileType;

    public TileGridVM(TileType tileType, ListFetchable<ComponentBinder> fetchable) {
        this.fetchable = fetchable;
        this.tileType = tileType;
    }

    public ListFetchable<ComponentBinder> getFetchable() {
        return fetchable;
    }

}
