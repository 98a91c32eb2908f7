/*
 * Receives the home link fetched from the link store, then launches the home link and the
 * originally requested link together, in that order. This way a non-home link opened as the task
 * root is launched along with home.
 */
package com.obvimex.chimp.ui.activities;

import com.obvimex.chimp.ui.model.links.IntentLink;
import com.obvimex.chimp.ui.model.links.NavigationLink;

import rx.functions.Action1;

class SplashActivity$1$2 implements Action1 {
    final SplashActivity$1 owner;
    final IntentLink link;

    SplashActivity$1$2(SplashActivity$1 splashActivity$1, IntentLink link) {
        this.owner = splashActivity$1;
        this.link = link;
    }

    @Override
    public void call(Object o) {
        openWithLinks((NavigationLink) o);
    }

    public void openWithLinks(NavigationLink homeLink) {
        owner.activity.app.startActivitiesWithLinks(owner.activity, new IntentLink[]{
                homeLink, link}, false);
    }
}
