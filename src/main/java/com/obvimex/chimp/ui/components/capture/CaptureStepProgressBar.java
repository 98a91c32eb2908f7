/*
 * Progress bar component that paints white 2dp divider lines between capture steps on top of the
 * normal bar. stepSizes are in the same units as the view's max, which onBind sets through the max
 * prop to 10000.
 */
package com.obvimex.chimp.ui.components.capture;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.obvimex.android.R;
import com.obvimex.chimp.ui.props.Prop;

import java.util.Collections;
import java.util.List;

public class CaptureStepProgressBar extends CaptureProgressBar {
	public Prop<List<Integer>> stepSizes = new Prop<>(Collections.<Integer>emptyList());
	private Paint strokePaint;

	@Override
	protected void onInit() {
		super.onInit();

		strokePaint = new Paint();
		strokePaint.setStrokeWidth(dpToPixels(2));
		strokePaint.setColor(getColor(R.color.vessel_white));
	}

	@Override
	public void onBind() {
		super.onBind();
		max.setValue(10000);
	}

	public void drawStepDividers(final Canvas canvas) {
		drawSuper(canvas);

		final int width = canvas.getWidth();
		final int height = canvas.getHeight();

		final List<Integer> stepSizes = this.stepSizes.getValue();
		final long max = view.getMax();

		if (stepSizes != null) {
			int totalLengthFromSteps = 0;

			// No divider is drawn after the last step
			for (int i = 0; i < stepSizes.size() - 1; i++) {
				totalLengthFromSteps += stepSizes.get(i);
				// Each divider sits at the running total over max, scaled to the width. With width
				// 500, steps 2500, 5000 and 2500, and max 10000, lines fall at x 125 and 375, and
				// none after the last step.
				final int currentLength = (int) (width * ((float) totalLengthFromSteps / max));
				canvas.drawLine(currentLength, 0, currentLength, height, strokePaint);
			}
		}
	}
}
