/*
 * Holds image stickers and text sticker styles, and finds image stickers by id through a map that
 * is built lazily.
 */
package com.obvimex.chimp.data.api.model.lion;

import com.obvimex.chimp.data.api.model.community.ImageSticker;
import com.obvimex.chimp.data.api.model.community.TextStickerStyle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LionStickerCollection {

  public List<ImageSticker> images;
  public List<TextStickerStyle> texts;

  private Map<String, ImageSticker> idToSticker;

  /**
   * The map is built on the first call where images is non-null. While images is null the method
   * returns null and tries again on the next call. On duplicate ids the later sticker wins.
   */
  public ImageSticker imageStickerById(String id) {
    if (idToSticker == null && images != null) {
      idToSticker = new HashMap<>();
      for (int i = 0; i < images.size(); i++) {
        ImageSticker sticker = images.get(i);
        idToSticker.put(sticker.id, sticker);
      }
    }
    return idToSticker != null ? idToSticker.get(id) : null;
  }

}
