package com.obvimex.chimp.data.api.model;

/**
 * Request model which is sent when deleting a user's follow.
 */
public class DeleteFollowRequest {

	public long id;
	public String type;

	/**
	 * Copies only id and type from the item; item must be non-null.
	 */
	public DeleteFollowRequest(ItemIdAndType item) {
		this(item.id, item.type);
	}


	public DeleteFollowRequest(Item item) {
		this(item.id, item.type);
	}


	public DeleteFollowRequest(long id, String type) {
		this.id = id;
		this.type = type;
	}
}
