package com.obvimex.chimp.ui.components.screens;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Component.createForContext finds a component's view by the component's name plus "View", in the
 * component's package; EmbeddedWebScreen's view is ui.views.EmbeddedWebScreenView, and this names
 * it here.
 */
public class EmbeddedWebScreenView extends com.obvimex.chimp.ui.views.EmbeddedWebScreenView {
    /**
     * Both constructors only pass through, so this class adds nothing but its name and package.
     */
    public EmbeddedWebScreenView(Context context) {
        super(context);
    }

    public EmbeddedWebScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
