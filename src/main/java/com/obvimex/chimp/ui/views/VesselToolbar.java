/*
 * Toolbar that removes its content insets and fills itself with a content component created for
 * its context, added at match-parent width and height. Every constructor builds that component.
 * setTitle also copies the title into the component's title text, so the displayed text follows
 * the standard title.
 */
package com.obvimex.chimp.ui.views;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;

import com.obvimex.chimp.ui.components.VesselToolbarContent;

public class VesselToolbar extends Toolbar {
    public VesselToolbarContent content;

    public VesselToolbar(Context context) {
        super(context);
        initToolbar();
    }

    public VesselToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initToolbar();
    }

    public VesselToolbar(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        initToolbar();
    }

    private void initToolbar() {
        setContentInsetsAbsolute(0, 0);
        content = VesselToolbarContent.createForContext(VesselToolbarContent.class,
            getContext());
        addView(content.getView(), -1, -1);
    }

    @Override
    public void setTitle(final CharSequence charSequence) {
        super.setTitle(charSequence);
        content.title.text.set(charSequence);
    }
}
