/*
 * Handles a touch on the share button: it tracks the share event for the seed, then opens a share
 * dialog for it.
 */
package com.obvimex.chimp.ui.components.tiles;

import android.view.MotionEvent;

import com.obvimex.chimp.data.api.model.community.CaptureSeed;
import com.obvimex.chimp.data.stores.CaptureBrowseEvents;
import com.obvimex.chimp.ui.components.ShareDialog;

import rx.functions.Action1;

class ThreadSeedTile$4 implements Action1 {
    final ThreadSeedTile tile;
    final CaptureSeed seed;
    ThreadSeedTile$4(ThreadSeedTile tile, CaptureSeed seed) {
        this.tile = tile;
        this.seed = seed;
    }
    @Override public void call(Object o) {
        onShareClicked((MotionEvent)o);
    }
    public void onShareClicked(MotionEvent motionEvent) {
        ThreadSeedTile.sendTileEvent(tile, CaptureBrowseEvents.browse_playback_share_seed, seed);
        // createForContext may return null for this tile's context; then no dialog is shown,
        // although the share event has already been tracked.
        ShareDialog dialog = ShareDialog.createForContext(ShareDialog.class, tile.getContext());
        if (dialog != null) {
            // The seed becomes the dialog's shareable item before the dialog is shown.
            dialog.shareable.set(seed);
            dialog.show();
        }
    }
}
