package com.obvimex.chimp.ui.components.tiles;

import android.support.v4.util.Pair;
import android.widget.RelativeLayout;

import com.obvimex.chimp.data.api.model.Item;
import com.obvimex.chimp.ui.components.FollowButton;
import com.obvimex.chimp.ui.components.JustView;
import com.obvimex.chimp.ui.components.MediaElement;
import com.obvimex.chimp.ui.components.VesselText;
import com.obvimex.chimp.ui.props.Prop;

import rx.Observable;
import rx.functions.Action2;

/**
 * Tile showing one item's media and metadata alongside a second, masthead item's title and follow
 * button.
 */
public class SimpleMastheadTile extends BaseTile<RelativeLayout>{

    /**
     * Sets the original item and the masthead item of a tile from a pair.
     */
    public static Action2<SimpleMastheadTile, Pair<Item, Item>> pairUpdater = new SimpleMastheadTile$1();

    MediaElement mediaElement;
    TileMetadata metadata;
    VesselText title;
    FollowButton followButton;
    TilePlayButton playButton;
    JustView mastheadLine;

    /**
     * Second item, independent of item; its own attach and detach are done in the view's bind and
     * unbind.
     */
    public final Prop<Item> mastheadItem = new Prop<>();

    @Override protected void onBind() {
        super.onBind();
        //Bind the tile size to the following view components.
        subscribeOnce("tileSize", observeTileSize(), new SimpleMastheadTile$2(this));
        // Taps on either the media element or the play button are logged as one tap stream.
        subscribeOnce("tap", Observable.merge(mediaElement.touches(), playButton.touches()), new SimpleMastheadTile$3(this));
        //Bind the main (original) item to the Media Element and the metadata.
        subscribeOnce("item", item.observe(), new SimpleMastheadTile$4(this));
        // Masthead item changes drive the title and the follow button only.
        subscribeOnce("mastheadItem", mastheadItem.observe(), new SimpleMastheadTile$5(this));
    }
}
