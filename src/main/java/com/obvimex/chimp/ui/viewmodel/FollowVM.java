/*
 * Holds the following state of one Item as a BehaviorSubject seeded with false. follow and
 * unfollow push the new state to observers and then call the listener with this view model and
 * that state. setFollowing pushes state without calling the listener. The item's link is looked up
 * once and cached.
 */
package com.obvimex.chimp.ui.viewmodel;

import com.obvimex.chimp.data.api.model.IHasUniqueId;
import com.obvimex.chimp.data.api.model.Item;
import com.obvimex.chimp.data.api.model.lion.LionApp;
import com.obvimex.chimp.data.stores.LinkStore;
import com.obvimex.chimp.ui.model.links.Link;

import rx.Observable;
import rx.functions.Action2;
import rx.subjects.BehaviorSubject;

public class FollowVM extends BaseVM implements IHasUniqueId {

    private final BehaviorSubject<Boolean> followSubject;
    private final Action2<FollowVM, Boolean> followListener;
    private final LinkStore itemLinkStore;

    private Item item;
    private Link link;

    public FollowVM(final Item item, final Action2<FollowVM, Boolean> listener, final LinkStore store) {
        this.item = item;
        this.followSubject = BehaviorSubject.create(false);
        this.followListener = listener;
        this.itemLinkStore = store;
    }

    /**
     * Unlike follow/unfollow, the listener is not called.
     */
    public void setFollowing(final boolean isFollowing) {
        followSubject.onNext(isFollowing);
    }

    /**
     * Once found, the link is reused: later app arguments and setItem do not change it.
     */
    public Link getLink(LionApp app) {
        if(link == null) {
            link = itemLinkStore.findItemLink(app, item);
        }
        return link;
    }

    public Item getItem() {
        return item;
    }


    public void follow() {
        followSubject.onNext(true);
        // The subject is updated before the listener runs, so the listener already sees the new
        // state.
        followListener.call(this, true);
    }


    public void unfollow() {
        followSubject.onNext(false);
        followListener.call(this, false);
    }


    public void toggleFollow() {
        // Starting from false, the first toggle calls follow.
        if (followSubject.getValue()) {
            unfollow();
        } else {
            follow();
        }
    }

    // An item without a new-video count only replaces one that also lacks it
    public FollowVM setItem(final Item item) {
        if (item.newVideoCount != null) {
            this.item = item;
        } else if (this.item.newVideoCount == null) {
            this.item = item;
        }
        return this;
    }

    public Observable<Boolean> observeFollowing() {
        return followSubject;
    }

    @Override
    public long getUniqueId() {
        return item.getUniqueId();
    }

}
