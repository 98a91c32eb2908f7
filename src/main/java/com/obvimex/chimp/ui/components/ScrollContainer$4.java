/*
 * Source for ScrollContainer's positionState. It exposes the firstVisiblePosition subject, which
 * ScrollContainer$9 updates whenever a scroll changes it.
 */
package com.obvimex.chimp.ui.components;

import rx.Observable;
import rx.functions.Func0;

class ScrollContainer$4 implements Func0<Observable<Integer>>
{
	final ScrollContainer owner;
	
	ScrollContainer$4(ScrollContainer owner) {
		super();
		this.owner=owner;
	}
	
	public Observable<Integer> positionStream(
		) {
		return owner.firstVisiblePosition;
	}

	public Observable<Integer> call(
		) {
		return positionStream();
	}

}
