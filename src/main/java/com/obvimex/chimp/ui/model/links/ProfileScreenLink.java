/*
 * A link to the profile screen whose redirect flag chooses the starting tab: true opens FOLLOWS,
 * false opens REPLIES.
 */
package com.obvimex.chimp.ui.model.links;

import android.content.Context;
import android.view.View;

import com.obvimex.chimp.ui.components.Component;
import com.obvimex.chimp.ui.components.screens.ProfileScreen;

/**
 * Sent as a request to go to the profile screen.
 */
public class ProfileScreenLink extends ViewLink {
    /**
     * Defaults to false when the link is built without create, which gives the REPLIES tab.
     */
    public boolean redirect;

    public static ProfileScreenLink create(boolean redirect) {
        ProfileScreenLink link = new ProfileScreenLink();
        link.redirect = redirect;
        return link;
    }

    @Override
    public View createView(Context context) {
        ProfileScreen screen = Component.createForContext(ProfileScreen.class, context);
        screen.link.set(this);
        // For example, create(true) leads here and sets FOLLOWS.
        if (redirect) {
            screen.activeTab.set(ProfileScreen.ActiveTab.FOLLOWS);
        } else {
            screen.activeTab.set(ProfileScreen.ActiveTab.REPLIES);
        }
        return screen.getView();
    }
}
