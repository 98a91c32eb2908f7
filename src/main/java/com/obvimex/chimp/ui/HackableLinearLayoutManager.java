package com.obvimex.chimp.ui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import rx.functions.Func1;

import timber.log.Timber;

/**
 * Exposes non-public LinearLayoutManager members by reflection, looked up by name. If the support
 * library renames them, these calls throw RuntimeException.
 */
public class HackableLinearLayoutManager extends LinearLayoutManager {

	/**
	 * Static, because the Field and Method belong to the class and are shared by all instances.
	 */
	private static Method ensureLayoutStateMethod = null;
	private static Field orientationHelperField = null;
	// Cached OrientationHelper, cleared whenever the orientation changes
	private OrientationHelper orientationHelper = null;

	public HackableLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
		super(context, orientation, reverseLayout);
	}

	@Override
	public void setOrientation(int orientation) {
		// Force a lookup the next time we request the OrientationHelper
		orientationHelper = null;
		super.setOrientation(orientation);
	}

	public OrientationHelper getOrientationHelper() {
		if (orientationHelper == null) {
			// The mOrientationHelper member of LinearLayoutManager is not public, so it is read by reflection.
			try {
				if (orientationHelperField == null) {
					orientationHelperField = LinearLayoutManager.class.getDeclaredField("mOrientationHelper");
					orientationHelperField.setAccessible(true);
				}
				// If the field still holds null, nothing is cached and the next call looks again.
				orientationHelper = (OrientationHelper) orientationHelperField.get(this);
			} catch (Throwable e) {
				Timber.e(e, "Error getting field mOrientationHelper");
				throw new RuntimeException(e);
			}
		}
		return orientationHelper;
	}

	public void callEnsureLayoutState() {
		// Calls the non-public ensureLayoutState of LinearLayoutManager by reflection
		if (ensureLayoutStateMethod == null) {
			try {
				ensureLayoutStateMethod = LinearLayoutManager.class.getDeclaredMethod("ensureLayoutState");
				ensureLayoutStateMethod.setAccessible(true);
			} catch (NoSuchMethodException e) {
				Timber.e(e, "Error finding method ensureLayoutState");
				throw new RuntimeException(e);
			}
		}
		try {
			ensureLayoutStateMethod.invoke(this);
		} catch (Throwable e) {
			Timber.e(e, "error calling ensureLayoutState");
			throw new RuntimeException(e);
		}
	}

	public int findPosition(Func1<View, Boolean> match) {
		View view = findViewMatching(match);
		return view != null ? getPosition(view) : -1;
	}

	/**
	 * Finds a child view matching the provided matcher.
	 * Of the matching children it picks the one with the most visible area in the layout bounds; a null matcher matches every child.
	 */
	public View findViewMatching(final Func1<View, Boolean> match) {
		View result = null;
		// Called before the helper is read. If getOrientationHelper gives null, null is returned.
		callEnsureLayoutState();
		OrientationHelper helper = getOrientationHelper();
		if (helper != null) {
			int layoutStartPosition = helper.getStartAfterPadding();
			int layoutEndPosition = helper.getEndAfterPadding();
			int largestOverlapArea = 0;
			for (int i = 0; i < getChildCount(); i++) {
				final View child = getChildAt(i);
				if (match != null) {
					if (!match.call(child)) {
						continue;
					}
				}
				final int startPosition = helper.getDecoratedStart(child);
				final int endPosition = helper.getDecoratedEnd(child);
				// Touching the layout edges counts as overlap. With layout 0..1000 and a child at
				// -200..300, the overlap is 300.
				if (startPosition <= layoutEndPosition && endPosition >= layoutStartPosition) {
					// This child overlaps the layout bounds
					final int childStart = Math.max(layoutStartPosition, startPosition);
					final int childEnd = Math.min(layoutEndPosition, endPosition);
					// Find the match that takes the most space within the layout bounds
					int childDimension = childEnd - childStart;
					// The strict > lets the first child win ties, and result == null lets a
					// zero-overlap match still be returned.
					if (result == null || childDimension > largestOverlapArea) {
						result = child;
						largestOverlapArea = childDimension;
					}
				}
			}
		}
		return result;
	}
}
