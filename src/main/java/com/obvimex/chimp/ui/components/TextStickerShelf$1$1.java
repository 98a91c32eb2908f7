/*
 * Maps each style emitted by the shelf's selection subject to whether it equals the style this
 * sticker was built for. The result drives the sticker's selected flag.
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.core.util.ObjectUtil;
import com.obvimex.chimp.data.api.model.community.TextStickerStyle;

import rx.functions.Func1;

class TextStickerShelf$1$1 implements Func1<TextStickerStyle, Boolean> {

  final TextStickerStyle style;
  final TextStickerShelf$1 parent;

  TextStickerShelf$1$1(TextStickerShelf$1 parent, TextStickerStyle textStickerstyle) {
    this.parent = parent;
    style = textStickerstyle;
  }

  @Override public Boolean call(TextStickerStyle textStickerStyle) {
    return ObjectUtil.equalsNullSafe(textStickerStyle, style);
  }
}
