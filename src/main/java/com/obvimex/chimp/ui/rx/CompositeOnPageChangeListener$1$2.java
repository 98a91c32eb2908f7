/*
 * Unsubscribe action that detaches one subscriber's page listener from the composite it was
 * registered with.
 */
package com.obvimex.chimp.ui.rx;

import android.support.v4.view.ViewPager;

import rx.functions.Action0;

class CompositeOnPageChangeListener$1$2 implements Action0 {
       final CompositeOnPageChangeListener$1 owner;
       final ViewPager.OnPageChangeListener listener;

       CompositeOnPageChangeListener$1$2(CompositeOnPageChangeListener$1 owner, ViewPager.OnPageChangeListener listener) {
           this.owner = owner;
           this.listener = listener;
       }

       @Override // rx.functions.Action0
       public void call() {
           // owner.owner is the composite. remove drops only the first equal entry.
           this.owner.owner.removeListener(this.listener);
       }
}
