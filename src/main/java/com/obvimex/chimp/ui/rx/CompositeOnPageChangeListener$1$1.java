/*
 * Page listener for a single subscriber that turns each page selection into an item. Scroll
 * offsets and scroll-state changes are ignored.
 */
package com.obvimex.chimp.ui.rx;

import android.support.v4.view.ViewPager;

import rx.Subscriber;

class CompositeOnPageChangeListener$1$1 implements ViewPager.OnPageChangeListener {
       final CompositeOnPageChangeListener$1 owner;
       final Subscriber subscriber;

       CompositeOnPageChangeListener$1$1(CompositeOnPageChangeListener$1 owner, Subscriber subscriber) {
           this.owner = owner;
           this.subscriber = subscriber;
       }

       @Override // android.support.v4.view.ViewPager$OnPageChangeListener
       public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
       }

       @Override // android.support.v4.view.ViewPager$OnPageChangeListener
       public void onPageSelected(int index) {
           // The index is boxed and sent straight on, so selecting page 2 emits Integer 2. No
           // duplicate filtering is done here.
           this.subscriber.onNext(Integer.valueOf(index));
       }

       @Override // android.support.v4.view.ViewPager$OnPageChangeListener
       public void onPageScrollStateChanged(int state) {
       }
}
