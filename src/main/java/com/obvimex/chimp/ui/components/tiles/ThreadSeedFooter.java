/*
 * Footer component for a thread seed tile. When the seed property emits, it fills the title,
 * avatar, author name, author pill and item title. It then subscribes to that seed's up-vote count
 * from the injected vote store. The view fields are assigned by the companion view's init, not
 * here.
 */
package com.obvimex.chimp.ui.components.tiles;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.data.api.model.community.CaptureSeed;
import com.obvimex.chimp.data.stores.CaptureVoteStore;
import com.obvimex.chimp.ui.components.Avatar;
import com.obvimex.chimp.ui.components.Component;
import com.obvimex.chimp.ui.components.VesselText;
import com.obvimex.chimp.ui.props.Prop;

import javax.inject.Inject;

public class ThreadSeedFooter extends Component<FrameLayout> {
    Avatar avatar;
    VesselText username;
    VesselText title;
    VesselText itemTitle;
    VesselText replyCount;
    VesselText likeCount;
    VesselText likeCountText;
    VesselText replyCountText;

    @Inject
    CaptureVoteStore captureVoteStore;

    LinearLayout usernamePill;

    public final Prop<CaptureSeed> seedProp = new Prop<>(null);

    @Override
    protected void onBind(){
        super.onBind();
        // Seed values go through a separate action that drops nulls before showSeed runs.
        subscribeOnce("capture", seedProp.observable(), new ThreadSeedFooter$1(this));
    }

    protected void showSeed(final CaptureSeed seed){
        // A positive collection id marks the author as a channel. That shows the avatar check and
        // picks the channel pill background.
        final boolean is_channel = (seed.userCollectionId > 0);

        title.textProp.setValue(seed.title);

        avatar.name.setValue(seed.username);

        avatar.checkVisible.setValue(is_channel);
        avatar.avatarUrl.setValue(seed.userPhoto);

        username.textProp.setValue(seed.username);
        usernamePill.setBackgroundResource(is_channel ? R.drawable.channel_owner_label_bg : R.drawable.regular_user_label_bg);

        // Padding is set again after the background change, because setting a background resource
        // can replace the view's padding with the drawable's.
        int vertical_padding = getResources().getDimensionPixelSize(R.dimen.capture_tile_author_pill_vert_padding);
        int horiz_padding = getResources().getDimensionPixelSize(R.dimen.capture_tile_author_pill_horiz_padding);
        usernamePill.setPadding(horiz_padding, vertical_padding, horiz_padding, vertical_padding);

        // A missing item title becomes an empty string; otherwise it is upper-cased using the
        // default locale.
        itemTitle.textProp.setValue(seed.itemTitle != null ? seed.itemTitle.toUpperCase() : "");

        // The vote action keeps this seed, so reply counts are refreshed together with each like
        // count.
        subscribeOnce("votes", captureVoteStore.observeSeedUpVotes(seed), new ThreadSeedFooter$2(this, seed));
    }
}
