/*
 * A link that opens an AddCaptureChannelScreen inside DrawerActivity with a fixed title.
 * createView hands the link's captureId to the screen's captureId property and returns the
 * screen's view.
 */
package com.obvimex.chimp.ui.model.links;

import android.content.Context;
import android.view.View;

import com.obvimex.chimp.data.api.model.capture.CaptureId;
import com.obvimex.chimp.ui.activities.DrawerActivity;
import com.obvimex.chimp.ui.components.screens.AddCaptureChannelScreen;

public class AddCaptureChannelLink extends ViewLink {

    /**
     * Starts with an empty CaptureId rather than null, so the screen always receives an object and
     * parcelling writes marker 1 for it.
     */
    public static AddCaptureChannelLink create() {
        AddCaptureChannelLink l = new AddCaptureChannelLink();
        l.captureId = new CaptureId();
        return l;
    }

    /**
     * The given id is stored as is, including null.
     */
    public static AddCaptureChannelLink create(CaptureId id) {
        AddCaptureChannelLink l = new AddCaptureChannelLink();
        l.captureId = id;
        return l;
    }

    public CaptureId captureId;

    /**
     * Overrides the activity class so this link is shown in DrawerActivity.
     */
    @Override public Class getActivityClass() { return DrawerActivity.class; }

    @Override public String getTitle() { return "Add a Channel"; }

    @Override public View createView(Context context) {
        AddCaptureChannelScreen screen = AddCaptureChannelScreen.createForContext(AddCaptureChannelScreen.class, context);
        screen.captureId.set(captureId);
        return screen.getView();
    }

}
