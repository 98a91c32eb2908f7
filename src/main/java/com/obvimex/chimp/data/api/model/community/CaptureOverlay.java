package com.obvimex.chimp.data.api.model.community;

/**
 * A sticker placed on a capture. Positions and sizes are fractions of the shorter side of the
 * cropped video; rotation is in radians.
 */
public class CaptureOverlay {
    /**
     * The image sticker's id; null for text.
     */
    public String id;
    /**
     * "sticker" for an image sticker, "text" for a text sticker.
     */
    public String type;
    public float scale;
    public float rotation;
    public float originalWidth;
    public float originalHeight;
    public Center center;
    public TextStickerMetadata text;

    public boolean isImageSticker() {
        // Called on the constant, so a null type is neither an image nor a text sticker.
        return "sticker".equals(type);
    }

    public boolean isTextSticker() {
        return "text".equals(type);
    }

    public static class Center {
        public float x;
        public float y;
    }

    public static class TextStickerMetadata {
        public String content;
        public TextStickerStyle style;
        /**
         * Boxed, so a size missing from the JSON reads as null, not 0.
         */
        public Float relativeFontSize;
        public Float relativeTextWidth;
    }
}
