/*
 * Hosts a DataUsageScreen component inside a ScrollView and passes Android view callbacks on to
 * it. Each constructor creates the component with Component.create, giving it this view and any
 * XML attributes. init inflates the data usage layout and hands the screen its toolbar, two
 * preference list components and info text component. bind and unbind attach and detach the link
 * property. Saved state, window attachment, visibility and configuration changes are forwarded to
 * the component.
 */
package com.obvimex.chimp.ui.components.screens;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;
import com.obvimex.chimp.ui.components.Component;
import com.obvimex.chimp.ui.components.PlaybackPreferenceList;
import com.obvimex.chimp.ui.components.VesselText;
import com.obvimex.chimp.ui.views.VesselToolbar;

public class DataUsageScreenView extends ScrollView implements IComponentView {
    
    /**
     * Assigned once in the constructor and used by all the callbacks below.
     */
    public final DataUsageScreen component;
    
    public Object getComponent() {
        return component;
    }
    
    public DataUsageScreenView(Context context) {
        super(context);
        
        // Code-only construction passes null attributes to Component.create.
        component = (DataUsageScreen) Component.create(DataUsageScreen.class, this, null);
    }
    
    public DataUsageScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        component = (DataUsageScreen) Component.create(DataUsageScreen.class, this, attrs);
    }
    
    public DataUsageScreenView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        
        component = (DataUsageScreen) Component.create(DataUsageScreen.class, this, attrs);
    }
    
    public DataUsageScreenView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        
        component = (DataUsageScreen) Component.create(DataUsageScreen.class, this, attrs);
    }
    
    public void init(Object target, Object extra) {
        // The layout is inflated into the ScrollView itself, so its root becomes the scroll view's
        // content.
        inflate(getContext(), R.layout.data_usage_screen, this);
    
        DataUsageScreen screen = (DataUsageScreen) target;
        // The toolbar is used as a plain view, while the other three children are component views
        // whose components are taken out.
        screen.toolbar = (VesselToolbar)findViewById(R.id.toolbar);
        screen.wifiPreferenceList = (PlaybackPreferenceList)((IComponentView)findViewById(R.id.wifi_preference_list)).getComponent();
        screen.cellPreferenceList = (PlaybackPreferenceList)((IComponentView)findViewById(R.id.cell_preference_list)).getComponent();
        // Each of these child views must implement IComponentView, or the cast throws.
        screen.infoText = (VesselText)((IComponentView)findViewById(R.id.info)).getComponent();
    }
    
    public void bind(Object target) {
        ((DataUsageScreen) target).link.onAttach();
    }
    
    public void unbind() {
        // Detaches the link property of this view's own component, the counterpart of bind.
        component.link.onDetach();
    }
    
    // Parcelable
    
    @Override
    public Parcelable onSaveInstanceState() {
        // Stores the ScrollView state, including its scroll position, inside the component's saved
        // state.
        return component.saveState(super.onSaveInstanceState());
    }
    
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // restoreState has to return the ScrollView's inner state so that super can restore it.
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
    
    public void thisSetMeasuredDimension(int width, int height) {
        setMeasuredDimension(width, height);
    }
    
    // Window attachment and visibility
    
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes after the superclass attach, so the component is active only while the view is
        // in a window.
        component.resume();
    }
    
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        
        // The final field is still null if this callback runs before the constructor has assigned
        // it.
        if (component != null) {
            component.notifyVisibility(visibility);
        }
    }
    
    protected void onConfigurationChanged(Configuration newConfiguration) {
        // Only the component is told about the new configuration; no superclass handler runs here.
        component.notifyConfiguration(newConfiguration);
    }
    
    public void onDetachedFromWindow() {
        // Pauses while the view is still attached, before the superclass detaches it.
        component.pause();
        super.onDetachedFromWindow();
    }
}
