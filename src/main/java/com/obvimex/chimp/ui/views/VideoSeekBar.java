/*
 * Seek bar that draws a stroked rectangle around its track, underneath the standard drawing.
 * initialize prepares the paint, converts the 1 dp stroke and 2 dp inset to pixels, reads the
 * track height from a dimension and removes padding. onMeasure recomputes the rectangle from the
 * measured size. onDraw paints the rectangle before the superclass draws the track and thumb.
 */
package com.obvimex.chimp.ui.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.obvimex.android.R;
import com.obvimex.chimp.core.util.DisplayUtil;

/**
 * Seek bar that draws a stroked outline around its track.
 */
public class VideoSeekBar extends SeekBar {
    private Rect hightLightRect;
    private Paint strokePaint;

    private int verticalInset;
    private int seekBarHeight;
    private int strokeWidth;

    public VideoSeekBar(Context context) {
        super(context);
        initialize();
    }

    public VideoSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public VideoSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public VideoSeekBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize();
    }

    // Sets up the outline paint and sizes
    private void initialize() {
        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(0x66ffffff);

        hightLightRect = new Rect(0, 0, 0, 0);

        strokeWidth = DisplayUtil.dpToPx(1, getContext());
        verticalInset = DisplayUtil.dpToPx(2, getContext());

        strokePaint.setStrokeWidth(strokeWidth);

        seekBarHeight = getResources().getDimensionPixelSize(R.dimen.video_control_seek_bar_height);

        // Zero padding lets the track span the full width, matching the rectangle that runs from 0
        // to the measured width.
        setPadding(0, 0, 0, 0);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();

        // Centers a band of seekBarHeight in the measured height, then widens it by stroke and
        // inset on each side. For example, height 48, track 8, stroke 3 and inset 6 give a
        // rectangle from 11 to 37.
        int top = (getMeasuredHeight() - seekBarHeight) / 2;
        int bottom = top + seekBarHeight;

        hightLightRect.set(0, top - strokeWidth - verticalInset, width,
            bottom + strokeWidth + verticalInset);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        canvas.drawRect(hightLightRect, strokePaint);

        super.onDraw(canvas);
    }
}
