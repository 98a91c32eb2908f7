package com.obvimex.chimp.ui.components.screens;

import com.obvimex.chimp.ui.model.links.IntentLink;

import rx.functions.Action1;

/**
 * Handles the link resolved in openNextLink: a null link does nothing, and any other link is
 * opened.
 */
class AuthScreen$2 implements Action1<IntentLink> {
  final AuthScreen screen;

  AuthScreen$2(AuthScreen screen) {
    this.screen = screen;
  }

  @Override
  public void call(IntentLink link) {
    handleLink(link);
  }

  public void handleLink(final IntentLink link) {
    if (link == null) {
      // no link, nothing to open
      return;
    }

    // A home link opens directly, with no extra home lookup.
    if (link.isHomeLink) {
      screen.app.startActivityWithLink(screen.getContext(), link, true);
    } else {
      // open the home link first, then the requested one
      screen.subscribe("getHomeLink", screen.linkStore.observeHomeLink(), new AuthScreen$2$1(this, link));
    }
  }
}
