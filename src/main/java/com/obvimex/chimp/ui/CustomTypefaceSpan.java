package com.obvimex.chimp.ui;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * CustomTypefaceSpan applies a given typeface to a span of text,
 * optionally with a text size and a text color.
 */
public class CustomTypefaceSpan extends TypefaceSpan {

	private final Typeface typeface;
	private final float textSize;
	private final int textColor;

	/**
	 * @param typeface The typeface to apply to this span
	 */
	public CustomTypefaceSpan(Typeface typeface) {
		this(typeface, 0f, 0);
	}

	public CustomTypefaceSpan(Typeface typeface, float textSize) {
		this(typeface, textSize, 0);
	}


	public CustomTypefaceSpan(Typeface typeface, float textSize, int textColor) {
		// The family name goes unused, because applyStyle sets the Typeface directly.
		super("");
		this.typeface = typeface;
		this.textSize = textSize;
		this.textColor = textColor;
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
		Typeface old = paint.getTypeface();
		int oldStyle = old != null ? old.getStyle() : 0;
		// Style bits the surrounding text asks for but the typeface lacks are faked. A BOLD_ITALIC
		// paint over a NORMAL typeface gets fake bold plus a -0.25 skew.
		int fake = oldStyle & ~typeface.getStyle();

		if ((fake & Typeface.BOLD) != 0) {
			paint.setFakeBoldText(true);
		}

		if ((fake & Typeface.ITALIC) != 0) {
			paint.setTextSkewX(-0.25f);
		}

		paint.setTypeface(typeface);
		paint.setFlags(paint.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		// 0 means keep the paint's own size or colour, so a colour value of 0 can't be set through
		// this span.
		if(textSize > 0) paint.setTextSize(textSize);
		if(textColor != 0) paint.setColor(textColor);
	}
}
