/*
 * RelativeLayout that hosts a VesselToolbarContent component and forwards view callbacks to it.
 * Each constructor creates the component through VesselToolbarContent.create, passing this view
 * and the attribute set. init then inflates the toolbar layout and hands the component its child
 * views, while bind and unbind attach and detach the three Boolean props. Measuring and layout are
 * routed into the component, which can reach the superclass versions through the superOn* methods.
 * Window attach and detach, visibility changes, configuration changes and saved state are relayed
 * to it as well.
 */
package com.obvimex.chimp.ui.components;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;
import com.obvimex.chimp.ui.views.BisonButton;

public class VesselToolbarContentView extends RelativeLayout implements IComponentView {

    public final VesselToolbarContent component;

    public VesselToolbarContentView(Context context) {
        super(context);
        component = VesselToolbarContent.create(VesselToolbarContent.class, this, null);
    }

    public VesselToolbarContentView(Context context, AttributeSet attr) {
        super(context, attr);
        component = VesselToolbarContent.create(VesselToolbarContent.class, this, attr);
    }

    public VesselToolbarContentView(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
        component = VesselToolbarContent.create(VesselToolbarContent.class, this, attr);
    }

    public VesselToolbarContentView(Context context, AttributeSet attr, int defStyleAttr, int defStyleRes) {
        super(context, attr, defStyleAttr, defStyleRes);
        component = VesselToolbarContent.create(VesselToolbarContent.class, this, attr);
    }

    @Override
    public void init(Object object, Object attr) {
        // Inflating into this view comes first because the findViewById lookups below only find
        // the children once the layout is attached here.
        View.inflate(getContext(), R.layout.vessel_toolbar_content, this);
        final VesselToolbarContent obj = (VesselToolbarContent) object;

        // Title, menu and cast are component views, so the component object is taken from each of
        // them; the logo is used directly as a BisonButton view.
        obj.title = (VesselText) ((IComponentView) findViewById(R.id.title)).getComponent();
        obj.logoButton = (BisonButton) findViewById(R.id.logo_button);
        obj.menuButton = (ToolbarMenuButton) ((IComponentView) findViewById(R.id.menu_button)).getComponent();
        obj.castButton = (CastButton) ((IComponentView) findViewById(R.id.cast_button)).getComponent();
    }

    @Override
    public void bind(Object object) {
        VesselToolbarContent obj = (VesselToolbarContent) object;
        // Each prop gets onAttach here and the matching onDetach in unbind.
        obj.showMenu.onAttach();
        obj.showLogo.onAttach();
        obj.canShowCast.onAttach();
    }

    @Override
    public void unbind() {
        component.showMenu.onDetach();
        component.showLogo.onDetach();
        component.canShowCast.onDetach();
    }

    @Override
    public Object getComponent() {
        return component;
    }

    @Override
    public void superOnLayout(boolean changed, int l, int t, int r, int b) {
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
        component.layoutContent(changed, l, t, r, b);
    }
    /**
     * Measuring goes through measureContent, which sets the title margin before it calls
     * measureSuper.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        component.measureContent(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * saveState wraps the superclass state; onRestoreInstanceState hands the result of
     * restoreState to the superclass, so restoreState must give back what the superclass saved.
     */
    @Override
    public Parcelable onSaveInstanceState() {
        return component.saveState(super.onSaveInstanceState());
    }

    @Override
    public void onRestoreInstanceState(Parcelable parcelable) {
        super.onRestoreInstanceState(component.restoreState(parcelable));
    }

    /**
     * super runs before resume on attach, and pause runs before super on detach, so the two calls
     * mirror each other.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        component.resume();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // component is assigned only after the superclass constructor returns, so a visibility
        // callback during construction would see null; this check skips it.
        if (component != null) {
            component.notifyVisibility(visibility);
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        component.notifyConfiguration(newConfig);
    }

    @Override
    public void onDetachedFromWindow() {
        component.pause();
        super.onDetachedFromWindow();
    }

}
