/*
 * Holds a list of Link objects; links stays null until it is assigned.
 */
package com.obvimex.chimp.ui.model.links;

import java.util.List;

public class LinkList {

	public List<Link> links;

	public LinkList() { }

	public LinkList(List<Link> links) {
		this.links = links;
	}
}
