package com.obvimex.chimp.ui;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The app's fonts, loaded from assets on first use and then kept. The number is the weight; the
 * mscon fonts are the condensed cut; bison is the icon font.
 */
public enum VesselFont {
    bison("fonts/bison.ttf"),
    ms300("fonts/ms300.ttf"),
    ms500("fonts/ms500.ttf"),
    ms700("fonts/ms700.ttf"),
    ms900("fonts/ms900.ttf"),
    mscon300("fonts/mscon300.ttf"),
    mscon500("fonts/mscon500.ttf"),
    mscon700("fonts/mscon700.ttf");

    public final String assetPath;
    private Typeface typeface;

    VesselFont(String assetPath) {
        this.assetPath = assetPath;
    }

    /**
     * Synchronized so that concurrent first calls load the asset only once. Each constant keeps
     * its own typeface for the life of the process.
     */
    public synchronized Typeface getTypeface(Context context) {
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), assetPath);
        }
        return typeface;
    }

    /**
     * The font of that name, for example "ms700" from a font attribute or a font_ms700 tag.
     */
    public static VesselFont fromString(String name) {
        // valueOf throws IllegalArgumentException for a name that matches no constant, case
        // included, and NullPointerException for null.
        return valueOf(name);
    }
}
