/*
 * Hub link backed by an Item: the title, metrics parameters, web URI and deep link all come from
 * item, so item must be set before any of these getters is called.
 */
package com.obvimex.chimp.ui.model.links;

import android.net.Uri;

import com.obvimex.chimp.data.api.model.Item;

import java.util.Map;

public class ItemHubLink extends HubLink {

	public Item item;

	@Override
	public Map<String, String> getMetricsParams() {
		return item.getMetricsParams();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof ItemHubLink)) return false;
		if (!super.equals(o)) return false;

		ItemHubLink that = (ItemHubLink) o;

		// Equal only when the HubLink part matches and both items are equal or both null.
		return item != null ? item.equals(that.item) : that.item == null;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (item != null ? item.hashCode() : 0);
		return result;
	}

	@Override
	public Uri getWebUri() {
		return item.getWebUri();
	}

	@Override
	public Uri getDeepLink() {
		return item.getDeepLinkUri();
	}

	@Override
	public String getTitle() {
		return item.title;
	}

}
