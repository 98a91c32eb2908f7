/*
 * Hosts a BrowseScreen component inside a vertical LinearLayout and passes Android view callbacks
 * on to it. Each constructor creates the component through Component.create, passing this view and
 * any XML attributes. init inflates the layout and hands the toolbar and nested Browse component
 * to the screen. bind and unbind attach and detach the link property. Saved state, window
 * attachment, visibility and configuration changes are also forwarded to the component.
 */
package com.obvimex.chimp.ui.components.screens;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;
import com.obvimex.chimp.ui.components.Browse;
import com.obvimex.chimp.ui.components.Component;
import com.obvimex.chimp.ui.views.VesselToolbar;

public class BrowseScreenView extends LinearLayout implements IComponentView {
    
    /**
     * Created once in the constructor; the rest of the view reaches the screen logic only through
     * this field.
     */
    public final BrowseScreen component;
    
    public Object getComponent() {
        return component;
    }
    
    public BrowseScreenView(Context context) {
        super(context);
        
        // Code-only construction has no AttributeSet, so null goes to Component.create.
        component = (BrowseScreen) Component.create(BrowseScreen.class, this, null);
    }
    
    public BrowseScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        component = (BrowseScreen) Component.create(BrowseScreen.class, this, attrs);
    }
    
    public BrowseScreenView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        
        component = (BrowseScreen) Component.create(BrowseScreen.class, this, attrs);
    }
    
    public BrowseScreenView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        
        component = (BrowseScreen) Component.create(BrowseScreen.class, this, attrs);
    }
    
    public void init(Object target, Object extra) {
        // The layout is inflated into this view, so the findViewById calls below search only its
        // own children.
        inflate(getContext(), R.layout.browse_screen, this);
    
        BrowseScreen screen = (BrowseScreen) target;
        screen.toolbar = (VesselToolbar)findViewById(R.id.toolbar);
        // The browse child is itself a component view, so the Browse component is taken from it
        // through getComponent rather than used as the view.
        screen.browse = (Browse)((IComponentView)findViewById(R.id.browse)).getComponent();
    }
    
    public void bind(Object target) {
        ((BrowseScreen) target).link.onAttach();
    }
    
    public void unbind() {
        component.link.onDetach();
    }
    
    // Parcelable
    
    @Override
    public Parcelable onSaveInstanceState() {
        // The component wraps the LinearLayout's own saved state, so restore must unwrap it before
        // the superclass sees it.
        return component.saveState(super.onSaveInstanceState());
    }
    
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // restoreState is expected to return the inner state that super.onSaveInstanceState
        // produced.
        super.onRestoreInstanceState(component.restoreState(state));
    }
    
    // Laying out and drawing
    
    public void superOnLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }
    
    public void superOnMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    
    public void superOnDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
    
    /**
     * Public wrapper because setMeasuredDimension is protected on View.
     */
    public void thisSetMeasuredDimension(int width, int height) {
        setMeasuredDimension(width, height);
    }
    
    // Window attachment and visibility
    
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes only after the superclass has finished attaching, so the component starts with
        // the view already in a window.
        component.resume();
    }
    
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        
        // component is final but is still null if this callback runs before the constructor
        // assigns it.
        if (component != null) {
            component.notifyVisibility(visibility);
        }
    }
    
    protected void onConfigurationChanged(Configuration newConfiguration) {
        component.notifyConfiguration(newConfiguration);
    }
    
    public void onDetachedFromWindow() {
        // Pauses before the superclass detach, while the view is still attached.
        component.pause();
        super.onDetachedFromWindow();
    }
}
