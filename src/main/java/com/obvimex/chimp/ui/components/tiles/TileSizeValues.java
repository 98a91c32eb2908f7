/*
 * Holds three fixed presets of tile layout dimensions, SMALL, MEDIUM and LARGE, each a single
 * shared instance built by the package-private constructor. Every value rises or stays equal from
 * SMALL to LARGE. For example, textSize goes 14, 16, 20, playIconSize goes 28, 36, 48, and
 * titleLineSpacing stays 1.0 until LARGE raises it to 1.1.
 */
package com.obvimex.chimp.ui.components.tiles;

/**
 * The dimension values of one TileSize preset. Sizes, margins and paddings are in dp, text sizes in
 * sp; the line spacings are multipliers. minSize is the width plus height, in dp, above which a
 * tile takes this preset, so the presets rise in minSize from SMALL to LARGE.
 */
public class TileSizeValues {
    /**
     * Arguments follow the constructor's order, not the field order: after the seven text values
     * come the four right margins, then lineMargin 4, margin 8, horizontalPadding 8, endMargin 12,
     * followMargin 12, padding 8, playIconSize 28, coverLogoSize 24 and emojiSize 14.
     */
    public static final TileSizeValues SMALL = new TileSizeValues(0, 14, 1.0f, 11, 1.0f, 11, 10,
            8, 8, 8, 8, 4, 8, 8, 12, 12, 8, 28, 24, 14);
    public static final TileSizeValues MEDIUM = new TileSizeValues(400, 16, 1.0f, 12, 1.0f, 12, 11,
            12, 12, 12, 12, 6, 12, 12, 16, 16, 12, 36, 32, 16);
    public static final TileSizeValues LARGE = new TileSizeValues(700, 20, 1.1f, 14, 1.1f, 14, 12,
            16, 16, 16, 16, 8, 16, 16, 20, 20, 16, 48, 40, 20);

    /**
     * Fields are public and not final, so a write to a field of a shared preset is seen by every
     * later reader of that preset.
     */
    public int minSize;
    public int textSize;
    /**
     * Has no constructor argument of its own: the constructor copies textSize into it, so the
     * title size equals textSize in each preset (20 sp in LARGE).
     */
    public int titleTextSize;
    public float titleLineSpacing;
    public int timestampTextSize;
    public float timestampLineSpacing;
    public int durationTextSize;
    public int badgeTextSize;
    public int emojiSize;
    public int titleRightMargin;
    public int timestampRightMargin;
    public int logoRightMargin;
    public int watermarkRightMargin;
    public int margin;
    public int endMargin;
    public int lineMargin;
    public int followMargin;
    public int horizontalPadding;
    public int padding;
    public int playIconSize;
    public int coverLogoSize;

    /**
     * Package-private, so new presets can only be made from this package; emojiSize is the last
     * argument although its field is declared before the margins.
     */
    TileSizeValues(int minSize, int textSize, float titleLineSpacing, int timestampTextSize,
                   float timestampLineSpacing, int durationTextSize, int badgeTextSize,
                   int titleRightMargin, int timestampRightMargin, int logoRightMargin,
                   int watermarkRightMargin, int lineMargin, int margin, int horizontalPadding,
                   int endMargin, int followMargin, int padding, int playIconSize,
                   int coverLogoSize, int emojiSize) {
        this.minSize = minSize;
        this.textSize = textSize;
        this.titleTextSize = textSize;
        this.titleLineSpacing = titleLineSpacing;
        this.timestampTextSize = timestampTextSize;
        this.timestampLineSpacing = timestampLineSpacing;
        this.durationTextSize = durationTextSize;
        this.badgeTextSize = badgeTextSize;
        this.titleRightMargin = titleRightMargin;
        this.timestampRightMargin = timestampRightMargin;
        this.logoRightMargin = logoRightMargin;
        this.watermarkRightMargin = watermarkRightMargin;
        this.lineMargin = lineMargin;
        this.margin = margin;
        this.horizontalPadding = horizontalPadding;
        this.endMargin = endMargin;
        this.followMargin = followMargin;
        this.padding = padding;
        this.playIconSize = playIconSize;
        this.coverLogoSize = coverLogoSize;
        this.emojiSize = emojiSize;
    }
}
