/*
 * Keeps followed items keyed by unique id in insertion order, builds two cached list views of
 * them, and changes state copy-on-write. setFollowed returns a fresh instance with empty caches
 * when membership changes, or this same instance when nothing changes.
 */
package com.obvimex.chimp.data.api.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Model class for storing followed items. This class keeps track of which items a
 * user follows. Use the accessors to access state. Modifiers return a new FollowState object
 * when the state changes, otherwise the same instance.
 */
public class FollowState {

	/**
	 * [item.uniqueId] = follow item
	 */
	public LinkedHashMap<Long, Item> follows = new LinkedHashMap<>();

	/**
	 * Built on the first getItems call and never cleared, so it matches follows only while that
	 * map is not modified.
	 */
	private List<Item> itemsCache = null;
	private List<Item> itemsByTitleCache = null;
	public boolean needsRefresh = true;

	public FollowState() {

	}

	/**
	 * If two items share a unique id, the entry keeps the first one's position but holds the later
	 * item.
	 */
	public FollowState(List<Item> follows) {
		this.needsRefresh = false;
		if(follows != null) {
			for (int i = 0; i < follows.size(); i++) {
				Item follow = follows.get(i);
				this.follows.put(follow.getUniqueId(), follow);
			}
		}
	}


	/**
	 * A null item, following an item already followed, or unfollowing one not followed all return
	 * this unchanged; any copy keeps needsRefresh.
	 */
	public FollowState setFollowed(Item item, boolean followed) {
		FollowState newFollowState = this;
		if (item != null) {
			if (followed) {
				if (!follows.containsKey(item.getUniqueId())) {
					newFollowState = new FollowState();
					newFollowState.needsRefresh = this.needsRefresh;
					// Putting the new item before putAll places it first in iteration order, e.g.
					// follows {A,B} plus C gives {C,A,B}.
					newFollowState.follows.put(item.getUniqueId(), item);
					newFollowState.follows.putAll(follows);
				}
			} else {
				if (follows.containsKey(item.getUniqueId())) {
					newFollowState = new FollowState();
					newFollowState.needsRefresh = this.needsRefresh;
					newFollowState.follows.putAll(follows);
					newFollowState.follows.remove(item.getUniqueId());
				}
			}
		}
		return newFollowState;
	}


	public List<Item> getItems() {
		if (itemsCache == null) {
			itemsCache = new ArrayList<>(follows.size());
			itemsCache.addAll(follows.values());
		}
		return itemsCache;
	}


	public List<Item> getItemsByTitle() {
		if (itemsByTitleCache == null) {
			itemsByTitleCache = new ArrayList<>(follows.size());
			itemsByTitleCache.addAll(follows.values());
			Collections.sort(itemsByTitleCache, Item.TITLE_COMPARATOR);
		}
		return itemsByTitleCache;
	}


	public boolean isFollowed(Item item) {
		return item == null ? false : follows.containsKey(item.getUniqueId());
	}


	@Override
	public String toString() {
		return "FollowState{" +
				"follows=" + follows +
				'}';
	}
}
