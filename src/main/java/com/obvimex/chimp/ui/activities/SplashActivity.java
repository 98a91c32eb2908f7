/*
 * Entry activity that resolves the launching intent into a link through the link store. It routes
 * the result to the two handlers defined alongside it: one navigates and one shows an error.
 */
package com.obvimex.chimp.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.localytics.android.Localytics;
import com.obvimex.android.R;
import com.obvimex.chimp.VesselApp;
import com.obvimex.chimp.data.stores.AppStore;
import com.obvimex.chimp.data.stores.LinkStore;
import com.obvimex.chimp.util.SubscriptionManager;

import javax.inject.Inject;

public class SplashActivity extends Activity {
  SubscriptionManager subscriptions;
    @Inject VesselApp app;
    @Inject AppStore appStore;
    @Inject LinkStore linkStore;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must come before the following lines, which use app and linkStore.
    VesselApp.injectInto(this, this);

      Localytics.registerPush("YOUR_GCM_SENDER_ID");
      subscriptions = new SubscriptionManager(app.mainScheduler, SplashActivity.class);

    setContentView(R.layout.activity_splash_activity);
      subscriptions.run("firstLink", linkStore.linksFromIntent(getIntent()),
              new SplashActivity$1(this), new SplashActivity$2(this));
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Keeps the newest intent so that onResume passes it, rather than the launch intent, to
    // test-mode handling.
    setIntent(intent);
  }

  @Override
  protected void onResume() {
    super.onResume();
    Localytics.handleTestMode(getIntent());
  }

  @Override
  protected void onDestroy() {
    // Cancels pending link lookups before the activity is torn down.
    subscriptions.unsubscribeAll();
    super.onDestroy();
  }
}
