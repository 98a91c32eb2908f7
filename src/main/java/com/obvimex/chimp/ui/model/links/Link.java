/*
 * Base link model whose public fields the parcel wrappers read and write directly. Subclasses
 * override the getters to supply titles, metrics and URIs, while the defaults here return null or
 * empty values.
 */
package com.obvimex.chimp.ui.model.links;

import android.net.Uri;

import com.obvimex.chimp.events.IVesselEvent;

import java.util.Collections;
import java.util.Map;

public class Link {

	public boolean isHomeLink = false;
	public String source = null;

	public String metricsPath;
	public String id;
	public String title;
	public String titleFree;

	public Link() {

	}

	public String getTitle() {
		return title;
	}

	/**
	 * Falls back to title when metricsPath is null.
	 */
	public String getMetricsPath() {
		return metricsPath != null ? metricsPath : title;
	}

	public Map<String, String> getMetricsParams() {
		return Collections.emptyMap();
	}

	public IVesselEvent getEvent() {
		return null;
	}

	public Uri getWebUri() {
		return null;
	}

	public Uri getDeepLink() {
		return null;
	}

}
