/*
 * Wires a next_video_splash layout into a NextVideoSplash component and keeps the component in
 * step with the view's life. Each constructor passes the view and any XML attributes to
 * NextVideoSplash.create and keeps the result as component. init fills the component's view fields
 * from the inflated children, and bind and unbind switch its viewModel prop on and off. Save,
 * restore, attach, detach, visibility and configuration calls are each handed on to the component.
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

/**
 * Android view that hosts a NextVideoSplash component and passes its lifecycle callbacks on to it.
 */
public class NextVideoSplashView extends RelativeLayout implements IComponentView {
	/**
	 * Set once in whichever constructor runs, so it is still null while the superclass constructor
	 * executes.
	 */
	public final NextVideoSplash component;

	public NextVideoSplashView(Context context) {
		super(context);
		Object component = NextVideoSplash.create(NextVideoSplash.class, this, null);
		this.component = (NextVideoSplash) component;

	}
	public NextVideoSplashView(Context context, AttributeSet attrs) {
		super(context, attrs);
		Object component = NextVideoSplash.create(NextVideoSplash.class, this, attrs);
		this.component = (NextVideoSplash) component;

	}
	public NextVideoSplashView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		Object component = NextVideoSplash.create(NextVideoSplash.class, this, attrs);
		this.component = (NextVideoSplash) component;

	}
	public NextVideoSplashView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
		Object component = NextVideoSplash.create(NextVideoSplash.class, this, attrs);
		this.component = (NextVideoSplash) component;

	}

	/**
	 * Inflates next_video_splash, then hands the children to the splash; background_image must host
	 * a component.
	 */
	public void init(Object component, Object attrs) {
		// Inflating into this view must come first, since the findViewById calls below only see
		// children once the layout is attached here.
		View.inflate(getContext(), R.layout.next_video_splash, this);
		final NextVideoSplash typedComponent = (NextVideoSplash) component;

		// The background image is itself a component view, so its MediaElement component is stored
		// rather than the Android view.
		typedComponent.nextImage = (MediaElement) ((IComponentView) findViewById(R.id.background_image)).getComponent();
		typedComponent.upNext = (TextView) findViewById(R.id.up_next);
		typedComponent.nextButton = findViewById(R.id.next_button);
		typedComponent.replayButton = findViewById(R.id.replay_button);
	}

	public void bind(Object component) {
		final NextVideoSplash typedComponent = (NextVideoSplash) component;


		// Binding the viewModel prop is what later leads to bindViewModel; unbind clears the same
		// prop's subscriptions.
		typedComponent.viewModel.onBind();
	}

	public void unbind() {
		// Uses the field rather than a parameter, so it detaches the prop of the component this
		// view created.
		this.component.viewModel.onUnbind();

	}

	public Object getComponent() {
		return component;
	}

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
		// The parent's state is saved first and then handed to the component to wrap with its own.
		return component.saveState(super.onSaveInstanceState());
	}
	public void onRestoreInstanceState(Parcelable state) {
		// This reverses saving: the component takes out its part and returns the parent's state,
		// which only then goes to the superclass.
		super.onRestoreInstanceState(component.restoreState(state));
	}
	
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		component.resume();
	};
		
	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		// Skips a visibility callback that arrives during the superclass constructor, before
		// component is assigned.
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
		// Pausing before the superclass detaches mirrors onAttachedToWindow, which resumes only
		// after the superclass has attached.
		component.pause();
		super.onDetachedFromWindow();
	}


}
