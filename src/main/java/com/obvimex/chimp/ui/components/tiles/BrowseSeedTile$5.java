/*
 * Handles a share tap. The share event is logged first, then a ShareDialog is created for the
 * tile's context, given the captured seed as its shareable, and shown.
 */
package com.obvimex.chimp.ui.components.tiles;

import android.view.MotionEvent;

import com.obvimex.chimp.data.api.model.community.CaptureSeed;
import com.obvimex.chimp.data.stores.CaptureBrowseEvents;
import com.obvimex.chimp.ui.components.ShareDialog;

import rx.functions.Action1;

class BrowseSeedTile$5 implements Action1 {
    
    final BrowseSeedTile tile;
    
    final CaptureSeed seed;

    BrowseSeedTile$5(BrowseSeedTile browseseedtile, CaptureSeed captureseed) {
        super();
        tile = browseseedtile;
        seed = captureseed;
    }

    @Override
    public void call(Object obj) {
        openShare((MotionEvent) obj);
    }

    public void openShare(MotionEvent motionevent) {
        tile.trackEvent(CaptureBrowseEvents.browse_communitytab_share);
        ShareDialog sharedialog = ShareDialog.createForContext(ShareDialog.class, tile.getContext());
        // When no dialog can be created for this context, only the event is recorded.
        if (sharedialog != null) {
            sharedialog.shareable.setValue(seed);
            sharedialog.show();
        }
    }
}
