/*
 * Opening this link builds a PlaybackSettingsScreen component for the given context, hands that
 * screen this link through its link holder, and returns the component's view for display.
 */
package com.obvimex.chimp.ui.model.links;

import android.content.Context;
import android.view.View;

import com.obvimex.chimp.ui.components.Component;
import com.obvimex.chimp.ui.components.screens.PlaybackSettingsScreen;

/**
 * Link that opens the playback settings screen.
 */
public class PlaybackSettingsLink extends ViewLink {
    @Override public View createView(Context context) {
        PlaybackSettingsScreen component = Component.createForContext(PlaybackSettingsScreen.class, context);
        component.link.set(this);
        return component.getView();
    }
}
