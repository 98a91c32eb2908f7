/*
 * Models a link to the thread-creation screen for a single item id. create fills in itemId, and
 * getActivityClass sends the link to DrawerActivity. createView builds a ThreadCreationScreen and
 * passes itemId to it through itemIdProp.
 */
package com.obvimex.chimp.ui.model.links;

import android.content.Context;
import android.view.View;

import com.obvimex.chimp.ui.activities.DrawerActivity;
import com.obvimex.chimp.ui.components.screens.ThreadCreationScreen;

public class ThreadCreationLink extends ViewLink {
    /**
     * Stays 0 when the link is made with new instead of create.
     */
    public long itemId;

    public static ThreadCreationLink create(long itemId) {
        ThreadCreationLink link = new ThreadCreationLink();
        link.itemId = itemId;
        return link;
    }

    @Override public Class getActivityClass() {
        return DrawerActivity.class;
    }

    @Override public String getTitle() {
        return "Create Thread";
    }

    @Override public View createView(final Context context) {
        ThreadCreationScreen screen = ThreadCreationScreen.createForContext(ThreadCreationScreen.class, context);
        screen.itemIdProp.set(itemId);
        return screen.getView();
    }
}
