/*
 * Turns one page of fetched replies into ReplyFeedDisplay row binders, skips deleted replies, and
 * emits the result as a single list for flatMap.
 */
package com.obvimex.chimp.ui.components.screens;

import com.obvimex.chimp.data.api.model.community.CaptureReply;
import com.obvimex.chimp.ui.adapters.components.ComponentBinder;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

class RepliesTabComponent$3 implements Func1 {
	final RepliesTabComponent component;

	RepliesTabComponent$3(RepliesTabComponent component) {
		this.component = component;
	}

	@Override
	public Object call(Object replies) {
		return toBinders((List) replies);
	}

	public Observable<List<ComponentBinder>> toBinders(List<CaptureReply> replies) {
		// The capacity is the full page size, but the list can come out shorter. For example, 20
		// replies with 3 deleted give 17 binders, and an empty page still emits one empty list.
		List<ComponentBinder> binders = new ArrayList<ComponentBinder>(replies.size());
		for (int i=0; i<replies.size(); i++) {
			if (!replies.get(i).deleted) {
				binders.add(ComponentBinder.of(ReplyFeedDisplay.class, replies.get(i), RepliesTabComponent.bindReply));
			}
		}
		return Observable.just(binders);
	}
}
