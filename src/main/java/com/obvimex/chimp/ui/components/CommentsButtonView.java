/*
 * A RelativeLayout that hosts a CommentsButton component and passes its own lifecycle on to it.
 * Each constructor creates the component through CommentsButton.create, passing this view and any
 * XML attributes. init inflates the comments_button layout and gives the component its count text
 * component and icon label; bind and unbind attach and detach the component's count. The
 * super-prefixed methods and thisSetMeasuredDimension let the component call the layout's own
 * layout, measure and draw steps. Window attach and detach resume and pause the component, and
 * saved state passes through the component's saveState and restoreState.
 */
package com.obvimex.chimp.ui.components;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;

public class CommentsButtonView extends RelativeLayout implements IComponentView {

    /**
     * Assigned only after the superclass constructor returns, so any callback the superclass makes
     * during construction sees null here; onVisibilityChanged guards against that.
     */
    public final CommentsButton component;
    
    public CommentsButtonView(Context context) {
        super(context);
        // Without an AttributeSet, null is passed for the attributes, along with an empty argument
        // array.
        component = (CommentsButton) CommentsButton.create(CommentsButton.class, this, null, new Object[0]);
    }

    public CommentsButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        component = (CommentsButton) CommentsButton.create(CommentsButton.class, this, attrs, new Object[0]);
    }

    public CommentsButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        component = (CommentsButton) CommentsButton.create(CommentsButton.class, this, attrs, new Object[0]);
    }

    public CommentsButtonView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        component = (CommentsButton) CommentsButton.create(CommentsButton.class, this, attrs, new Object[0]);
    }

    @Override
    public void init(Object component, Object attrs) {
        
        // Inflating with this view as the root adds the layout's children here, so this call must
        // come before the findViewById lookups below.
        inflate(getContext(), R.layout.comments_button, this);
        
        CommentsButton buttonComponent = (CommentsButton) component;
                
        // The count view is itself a component view, so its component is fetched, cast to
        // VesselText and stored, rather than the view itself.
        buttonComponent.countText = (VesselText)((IComponentView)this.findViewById(R.id.comments_button_count)).getComponent();
        
        buttonComponent.label = (TextView)this.findViewById(R.id.comment_icon);
        
    }

    @Override
    public void bind(Object component) {
        CommentsButton buttonComponent = (CommentsButton) component;
        
        // The count is attached here and detached in unbind, so the two calls are expected to come
        // in pairs.
        buttonComponent.count.onAttach();
        
    }

    @Override
    public void unbind() {
        
        // Uses the field, which is the component created in the constructor, rather than an
        // argument.
        component.count.onDetach();
    }

    @Override
    public Object getComponent() {
        return component;
    }

    @Override
    public void superOnLayout(boolean changed, int size1, int size2, int size3, int size4) {
        super.onLayout(changed, size1, size2, size3, size4);
    }

    @Override
    public void superOnMeasure(int width, int height) {
        super.onMeasure(width, height);
    }

    @Override
    public void superOnDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void thisSetMeasuredDimension(int width, int height) {
        setMeasuredDimension(width, height);
    }
    
    /** state saving **/

    @Override
    public Parcelable onSaveInstanceState() {
        // The component wraps the superclass state, and restore unwraps it before handing the rest
        // to the superclass, so the two methods must stay symmetric.
        return component.saveState(super.onSaveInstanceState());
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(component.restoreState(state));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resume runs after the superclass attach, and pause in onDetachedFromWindow runs before
        // the superclass detach, so the two are mirrored.
        component.resume();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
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
