/*
 * Builds ThreadTabComponent instances and fills their injected fields. attach looks up the
 * CaptureQueryStore binding and the field injector of the Component base class through the Linker.
 * getDependencies reports both as members-injection dependencies. get and injectMembers then use
 * them, so attach must run first or both fields are still null.
 */
package com.obvimex.chimp.ui.components.screens;

import com.obvimex.chimp.data.stores.CaptureQueryStore;
import com.obvimex.chimp.ui.components.Component;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ThreadTabComponent$$InjectAdapter extends Binding<ThreadTabComponent>
    implements MembersInjector<ThreadTabComponent>, Provider<ThreadTabComponent> {
  private Binding<CaptureQueryStore> captureQueryStore;
  private Binding<Component> supertype;

  public ThreadTabComponent$$InjectAdapter() {
    // The third argument, false, marks the binding as not a singleton, so each get call builds a
    // new ThreadTabComponent.
    super("com.obvimex.chimp.ui.components.screens.ThreadTabComponent", "members/com.obvimex.chimp.ui.components.screens.ThreadTabComponent", false, com.obvimex.chimp.ui.components.screens.ThreadTabComponent.class);
  }

  @Override
  public void attach(Linker linker) {
    captureQueryStore = (Binding<CaptureQueryStore>)linker.requestBinding("com.obvimex.chimp.data.stores.CaptureQueryStore", com.obvimex.chimp.ui.components.screens.ThreadTabComponent.class, getClass().getClassLoader());
    // The "members/" key asks only for the field injector of the base class, not for a way to
    // construct a Component.
    supertype = (Binding<Component>)linker.requestBinding("members/com.obvimex.chimp.ui.components.Component", com.obvimex.chimp.ui.components.screens.ThreadTabComponent.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(captureQueryStore);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ThreadTabComponent get() {
    ThreadTabComponent result = new ThreadTabComponent();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ThreadTabComponent object) {
    object.captureQueryStore = captureQueryStore.get();
    // The subclass field is set first, and then the base-class fields are injected on the same
    // object.
    supertype.injectMembers(object);
  }

}
