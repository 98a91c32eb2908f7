/*
 * Fills its bounds with one color, as a plain rectangle or a rounded one when cornerRadius is
 * positive. Setters are chainable and invalidate only when the value actually changes.
 * fromDrawable returns the given instance when it already is one, so a caller can update an
 * existing background in place. setAlpha and setColorFilter ignore their arguments, so only the
 * color's own alpha affects drawing.
 */
package com.obvimex.chimp.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class SharedColorDrawable extends Drawable {

	/**
	 * Reused across draws and refreshed from getBounds each time, so no RectF is allocated per
	 * frame after the first.
	 */
	private RectF cornerBounds;
	private int cornerRadius;
	private final Paint paint = new Paint();
	private int color = 0xFF000000;

	public static SharedColorDrawable fromDrawable(Drawable drawable) {
		if (drawable instanceof SharedColorDrawable) {
			return (SharedColorDrawable)drawable;
		}else {
			// Also reached for null, since instanceof is false; the new instance is not attached
			// to anything, so the caller must set it.
			return new SharedColorDrawable();
		}
	}

	public SharedColorDrawable setCornerRadius(int radius) {
		if (cornerRadius != radius) {
			cornerRadius = radius;
			invalidateSelf();
		}
		return this;
	}

	public SharedColorDrawable setColor(int newColor) {
		if (color != newColor) {
			color = newColor;
			invalidateSelf();
		}
		return this;
	}

	protected RectF getCornerBounds() {
		Rect bounds = getBounds();
		if (cornerBounds == null) {
			cornerBounds = new RectF(bounds.left, bounds.top, bounds.right, bounds.bottom);
		} else {
			cornerBounds.left = bounds.left;
			cornerBounds.top = bounds.top;
			cornerBounds.right = bounds.right;
			cornerBounds.bottom = bounds.bottom;
		}
		return cornerBounds;
	}

	@Override
	public void draw(Canvas canvas) {
		paint.setColor(color);
		// A radius of 0 or less draws a plain rectangle.
		if (cornerRadius > 0) {
			RectF cornerBounds = getCornerBounds();
			canvas.drawRoundRect(cornerBounds, cornerRadius, cornerRadius, paint);
		}else {
			canvas.drawRect(getBounds(), paint);

		}
	}

	@Override
	public void setAlpha(int alpha) {
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
	}

	@Override
	public int getOpacity() {
		return 255;
	}
}
