/*
 * Base for login screens. After a login it records the identity with the metrics store, resolves
 * the subclass's next URI into a link through the link store, and opens that link. A home link
 * opens directly; any other link opens behind the home link. Subclasses supply the URI and their
 * own error handling, and showError shows an error dialog with a fixed title.
 */
package com.obvimex.chimp.ui.components.screens;

import android.net.Uri;
import android.view.View;

import com.obvimex.android.R;
import com.obvimex.chimp.VesselApp;
import com.obvimex.chimp.data.stores.AppStore;
import com.obvimex.chimp.data.stores.LinkStore;
import com.obvimex.chimp.data.stores.MetricsStore;
import com.obvimex.chimp.ui.components.Component;
import com.obvimex.chimp.ui.components.StylizedDialog;

import javax.inject.Inject;

public abstract class AuthScreen<T extends View> extends Component<T> {
  @Inject VesselApp app;
  @Inject AppStore appStore;
  @Inject LinkStore linkStore;
  @Inject MetricsStore metricsStore;

  protected void showError(String message) {
    StylizedDialog.show(getContext(),
        getString(R.string.alert_error_title),
        message,
        null
    );
  }

  protected void recordAndProceed(String identity) {
    metricsStore.trackLogin(identity);
    openNextLink();
  }

  protected void openNextLink() {
    Uri link = getNextUri();
    subscribe("goFirst", linkStore.linkFromUri(link), new AuthScreen$2(this));
  }

  protected abstract Uri getNextUri();

  protected abstract void handleError(Throwable e);
}
