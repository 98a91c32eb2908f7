package com.obvimex.chimp.ui.components.capture;

import android.graphics.drawable.Drawable;

import com.obvimex.chimp.ui.components.Component;
import com.obvimex.chimp.ui.props.IntegerProp;
import com.obvimex.chimp.ui.props.Prop;
import com.obvimex.chimp.ui.views.DeterminateProgressBar;

import rx.functions.Action1;

/**
 * Horizontal bar showing how far a capture has recorded or played: max, progress and the bar's
 * drawable are props written into the progress bar view.
 */
public class CaptureProgressBar extends Component<DeterminateProgressBar> {
	/**
	 * The defaults show an empty bar on a 0 to 100 scale until a caller sets either prop.
	 */
	public IntegerProp max = new IntegerProp(100);
	public IntegerProp progress = new IntegerProp(0);
	public Prop<Drawable> progressDrawable = new Prop<>(null);

	@Override
	protected void onBind() {
		super.onBind();

		// max is applied before progress, so a progress above the old max is not clipped.
		subscribeOnce("max", max.observe(), new Action1<Integer>() {
			@Override
			public void call(Integer value) {
				view.setMax(value);
			}
		});

		subscribeOnce("progress", progress.observe(), new Action1<Integer>() {
			@Override
			public void call(Integer value) {
				view.setProgress(value);
			}
		});

		subscribeOnce("progressDrawable", progressDrawable.observe(), new Action1<Drawable>() {
			@Override
			public void call(Drawable drawable) {
				view.setProgressDrawable(drawable);
			}
		});
	}

	/**
	 * Layout goes straight to layoutSuper, so the progress bar view places itself and this
	 * component adds nothing.
	 */
	public void layoutChildren(boolean changed, int left, int top, int right, int bottom) {
		layoutSuper(changed, left, top, right, bottom);
	}

	/**
	 * Measuring likewise passes unchanged to measureSuper.
	 */
	public void measureChildren(int widthMeasureSpec, int heightMeasureSpec) {
		measureSuper(widthMeasureSpec, heightMeasureSpec);
	}
}
