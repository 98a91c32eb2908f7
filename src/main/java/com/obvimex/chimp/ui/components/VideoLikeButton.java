/*
 * Links a like button to a LikesStore for one item. The liked state follows whichever item the
 * item prop holds, and like and unlike act on the prop's current value at the time of the call.
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.data.api.model.Item;
import com.obvimex.chimp.data.stores.LikesStore;
import com.obvimex.chimp.ui.props.Prop;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class VideoLikeButton extends LikeButton {

    @Inject public LikesStore likesStore;

    public Prop<Item> item = new Prop<>();

    @Override protected void onBind() {
        super.onBind();
        // Because of switchMap, changing the item drops the store subscription for the previous
        // item, so only the newest item's liked state reaches liked.
        bindProp("itemLiked",
                item.observable().switchMap(new Func1<Item, Observable<Boolean>>() {
                    @Override public Observable<Boolean> call(Item item) {
                        Observable<Boolean> liked;
                        // A null item is shown as not liked, and the store is not queried.
                        if (item != null) {
                            liked = likesStore.isLiked(item);
                        } else {
                            liked = Observable.just(false);
                        }
                        return liked;
                    }
                }),
                liked);
    }

    @Override
    public void like() {
        likesStore.like(item.getValue());
    }

    @Override
    public void unlike() {
        likesStore.unlike(item.getValue());
    }

    @Override
    protected Observable<Integer> getLikeCount() {
        return item.observe().switchMap(new Func1<Item, Observable<? extends Integer>>() {
            @Override
            public Observable<? extends Integer> call(Item item) {
                return likesStore.likeCount(item);
            }
        });
    }
}
