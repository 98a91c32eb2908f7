/*
 * Hosts an AssetImage component in an AssetImageLayout. Each constructor creates the component,
 * and bind and unbind attach and detach its asset and enabled props. Lifecycle callbacks and saved
 * state are forwarded to the component, and the super* hooks expose the layout's default behaviour
 * to it. init inflates nothing and wires no children.
 */
package com.obvimex.chimp.ui.components;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import com.obvimex.chimp.core.component.IComponentView;
import com.obvimex.chimp.ui.views.AssetImageLayout;

public class AssetImageView extends AssetImageLayout implements IComponentView {

	/**
	 * Assigned in every constructor, so it is set once construction finishes.
	 */
	public final AssetImage component;

	public AssetImageView(Context context) {
		super(context);
		// No XML attributes exist for the code-only constructor, so null is passed.
		component = (AssetImage) Component.create(AssetImage.class, this, null);
	}

	public AssetImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		component = (AssetImage) Component.create(AssetImage.class, this, attrs);
	}

	public AssetImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		component = (AssetImage) Component.create(AssetImage.class, this, attrs);
	}
	
	public AssetImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		component = (AssetImage) Component.create(AssetImage.class, this, attrs);
	}

	@Override
	public void init(Object component, Object data) {
		AssetImage assetImage = (AssetImage) component;
	}

    @Override
    public void bind(Object component) {
        AssetImage assetImage = (AssetImage) component;
        assetImage.asset.onAttach();
        assetImage.enabled.onAttach();
    }

    @Override
    public void unbind() {
        component.asset.onDetach();
        component.enabled.onDetach();
    }

	@Override
	public Object getComponent() { return component; }

	// Make the following overriden functions available to the component:
	@Override
	public void superOnLayout(boolean changed, int l, int t, int r, int b) { super.onLayout(changed, l, t, r, b); }
	@Override
	public void superOnMeasure(int widthMeasureSpec, int heightMeasureSpec) { super.onMeasure(widthMeasureSpec, heightMeasureSpec); }
	@Override
	public void superOnDraw(Canvas canvas) { super.onDraw(canvas); }
	@Override
	public void thisSetMeasuredDimension(int measuredWidth, int measuredHeight) { setMeasuredDimension(measuredWidth, measuredHeight); }

    /**
     * Lifecycle events
     */
    @Override
    public Parcelable onSaveInstanceState() {
        // The component wraps the superclass state, and restoring passes restoreState's result
        // back to the superclass, so the two calls must mirror each other.
        return component.saveState(super.onSaveInstanceState());
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(component.restoreState(state));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resume comes after the superclass attach, and pause before the superclass detach.
        component.resume();
    }

	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		// Guards against a visibility callback during the superclass constructor, before component
		// is assigned.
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
