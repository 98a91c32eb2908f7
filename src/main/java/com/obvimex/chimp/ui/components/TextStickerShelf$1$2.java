/*
 * Touch handler for one sample sticker. Each touch event it receives pushes its captured style
 * into the shelf's selection subject, which updates the samples' selected state and the shelf's
 * observers.
 */
package com.obvimex.chimp.ui.components;

import android.view.MotionEvent;

import com.obvimex.chimp.data.api.model.community.TextStickerStyle;

import rx.functions.Action1;

class TextStickerShelf$1$2 implements Action1<MotionEvent> {

  final TextStickerStyle style;
  final TextStickerShelf$1 parent;

  TextStickerShelf$1$2(TextStickerShelf$1 parent, TextStickerStyle textStickerstyle) {
    this.parent = parent;
    style = textStickerstyle;
  }

  @Override public void call(MotionEvent motionEvent) {
    parent.shelf.styleSubject.onNext(style);
  }
}
