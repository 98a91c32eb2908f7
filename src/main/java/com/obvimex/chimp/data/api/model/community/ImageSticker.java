package com.obvimex.chimp.data.api.model.community;

import android.content.Context;

import com.obvimex.chimp.ui.components.Component;
import com.obvimex.chimp.ui.components.capture.ImageStickerDisplay;
import com.obvimex.chimp.ui.components.capture.Sticker;

/**
 * An image sticker from the app config's sticker collection.
 */
public class ImageSticker {
    public String id;
    public String url;
    /**
     * Width over height.
     */
    public float aspectRatio;

    /**
     * A new sticker display showing this sticker.
     */
    public Sticker<ImageStickerDisplay> createSample(Context context) {
        // The display is created for the given context and then shown this sticker through its
        // sticker prop; the display itself is the returned Sticker.
        ImageStickerDisplay display = Component.createForContext(ImageStickerDisplay.class, context);
        display.sticker.setValue(this);
        return display;
    }
}
