/*
 * Tap handler for a CoverMastheadTile. It logs the item tap and ignores the touch details.
 */
package com.obvimex.chimp.ui.components.tiles;

import android.view.MotionEvent;

import rx.functions.Action1;

class CoverMastheadTile$3 implements Action1<MotionEvent> {
  final CoverMastheadTile tile;

  CoverMastheadTile$3(CoverMastheadTile tile) {
    this.tile = tile;
  }

  @Override
  public void call(MotionEvent motionEvent) {
    onTap(motionEvent);
  }

  private void onTap(MotionEvent motionEvent) {
    // The MotionEvent is not used, so a tap on the media and a tap on the play button are logged
    // in the same way.
    tile.logItemTap();
  }
}
