/*
 * Tap handler for a badge that links to an item: it keeps the BadgeData that was current when it
 * was subscribed and opens that data's item through the badge's link store, ignoring the
 * MotionEvent.
 */
package com.obvimex.chimp.ui.components.tiles;

import android.view.MotionEvent;

import com.obvimex.chimp.ui.model.BadgeData;

import rx.functions.Action1;

class TileBadge$3$1 implements Action1 {
    final BadgeData data;
    final TileBadge$3 owner;

    TileBadge$3$1(TileBadge$3 badgeObserver, BadgeData badgeData) {
        owner = badgeObserver;
        data = badgeData;
    }

    public void onTap(MotionEvent motionEvent) {
        owner.badge.linkStore.openItem(data.item);
    }

    @Override
    public void call(Object obj) {
        onTap((MotionEvent)obj);
    }
}
