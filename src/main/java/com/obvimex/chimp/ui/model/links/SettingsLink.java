package com.obvimex.chimp.ui.model.links;

import android.content.Context;
import android.view.View;

import com.obvimex.chimp.ui.components.screens.SettingsScreen;

import java.util.List;

/**
 * Models a link to the settings screen. Its subMenu list also serves as its child links, and
 * createView builds a SettingsScreen and gives it this link through linkProp.
 */
public class SettingsLink extends ViewLink {
    public List<Link> subMenu;

    @Override public List<Link> getChildLinks() {
        return subMenu;
    }

    @Override public String getTitle() {
        return "Settings";
    }

    @Override public View createView(final Context context) {
        SettingsScreen screen = SettingsScreen.createForContext(SettingsScreen.class, context);
        screen.linkProp.set(this);
        return screen.getView();
    }
}
