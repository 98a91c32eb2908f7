/*
 * Supplies ProfileScreenNavigationTabs instances to Dagger and fills their injected fields. attach
 * resolves bindings for the user store, the lion store and the members of the Component
 * superclass, and getDependencies reports them to the graph. get builds a new instance and hands
 * it to injectMembers, which sets the two stores and then lets the supertype binding fill the
 * inherited fields. attach must run before get or injectMembers, because until then all three
 * binding fields are null.
 */
package com.obvimex.chimp.ui.components;

import dagger.MembersInjector;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger Adapter
 *
 * Class: com.obvimex.chimp.ui.components.ProfileScreenNavigationTabs
 */
public final class ProfileScreenNavigationTabs$$InjectAdapter extends dagger.internal.Binding<com.obvimex.chimp.ui.components.ProfileScreenNavigationTabs> implements Provider<com.obvimex.chimp.ui.components.ProfileScreenNavigationTabs>, MembersInjector<com.obvimex.chimp.ui.components.ProfileScreenNavigationTabs> {
  private dagger.internal.Binding<com.obvimex.chimp.data.stores.UserStore> userStore;
  private dagger.internal.Binding<com.obvimex.chimp.data.stores.LionStore> lionStore;
  private dagger.internal.Binding<com.obvimex.chimp.ui.components.Component> supertype;

  public ProfileScreenNavigationTabs$$InjectAdapter() {
    // The first key provides whole instances and the "members/" key injects fields into an object
    // that already exists; NOT_SINGLETON means every get call builds a fresh object.
    super("com.obvimex.chimp.ui.components.ProfileScreenNavigationTabs", "members/com.obvimex.chimp.ui.components.ProfileScreenNavigationTabs", NOT_SINGLETON, com.obvimex.chimp.ui.components.ProfileScreenNavigationTabs.class);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(dagger.internal.Linker linker) {
    userStore = (dagger.internal.Binding<com.obvimex.chimp.data.stores.UserStore>)linker.requestBinding("com.obvimex.chimp.data.stores.UserStore", com.obvimex.chimp.ui.components.ProfileScreenNavigationTabs.class, getClass().getClassLoader());
    lionStore = (dagger.internal.Binding<com.obvimex.chimp.data.stores.LionStore>)linker.requestBinding("com.obvimex.chimp.data.stores.LionStore", com.obvimex.chimp.ui.components.ProfileScreenNavigationTabs.class, getClass().getClassLoader());
    // Asks for the members binding of Component rather than a provider, since here only the
    // inherited fields are filled on an object built elsewhere.
    supertype = (dagger.internal.Binding<com.obvimex.chimp.ui.components.Component>)linker.requestBinding("members/com.obvimex.chimp.ui.components.Component", com.obvimex.chimp.ui.components.ProfileScreenNavigationTabs.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<dagger.internal.Binding<?>> injectMembersBindings, Set<dagger.internal.Binding<?>> injectMembersFieldBindings) {
    injectMembersFieldBindings.add(userStore);
    injectMembersFieldBindings.add(lionStore);
    // All three go into the field set and none into the first set, since the class is built with
    // its no-argument constructor and receives nothing through it.
    injectMembersFieldBindings.add(supertype);
  }

  @Override public com.obvimex.chimp.ui.components.ProfileScreenNavigationTabs get() {
    com.obvimex.chimp.ui.components.ProfileScreenNavigationTabs result = new com.obvimex.chimp.ui.components.ProfileScreenNavigationTabs();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(com.obvimex.chimp.ui.components.ProfileScreenNavigationTabs object) {
    object.userStore = userStore.get();
    object.lionStore = lionStore.get();
    // Runs after this class's own fields are set, so the Component fields are filled on the same
    // object.
    supertype.injectMembers(object);
  }

}
