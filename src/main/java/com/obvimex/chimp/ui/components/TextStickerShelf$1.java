/*
 * Builds the shelf's sample stickers once the sticker collection arrives. For each text style it
 * creates a sample view and ties the sample's selected flag to the shelf's selection subject. It
 * also routes the sample's touches back into that subject.
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.data.api.model.community.TextStickerStyle;
import com.obvimex.chimp.data.api.model.lion.LionStickerCollection;

import java.util.List;

import rx.functions.Action1;

class TextStickerShelf$1 implements Action1<LionStickerCollection> {

  final TextStickerShelf shelf;

  TextStickerShelf$1(TextStickerShelf shelf) {
    this.shelf = shelf;
  }

  @Override public void call(LionStickerCollection stickers) {
    addStickers(stickers);
  }

  public void addStickers(LionStickerCollection stickers) {
    List<TextStickerStyle> styles = stickers.texts;
    // An empty list adds no samples and leaves the selection subject without a value, so observers
    // of the selected style receive nothing.
    if (styles.isEmpty()) return;
    // The first style becomes the initial selection before any sample exists. Because the subject
    // replays its latest value, each binding made below starts from it.
    shelf.styleSubject.onNext(styles.get(0));
    for (TextStickerStyle style : styles) {
      SampleTextSticker sticker = SampleTextSticker.createForContext(SampleTextSticker.class, shelf.getActivity());
      sticker.styleProp.setValue(style);
      sticker.getView().setLayoutParams(shelf.itemLayoutParams);
      sticker.growOnTap();
      // Keys include the style id so each sample gets its own selection binding and touch
      // subscription.
      shelf.bindProp(String.format("updateSelectedState|%s", style.id), shelf.styleSubject
          .map(new TextStickerShelf$1$1(this, style)), sticker.isSelectedProp);
      shelf.shelfLayout.addView(sticker.getView());
      shelf.subscribeOnce(String.format("sampleTapped|%s", style.id), sticker.touches(), new TextStickerShelf$1$2(this, style));
    }
  }
}
