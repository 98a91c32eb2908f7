/*
 * Drives a drawer activity through links posted on the app's event bus under Robolectric, after
 * starting the stub server so the app's requests get answers. The drawer opens on the data usage
 * view. A posted notification-settings link swaps the fragment in the drawer's content container.
 * A posted login link instead yields a started intent, which is opened as a full-screen activity
 * and checked for the login screen. Each step idles the main looper before asserting, so posted
 * work such as fragment transactions has run.
 */
package com.obvimex.chimp.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.obvimex.android.R;
import com.obvimex.chimp.Screens;
import com.obvimex.chimp.StubServerProcess;
import com.obvimex.chimp.VesselApp;
import com.obvimex.chimp.ui.components.Component;
import com.obvimex.chimp.ui.components.screens.DataUsageScreen;
import com.obvimex.chimp.ui.components.screens.LoginScreen;
import com.obvimex.chimp.ui.components.screens.NotificationsSettingsScreen;
import com.obvimex.chimp.ui.model.links.DataUsageLink;
import com.obvimex.chimp.ui.model.links.LoginLink;
import com.obvimex.chimp.ui.model.links.NavigationLink;
import com.obvimex.chimp.ui.model.links.NotificationSettingsLink;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A link posted on the event bus opens in the foreground activity: a view link of the activity's
 * own kind replaces its content, any other link starts its activity, which shows the link's view.
 */
@RunWith(RobolectricTestRunner.class)
public class VesselActivityTest {
    @Test
    public void postedLinksOpenTheirViews() throws Exception {
        StubServerProcess.ensureStarted();
        VesselApp app = (VesselApp) RuntimeEnvironment.getApplication();
        // The launch intent carries the data usage link, so that screen is the drawer's first
        // content.
        DrawerActivity drawer = Screens.launch(DrawerActivity.class, new DataUsageLink().getIntent(app));
        Screens.idleFor(200);
        assertTrue(Component.fromView(shownFragment(drawer).getView()) instanceof DataUsageScreen);

        drawer.eventStore.post(new NotificationSettingsLink());
        Screens.idleFor(200);
        assertTrue(Component.fromView(shownFragment(drawer).getView()) instanceof NotificationsSettingsScreen);

        drawer.eventStore.post(LoginLink.create());
        // Waits up to 2000 ms for the next started intent; a null result fails with the message
        // below.
        Intent started = Screens.nextStarted(2000);
        assertNotNull("the login link started no activity", started);
        assertEquals(FullscreenActivity.class.getName(), started.getComponent().getClassName());
        assertNotNull(started.getParcelableExtra(NavigationLink.EXTRA_LINK));
        FullscreenActivity login = (FullscreenActivity) Screens.open(started);
        assertTrue(Component.fromView(login.contentView) instanceof LoginScreen);
    }

    /**
     * The drawer replaces the fragment in this container on each view link, so it is looked up
     * again after every post instead of being kept.
     */
    private static Fragment shownFragment(DrawerActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }
}
