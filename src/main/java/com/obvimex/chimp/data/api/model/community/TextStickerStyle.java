package com.obvimex.chimp.data.api.model.community;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.obvimex.chimp.ui.components.TextCore;

/**
 * A text sticker style from the app config's sticker collection: text and background colours as
 * "#RRGGBB" or "#AARRGGBB".
 */
public class TextStickerStyle {
    public String id;
    public String textColor;
    public String backgroundColor;

    /**
     * Shows the display's text in this style.
     */
    public void apply(Context context, TextCore<? extends TextView> display) {
        TextView view = display.getView();
        // Without a text colour the view keeps the colour it already has.
        if (textColor != null) {
            view.setTextColor(Color.parseColor(textColor));
        }
        // The background is always reset, to transparent when none is given. Color.parseColor
        // throws IllegalArgumentException for a string it cannot parse.
        view.setBackgroundColor(backgroundColor != null ? Color.parseColor(backgroundColor) : Color.TRANSPARENT);
    }
}
