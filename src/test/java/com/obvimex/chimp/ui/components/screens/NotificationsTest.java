/*
 * Drives the notification settings, the home announcement and push handling against the stub
 * server, checking the server's stored state after each tap. Each test registers or logs in a
 * fresh user, sets up follows directly on the server, and then uses the screens. Server state is
 * read back as JSON through serverState, and polled with Screens.await because screen actions
 * reach the server asynchronously. The push test skips the screens for setup: it feeds a receive
 * intent straight to the app's receiver and then fires the resulting notification's content
 * intent.
 */
package com.obvimex.chimp.ui.components.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvimex.android.R;
import com.obvimex.chimp.Screens;
import com.obvimex.chimp.StubServerProcess;
import com.obvimex.chimp.VesselApp;
import com.obvimex.chimp.VesselPushReceiver;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J14: notification settings per channel (kept on the server), push opens, the announcement. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    /**
     * Base URL of the stub server's API, used for the follow and notification-settings calls.
     */
    private static final String API = "https://www.app.example/api/";
    private VesselApp app;

    @Before
    public void setUp() throws Exception {
        StubServerProcess.ensureStarted();
        app = (VesselApp) RuntimeEnvironment.getApplication();
    }

    /** Side menu, Settings, Notifications: turn push on, then set the followed channel to Always. */
    @Test
    public void notificationSettingsPerChannelKeptOnServer() throws Exception {
        Screens.registerNew("push");
        String token = app.userStore.getCurrentProfile().userToken;
        // Channel 102 is followed on the server before home starts, so the Notifications screen
        // lists it.
        StubServerProcess.call("POST", API + "account/follows", token, "{\"id\":102,\"type\":\"channel\"}");
        Activity home = Screens.startHome();
        // Home may open a dialog on start; it is closed so that taps reach the side menu.
        dismissDialog();

        Activity settings = Screens.openRow(Screens.openRow(home, "Settings"), "Notifications");
        assertTrue(Screens.await(() -> Screens.visibleText(settings).contains("Kitchen Corner"), 10000));
        // The tap goes to the label's parent row, as that row handles the click.
        Screens.tap((android.view.View) Screens.findText(settings.getWindow().getDecorView(), "Enable Push Notifications?").getParent());
        assertTrue(Screens.await(() -> serverState(token).get("enabled").getAsBoolean(), 10000));
        // Once push is on, the followed channel 102 is expected under "suggested" until the user
        // picks a setting for it.
        assertEquals("[102]", serverState(token).get("suggested").toString());

        Screens.tap((android.view.View) Screens.findText(settings.getWindow().getDecorView(), "Kitchen Corner").getParent());
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        picker.getListView().performItemClick(null, 0, 0); // Always
        assertTrue(Screens.await(() -> "[102]".equals(serverState(token).get("always").toString()), 10000));
        assertTrue(Screens.await(() -> Screens.visibleText(settings).contains("Always"), 5000));
    }

    /**
     * The home hub shows the app's announcement with, last, the notifications prompt for a user who
     * never set them up; its button turns notifications on.
     */
    @Test
    public void homeShowsAnnouncementWithNotificationsPrompt() throws Exception {
        Screens.registerNew("announce");
        String token = app.userStore.getCurrentProfile().userToken;
        // The user follows a channel but never sets up notifications, which is the case the prompt
        // is shown for.
        StubServerProcess.call("POST", API + "account/follows", token, "{\"id\":101,\"type\":\"channel\"}");
        Activity home = Screens.startHome();
        assertTrue(Screens.await(() -> Screens.dialogText().contains("What's new"), 10000));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        for (int slide = 0; slide < 2; slide++) { // the layout's two slides
            // Index slide picks that slide's own Next; every Next button is in the dialog's tree
            // at once, in slide order.
            Screens.tap(buttons(dialog.getWindow().getDecorView(), "Next", new ArrayList<>()).get(slide));
            Screens.idleFor(300);
        }
        assertTrue(Screens.await(() -> Screens.dialogText().contains("Turn on notifications to hear when Laugh Lab posts new videos."), 5000));
        // The prompt's button is found by the app's string resource, not by literal text.
        Screens.tap(buttons(dialog.getWindow().getDecorView(), home.getString(R.string.enable_notifications_positive), new ArrayList<>()).get(0));
        assertTrue(Screens.await(() -> !dialog.isShowing(), 5000));
        assertTrue(Screens.await(() -> serverState(token).get("enabled").getAsBoolean(), 10000));
    }

    /**
     * Collects, depth first, every TextView whose text equals the given text exactly, appending
     * them to out in tree order, and returns out. An empty list means no match, so get(0) then
     * throws.
     */
    private static List<View> buttons(View root, String text, List<View> out) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            out.add(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            buttons(((ViewGroup) root).getChildAt(i), text, out);
        }
        return out;
    }

    /** A push with an item id is shown; opening it starts the app on that item and reports the open. */
    @Test
    public void openedPushOpensItsItemAndIsTracked() throws Exception {
        // Blocks until login completes, so the receiver sees a signed-in user.
        app.userStore.login("sam@app.example", "password123").toBlocking().first();
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("message", "New from Kitchen Corner").putExtra("item_id", "102");
        // The receiver is called directly, with the intent a push delivery would carry.
        new VesselPushReceiver().onReceive(app, push);
        NotificationManager manager = (NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());

        shadowOf(manager).getAllNotifications().get(0).contentIntent.send();
        Intent opened = Screens.nextStarted(5000);
        // The notification opens the app at its main entry rather than at the item itself.
        assertEquals(Intent.ACTION_MAIN, opened.getAction());
        Screens.open(opened);
        // After the entry activity, the next one started is the item's channel screen.
        Activity channel = Screens.open(Screens.nextStarted(15000));
        assertTrue(Screens.await(() -> Screens.visibleText(channel).contains("Kitchen Corner"), 10000));
        // Polls until the stub server has recorded an open beacon carrying this item's id.
        assertTrue(Screens.await(() -> beacons("pushNotificationOpen").contains("\"item_id\":\"102\""), 10000));
    }

    /**
     * Returns the stub server's recorded beacons of the given name as raw text; any failure of the
     * call becomes an AssertionError, so the test fails instead of throwing a checked exception.
     */
    static String beacons(String name) {
        try {
            return StubServerProcess.call("GET", "https://www.app.example/stub/beacons?name=" + name);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Reads the user's notification settings from the server and parses them as one JSON object;
     * failures surface as assertion errors.
     */
    private static JsonObject serverState(String token) {
        try {
            return new JsonParser().parse(StubServerProcess.call("GET", API + "account/notifications", token, null)).getAsJsonObject();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static void dismissDialog() throws Exception {
        // The wait gives home time to show its dialog; if none shows, there is nothing to dismiss.
        Screens.idleFor(1500);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
