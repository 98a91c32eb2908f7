/*
 * Builds a follow request from an id and type, given directly or copied from an ItemIdAndType or
 * an Item; both copy constructors delegate to the first.
 */
package com.obvimex.chimp.data.api.model;

public class AddFollowRequest {
    public long id;
    public String type;
    /**
     * Starts at zero, and no constructor here changes it.
     */
    public int index = 0;

    public AddFollowRequest(long id, String type) {
        this.id = id;
        this.type = type;
    }

    public AddFollowRequest(ItemIdAndType itemIdAndType) {
        this(itemIdAndType.id, itemIdAndType.type);
    }

    public AddFollowRequest(Item item) {
        this(item.id, item.type);
    }
}
