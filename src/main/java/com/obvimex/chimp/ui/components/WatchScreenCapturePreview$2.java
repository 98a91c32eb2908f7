/*
 * Hides the whole preview by setting its view to GONE when the close button is tapped; the
 * MotionEvent is not inspected.
 */
package com.obvimex.chimp.ui.components;

import android.view.MotionEvent;
import android.view.View;

import com.obvimex.chimp.util.ViewUtil;

import rx.functions.Action1;

class WatchScreenCapturePreview$2 implements Action1
{
   final WatchScreenCapturePreview preview;

   WatchScreenCapturePreview$2(WatchScreenCapturePreview preview)
   {
      this.preview = preview;
   }
   @Override
   public void call(Object arg0)
   {
      onCloseTapped((MotionEvent) arg0);
   }

   public void onCloseTapped(MotionEvent motionEvent)
   {
      ViewUtil.setVisibility(preview.view, View.GONE);
   }
}
