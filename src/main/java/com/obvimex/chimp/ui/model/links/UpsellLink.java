/*
 * Describes the early-access upsell screen as a navigation link. Factories fill in the source,
 * method and next link, and createView passes those fields plus the starting step to a new
 * UpsellVM inside a WizardScreen shown in FullscreenActivity.
 */
package com.obvimex.chimp.ui.model.links;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.obvimex.chimp.ui.activities.FullscreenActivity;
import com.obvimex.chimp.ui.components.screens.WizardScreen;
import com.obvimex.chimp.ui.viewmodel.UpsellVM;

public class UpsellLink extends ViewLink {
  /**
   * Defaults to UPSELL unless a caller or an unparcelled value replaces it.
   */
  public UpsellVM.Step startingStep = UpsellVM.Step.UPSELL;

  public String source;
  public String method;

  public static UpsellLink create(String source) {
    UpsellLink upsellLink = new UpsellLink();
    upsellLink.source = source;
    return upsellLink;
  }

  public static UpsellLink createFromSignup(String method, Uri nextLink) {
    UpsellLink upsellLink = new UpsellLink();
    // Signup entries always get the fixed source "signup" and carry the Uri to continue to
    // afterwards.
    upsellLink.source = "signup";
    upsellLink.method = method;
    upsellLink.setLink(nextLink);
    return upsellLink;
  }

  @Override public Class getActivityClass() {
    return FullscreenActivity.class;
  }

  @Override public String getTitle() {
    return "Add Early Access";
  }

  @Override public String getMetricsPath() {
    return "Up Sell";
  }

  @Override public View createView(Context context) {
    WizardScreen screen = WizardScreen.createForContext(WizardScreen.class, context);
    screen.viewLink.setValue(this);
    screen.viewModel.setValue(new UpsellVM(context, source, method, startingStep, nextLink));
    return screen.getView();
  }
}
