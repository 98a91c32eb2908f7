package com.obvimex.chimp.ui.components;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obvimex.chimp.data.api.model.Item;
import com.obvimex.chimp.data.stores.FollowStore;
import com.obvimex.chimp.ui.props.Prop;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * Follow toggle for a channel or show: the item's icon next to "Follow" or "Following". A tap
 * follows or unfollows the item through FollowStore.
 */
public class FollowButton extends Component<RelativeLayout> {

    @Inject FollowStore followStore;

    ImageView followImage;
    MediaElement iconElement;
    VesselText label;

    /**
     * Starts as null. The touch handler below ignores taps until an item has been set.
     */
    public Prop<Item> item = new Prop<>(null);

    @Override
    protected void onBind() {
        super.onBind();

        subscribeOnce("item", item.observe(), new Action1<Item>() {
            @Override
            public void call(Item item) {
                // The placeholder stands in for items that have no icon.
                iconElement.asset.setValue(item.getIconAsset());
                // An item without an icon asset shows followImage. An item with one hides it.
                followImage.setVisibility(item.getIconAsset() == null ? View.VISIBLE : View.GONE);
            }
        });

        // The followed state is derived from the item stream, so the label changes when the item
        // does as well as when the follow state changes.
        subscribeOnce("followed", followStore.mapFollowed(item.observe()), new Action1<Boolean>() {
            @Override
            public void call(Boolean followed) {
                label.text.set(followed ? "Following" : "Follow");
            }
        });

        subscribeOnce("onFollowClick", touches(), new Action1<MotionEvent>() {
            @Override
            public void call(MotionEvent motionEvent) {
                // A tap before the item is known does nothing.
                if (item.getValue() != null) {
                    // Each touch toggles the state. The store decides whether that means follow or
                    // unfollow.
                    followStore.toggleFollow(item.getValue());
                }
            }
        });
    }
}
