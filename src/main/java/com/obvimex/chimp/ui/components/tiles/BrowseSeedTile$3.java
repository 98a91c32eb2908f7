/*
 * Handles a tap on the reply button. It logs the reply event, asks the tile's captureUploadStore
 * for a reply capture tied to the seed's itemId and id, and posts a RecordCaptureLink built from
 * it on the tile's eventStore. The seed is the one captured when the handler was bound.
 */
package com.obvimex.chimp.ui.components.tiles;

import android.view.MotionEvent;

import com.obvimex.chimp.data.api.model.community.CaptureSeed;
import com.obvimex.chimp.data.stores.CaptureBrowseEvents;
import com.obvimex.chimp.ui.model.links.RecordCaptureLink;

import rx.functions.Action1;

class BrowseSeedTile$3 implements Action1 {
    
    final BrowseSeedTile tile;
    
    final CaptureSeed seed;

    BrowseSeedTile$3(BrowseSeedTile browseseedtile, CaptureSeed captureseed) {
        super();
        tile = browseseedtile;
        seed = captureseed;
    }

    @Override
    public void call(Object obj) {
        trackReply((MotionEvent) obj);
    }

    public void trackReply(MotionEvent motionevent) {
        tile.trackEvent(CaptureBrowseEvents.browse_communitytab_reply);
        ((BrowseSeedTile) tile).eventStore.post(RecordCaptureLink.create(((BrowseSeedTile) tile).captureUploadStore.createReplyCapture(seed.itemId, seed.id)));
    }
}
