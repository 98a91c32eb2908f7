/*
 * FrameLayout that hosts a HubScrollerPager component. On init it inflates the hub_scroller_pager
 * layout into itself and hands the component the background component and vertical view pager
 * found there. Lifecycle, saved-state, visibility and configuration calls are forwarded to the
 * component. Layout and measure are not overridden, so superOnLayout and superOnMeasure just
 * expose the inherited versions. bind connects the hubs prop and attaches pageSelected, and unbind
 * releases both.
 */
package com.obvimex.chimp.ui.components;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;
import com.obvimex.chimp.ui.views.RxVerticalViewPager;

public class HubScrollerPagerView
        extends FrameLayout
        implements IComponentView {

    public final HubScrollerPager component;

    public HubScrollerPagerView(Context context) {
        super(context);
        component = Component.create(HubScrollerPager.class, this, null);
    }

    public HubScrollerPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        component = Component.create(HubScrollerPager.class, this, attrs);
    }

    public HubScrollerPagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        component = Component.create(HubScrollerPager.class, this, attrs);
    }

    public HubScrollerPagerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        component = Component.create(HubScrollerPager.class, this, attrs);
    }

    @Override public void init(Object me, Object extra) {
        // Inflation has to come first, because the lookups below find their children in this
        // layout.
        inflate(getContext(), R.layout.hub_scroller_pager, this);
        HubScrollerPager component = (HubScrollerPager) me;
        // The background child is itself a component view, so the component is taken from it
        // through IComponentView. The pager is kept as a plain view.
        component.background = (com.obvimex.chimp.ui.components.CudaBackground) ((IComponentView) findViewById(R.id.cuda_background)).getComponent();
        component.viewPager = (RxVerticalViewPager) findViewById(R.id.hub_view_pager);
    }

    @Override public void bind(Object me) {
        HubScrollerPager component = (HubScrollerPager) me;

        component.hubs.bind();
        component.pageSelected.attach();
    }

    @Override public void unbind() {
        component.hubs.unbind();
        component.pageSelected.detach();
    }

    @Override public Object getComponent() {
        return component;
    }

    @Override public void superOnLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override public void superOnMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override public void superOnDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override public void thisSetMeasuredDimension(int w, int h) {
        setMeasuredDimension(w, h);
    }

    @Override public Parcelable onSaveInstanceState() {
        return component.saveState(super.onSaveInstanceState());
    }

    @Override public void onRestoreInstanceState(Parcelable state) {
        // Unwraps the component's part before the inherited restore sees the state.
        super.onRestoreInstanceState(component.restoreState(state));
    }

    @Override public void onAttachedToWindow() {
        super.onAttachedToWindow();
        component.resume();
    }

    @Override protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Null while the superclass constructor is still running, before component is assigned.
        if (component != null) {
            component.notifyVisibility(visibility);
        }
    }

    @Override protected void onConfigurationChanged(Configuration newConfig) {
        component.notifyConfiguration(newConfig);
    }

    @Override public void onDetachedFromWindow() {
        // Pauses before the inherited detach runs.
        component.pause();
        super.onDetachedFromWindow();
    }

}
