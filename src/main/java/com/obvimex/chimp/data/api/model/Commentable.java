/*
 * Exposes an id, an owning collection Item and that collection's id, and one of three Type kinds.
 */
package com.obvimex.chimp.data.api.model;

public interface Commentable {
    public enum Type {item, capture_seed, capture_reply}
    Long getId();
    Item getOwnerCollection();
    Long getOwnerCollectionId();
    Type getType();
}
