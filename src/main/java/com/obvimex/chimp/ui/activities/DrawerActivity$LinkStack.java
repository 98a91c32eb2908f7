/*
 * Keeps the drawer's navigation links as a stack whose top is the last list element. On each push
 * and pop it tells the owning activity which link became hidden or visible, and records a metrics
 * view for each newly shown link.
 */
package com.obvimex.chimp.ui.activities;

import com.obvimex.chimp.ui.model.links.Link;

import java.util.LinkedList;
import java.util.List;

import timber.log.Timber;

public class DrawerActivity$LinkStack {
	final DrawerActivity activity;

	public final List<Link> links;

	public DrawerActivity$LinkStack(DrawerActivity a) {
		activity = a;
		links = new LinkedList<>();
	}

	/**
	 * Copies the given items, so later changes to the caller's list do not reach the stack; null
	 * yields an empty stack.
	 */
	public DrawerActivity$LinkStack(DrawerActivity a, List<Link> items) {
		activity = a;
		if (items == null) {
			links = new LinkedList<Link>();
		}
		else {
			links = new LinkedList<Link>(items);
		}
	}

	public void push(Link link) {
		if (size() > 0) {
			activity.onLinkHidden(peek());
		}
		links.add(link);

		activity.metricsStore.trackLinkView(link);
		activity.onLinkVisible(link);
	}

	public Link pop() {
		// Requires a non-empty stack; callers check size first.
		Link link = links.remove(links.size() - 1);

		Timber.d("[navstack] removing layer:" + link.id + ", " + link.getTitle());

		activity.onLinkHidden(link);

		Link top = peek();
		if (top != null) {
			Timber.d("[navstack] new top:" + top.id + ", " + top.getTitle());

			activity.metricsStore.trackLinkView(top);
			activity.onLinkVisible(top);
		}

		return link;
	}

	public int size() {
		return links.size();
	}

	// does not pop link
	public Link peek() {
		if (size() > 0) {
			return links.get(size() - 1);
		}
		return null;
	}

}
