package com.obvimex.chimp.data.api.model;

/**
 * Interface for objects that are hashed by a long.
 */
public interface IHasUniqueId {

	/**
	 * FollowState keys follows by this value; HubItem derives it from a cached string key.
	 */
	long getUniqueId();
}
