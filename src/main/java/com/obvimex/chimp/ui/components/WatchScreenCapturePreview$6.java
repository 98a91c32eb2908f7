/*
 * Opens the capture for the seed held by this callback when the video emits a touch; the
 * MotionEvent itself is not inspected.
 */
package com.obvimex.chimp.ui.components;

import android.view.MotionEvent;

import com.obvimex.chimp.data.api.model.community.CaptureSeed;

import rx.functions.Action1;

class WatchScreenCapturePreview$6 implements Action1
{
   final WatchScreenCapturePreview preview;
   final CaptureSeed seed;

   WatchScreenCapturePreview$6(WatchScreenCapturePreview preview, CaptureSeed seed)
   {
      this.preview = preview;
      this.seed = seed;
   }
   @Override
   public void call(Object arg0)
   {
      onVideoTapped((MotionEvent) arg0);
   }

   public void onVideoTapped(MotionEvent motionEvent)
   {
      preview.openCapture(seed);
   }
}
