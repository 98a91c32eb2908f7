package com.obvimex.chimp.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * An RxViewPager that pages up and down: touches have their axes swapped before the pager sees
 * them, and each page is moved from the horizontal slot the pager gives it to the vertical one.
 */
public class RxVerticalViewPager extends RxViewPager {

    public RxVerticalViewPager(Context context) {
        super(context);
        init();
    }

    public RxVerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setPageTransformer(true, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // position is the page's offset in page widths. Beyond ±1 no part of the page is
                // on screen.
                if (position < -1 || position > 1) {
                    // Off screen.
                    page.setAlpha(0);
                } else {
                    page.setAlpha(1);
                    // Undo the horizontal slide, then slide by the same fraction of the height.
                    page.setTranslationX(page.getWidth() * -position);
                    page.setTranslationY(position * page.getHeight());
                }
            }
        });
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /**
     * Maps the event's y across the height to x across the width and the other way round.
     */
    private MotionEvent swapXY(MotionEvent event) {
        float width = getWidth();
        float height = getHeight();
        // For example, width 400 and height 800 map y 200 to x 100. Applied twice, the mapping
        // gives the original point back.
        float newX = (event.getY() / height) * width;
        float newY = (event.getX() / width) * height;
        event.setLocation(newX, newY);
        return event;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The disabled-swipe check in RxViewPager still applies, since super is called.
        boolean intercepted = super.onInterceptTouchEvent(swapXY(event));
        // The children get the event as it was.
        swapXY(event);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(swapXY(event));
    }
}
