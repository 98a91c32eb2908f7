/*
 * Plain LinearLayout host for a PlaybackPreferenceList component, built in each constructor
 * through PlaybackPreferenceList.create with this view and any XML attributes. No layout is
 * inflated, because the component adds option rows and dividers to this view itself. bind attaches
 * the mode, preference and bitrates props, and unbind detaches the same three, so props added to
 * the component need entries in both. Lifecycle, visibility, configuration and instance-state
 * callbacks are forwarded to the component, and the superOn methods give it the LinearLayout
 * implementations.
 */
package com.obvimex.chimp.ui.components;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.obvimex.chimp.core.component.IComponentView;

public class PlaybackPreferenceListView extends LinearLayout implements IComponentView {

	public final PlaybackPreferenceList component;

	public PlaybackPreferenceListView(Context context) {
		super(context);
		this.component = (PlaybackPreferenceList) PlaybackPreferenceList.create(PlaybackPreferenceList.class, this, null, new Object[0]);
	}

	public PlaybackPreferenceListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.component = (PlaybackPreferenceList) PlaybackPreferenceList.create(PlaybackPreferenceList.class, this, attrs, new Object[0]);
	}

	public PlaybackPreferenceListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.component = (PlaybackPreferenceList) PlaybackPreferenceList.create(PlaybackPreferenceList.class, this, attrs, new Object[0]);
	}

	public PlaybackPreferenceListView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
		this.component = (PlaybackPreferenceList) PlaybackPreferenceList.create(PlaybackPreferenceList.class, this, attrs, new Object[0]);
	}

	@Override
	public void init(Object comp, Object params) {
		// Only casts the component, since there are no child views to look up or hand over.
		final PlaybackPreferenceList playbackPreferenceList = (PlaybackPreferenceList) comp;

	}

	@Override
	public void bind(Object comp) {
		final PlaybackPreferenceList playbackPreferenceList = (PlaybackPreferenceList) comp;
		// The props are attached in a fixed order, mode, then preference, then bitrates, and
		// unbind detaches them in the same order.
		playbackPreferenceList.mode.onAttach();
		playbackPreferenceList.preference.onAttach();
		playbackPreferenceList.bitrates.onAttach();
	}

	@Override
	public void unbind() {
		// Works on the component field instead of an argument.
		component.mode.onDetach();
		component.preference.onDetach();
		component.bitrates.onDetach();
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
		// The parent's state is wrapped by the component and later unwrapped in
		// onRestoreInstanceState before being passed to super.
		return component.saveState(super.onSaveInstanceState());
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		super.onRestoreInstanceState(component.restoreState(state));
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The component resumes only after super has finished attaching.
		component.resume();
	}

	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		// During the super constructor the final field has not been assigned yet, so a visibility
		// callback arriving then finds null and is skipped.
		if (component != null) {
			component.notifyVisibility(visibility);
		}
	}

	@Override
	protected void onConfigurationChanged(Configuration newConfig) {
		// The new configuration goes straight to the component.
		component.notifyConfiguration(newConfig);
	}

	@Override
	public void onDetachedFromWindow() {
		// The component pauses while the view is still attached, before super detaches it.
		component.pause();
		super.onDetachedFromWindow();
	}
}
