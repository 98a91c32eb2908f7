/*
 * Turns the preview video's source on or off as allowVideo changes, always using the seed this
 * callback was created with.
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.data.api.model.community.CaptureSeed;

import rx.functions.Action1;

class WatchScreenCapturePreview$5 implements Action1
{
   final WatchScreenCapturePreview preview;
   final CaptureSeed seed;

   WatchScreenCapturePreview$5(WatchScreenCapturePreview preview, CaptureSeed seed)
   {
      this.preview = preview;
      this.seed = seed;
   }
   @Override
   public void call(Object arg0)
   {
      onAllowVideoChanged((Boolean) arg0);
   }

   public void onAllowVideoChanged(Boolean allow)
   {
      if (allow)
      {
         // The URI is set before the source is enabled, and on disable the source is switched off
         // before the URI is cleared. In both directions the source is never enabled while the URI
         // is null.
         preview.video.videoUri.setValue(preview.captureUploadStore.getSourceUri(seed));
         preview.video.sourceEnabled.setValue(true);
      }
      else
      {
         preview.video.sourceEnabled.setValue(false);
         preview.video.videoUri.setValue(null);
      }
   }
}
