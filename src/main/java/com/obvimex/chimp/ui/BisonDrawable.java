/*
 * Draws one glyph of the bison icon font as a square Drawable, using a TextPaint given the
 * VesselFont.bison typeface, centered alignment and anti-aliasing. setSize fixes both the
 * intrinsic size and the bounds. draw scales the text to the bounds height each time and centers
 * the glyph. setState halves the alpha last given to setAlpha whenever DisplayUtil reports the
 * state set as not enabled.
 */
package com.obvimex.chimp.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;

import com.obvimex.chimp.core.util.DisplayUtil;

public class BisonDrawable extends Drawable {

	private final Context context;
	private TextPaint paint;
	private final BisonIcon icon;
	/**
	 * Stays -1 until setSize, so both intrinsic dimensions report -1 before that, the Drawable
	 * value for having no intrinsic size.
	 */
	private int size = -1;
	/**
	 * Full alpha as last passed to setAlpha, kept apart from the paint's alpha so setState can
	 * halve it and later restore it.
	 */
	private int alpha = 255;

	public BisonDrawable (Context context, BisonIcon icon){
		this.context = context;
		this.icon = icon;

		paint = new TextPaint();

		paint.setTypeface(VesselFont.bison.getTypeface(context));
		paint.setStyle(Paint.Style.FILL);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setUnderlineText(false);
		paint.setColor(0xFFFFFFFF);
		paint.setAntiAlias(true);

	}

	public BisonDrawable setSize(int size){
		this.size = size;
		this.setBounds(0, 0, size, size);
		this.invalidateSelf();
		return this;
	}

	public BisonDrawable setColorResource(int colorResourceId){
		this.paint.setColor(ContextCompat.getColor(context, colorResourceId));
		this.invalidateSelf();
		return this;
	}

	@Override
	public int getIntrinsicHeight() { return size; }

	@Override
	public int getIntrinsicWidth() { return size; }

	@Override
	public void draw (Canvas canvas){

		// The text size follows the current bounds height, so a glyph drawn in 48-pixel bounds
		// uses a 48-pixel font.
		paint.setTextSize(getBounds().height());

		Rect bounds = new Rect();
		String text = String.valueOf(icon.glyph);
		paint.getTextBounds(text, 0, 1, bounds);

		// Baseline that centers the glyph's measured box vertically: with height 48, glyph height
		// 40 and bottom 2, y = (48-40)/2 + 40 - 2 = 42, so the box spans 4 to 44.
		float y = (((getBounds().height() - bounds.height()) / 2.0f) + bounds.height()) - bounds.bottom;
		canvas.drawText(text, getBounds().width() / 2.0f, y, paint);
	}

	@Override
	public boolean isStateful () { return true; }

	@Override
	public boolean setState (int[] stateSet){

		int pa = paint.getAlpha();
		// When not enabled the stored alpha is halved with integer division, so 255 becomes 127;
		// the return value reports whether the paint alpha changed.
		int newA = DisplayUtil.hasEnabledState(stateSet) ? alpha: alpha/2;
		paint.setAlpha(newA);

		return pa != newA;
	}

	@Override
	public void setAlpha (int alpha){
		this.alpha = alpha;
		paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter (ColorFilter cf){
		paint.setColorFilter(cf);
	}

	@Override
	public void clearColorFilter (){
		paint.setColorFilter(null);

	}

	@Override
	public int getOpacity (){
		return alpha;
	}
}
