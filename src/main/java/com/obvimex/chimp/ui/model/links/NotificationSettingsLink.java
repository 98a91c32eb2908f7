package com.obvimex.chimp.ui.model.links;

import android.content.Context;
import android.view.View;

import com.obvimex.chimp.ui.components.Component;
import com.obvimex.chimp.ui.components.screens.NotificationsSettingsScreen;

/**
 * Sent as a request to go to the notification settings page.
 */
public class NotificationSettingsLink extends ViewLink {
    /**
     * Hands this link to the screen, so the screen can reach nextLink and the other shared link
     * fields.
     */
    @Override
    public View createView(Context context) {
        NotificationsSettingsScreen screen = Component.createForContext(NotificationsSettingsScreen.class, context);
        screen.linkProp.set(this);
        return screen.getView();
    }
}
