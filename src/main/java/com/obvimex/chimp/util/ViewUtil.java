package com.obvimex.chimp.util;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;

import com.obvimex.chimp.data.api.model.HorizontalAlign;
import com.obvimex.chimp.data.api.model.VerticalAlign;
import com.obvimex.chimp.ui.components.Component;

/**
 * General utility functionality for dealing with views.
 */
public class ViewUtil {

	/** An array containing {@link Integer#MAX_VALUE MAX_VALUE} for both dimensions. */
	private static final int[] maxSizes = { Integer.MAX_VALUE, Integer.MAX_VALUE };


	/**
	 * Cap the specified measure spec to the specified maximum size. If the element is unbounded in that direction, an AT_MOST
	 * measure spec of the specified maximum size is returned.
	 *
	 * @param spec The measure spec.
	 * @param max The maximum size to impose. Ideally, this should not be {@link Integer#MAX_VALUE MAX_VALUE} which could result
	 *            in an overflow.
	 * @return The capped measure spec.
	 */
	public static int capMeasureSpec(int spec, int max) {
		int size = MeasureSpec.getSize(spec);
		int mode = MeasureSpec.getMode(spec);
		int result;
		if (mode == MeasureSpec.EXACTLY || mode == MeasureSpec.AT_MOST) {
			// The mode is kept and only the size shrinks. For example, EXACTLY 800 with a max of
			// 500 becomes EXACTLY 500, while AT_MOST 300 stays AT_MOST 300.
			result = MeasureSpec.makeMeasureSpec(Math.min(size, max), mode);
		} else {
			// An UNSPECIFIED spec has no size of its own, so it becomes an AT_MOST bound of max.
			result = MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
		}
		return result;
	}

	/**
	 * Convert an HTML fragment into a string with linked URLs using the specified
	 * {@link Linkify Linkify} mask.
	 *
	 * @param rawHtml The HTML markup to convert.
	 * @param mask The {@code Linkify} mask.
	 * @return The converted markup
	 * @see Linkify, {@link Html#fromHtml(String)}
	 */
	@SuppressWarnings("deprecation")
	public static Spannable htmlToLinkedText(String rawHtml, int mask) {
		Spanned spanned = Html.fromHtml(rawHtml);
		// Linkify.addLinks with a mask first removes every URLSpan already on the text, so the
		// links from the HTML markup have to be captured here, before that call.
		URLSpan[] urlSpans = spanned.getSpans(0, spanned.length(), URLSpan.class);
		Spannable spannable = new SpannableString(spanned);
		Linkify.addLinks(spannable, mask);

		// Make sure we didn't overwrite any HTML links.
		for (URLSpan span : urlSpans) {
			// Puts each original HTML link back at the offsets it had before linkifying. The
			// offsets still match because the SpannableString keeps the same text.
			spannable.setSpan(span, spanned.getSpanStart(span), spanned.getSpanEnd(span), 0);
		}

		return spannable;
	}

