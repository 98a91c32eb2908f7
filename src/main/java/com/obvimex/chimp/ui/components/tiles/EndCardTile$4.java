/*
 * Handles a touch on the browse button by sending a back press to the tile's activity.
 */
package com.obvimex.chimp.ui.components.tiles;

import android.view.MotionEvent;

import rx.functions.Action1;

class EndCardTile$4
    implements Action1<MotionEvent> {

  final EndCardTile tile;

  EndCardTile$4(EndCardTile tile)
  {
    super();
    this.tile = tile;
  }

  public void call(MotionEvent motionevent)
  {
    onBackClicked(motionevent);
  }

  public void onBackClicked(MotionEvent motionevent)
  {
    tile.getActivity().onBackPressed();
  }
}
