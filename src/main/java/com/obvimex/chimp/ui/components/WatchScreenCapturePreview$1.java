/*
 * Resizes a WatchScreenCapturePreview's children when it reports a non-empty size. Only the
 * incoming height is used: DisplayUtil.sizeForRatio derives a size at screenRatio, and the overlay
 * height, title text size and title top padding are fixed fractions of the derived height. For a
 * derived height of 500 px, these are 100, 55 and 75 px.
 */
package com.obvimex.chimp.ui.components;

import android.view.ViewGroup;

import com.obvimex.chimp.core.Size;
import com.obvimex.chimp.core.util.DisplayUtil;

import rx.functions.Action1;

class WatchScreenCapturePreview$1 implements Action1
{
   final WatchScreenCapturePreview preview;

   WatchScreenCapturePreview$1(WatchScreenCapturePreview preview)
   {
      this.preview = preview;
   }
   @Override
   public void call(Object arg0)
   {
      applySize((Size) arg0);
   }

   public void applySize(Size size)
   {
      size = DisplayUtil.sizeForRatio(WatchScreenCapturePreview.screenRatio, size.height);
      preview.video.setSize(size.width, size.height);
      preview.overlayImage.setSize(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (size.height * 0.2f));
      preview.titleText.setTextSizePx((int) (size.height * 0.11f));
      preview.titleText.setTopPadding((int) (size.height * 0.15f));

   }
}
