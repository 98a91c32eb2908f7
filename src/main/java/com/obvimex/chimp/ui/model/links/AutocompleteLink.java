/*
 * Builds a link from an AutocompleteItem, copying its name into title and its id into itemId;
 * other fields keep their defaults.
 */
package com.obvimex.chimp.ui.model.links;

import com.obvimex.chimp.data.api.model.AutocompleteItem;

public class AutocompleteLink extends Link {

    public long itemId;

    public static AutocompleteLink create(AutocompleteItem autocompleteItem) {
        AutocompleteLink link = new AutocompleteLink();
        link.title = autocompleteItem.name;
        link.itemId = autocompleteItem.id;
        return link;
    }
}
