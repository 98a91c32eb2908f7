/*
 * Source for ScrollContainer's idleState. It exposes the scrollIdle subject, which the scroll
 * listener in ScrollContainer$9 sets to true or false.
 */
package com.obvimex.chimp.ui.components;

import rx.Observable;
import rx.functions.Func0;

class ScrollContainer$3 implements Func0<Observable<Boolean>>
{
	final ScrollContainer owner;
	
	ScrollContainer$3(ScrollContainer owner) {
		super();
		this.owner=owner;
	}
	
	public Observable<Boolean> idleStream(
		) {
		return owner.scrollIdle;
	}

	public Observable<Boolean> call(
		) {
		return idleStream();
	}

}
