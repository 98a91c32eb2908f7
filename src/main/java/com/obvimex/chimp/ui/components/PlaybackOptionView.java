/*
 * Hosts a PlaybackOption component inside a RelativeLayout. Each constructor builds the component
 * with PlaybackOption.create, passing this view and the XML attributes, or null for the code-only
 * constructor. init inflates the row layout and hands its checkmark and title to that component.
 * bind and unbind attach and detach the component's bitrate prop. Window attach and detach,
 * visibility, configuration and saved-state callbacks are forwarded to the component, while the
 * superOn methods expose the RelativeLayout implementations.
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

public class PlaybackOptionView extends RelativeLayout implements IComponentView {

	public final PlaybackOption component;

	public PlaybackOptionView(Context context) {
		super(context);
		this.component = (PlaybackOption) PlaybackOption.create(PlaybackOption.class, this, null, new Object[0]);
	}

	public PlaybackOptionView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.component = (PlaybackOption) PlaybackOption.create(PlaybackOption.class, this, attrs, new Object[0]);
	}

	public PlaybackOptionView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.component = (PlaybackOption) PlaybackOption.create(PlaybackOption.class, this, attrs, new Object[0]);
	}

	public PlaybackOptionView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
		this.component = (PlaybackOption) PlaybackOption.create(PlaybackOption.class, this, attrs, new Object[0]);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void init(Object comp, Object params) {
		// Inflating with this as root puts the layout's children inside this view, so the
		// findViewById lookups below depend on running after it.
		inflate(getContext(), R.layout.playback_option, this);
		final PlaybackOption playbackOption = (PlaybackOption) comp;

		playbackOption.checkmark = findViewById(R.id.checkmark);

		// The view with id text must implement IComponentView and hold a VesselText component, or
		// these casts throw ClassCastException.
		playbackOption.title = ((VesselText) ((IComponentView) findViewById(R.id.text))
				.getComponent());

	}

	@Override
	public void bind(Object comp) {
		((PlaybackOption) comp).bitrate.onAttach();
	}

	@Override
	public void unbind() {
		// Uses this view's own component field rather than a passed argument, unlike bind.
		component.bitrate.onDetach();
	}

	@Override
	public Object getComponent() {
		return component;
	}

	@SuppressWarnings("all")
	@Override
	public void superOnLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

	@SuppressWarnings("all")
	@Override
	public void superOnMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@SuppressWarnings("all")
	@Override
	public void superOnDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	@SuppressWarnings("all")
	@Override
	public void thisSetMeasuredDimension(int width, int height) {
		setMeasuredDimension(width, height);
	}

	@SuppressWarnings("unchecked")
	@Override
	public Parcelable onSaveInstanceState() {
		// The component wraps the RelativeLayout state, and onRestoreInstanceState hands super
		// whatever restoreState returns, so the two calls must stay paired.
		return component.saveState(super.onSaveInstanceState());
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		super.onRestoreInstanceState(component.restoreState(state));
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// super runs first so the component resumes only once the view is attached.
		component.resume();
	}

	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		// The final field is assigned only after the super constructor returns, so a callback
		// reaching here during construction would see null and is skipped.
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
		// Pausing happens before super detaches, the reverse of the order in onAttachedToWindow.
		component.pause();
		super.onDetachedFromWindow();
	}
}
