/*
 * Handles a tap on the end card's share button. It records a share metric first, even when there
 * is no seed or no ShareDialog can be created for the tile's context. Showing the dialog requires
 * both a dialog and a seed; the seed becomes the dialog's shareable.
 */
package com.obvimex.chimp.ui.components.tiles;

import android.view.MotionEvent;

import com.obvimex.chimp.data.stores.CaptureBrowseEvents;
import com.obvimex.chimp.ui.components.ShareDialog;

import rx.functions.Action1;

class EndCardTile$3
    implements Action1<MotionEvent> {

  final EndCardTile tile;

  EndCardTile$3(EndCardTile tile)
  {
    super();
    this.tile = tile;
  }

  public void call(MotionEvent motionevent)
  {
    onShareClicked(motionevent);
  }

  public void onShareClicked(MotionEvent motionevent)
  {
    tile.metricsStore.trackCommunityBrowse(CaptureBrowseEvents.browse_playback_endcard_share, tile.seed.getValue());
    // May return null, which the check below handles by skipping the dialog.
    ShareDialog shareDialog = ShareDialog.createForContext(ShareDialog.class, tile.getContext());
    if((shareDialog != null) && (tile.seed.getValue() != null))
    {
      shareDialog.shareable.setValue(tile.seed.getValue());
      shareDialog.show();
    }
  }
}
