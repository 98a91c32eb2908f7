/*
 * A link whose view is an ActivityFeedScreen. createView builds the screen for the given context,
 * sets the screen's link property to this object, and returns the screen's view.
 */
package com.obvimex.chimp.ui.model.links;

import android.content.Context;
import android.view.View;

import com.obvimex.chimp.ui.components.Component;
import com.obvimex.chimp.ui.components.screens.ActivityFeedScreen;

public class ActivityFeedLink extends ViewLink {
    public ActivityFeedLink () {}

    @Override public View createView(Context context) {
        ActivityFeedScreen screen = Component.createForContext(ActivityFeedScreen.class, context);
        screen.link.set(this);
        return screen.getView();
    }
}
