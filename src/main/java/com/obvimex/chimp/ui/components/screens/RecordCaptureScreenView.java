/*
 * RelativeLayout that hosts a RecordCaptureScreen and forwards the view lifecycle to it. Every
 * constructor creates the component through RecordCaptureScreen.create, passing this view and the
 * attributes. init inflates the layout and hands the child components found by id to the screen's
 * fields. bind and unbind attach and detach the screen's two props, window attach and detach map
 * to resume and pause, and saved state passes through the component.
 */
package com.obvimex.chimp.ui.components.screens;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;
import com.obvimex.chimp.ui.components.GlowButton;
import com.obvimex.chimp.ui.components.VesselButton;
import com.obvimex.chimp.ui.components.capture.CaptureStepProgressBar;
import com.obvimex.chimp.ui.components.capture.SegmentRecorder;

public class RecordCaptureScreenView extends RelativeLayout implements IComponentView {

	public final RecordCaptureScreen component;

	public RecordCaptureScreenView(Context context) {
		super(context);
		// The context-only constructor has no attributes, so null is passed for them.
		component = (RecordCaptureScreen) RecordCaptureScreen.create(RecordCaptureScreen.class, this, null, new Object[0]);
	}

	public RecordCaptureScreenView(Context context, AttributeSet attrs) {
		super(context, attrs);
		component = (RecordCaptureScreen) RecordCaptureScreen.create(RecordCaptureScreen.class, this, attrs, new Object[0]);
	}

	public RecordCaptureScreenView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		component = (RecordCaptureScreen) RecordCaptureScreen.create(RecordCaptureScreen.class, this, attrs, new Object[0]);
	}

	public RecordCaptureScreenView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		component = (RecordCaptureScreen) RecordCaptureScreen.create(RecordCaptureScreen.class, this, attrs, new Object[0]);
	}

	@Override
	public void init(Object o, Object attrs) {
		// Inflating into this view adds the layout's children here, so the findViewById calls
		// below search within them.
		inflate(getContext(), R.layout.record_capture_screen, this);
		RecordCaptureScreen component = (RecordCaptureScreen) o;
		// Each child view is an IComponentView, and its getComponent result is cast to the field's
		// type; a mismatched view in the layout fails with ClassCastException.
		component.recorder = (SegmentRecorder) ((IComponentView) this.findViewById(R.id.recorder)).getComponent();
		component.progressBar = (CaptureStepProgressBar) ((IComponentView) this.findViewById(R.id.progress)).getComponent();
		component.captureButton = (GlowButton) ((IComponentView) this.findViewById(R.id.capture_button)).getComponent();
		component.filtersButton = (VesselButton) ((IComponentView) this.findViewById(R.id.filters)).getComponent();
		component.swapCameraButton = (VesselButton) ((IComponentView) this.findViewById(R.id.swap_camera)).getComponent();
		component.removeSegmentButton = (VesselButton) ((IComponentView) this.findViewById(R.id.remove_segment)).getComponent();
		component.nextButton = (VesselButton) ((IComponentView) this.findViewById(R.id.next_screen)).getComponent();
		component.flashButton = (VesselButton) ((IComponentView) this.findViewById(R.id.flash)).getComponent();
	}

	@Override
	public void bind(Object o) {
		RecordCaptureScreen component = (RecordCaptureScreen) o;
		// bind works on the object it is given, while unbind uses this view's own component field.
		component.captureIdProp.onAttach();
		component.canRecordProp.onAttach();
	}

	@Override
	public void unbind() {
		// Mirrors bind, detaching the same two props.
		component.captureIdProp.onDetach();
		component.canRecordProp.onDetach();
	}

	@Override
	public Object getComponent() { return component; }

	@Override
	public void superOnLayout(boolean changed, int left, int top, int right, int bottom) { super.onLayout(changed, left, top, right, bottom); }
	@Override
	public void superOnMeasure(int widthMeasureSpec, int heightMeasureSpec) { super.onMeasure(widthMeasureSpec, heightMeasureSpec); }
	@Override
	public void superOnDraw(Canvas canvas) { super.onDraw(canvas); }
	@Override
	public void thisSetMeasuredDimension(int measuredWidth, int measuredHeight) { setMeasuredDimension(measuredWidth, measuredHeight); }

	@Override
	public Parcelable onSaveInstanceState() {
		// The component wraps the RelativeLayout's saved state; on restore it unwraps the state
		// before passing it to super.
		return component.saveState(super.onSaveInstanceState());
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		super.onRestoreInstanceState(component.restoreState(state));
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();

		// resume runs after the view is attached and pause runs before it detaches, so the
		// component only runs while the view is in a window.
		component.resume();
	}

	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);

		// component is assigned only after the super constructor returns, so visibility calls that
		// arrive earlier are skipped.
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
