/*
 * Supplies NotificationsSettingsScreen instances to Dagger's object graph and fills their injected
 * fields. attach resolves three bindings through the Linker, getDependencies reports them, and get
 * builds a screen with the no-arg constructor and then hands it to injectMembers. attach has to
 * run before get or injectMembers, because both read the binding fields it sets.
 */
package com.obvimex.chimp.ui.components.screens;

import com.obvimex.chimp.data.stores.AppStore;
import com.obvimex.chimp.data.stores.NotificationsStore;
import com.obvimex.chimp.ui.components.Component;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class NotificationsSettingsScreen$$InjectAdapter extends Binding<NotificationsSettingsScreen> implements Provider<NotificationsSettingsScreen>, MembersInjector<NotificationsSettingsScreen> {
  private Binding<AppStore> appStore;
  private Binding<NotificationsStore> notificationsStore;
  private Binding<Component> supertype;

  public NotificationsSettingsScreen$$InjectAdapter() {
    // The first key is the provision key and the second the members-injection key; false marks the
    // binding as not a singleton.
    super("com.obvimex.chimp.ui.components.screens.NotificationsSettingsScreen", "members/com.obvimex.chimp.ui.components.screens.NotificationsSettingsScreen", false, NotificationsSettingsScreen.class);
  }

  @Override
  public void attach(Linker linker) {
    appStore = (Binding<AppStore>) linker.requestBinding("com.obvimex.chimp.data.stores.AppStore", NotificationsSettingsScreen.class, getClass().getClassLoader());
    notificationsStore = (Binding<NotificationsStore>) linker.requestBinding("com.obvimex.chimp.data.stores.NotificationsStore", NotificationsSettingsScreen.class, getClass().getClassLoader());
    // Requested by its "members/" key, so only the field injection of the Component superclass is
    // resolved, not its construction.
    supertype = (Binding<Component>) linker.requestBinding("members/com.obvimex.chimp.ui.components.Component", NotificationsSettingsScreen.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(appStore);
    injectMembersBindings.add(notificationsStore);
    // All three go into the members set and none into getBindings, because the constructor takes
    // no arguments and every dependency is consumed by injectMembers.
    injectMembersBindings.add(supertype);
  }

  @Override
  public NotificationsSettingsScreen get() {
    NotificationsSettingsScreen result = new NotificationsSettingsScreen();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(NotificationsSettingsScreen object) {
    object.appStore = appStore.get();
    object.notificationsStore = notificationsStore.get();
    // The superclass fields are filled last, after this class's own two fields.
    supertype.injectMembers(object);
  }

}
