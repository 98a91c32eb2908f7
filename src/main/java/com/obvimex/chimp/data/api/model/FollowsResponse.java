package com.obvimex.chimp.data.api.model;

import java.util.List;

/**
 * Class for reading API follow response.
 */
public class FollowsResponse {
	public boolean finished;
	/**
	 * Entries hold only id and type as ItemIdAndType, not full items.
	 */
	public List<ItemIdAndType> follows;
}
