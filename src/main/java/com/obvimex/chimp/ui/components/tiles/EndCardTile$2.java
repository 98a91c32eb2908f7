/*
 * Handles a tap on the end card's reply button. When the tile holds a seed, it records a reply
 * metric and posts a RecordCaptureLink for a reply capture built from the seed's itemId and id.
 * With no seed, the tap does nothing.
 */
package com.obvimex.chimp.ui.components.tiles;

import android.view.MotionEvent;

import com.obvimex.chimp.data.stores.CaptureBrowseEvents;
import com.obvimex.chimp.ui.model.links.RecordCaptureLink;

import rx.functions.Action1;

class EndCardTile$2
    implements Action1<MotionEvent> {

  final EndCardTile tile;

  EndCardTile$2(EndCardTile tile)
  {
    super();
    this.tile = tile;
  }

  public void call(MotionEvent motionevent)
  {
    onReplyClicked(motionevent);
  }

  public void onReplyClicked(MotionEvent motionevent)
  {
    if(tile.seed.getValue() != null)
    {
      tile.metricsStore.trackCommunityBrowse(CaptureBrowseEvents.browse_playback_endcard_reply, tile.seed.getValue());
      // The reply capture is created from the same seed that was just tracked, using itemId first
      // and id second.
      tile.eventStore.post(RecordCaptureLink.create(tile.captureUploadStore.createReplyCapture(tile.seed.getValue().itemId, tile.seed.getValue().id)));
    }
  }
}
