/*
 * Hosts a CaptureCommentsScreen component inside a LinearLayout and passes Android view callbacks
 * on to it. Each constructor creates the component with Component.create, giving it this view and
 * any XML attributes. init inflates the capture comments layout and looks up two child component
 * views, the comments section and the capture preview, then stores their components on the screen.
 * bind and unbind attach and detach the capture property. Saved state, window attachment,
 * visibility and configuration changes are forwarded to the component.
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
import com.obvimex.chimp.ui.components.CommentsSection;
import com.obvimex.chimp.ui.components.Component;
import com.obvimex.chimp.ui.components.tiles.CapturePreviewDisplay;

public class CaptureCommentsScreenView extends LinearLayout implements IComponentView {
    
    /**
     * The single screen instance tied to this view, assigned in whichever constructor runs.
     */
    public final CaptureCommentsScreen component;
    
    public Object getComponent() {
        return component;
    }
    
    public CaptureCommentsScreenView(Context context) {
        super(context);
        
        // No AttributeSet exists for code-only construction, so null goes to Component.create.
        component = (CaptureCommentsScreen) Component.create(CaptureCommentsScreen.class, this, null);
    }
    
    public CaptureCommentsScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        component = (CaptureCommentsScreen) Component.create(CaptureCommentsScreen.class, this, attrs);
    }
    
    public CaptureCommentsScreenView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        
        component = (CaptureCommentsScreen) Component.create(CaptureCommentsScreen.class, this, attrs);
    }
    
    public CaptureCommentsScreenView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        
        component = (CaptureCommentsScreen) Component.create(CaptureCommentsScreen.class, this, attrs);
    }
    
    public void init(Object target, Object extra) {
        // Must run before the lookups below, because the child views exist only after inflation.
        inflate(getContext(), R.layout.capture_comments_screen, this);
    
        CaptureCommentsScreen screen = (CaptureCommentsScreen) target;
        // The child view found here must implement IComponentView, or the cast throws. The screen
        // keeps the child's component, not the view.
        screen.commentsSection = (CommentsSection)((IComponentView)findViewById(R.id.comments_section)).getComponent();
        screen.capturePreview = (CapturePreviewDisplay)((IComponentView)findViewById(R.id.capture_preview)).getComponent();
    }
    
    public void bind(Object target) {
        ((CaptureCommentsScreen) target).capture.onAttach();
    }
    
    public void unbind() {
        // Uses the component field instead of a target argument, so it always detaches this view's
        // own screen.
        component.capture.onDetach();
    }
    
    // Parcelable
    
    @Override
    public Parcelable onSaveInstanceState() {
        // The component wraps LinearLayout's saved state, and restore unwraps it in the reverse
        // order.
        return component.saveState(super.onSaveInstanceState());
    }
    
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The superclass receives whatever restoreState returns, which is expected to be the inner
        // LinearLayout state.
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
        // Resumes after the superclass attach so the component runs only while the view is in a
        // window.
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
        // Pauses before the superclass detaches the view, the reverse of the order used when
        // attaching.
        component.pause();
        super.onDetachedFromWindow();
    }
}
