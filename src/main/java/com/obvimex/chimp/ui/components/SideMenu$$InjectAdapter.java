package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.data.stores.LionStore;
import com.obvimex.chimp.data.stores.UserStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * An implementation of {@link dagger.internal.Binding} for {@link SideMenu}.
 */
public final class SideMenu$$InjectAdapter extends Binding<SideMenu> implements Provider<SideMenu>, MembersInjector<SideMenu> {
  /**
   * Dependency bindings resolved by the linker in attach before any get or injectMembers call.
   */
  private Binding<UserStore> userStore;
  private Binding<LionStore> lionStore;
  private Binding<VMComponent> supertype;

  /**
   * Creates a new binding to {@link SideMenu}.
   */
  public SideMenu$$InjectAdapter() {
    super("com.obvimex.chimp.ui.components.SideMenu", "members/com.obvimex.chimp.ui.components.SideMenu", false, SideMenu.class);
  }

  /**
   * Requests the bindings this binding depends on.
   */
  @Override
  public void attach(Linker linker) {
    userStore = (Binding<UserStore>) linker.requestBinding("com.obvimex.chimp.data.stores.UserStore", SideMenu.class, getClass().getClassLoader());
    lionStore = (Binding<LionStore>) linker.requestBinding("com.obvimex.chimp.data.stores.LionStore", SideMenu.class, getClass().getClassLoader());
    // Members-only binding for the superclass, so fields declared in VMComponent are injected too.
    supertype = (Binding<VMComponent>) linker.requestBinding("members/com.obvimex.chimp.ui.components.VMComponent", SideMenu.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Appends the member injection dependencies to {@code injectMembersBindings}.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(userStore);
    injectMembersBindings.add(lionStore);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a new instance with its members injected.
   */
  @Override
  public SideMenu get() {
    // Built with the no-argument constructor; fields are filled only after construction, so the
    // constructor cannot use them.
    SideMenu result = new SideMenu();
    injectMembers(result);
    return result;
  }

  /**
   * Injects the member fields of {@code object}, then the members of its superclass.
   */
  @Override
  public void injectMembers(SideMenu object) {
    object.userStore = userStore.get();
    object.lionStore = lionStore.get();
    // Own fields are set first, then the superclass fields are injected.
    supertype.injectMembers(object);
  }

}
