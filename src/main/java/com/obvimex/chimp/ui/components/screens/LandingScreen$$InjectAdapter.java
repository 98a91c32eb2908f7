/*
 * Builds and fills LandingScreen instances for Dagger's object graph. The constructor registers
 * the provide and members keys, and attach asks the linker for one binding per dependency.
 * getDependencies reports those same bindings for graph checks, and injectMembers copies each
 * binding's value into the screen's fields before passing the object to the AuthScreen members
 * binding. attach must run before getDependencies, get or injectMembers, since until then every
 * binding field is null.
 */
package com.obvimex.chimp.ui.components.screens;

import com.squareup.picasso.Picasso;
import com.obvimex.chimp.VesselApp;
import com.obvimex.chimp.data.stores.FacebookStore;
import com.obvimex.chimp.data.stores.GoogleApiStore;
import com.obvimex.chimp.data.stores.LinkStore;
import com.obvimex.chimp.data.stores.OauthStore;
import com.obvimex.chimp.data.stores.UserStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A class used by dagger to inject the dependencies in @Injected fields.
 */
public final class LandingScreen$$InjectAdapter extends Binding<LandingScreen> implements MembersInjector<LandingScreen>, Provider<LandingScreen> {
  private Binding<Picasso> picassoBinding;
  private Binding<FacebookStore> facebookStoreBinding;
  private Binding<OauthStore> oauthStoreBinding;
  private Binding<GoogleApiStore> googleStoreBinding;
  private Binding<UserStore> userStoreBinding;
  private Binding<LinkStore> linkStoreBinding;
  private Binding<VesselApp> appBinding;
  private Binding<AuthScreen> authScreenBinding;

  public LandingScreen$$InjectAdapter() {
    // The false argument marks this binding as non-singleton, so each call to get builds a fresh
    // LandingScreen; LandingScreen.class is recorded as the type that requires it.
    super("com.obvimex.chimp.ui.components.screens.LandingScreen", "members/com.obvimex.chimp.ui.components.screens.LandingScreen", false, LandingScreen.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override public void attach(Linker linker) {
    picassoBinding = (Binding<Picasso>) linker.requestBinding("com.squareup.picasso.Picasso", LandingScreen.class, getClass().getClassLoader());
    facebookStoreBinding = (Binding<FacebookStore>) linker.requestBinding("com.obvimex.chimp.data.stores.FacebookStore", LandingScreen.class, getClass().getClassLoader());
    oauthStoreBinding = (Binding<OauthStore>) linker.requestBinding("com.obvimex.chimp.data.stores.OauthStore", LandingScreen.class, getClass().getClassLoader());
    googleStoreBinding = (Binding<GoogleApiStore>) linker.requestBinding("com.obvimex.chimp.data.stores.GoogleApiStore", LandingScreen.class, getClass().getClassLoader());
    userStoreBinding = (Binding<UserStore>) linker.requestBinding("com.obvimex.chimp.data.stores.UserStore", LandingScreen.class, getClass().getClassLoader());
    linkStoreBinding = (Binding<LinkStore>) linker.requestBinding("com.obvimex.chimp.data.stores.LinkStore", LandingScreen.class, getClass().getClassLoader());
    appBinding = (Binding<VesselApp>) linker.requestBinding("com.obvimex.chimp.VesselApp", LandingScreen.class, getClass().getClassLoader());
    // This uses the members key rather than a provide key because only the inherited AuthScreen
    // fields are filled on this object; no separate AuthScreen instance is ever requested.
    authScreenBinding = (Binding<AuthScreen>) linker.requestBinding("members/com.obvimex.chimp.ui.components.screens.AuthScreen", LandingScreen.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every dependency goes into injectMembersBindings and none into getBindings, because get uses
    // a no-argument constructor and all eight values arrive through fields.
    injectMembersBindings.add(picassoBinding);
    injectMembersBindings.add(facebookStoreBinding);
    injectMembersBindings.add(oauthStoreBinding);
    injectMembersBindings.add(googleStoreBinding);
    injectMembersBindings.add(userStoreBinding);
    injectMembersBindings.add(linkStoreBinding);
    injectMembersBindings.add(appBinding);
    injectMembersBindings.add(authScreenBinding);
  }

  @Override public LandingScreen get() {
    // Construction takes no dependencies, so the new screen has null injected fields until
    // injectMembers fills them.
    LandingScreen result = new LandingScreen();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(LandingScreen object) {
    object.picasso = picassoBinding.get();
    object.fbStore = facebookStoreBinding.get();
    object.oauthStore = oauthStoreBinding.get();
    object.googleStore = googleStoreBinding.get();
    object.userStore = userStoreBinding.get();
    object.linkStore = linkStoreBinding.get();
    object.app = appBinding.get();
    // The superclass fields are filled last by handing the same object to the AuthScreen members
    // binding, so LandingScreen's own fields are already set when that runs.
    authScreenBinding.injectMembers(object);
  }

}
