/*
 * Applies each style emitted by a SampleTextSticker's style prop: it styles the sticker, resets
 * the sample text, tilts the view and enables grow-on-tap.
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.android.R;
import com.obvimex.chimp.data.api.model.community.TextStickerStyle;

import rx.functions.Action1;

class SampleTextSticker$1
  implements Action1
{
  final SampleTextSticker sticker;
  
  SampleTextSticker$1(SampleTextSticker param1)
  {
    sticker = param1;
  }

  public void call(Object aObject)
  {
    applyStyle((TextStickerStyle)aObject);
  }
  
  
  public void applyStyle(TextStickerStyle style) {
    style.apply(sticker.getContext(), sticker);
    // The sample string resource replaces the text after the style is applied.
    sticker.setText((CharSequence) sticker.getString(R.string.sticker_sample_text));
    // Rotation is in degrees, and a negative value turns the view counterclockwise, ten degrees
    // here.
    sticker.getView().setRotation(-10);
    sticker.growOnTap();
  }
}
