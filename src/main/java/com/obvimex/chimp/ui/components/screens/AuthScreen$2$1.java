/*
 * Once observeHomeLink emits the home link, opens it and then the originally requested link
 * together, in that order, through one startActivitiesWithLinks call on the screen's app.
 */
package com.obvimex.chimp.ui.components.screens;

import com.obvimex.chimp.ui.model.links.IntentLink;
import com.obvimex.chimp.ui.model.links.NavigationLink;

import rx.functions.Action1;

class AuthScreen$2$1 implements Action1<NavigationLink> {
  final AuthScreen$2 linkAction;
  final IntentLink link;

  AuthScreen$2$1(AuthScreen$2 linkAction, IntentLink link) {
    this.linkAction = linkAction;
    this.link = link;
  }

  @Override
  public void call(NavigationLink l) {
    this.linkAction.screen.app.startActivitiesWithLinks(this.linkAction.screen.getContext(), new IntentLink[]{l, this.link}, true);
  }
}
