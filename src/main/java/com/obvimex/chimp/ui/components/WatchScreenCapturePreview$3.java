/*
 * Applies the showCloseButton property to the close button. When the property is false it uses
 * GONE rather than INVISIBLE, so the hidden button takes no layout space.
 */
package com.obvimex.chimp.ui.components;

import android.view.View;

import rx.functions.Action1;

class WatchScreenCapturePreview$3 implements Action1
{
   final WatchScreenCapturePreview preview;

   WatchScreenCapturePreview$3(WatchScreenCapturePreview preview)
   {
      this.preview = preview;
   }
   @Override
   public void call(Object arg0)
   {
      setCloseVisible((Boolean) arg0);
   }

   public void setCloseVisible(Boolean visible)
   {
      preview.closeButton.setVisibility(visible ? View.VISIBLE : View.GONE);
   }
}
