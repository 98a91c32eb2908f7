/*
 * Android view that hosts a ThreadSeedOverlay component and acts as its IComponentView. Each
 * constructor builds the component with the create factory. init inflates the overlay layout and
 * stores the avatar, title, background and container in the component. bind and unbind attach and
 * detach both properties. Window, visibility, configuration and saved-state callbacks are
 * forwarded to the component.
 */
package com.obvimex.chimp.ui.components.tiles;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;
import com.obvimex.chimp.ui.components.Avatar;
import com.obvimex.chimp.ui.components.VesselText;

public class ThreadSeedOverlayView extends FrameLayout implements IComponentView {

	public final ThreadSeedOverlay component;

	// CONSTRUCTORS

	public ThreadSeedOverlayView(Context context) {
		super(context);
		// The component is created only after the FrameLayout constructor has run; this
		// single-argument form passes no attributes.
		this.component = (ThreadSeedOverlay) ThreadSeedOverlay.create(ThreadSeedOverlay.class, this, null, new Object[0]);
	}

	public ThreadSeedOverlayView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.component = (ThreadSeedOverlay) ThreadSeedOverlay.create(ThreadSeedOverlay.class, this, attrs, new Object[0]);
	}

	public ThreadSeedOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.component = (ThreadSeedOverlay) ThreadSeedOverlay.create(ThreadSeedOverlay.class, this, attrs, new Object[0]);
	}

	public ThreadSeedOverlayView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		this.component = (ThreadSeedOverlay) ThreadSeedOverlay.create(ThreadSeedOverlay.class, this, attrs, new Object[0]);
	}

	// COMPONENT VIEW METHODS

	@Override
	public void init(final Object component, Object context) {
		ThreadSeedOverlay thisComponent = (ThreadSeedOverlay) component;

		final Context viewContext = getContext();

		// Inflating with this as root adds the layout's children to this view, so the lookups
		// below find them.
		View.inflate(viewContext, R.layout.thread_seed_overlay, this);

		// The avatar and title children must be IComponentView instances, or the cast throws; a
		// missing id leads to a NullPointerException.
		thisComponent.avatar = (Avatar) ((IComponentView) this.findViewById(R.id.avatar)).getComponent();
		thisComponent.title = (VesselText) ((IComponentView) this.findViewById(R.id.title)).getComponent();
		// The background and container are plain views that the visibility action toggles, so no
		// component is pulled from them.
		thisComponent.background = this.findViewById(R.id.background);
		thisComponent.container = (LinearLayout) this.findViewById(R.id.container);
	}

	@Override
	public void bind(Object component) {
		ThreadSeedOverlay thisComponent = (ThreadSeedOverlay) component;

		thisComponent.seedProp.onAttach();
		// Both properties are attached, matching the two subscriptions the component makes in
		// onBind.
		thisComponent.showOverlayProp.onAttach();
	}

	@Override
	public void unbind() {
		this.component.seedProp.onDetach();
		// Detaching mirrors bind, one call per property.
		this.component.showOverlayProp.onDetach();
	}

	@Override
	public Object getComponent() {
		return this.component;
	}

	@Override
	public void superOnLayout(boolean changed, int l, int t, int r, int b) {
		// These methods expose FrameLayout's protected layout, measure, draw and
		// measured-dimension calls through the interface.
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

	// VIEW LIFECYCLE METHODS

	@Override
	public Parcelable onSaveInstanceState() {
		// let parent classes save their state
		Parcelable superState = super.onSaveInstanceState();

		// hand the parent state to the component
		return component.saveState(superState);
	}

	/**
	 * Restore reverses the save order: the component takes its part first and returns the state
	 * FrameLayout then restores.
	 */
	@Override
	public void onRestoreInstanceState(Parcelable state) {
		// let the component take back its state
		state = component.restoreState(state);

		// let parent classes restore their state
		super.onRestoreInstanceState(state);
	}

	@Override
	public void onAttachedToWindow() {
		// The component resumes only after the framework attach has finished.
		super.onAttachedToWindow();

		// let the component know it has been attached
		component.resume();
	}

	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		// The null check covers calls that arrive before the constructor has assigned component.
		if (component != null) {
			component.notifyVisibility(visibility);
		}
	}

	@Override
	protected void onConfigurationChanged(Configuration newConfiguration) {
		// The new configuration is forwarded to the component only.
		component.notifyConfiguration(newConfiguration);
	}

	@Override
	public void onDetachedFromWindow() {
		// let the component know it is being detached
		component.pause();

		// The component pauses before the framework detach, the reverse of resume after attach.
		super.onDetachedFromWindow();
	}
}
