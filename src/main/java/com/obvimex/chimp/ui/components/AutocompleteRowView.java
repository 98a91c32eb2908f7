/*
 * Hosts an AutocompleteRow component in a LinearLayout. Each constructor creates the component,
 * and init inflates the row layout and hands the component its media element and title. bind and
 * unbind attach and detach the item prop. Lifecycle callbacks and saved state are forwarded to the
 * component, and the super* hooks expose the layout's defaults to it.
 */
package com.obvimex.chimp.ui.components;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;

public class AutocompleteRowView extends LinearLayout implements IComponentView {

	/**
	 * Assigned in every constructor, so it is set once construction finishes.
	 */
	public final AutocompleteRow component;

	public AutocompleteRowView(Context context) {
		super(context);
		// The code-only constructor has no attributes, so null is passed.
		component = (AutocompleteRow) Component.create(AutocompleteRow.class, this, null);
	}

	public AutocompleteRowView(Context context, AttributeSet attrs) {
		super(context, attrs);
		component = (AutocompleteRow) Component.create(AutocompleteRow.class, this, attrs);
	}

	public AutocompleteRowView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		component = (AutocompleteRow) Component.create(AutocompleteRow.class, this, attrs);
	}
	
	public AutocompleteRowView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		component = (AutocompleteRow) Component.create(AutocompleteRow.class, this, attrs);
	}

	@Override
	public void init(Object component, Object data) {
		// Inflation must precede the lookups below, or findViewById returns null and the following
		// calls fail.
		View.inflate(getContext(), R.layout.autocomplete_row, this);

		AutocompleteRow row = (AutocompleteRow) component;
		// media_element and title must be IComponentView instances in the layout; the row stores
		// their components, which AutocompleteRow.onInit then configures.
		row.mediaElement = (MediaElement) ((IComponentView)findViewById(R.id.media_element)).getComponent();
		row.title = (VesselText) ((IComponentView)findViewById(R.id.title)).getComponent();
	}

    @Override
    public void bind(Object component) {
        ((AutocompleteRow) component).item.onAttach();
    }

    @Override
    public void unbind() {
        // Detaches this view's own component, while bind works on the component passed in.
        component.item.onDetach();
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
        // back to the superclass, so both calls must stay symmetric.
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
		// Covers a visibility callback during the superclass constructor, before component is
		// assigned.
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