	/**
	 * Apply a vertical alignment to a {@link RelativeLayout} layout parameters instance.
	 *
	 * @param layoutParams The layout parameters.
	 * @param align The alignment.
	 */
	public static void applyVerticalAlign(RelativeLayout.LayoutParams layoutParams, VerticalAlign align) {
		if (align == null) {
			// A null alignment falls back to middle.
			align = VerticalAlign.middle;
		}
		switch (align) {
		case top:
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
			// Passing 0 removes a rule. The other two vertical rules are cleared so that reusing
			// the same params with a new alignment leaves no conflicting rule behind.
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
			layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);
			break;

		case middle:
			layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
			break;

		case bottom:
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
			layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);
			break;
		}
	}

	/**
	 * Apply a horizontal alignment to a {@link RelativeLayout} layout parameters instance.
	 *
	 * @param layoutParams The layout parameters.
	 * @param align The alignment.
	 */
	public static void applyHorizontalAlign(RelativeLayout.LayoutParams layoutParams, HorizontalAlign align) {
		if (align == null) {
			// A null alignment falls back to center. Each case below clears the other two
			// horizontal rules for the same reason as in the vertical case.
			align = HorizontalAlign.center;
		}
		switch (align) {
		case left:
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
			layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
			break;

		case center:
			layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
			break;

		case right:
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
			layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
			break;
		}
	}

	/**
	 * Apply an aspect ratio to a view, but only if exactly one dimension measure spec is EXACTLY (i.e. the aspect ratio can be
	 * safely applied to the other). Note that if both are AT_MOST, nothing is done and the measure specs are left unchanged,
	 * thereby trusting the client to set a valid ratio. If both are EXACTLY, they are also left unchanged, and it is assumed the
	 * container views will enforce the aspect ratio.
	 *
	 * @param aspectRatio The aspect ratio (e.g. 16/9).
	 * @param view The view to apply the aspect ratio to.
	 * @param measureSpecs The measure specs.
	 */
	public static void applyAspectRatio(float aspectRatio, View view, int[] measureSpecs) {
		int width = measureSpecs[0];
		int height = measureSpecs[1];

		int horizontalPadding = view.getPaddingLeft() + view.getPaddingRight();
		int verticalPadding = view.getPaddingTop() + view.getPaddingBottom();
		int widthSpecMode = MeasureSpec.getMode(width);
		int heightSpecMode = MeasureSpec.getMode(height);

		int tw = -1, th = -1;
		if (widthSpecMode == MeasureSpec.EXACTLY && heightSpecMode != MeasureSpec.EXACTLY) {
			tw = MeasureSpec.getSize(width);
			// Only the content box is scaled, and the padding is added back afterwards. For
			// example, with a ratio of 16/9, an exact width of 1000 and paddings of 20 horizontal
			// and 10 vertical, the content height is 980 * 9 / 16 = 551.25. The cast truncates
			// that to 551, giving a height of 561.
			th = (int)(1.0 / aspectRatio * (tw - horizontalPadding)) + verticalPadding;
		}

		// The two branches can never both run. When both modes are EXACTLY, or neither is, tw and
		// th stay -1 and the specs are left unchanged.
		if (heightSpecMode == MeasureSpec.EXACTLY && widthSpecMode != MeasureSpec.EXACTLY) {
			th = MeasureSpec.getSize(height);
			tw = (int)((th - verticalPadding) * aspectRatio) + horizontalPadding;
		}

		// Both specs are rewritten as EXACTLY, so the parent gets exactly the computed size rather
		// than an upper bound.
		if (tw != -1 && th != -1) {
			measureSpecs[0] = MeasureSpec.makeMeasureSpec(tw, MeasureSpec.EXACTLY);
			measureSpecs[1] = MeasureSpec.makeMeasureSpec(th, MeasureSpec.EXACTLY);
		}
	}

	/**
	 * Set the enabled state of a view or view group and all its child components.
	 *
	 * @param view The view to enable/disable.
	 * @param enabled {@code true} to enable the view, {@code false} to disable it.
	 */
	public static void setEnabledRecursive(View view, boolean enabled) {
		// The parent is updated before its children. The recursion goes as deep as the view tree.
		setViewEnabled(view, enabled);
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup)view;
			for (int i = 0; i < group.getChildCount(); i++) {
				setEnabledRecursive(group.getChildAt(i), enabled);
			}
		}
	}

	/**
	 * Set the enabled state of a view and adjust its alpha appropriately for a visual cue.
	 *
	 * @param view The view to enable/disable.
	 * @param enabled {@code true} to enable the view, {@code false} to disable it.
	 */
	public static void setViewEnabled(View view, boolean enabled) {
		view.setEnabled(enabled);
		// This overwrites any alpha set earlier. Enabling always restores full opacity, and
		// disabling always sets 0.5.
		view.setAlpha(enabled ? 1f : 0.5f);
	}

	/**
	 * Animate the visibility of a view for a prescribed time. If the visibility differs from the current state, a simple alpha
	 * animation is applied to it.
	 *
	 * @param view The view to animate.
	 * @param visibility The target visibility.
	 */
	public static void animateVisibility(final View view, final int visibility) {
		// If the view already has the target visibility nothing happens, so calling this
		// repeatedly does not restart the animation.
		if (visibility != view.getVisibility()) {
			float startAlpha = visibility == View.VISIBLE ? 0f : 1f;
			float endAlpha = visibility != View.VISIBLE ? 0f : 1f;
			Animation animation = new AlphaAnimation(startAlpha, endAlpha);
			animation.setDuration(300L);
			if (visibility == View.VISIBLE) {
				// The view is made visible before the fade-in starts so that the fade-in can be
				// seen. When hiding, the change is deferred to onAnimationEnd so the fade-out
				// plays first.
				view.setVisibility(visibility);
			} else {
				animation.setAnimationListener(new AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
						// Do nothing.
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
						// Do nothing.
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						view.setVisibility(visibility);
					}
				});
			}
			view.startAnimation(animation);
		}
	}


	/**
	 * Animate the visibility of a {@link Component Component} for a prescribed time. If the visibility
	 * differs from the current state, a simple alpha animation is applied to it.
	 *
	 * @param component The component to animate.
	 * @param visibility The target visibility.
	 */
	public static void setComponentVisibility(Component component, int visibility) {
		animateVisibility(component.getView(), visibility);
	}

	/**
	 * Same as {@link #animateVisibility(View, int)}.
	 */
	public static void setVisibility(View view, int visibility) {
		animateVisibility(view, visibility);
	}

	/**
	 * Same as {@link #setComponentVisibility(Component, int)}.
	 */
	public static void setVisibility(Component component, int visibility) {
		setComponentVisibility(component, visibility);
	}

	/**
	 * Shows the view, or hides it so that it takes no space.
	 */
	public static void setVisible(View view, boolean visible) {
		view.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

}
