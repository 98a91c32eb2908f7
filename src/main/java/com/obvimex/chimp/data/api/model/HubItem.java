/*
 * Entry within a hub section that pairs an item with a type and optional masthead data. The
 * factories set the type, and getUniqueId derives a numeric id from the type and the item id.
 */
package com.obvimex.chimp.data.api.model;

import com.obvimex.chimp.core.util.ObjectUtil;

/**
 * HubItem is the base item that is included in sections/subsections
 */
public class HubItem implements IHasUniqueId {

	public Item item;
	public HubItem$HubItemType hubItemType;
	public MastheadMeta mastheadMeta;
	String key = null;


	@Override
	public long getUniqueId() {
		// The key, e.g. "TILE|item:42", or just "TILE" without an item, is built only once, so
		// later changes to the type or item don't change the id; hubItemType must be set before
		// the first call.
		if (key == null) {
			StringBuilder sb = new StringBuilder();
			sb.append(hubItemType.toString());
			if (item != null) {
				sb.append("|item:");
				sb.append(item.id);
			}
			key = sb.toString();
		}
		return ObjectUtil.stringHashUnsigned(key);
	}


	public static HubItem createTile(Item item) {
		HubItem hubItem = new HubItem();
		hubItem.hubItemType = HubItem$HubItemType.TILE;
		hubItem.item = item;
		return hubItem;
	}


	public static HubItem createMasthead(Item item, MastheadMeta mastheadMeta) {
		HubItem hubItem = new HubItem();
		// mastheadMeta must be non-null, and any type other than COVER, SIMPLE or FEATURED,
		// including null, throws.
		if(mastheadMeta.mastheadType == MastheadType.COVER) {
			hubItem.hubItemType = HubItem$HubItemType.MASTHEAD_COVER;
		} else if(mastheadMeta.mastheadType == MastheadType.SIMPLE) {
			hubItem.hubItemType = HubItem$HubItemType.MASTHEAD_SIMPLE;
		} else if(mastheadMeta.mastheadType == MastheadType.FEATURED) {
			hubItem.hubItemType = HubItem$HubItemType.MASTHEAD_FEATURED;
		} else {
			throw new RuntimeException("Invalid masthead type");
		}
		hubItem.item = item;
		hubItem.mastheadMeta = mastheadMeta;
		return hubItem;
	}
}
