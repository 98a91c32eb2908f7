/*
 * Opens the capture for the seed held by this callback when the title text emits a touch; the
 * MotionEvent itself is not inspected.
 */
package com.obvimex.chimp.ui.components;

import android.view.MotionEvent;

import com.obvimex.chimp.data.api.model.community.CaptureSeed;

import rx.functions.Action1;

class WatchScreenCapturePreview$7 implements Action1
{
   final WatchScreenCapturePreview preview;
   final CaptureSeed seed;

   WatchScreenCapturePreview$7(WatchScreenCapturePreview preview, CaptureSeed seed)
   {
      this.preview = preview;
      this.seed = seed;
   }
   @Override
   public void call(Object arg0)
   {
      onTitleTapped((MotionEvent) arg0);
   }

   public void onTitleTapped(MotionEvent motionEvent)
   {
      preview.openCapture(seed);
   }
}
