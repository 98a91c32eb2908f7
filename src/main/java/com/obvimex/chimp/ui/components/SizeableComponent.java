/*
 * Component base that can rescale its measure specs. measureSelf copies the incoming width and
 * height specs into a reusable buffer, lets ViewUtil.applyAspectRatio adjust them from sizeFactor
 * when it has a value, and passes the result to measureSuper; layoutSelf defers to the default
 * layout.
 */
package com.obvimex.chimp.ui.components;

import android.view.View;

import com.obvimex.chimp.ui.props.FloatProp;
import com.obvimex.chimp.util.ViewUtil;

/**
 * A component whose measured size can be scaled by a size factor.
 */
public class SizeableComponent<T extends View> extends Component<T> {

	public FloatProp sizeFactor = new FloatProp();
	/**
	 * Two-slot buffer reused by every measure pass: index 0 holds the width spec and index 1 the
	 * height spec.
	 */
	protected int[] size;

	public SizeableComponent() {
		this.size = new int[2];
	}

	public void layoutSelf(boolean changed, int l, int t, int r, int b) {
		layoutSuper(changed, l, t, r, b);
	}

	public void measureSelf(int width, int height) {
		size[0] = width; size[1] = height;
		// A null factor leaves the specs exactly as received.
		if(sizeFactor.getValue() != null) 
			ViewUtil.applyAspectRatio(sizeFactor.getValue(), view, size);
		measureSuper(size[0], size[1]);
	}
}
