/*
 * Lets Dagger build a ProfileScreen and fill its injected fields. attach looks up bindings for the
 * three stores and for Component's members, getDependencies reports them, and get or injectMembers
 * then reads from them. attach must run before get or injectMembers, because the binding fields
 * stay null until it does.
 */
package com.obvimex.chimp.ui.components.screens;

import com.obvimex.chimp.data.stores.CaptureQueryStore;
import com.obvimex.chimp.data.stores.LionStore;
import com.obvimex.chimp.data.stores.UserStore;
import com.obvimex.chimp.ui.components.Component;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ProfileScreen$$InjectAdapter extends Binding<ProfileScreen> implements MembersInjector<ProfileScreen>, Provider<ProfileScreen> {
  private Binding<UserStore> userStore;
  private Binding<LionStore> lionStore;
  private Binding<CaptureQueryStore> captureQueryStore;
  private Binding<Component> supertype;

  public ProfileScreen$$InjectAdapter() {
    // Passes the provide key, the members key and the class. The false flag marks the binding as
    // not a singleton, so each get call builds a new ProfileScreen.
    super("com.obvimex.chimp.ui.components.screens.ProfileScreen", "members/com.obvimex.chimp.ui.components.screens.ProfileScreen", false, ProfileScreen.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    userStore = (Binding<UserStore>) linker.requestBinding("com.obvimex.chimp.data.stores.UserStore", ProfileScreen.class, getClass().getClassLoader());
    lionStore = (Binding<LionStore>) linker.requestBinding("com.obvimex.chimp.data.stores.LionStore", ProfileScreen.class, getClass().getClassLoader());
    captureQueryStore = (Binding<CaptureQueryStore>) linker.requestBinding("com.obvimex.chimp.data.stores.CaptureQueryStore", ProfileScreen.class, getClass().getClassLoader());
    // Requested by its members key, so it only injects the fields Component declares and is never
    // used to construct a Component.
    supertype = (Binding<Component>) linker.requestBinding("members/com.obvimex.chimp.ui.components.Component", ProfileScreen.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(userStore);
    injectMembersBindings.add(lionStore);
    injectMembersBindings.add(captureQueryStore);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ProfileScreen get() {
    ProfileScreen result = new ProfileScreen();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ProfileScreen object) {
    object.userStore = userStore.get();
    object.lionStore = lionStore.get();
    object.captureQueryStore = captureQueryStore.get();
    // Runs after the three fields above are set, so the fields Component declares get injected as
    // well.
    supertype.injectMembers(object);
  }

}
