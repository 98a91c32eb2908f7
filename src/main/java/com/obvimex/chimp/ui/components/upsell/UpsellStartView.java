/*
 * Hosts the UpsellStart component in a LinearLayout and hands both measuring and layout to it.
 * Each constructor creates the component with this view and its attributes. init inflates the
 * start layout and stores the tiles RecyclerView itself, plus the components behind the skip
 * button and the two header texts. bind and unbind handle only the view model, window attach and
 * detach resume and pause the component, and saved state passes through it.
 */
package com.obvimex.chimp.ui.components.upsell;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;
import com.obvimex.chimp.ui.components.VesselButton;
import com.obvimex.chimp.ui.components.VesselText;

public class UpsellStartView extends LinearLayout implements IComponentView {

    public final UpsellStart component;

    public UpsellStartView(Context context) {
        super(context);
        this.component = UpsellStart.create(UpsellStart.class, this, null, new Object[0]);
    }

    public UpsellStartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.component = UpsellStart.create(UpsellStart.class, this, attrs, new Object[0]);
    }

    public UpsellStartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.component = UpsellStart.create(UpsellStart.class, this, attrs, new Object[0]);
    }

    public UpsellStartView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.component = UpsellStart.create(UpsellStart.class, this, attrs, new Object[0]);
    }

    @Override
    public void init(Object component, Object context) {
        UpsellStart comp = (UpsellStart) component;
        View.inflate(getContext(), R.layout.upsell_start, this);
        // tiles is stored as the RecyclerView itself, not a component, since UpsellStart sets its
        // layout manager, decoration, adapter and layout params directly.
        comp.tiles = ((RecyclerView)findViewById(R.id.tiles));
        comp.skipButton = ((VesselButton)((IComponentView)findViewById(R.id.skip_button)).getComponent());
        comp.headerText = ((VesselText)((IComponentView)findViewById(R.id.header_text)).getComponent());
        comp.headerBody = ((VesselText)((IComponentView)findViewById(R.id.header_body)).getComponent());
    }

    @Override
    public void bind(Object component) {
        UpsellStart comp = (UpsellStart) component;
        comp.viewModel.bind();
    }

    @Override
    public void unbind() {
        component.viewModel.unbind();
    }

    @Override
    public Object getComponent() {
        return component;
    }

    @Override
    public void superOnLayout(boolean changed, int l, int t, int r, int b) {
        // superOnLayout and superOnMeasure expose the LinearLayout behaviour that the onLayout and
        // onMeasure overrides below no longer call themselves.
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public void superOnMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void superOnDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void thisSetMeasuredDimension(int width, int height) {
        setMeasuredDimension(width, height);
    }


    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Layout goes through the component, whose layoutChildren passes the same bounds on to
        // layoutSuper.
        this.component.layoutChildren(changed, l, t, r, b);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Android requires onMeasure to end with a measured size; measureTiles calls measureSuper
        // on every path, including when the width is 0.
        this.component.measureTiles(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        return component.saveState(super.onSaveInstanceState());
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(component.restoreState(state));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        component.resume();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Covers the callback arriving before the final field is assigned during superclass
        // construction.
        if(component != null)
        {
            component.notifyVisibility(visibility);
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        component.notifyConfiguration(newConfig);
    }

    @Override
    public void onDetachedFromWindow() {
        // Pause comes before the superclass detach, mirroring resume after attach.
        component.pause();
        super.onDetachedFromWindow();
    }
}
