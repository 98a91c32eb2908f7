/*
 * Passes each featured capture seed from the player view model to
 * WatchScreenCapturePreview.showSeed. The caller filters out null seeds before they reach this
 * callback.
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.data.api.model.community.CaptureSeed;

import rx.functions.Action1;

class WatchScreenCapturePreview$4 implements Action1
{
   final WatchScreenCapturePreview preview;

   WatchScreenCapturePreview$4(WatchScreenCapturePreview preview)
   {
      this.preview = preview;
   }
   @Override
   public void call(Object arg0)
   {
      onFeaturedSeed((CaptureSeed) arg0);
   }

   public void onFeaturedSeed(CaptureSeed seed)
   {
      preview.showSeed(seed);
   }
}
