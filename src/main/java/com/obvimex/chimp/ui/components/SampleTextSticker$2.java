/*
 * Handler subscribed to a SampleTextSticker's selected prop; it receives each Boolean value and
 * branches on whether the sticker is selected.
 */
package com.obvimex.chimp.ui.components;

import rx.functions.Action1;

class SampleTextSticker$2
  implements Action1
{
  final SampleTextSticker sticker;
  
  SampleTextSticker$2(SampleTextSticker param1)
  {
    sticker = param1;
  }

  public void call(Object aObject)
  {
    onSelectedChanged((Boolean)aObject);
  }
  
  public void onSelectedChanged(Boolean isSelected) {
    if (isSelected) {

    }
  }
}
