/*
 * Builds SplashActivity through the create step only and checks that injection gave it the running
 * application and a link store. It then subscribes to the app store's observeApp and waits up to
 * 20 s for the layout from the stub server, checking its id and home link.
 */
package com.obvimex.chimp.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.obvimex.chimp.Screens;
import com.obvimex.chimp.StubServerProcess;
import com.obvimex.chimp.data.api.model.lion.LionApp;
import com.obvimex.chimp.ui.model.links.HubLink;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * VesselApp's graph, built by its onCreate, injects the splash screen, and the store it hands the
 * splash loads the app's layout from the stand-in server through the API.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityGraphTest {
    @Test
    public void graphInjectsSplashWithAStoreThatReachesTheApi() throws Exception {
        StubServerProcess.ensureStarted();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        assertSame(RuntimeEnvironment.getApplication(), splash.app);
        assertNotNull(splash.linkStore);

        // A one-element array lets the lambda keep the emitted layout. Screens.await idles the
        // main looper while polling, so deliveries posted there can reach the lambda.
        final LionApp[] app = new LionApp[1];
        splash.appStore.observeApp().subscribe(loaded -> app[0] = loaded);
        assertTrue("no layout from the server", Screens.await(() -> app[0] != null, 20000));
        assertEquals("chimp_v1.0.0.13", app[0].id);
        assertTrue(app[0].getHomeLink() instanceof HubLink);
        assertTrue(app[0].getHomeLink().isHomeLink);
    }
}
