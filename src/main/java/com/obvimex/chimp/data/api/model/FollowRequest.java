/*
 * Mutable carrier for a follow request's id, type, user status and index; building from an Item
 * copies its id and type only.
 */
package com.obvimex.chimp.data.api.model;

public class FollowRequest {

    public long id;
    public String type;
    public String userStatus;
    public Integer index;


    public FollowRequest() {

    }

    /**
     * userStatus and index stay null here.
     */
    public FollowRequest(final Item item) {
        this(item.id, item.type, null, null);
    }

    public FollowRequest(final long id, final String type, final String userStatus, final Integer index) {
        this.id = id;
        this.type = type;
        this.userStatus = userStatus;
        this.index = index;
    }
}
