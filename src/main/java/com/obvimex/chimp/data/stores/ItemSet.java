/*
 * Keeps a list of items together with an index by id and per-id like counts that change as items
 * are added or removed. The given list is kept, not copied, so add and remove change the caller's
 * list. Ids decide membership, and a later duplicate id in the constructor's list replaces the
 * earlier one in the index.
 */
package com.obvimex.chimp.data.stores;

import com.obvimex.chimp.data.api.model.Item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ItemSet {
    private Map<Long, Item> itemsById;
    private List<Item> items;
    private Map<Long, Integer> likeCounts;

    public ItemSet(List<Item> items) {
        this.items = items;
        this.itemsById = new HashMap<>(items.size());
        this.likeCounts = new HashMap<>();
        for (Item item : items) {
            itemsById.put(item.id, item);
        }
    }

    public boolean remove(Item item) {
        // The && means the list is left alone when the id is not indexed. A removal lowers the
        // like count by one, so an item with likeCount 5 drops to 4.
        boolean removed = itemsById.remove(item.id) != null && items.remove(item);
        if (removed) {
            likeCounts.put(item.id, likeCountOf(item) - 1);
        }
        return removed;
    }

    public int likeCountOf(Item item) {
        // A null item gives 0, and a stored count takes precedence over the item's own likeCount.
        return item == null ? 0 : likeCounts.containsKey(item.id) ? likeCounts.get(item.id) : item.likeCount;
    }

    public boolean add(Item item) {
        if (contains(item)) {
            return false;
        }
        itemsById.put(item.id, item);
        // An item with likeCount 5 is stored as 6. Like contains, this reads item.id, so the item
        // must not be null.
        likeCounts.put(item.id, likeCountOf(item) + 1);
        items.add(item);
        return true;
    }

    public boolean contains(Item item) {
        return itemsById.containsKey(item.id);
    }
}
