/*
 * Broadcasts lifecycle events through a BehaviorSubject, pushed by start, stop, pause and resume.
 * A helper is stored as a view tag under R.id.lifecycle_helper, and findHelper locates it from any
 * descendant view. Because the subject is a BehaviorSubject, a new subscriber first receives the
 * most recent event.
 */
package com.obvimex.chimp.ui;

import android.view.View;
import android.view.ViewParent;

import com.obvimex.android.R;

import rx.Observable;
import rx.android.lifecycle.LifecycleEvent;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;

public class LifecycleHelper {

	private final String name;
	private final BehaviorSubject<LifecycleEvent> lifecycleSubject;

	public LifecycleHelper(String name) {
		this.name = name;
		lifecycleSubject = BehaviorSubject.create();
	}

	/**
	 * Walks from the view up through its View parents and returns the first tagged helper. Returns
	 * null for a null view or when no ancestor has one.
	 */
	public static LifecycleHelper findHelper(View view) {
		LifecycleHelper helper = null;

		if (view == null) {
			return null;
		}else {
			helper = (LifecycleHelper)view.getTag(R.id.lifecycle_helper);
		}

		if (helper == null) {
			ViewParent parent = view.getParent();
			if (parent instanceof View) {
				helper = findHelper((View)parent);
			}
		}

		return helper;
	}

	/**
	 * With a null event every event is passed through; otherwise only events equal to it are
	 * passed, including a replayed latest one.
	 */
	public Observable<LifecycleEvent> eventsAfter(final LifecycleEvent event) {
		if (event == null) {
			return lifecycleSubject;
		}
		return lifecycleSubject.filter(new Func1<LifecycleEvent, Boolean>() {
			@Override
			public Boolean call(LifecycleEvent caughtEvent) {
				return caughtEvent == event;
			}
		});
	}

	public void start() {
		lifecycleSubject.onNext(LifecycleEvent.START);
	}

	public void stop() {
		lifecycleSubject.onNext(LifecycleEvent.STOP);
	}

	public void pause() {
		lifecycleSubject.onNext(LifecycleEvent.PAUSE);
	}

	public void resume() {
		lifecycleSubject.onNext(LifecycleEvent.RESUME);
	}
}
