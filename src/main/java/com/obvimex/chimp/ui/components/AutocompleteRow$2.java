/*
 * Maps a list of autocomplete entries to component binders, one per entry and in the same order.
 * Each binder pairs AutocompleteRow with its entry and the shared itemBinder.
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.data.api.model.AutocompleteItem;
import com.obvimex.chimp.ui.adapters.components.ComponentBinder;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

final class AutocompleteRow$2 implements Func1 {
	AutocompleteRow$2() {}
	@Override
	public Object call(Object obj){
		return toBinders((List)obj);
	}
	
    public List<ComponentBinder> toBinders(List<AutocompleteItem> items) {
        // Presized to the input; an empty list yields an empty list.
        List<ComponentBinder> binders = new ArrayList<>(items.size());
        for (AutocompleteItem item : items) {
            binders.add(ComponentBinder.of(AutocompleteRow.class, item, AutocompleteRow.itemBinder));
        }
        return binders;
    }
}
