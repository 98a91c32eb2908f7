/*
 * Checks, under Robolectric, that signing in and opening home makes the server record a "pageView"
 * beacon. Its params must name the Home path, free status, the home_title experiment, the
 * profile's hashed id and the device's allocation group, and that group must also pick the visible
 * home title. The find helper fetches the recorded beacons by name, keeps those of one source that
 * mention the device id, and returns the last one. Screens.await calls it repeatedly until it
 * finds one. The test then moves the shadow clock past half an hour and checks that the next
 * beacon starts exactly one new session.
 */
package com.obvimex.chimp.data.stores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvimex.chimp.Screens;
import com.obvimex.chimp.StubServerProcess;
import com.obvimex.chimp.VesselApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * J18: the home page view is sent as a Parrot beacon (and to the debug endpoint) carrying the
 * device's A/B allocation, which also picks the home title.
 */
@RunWith(RobolectricTestRunner.class)
public class MetricsBeaconsTest {
    @Before
    public void setUp() throws Exception {
        // Runs before each test so the server is up before the login and every beacon or
        // allocation query.
        StubServerProcess.ensureStarted();
    }

    @Test
    public void homeViewBeaconCarriesAllocationThatPicksTitle() throws Exception {
        VesselApp app = (VesselApp) RuntimeEnvironment.getApplication();
        // Blocks until the login completes, so home opens with a signed-in profile whose parrotId
        // the beacon must carry.
        app.userStore.login("sam@app.example", "password123").toBlocking().first();
        Activity home = Screens.startHome();
        // The device id stored in the "vessel" preferences selects this device's beacons and its
        // allocation.
        String deviceId = app.getSharedPreferences("vessel", android.content.Context.MODE_PRIVATE).getString("deviceId", null);

        JsonObject[] beacon = new JsonObject[1];
        // The one-element array lets the lambda keep what it found, since a lambda may only
        // capture effectively final locals; each poll overwrites it.
        assertTrue(Screens.await(() -> (beacon[0] = find("pageView", deviceId, "beacon")) != null, 10000));
        JsonObject params = beacon[0].getAsJsonObject("params");
        assertEquals("Home", params.get("path").getAsString());
        assertEquals("free", params.get("user_status").getAsString());
        assertEquals("home_title", params.get("experiment").getAsString());

        assertEquals(app.userStore.getCurrentProfile().parrotId, params.get("hashed_user_id").getAsString());
        JsonObject allocations = new JsonParser().parse(StubServerProcess.call("GET",
                "https://www.app.example/api/ab/allocations?device_id=" + deviceId)).getAsJsonObject();
        String group = allocations.getAsJsonObject("android").getAsJsonObject("group").get("name").getAsString();
        assertEquals(group, params.get("group").getAsString());
        // A "fresh" group expects the "Watch Now" title; any other group expects "Home".
        assertTrue(Screens.visibleText(home).contains("fresh".equals(group) ? "Watch Now" : "Home"));
        // The same view is also recorded under source "metrics-debug" with the name "add".
        assertTrue(Screens.await(() -> find("add", deviceId, "metrics-debug") != null, 10000));

        // half an hour later the next event starts one new session, which its Google Analytics hit shares
        SharedPreferences prefs = app.getSharedPreferences("vessel", android.content.Context.MODE_PRIVATE);
        // Read before the clock moves; 0 if never stored.
        int sessions = prefs.getInt("sessionCount", 0);
        String session = params.get("session_id").getAsString();
        // 31 minutes is more than the half-hour gap the session rule relies on.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(31));
        Screens.openRow(home, "Settings");
        // Opening Settings sends another pageView; the poll ends once the latest one carries a
        // different session id.
        assertTrue(Screens.await(() -> !session.equals(find("pageView", deviceId, "beacon").getAsJsonObject("params").get("session_id").getAsString()), 10000));
        assertEquals(sessions + 1, prefs.getInt("sessionCount", 0));
    }

    /** The last beacon of that name and source whose parameters (or debug url) name the device. */
    private static JsonObject find(String name, String deviceId, String source) {
        try {
            JsonArray all = new JsonParser().parse(StubServerProcess.call("GET",
                    "https://www.app.example/stub/beacons?name=" + name)).getAsJsonArray();
            JsonObject found = null;
            for (JsonElement e : all) {
                JsonObject b = e.getAsJsonObject();
                // The device match is a substring test on the serialized params, so a debug url
                // containing the id also matches. Later matches overwrite earlier ones, so the
                // last in array order wins; the result is null if none match.
                if (source.equals(b.get("source").getAsString()) && b.getAsJsonObject("params").toString().contains(deviceId)) {
                    found = b;
                }
            }
            return found;
        } catch (Exception e) {
            // Any failure is rethrown as an unchecked AssertionError, so callers inside lambdas
            // need no throws clause and the test fails with the cause.
            throw new AssertionError(e);
        }
    }
}
