/*
 * A ProgressBar whose shorter constructors fall back to the platform's horizontal bar style
 * attribute and a zero style resource, chaining down to the four-argument constructor.
 */
package com.obvimex.chimp.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** Variant of {@link ProgressBar} that defaults to the horizontal bar style. */
public class DeterminateProgressBar extends ProgressBar {

    public DeterminateProgressBar(Context context) {
        this(context, null);
    }

    public DeterminateProgressBar(Context context, AttributeSet attrs) {
        // A view built in code or from XML without its own style draws a horizontal bar.
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public DeterminateProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public DeterminateProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

}
