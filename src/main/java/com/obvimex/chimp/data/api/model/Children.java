/*
 * Holds items keyed by id, parsed from the JSON field "Item", and resolves id lists against that
 * map.
 */
package com.obvimex.chimp.data.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class Children {

    @SerializedName("Item")
    public Map<Long, Item> itemMap;

    public boolean hasItems() {
        return itemMap != null && !itemMap.isEmpty();
    }

    public Item getItem(Long itemId) {
        return itemMap.get(itemId);
    }

    public void populateInternalItems() {
        for (Item item : itemMap.values()) {
            item.populateFromChildren(this);
        }
    }

    /**
     * Appends items in the order of ids; ids missing from the map are skipped, and itemMap must be
     * non-null.
     */
    public <T extends Item> void getItemsFromIds(List<T> items, List<Long> ids) {
        for (Long id : ids) {
            Item item = itemMap.get(id);

            if (item != null) {
                items.add((T)item);
            }
        }
    }
}
