/*
 * A text span that draws and measures with a given Typeface and, optionally, a fixed text size.
 * Where the paint's previous style asks for bold or italic and the new typeface lacks it, the span
 * imitates the missing style with fake bold or a skew.
 */
package com.obvimex.chimp.ui.views;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class CustomTypefaceSpan extends TypefaceSpan {
    private final Typeface typeface;
    private final float textSize;

    public CustomTypefaceSpan(Typeface typeface) {
        // A size of 0 leaves the paint's own text size alone, since applyStyle only sets sizes
        // above zero.
        this(typeface, 0);
    }

    public CustomTypefaceSpan(Typeface typeface, float textSize) {
        // The family name passed here is not what renders, because applyStyle sets the typeface on
        // the paint directly.
        super("");
        this.typeface = typeface;
        this.textSize = textSize;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyStyle(ds);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyStyle(paint);
    }

    private void applyStyle(Paint paint) {
        Typeface oldStyle = paint.getTypeface();
        int oldStyleValue = oldStyle != null ? oldStyle.getStyle() : 0;
        // These are the style bits that were requested but are missing from the new typeface. For
        // example, with a BOLD_ITALIC paint (3) and a BOLD typeface (1), 3 & ~1 = 2, so only
        // italic is faked.
        int fakeStyle = oldStyleValue & ~typeface.getStyle();

        if ((fakeStyle & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fakeStyle & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }

        paint.setTypeface(typeface);
        paint.setFlags(paint.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);

        if (textSize > 0) {
            paint.setTextSize(textSize);
        }
    }
}
