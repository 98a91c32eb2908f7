/*
 * Subscribe logic behind observe(). Each subscriber gets its own page listener on the composite,
 * and that listener is removed on unsubscribe. The subscriber first receives the pager's current
 * item, then each later selection.
 */
package com.obvimex.chimp.ui.rx;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.Subscriptions;

class CompositeOnPageChangeListener$1 implements Observable.OnSubscribe<Integer> {

       final CompositeOnPageChangeListener owner;

       CompositeOnPageChangeListener$1(CompositeOnPageChangeListener owner) {
           this.owner = owner;
       }

       @Override
       public void call(Subscriber<? super Integer> subscriber) {
            CompositeOnPageChangeListener$1$1 listener = new CompositeOnPageChangeListener$1$1(this, subscriber);

            // The listener is registered before the initial item is emitted. Subscriptions.create
            // ties the removal action to this subscriber, so unsubscribing runs it.
            this.owner.addListener(listener);
            subscriber.add(Subscriptions.create(new CompositeOnPageChangeListener$1$2(this, listener)));
            // Emit the current page right away
            subscriber.onNext(Integer.valueOf(this.owner.pager.getCurrentItem()));
       }
}
