package com.obvimex.chimp.ui.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.obvimex.chimp.ui.model.IViewPager;
import com.obvimex.chimp.ui.rx.CompositeOnPageChangeListener;

import rx.Observable;

/**
 * A ViewPager whose selected page can be observed, and whose swiping can be turned off so that
 * only setCurrentItem changes the page.
 */
public class RxViewPager extends ViewPager implements IViewPager {

    /**
     * One listener, added in each constructor. It also supplies the current page.
     */
    private final CompositeOnPageChangeListener pageChanges = new CompositeOnPageChangeListener(this);
    private boolean swipeDisabled = false;

    public RxViewPager(Context context) {
        super(context);
        addOnPageChangeListener(pageChanges);
    }

    public RxViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(pageChanges);
    }

    public void setSwipeDisabled(boolean swipeDisabled) {
        this.swipeDisabled = swipeDisabled;
    }

    /**
     * The current page, then each newly selected page.
     */
    public Observable<Integer> getCurrentItemRx() {
        return pageChanges.observe();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // When swiping is disabled, touches are neither intercepted nor consumed, so children get
        // them and the pager never drags. setCurrentItem still changes the page.
        return !swipeDisabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !swipeDisabled && super.onTouchEvent(event);
    }
}
