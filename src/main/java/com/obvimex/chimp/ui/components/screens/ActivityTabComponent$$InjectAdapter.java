/*
 * Supplies ActivityTabComponent to Dagger's object graph. attach resolves a UserStore binding and
 * the members binding of the Component superclass. get builds a new instance with the no-argument
 * constructor and injects it. injectMembers fills userStore, then hands the same object to the
 * superclass binding. attach has to run before get or injectMembers, because both read the binding
 * fields it sets.
 */
package com.obvimex.chimp.ui.components.screens;

import com.obvimex.chimp.data.stores.UserStore;
import com.obvimex.chimp.ui.components.Component;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ActivityTabComponent$$InjectAdapter extends Binding<ActivityTabComponent> implements MembersInjector<ActivityTabComponent>, Provider<ActivityTabComponent> {
  private Binding<UserStore> userStoreBinding;
  private Binding<Component> componentBinding;

  public ActivityTabComponent$$InjectAdapter() {
    // The binding is registered under both the plain type key and the members key, and it is not a
    // singleton, so each get call returns a fresh instance.
    super("com.obvimex.chimp.ui.components.screens.ActivityTabComponent", "members/com.obvimex.chimp.ui.components.screens.ActivityTabComponent", false, ActivityTabComponent.class);
  }

  @Override
  public void attach(Linker linker) {
    userStoreBinding = (Binding<UserStore>) linker.requestBinding("com.obvimex.chimp.data.stores.UserStore", ActivityTabComponent.class, getClass().getClassLoader());
    componentBinding = (Binding<Component>) linker.requestBinding("members/com.obvimex.chimp.ui.components.Component", ActivityTabComponent.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(userStoreBinding);
    injectMembersBindings.add(componentBinding);
  }

  @Override
  public ActivityTabComponent get() {
    ActivityTabComponent result = new ActivityTabComponent();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ActivityTabComponent object) {
    object.userStore = userStoreBinding.get();
    componentBinding.injectMembers(object);
  }
}
