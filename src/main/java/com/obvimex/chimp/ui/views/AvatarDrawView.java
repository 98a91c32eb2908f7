/*
 * A View that draws a circular avatar: a bitmap clipped to an oval when one is set, otherwise a
 * filled oval with centered initials. As a Picasso Target, a finished load stores the bitmap and
 * redraws, while failed and preparing loads change nothing. The paints, initials and default sizes
 * are public fields set by the caller. The default sizes apply on any axis the parent does not
 * size exactly.
 */
package com.obvimex.chimp.ui.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class AvatarDrawView extends View implements Target {

    /**
     * circlePaint fills the oval or draws the bitmap; textPaint draws the initials and has its
     * text size reset on every draw.
     */
    public Paint circlePaint;
    public Paint textPaint;

    public Bitmap bitmap;
    public String initials;

    /**
     * Used as EXACTLY sizes for any axis whose spec is not EXACTLY or has size 0.
     */
    public int defaultWidth;
    public int defaultHeight;

    /**
     * Reused across draws so onDraw allocates nothing.
     */
    private final Rect textBounds = new Rect();
    private final Rect bitmapSrcRect = new Rect();
    private final RectF circleBounds = new RectF();
    private final Path clipPath = new Path();

    public AvatarDrawView(Context context) {
        super(context);
    }

    public AvatarDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An axis keeps the parent spec only if it is EXACTLY with a positive size; AT_MOST 500
        // with defaultWidth 48 measures 48 wide.
        int measuredWidth = 0, measuredHeight = 0;
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        }
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        }

        if (measuredWidth <= 0) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(defaultWidth, MeasureSpec.EXACTLY);
        }
        if (measuredHeight <= 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(defaultHeight, MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas c) {
        int width = getWidth();
        int height = getHeight();
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        // These hold the right and bottom content edges, not padding amounts.
        int paddingRight = width - getPaddingRight();
        int paddingBottom = height - getPaddingBottom();
        int actualWidth = paddingRight - paddingLeft;
        int actualHeight = paddingBottom - paddingTop;

        circleBounds.set(paddingLeft, paddingTop, paddingRight, paddingBottom);

        if (bitmap != null) {
            // On API 11 through 19 the view draws into a software layer before the path clip
            // below.
            if (Build.VERSION.SDK_INT <= 19 && Build.VERSION.SDK_INT >= 11) {
                setLayerType(LAYER_TYPE_SOFTWARE, null);
            }
            // The whole bitmap is scaled into the padded circle bounds, so a non-square bitmap is
            // stretched to fit.
            bitmapSrcRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            clipPath.reset();
            clipPath.addOval(circleBounds, Path.Direction.CW);
            c.clipPath(clipPath);

            c.drawBitmap(bitmap, bitmapSrcRect, circleBounds, circlePaint);
        } else {
            c.drawOval(circleBounds, circlePaint);

            if (initials != null) {
                // Text size is 60% of the content height; 100 px gives 60.
                long textSize = Math.round(0.6 * actualHeight);
                textPaint.setTextSize(textSize);
                textPaint.getTextBounds(initials, 0, initials.length(), textBounds);

                // Subtracting the exact center of the text bounds centers the glyphs, not the
                // baseline. A 100x100 box with bounds centered at (20, -22) starts the text at
                // (30, 72).
                float textX = paddingLeft + ((actualWidth / 2f) - textBounds.exactCenterX());
                float textY = paddingTop  + ((actualHeight / 2f) - textBounds.exactCenterY());
                c.drawText(initials, textX, textY, textPaint);
            }
        }
    }
    
    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        // Only a redraw is needed, because the bitmap never affects the measured size.
        this.bitmap = bitmap;
        invalidate();
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {

    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {

    }

}
