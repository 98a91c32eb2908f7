/*
 * Hosts a CaptureAutocompleteRow component inside a RelativeLayout and passes view lifecycle
 * events to it. Each constructor creates the component through create. init inflates the row
 * layout and hands the child components for the media element, title and checkmark to it. bind and
 * unbind switch its item and selected properties on and off. Save and restore, attach, detach,
 * visibility and configuration callbacks all go to the same component.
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

public class CaptureAutocompleteRowView extends RelativeLayout implements IComponentView {
	/**
	 * Assigned once in each constructor from the object create returns; create also receives this
	 * view and the attribute set, which is null in the code-only constructor.
	 */
	public final CaptureAutocompleteRow component;

	public CaptureAutocompleteRowView(Context context) {
		super(context);
		Object component = CaptureAutocompleteRow.create(CaptureAutocompleteRow.class, this, null);
		this.component = (CaptureAutocompleteRow) component;

	}
	public CaptureAutocompleteRowView(Context context, AttributeSet attrs) {
		super(context, attrs);
		Object component = CaptureAutocompleteRow.create(CaptureAutocompleteRow.class, this, attrs);
		this.component = (CaptureAutocompleteRow) component;

	}
	public CaptureAutocompleteRowView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		Object component = CaptureAutocompleteRow.create(CaptureAutocompleteRow.class, this, attrs);
		this.component = (CaptureAutocompleteRow) component;

	}
	public CaptureAutocompleteRowView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
		Object component = CaptureAutocompleteRow.create(CaptureAutocompleteRow.class, this, attrs);
		this.component = (CaptureAutocompleteRow) component;

	}

	/**
	 * Works on the component passed in rather than on the field, which is set only after create
	 * returns. Each id must exist in the inflated layout and belong to a view implementing
	 * IComponentView, or the cast or the getComponent call fails.
	 */
	public void init(Object component, Object attrs) {
		View.inflate(getContext(), R.layout.capture_autocomplete_row, this);
		final CaptureAutocompleteRow typedComponent = (CaptureAutocompleteRow) component;

		typedComponent.mediaElement = (MediaElement) ((IComponentView) findViewById(R.id.media_element)).getComponent();
		typedComponent.titleText = (VesselText) ((IComponentView) findViewById(R.id.title)).getComponent();
		typedComponent.selectionIndicator = (VesselText) ((IComponentView) findViewById(R.id.checkmark)).getComponent();

	}

	public void bind(Object component) {
		final CaptureAutocompleteRow typedComponent = (CaptureAutocompleteRow) component;

		// bind and unbind cover the same two properties, so a property added to one needs the
		// matching call in the other.
		typedComponent.item.onBind();
		typedComponent.selected.onBind();
	}

	public void unbind() {
		this.component.item.onUnbind();
		this.component.selected.onUnbind();
	}

	public Object getComponent() {
		return component;
	}

	/**
	 * These hooks let the component run the RelativeLayout implementations directly from outside
	 * the view class.
	 */
	public void superOnLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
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

	public Parcelable onSaveInstanceState() {
		// Whatever restoreState returns is what the superclass receives, so it must yield the
		// state the superclass saved here.
		return component.saveState(super.onSaveInstanceState());
	}
	public void onRestoreInstanceState(Parcelable state) {
		super.onRestoreInstanceState(component.restoreState(state));
	}
	
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// resume runs after the base attach work and pause runs before the base detach work, so
		// the component's active period falls inside the attached period.
		component.resume();
	};
		
	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		// component is still null if this callback fires before the constructor assigns it, for
		// example from inside the superclass constructor.
		if (component != null) {
			component.notifyVisibility(visibility);
		}
	};
	
	@Override
	protected void onConfigurationChanged(Configuration newConfig) {
		component.notifyConfiguration(newConfig);
	};

	@Override
	public void onDetachedFromWindow() {
		component.pause();
		super.onDetachedFromWindow();
	}


}
