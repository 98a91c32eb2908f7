package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.data.stores.UserStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Provides a Dagger Binding to construct and inject members into
 * {@link com.obvimex.chimp.ui.components.ToolbarMenuButton} instances.
 */
public final class ToolbarMenuButton$$InjectAdapter
    extends Binding<ToolbarMenuButton>
    implements Provider<ToolbarMenuButton>, MembersInjector<ToolbarMenuButton>
{

  /**
   * Filled in attach once the linker resolves them; both stay null until then.
   */
  private Binding<UserStore> userStoreBinding;
  private Binding<Component> componentBinding;

  public ToolbarMenuButton$$InjectAdapter() {
    // Keys are the provided type and its members key; the false flag means it is not a singleton.
    super("com.obvimex.chimp.ui.components.ToolbarMenuButton", "members/com.obvimex.chimp.ui.components.ToolbarMenuButton", false, ToolbarMenuButton.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    userStoreBinding = (Binding<UserStore>) linker.requestBinding("com.obvimex.chimp.data.stores.UserStore", ToolbarMenuButton.class, getClass().getClassLoader());
    // The superclass members binding lets Component's own injected fields be filled as well.
    componentBinding = (Binding<Component>) linker.requestBinding("members/com.obvimex.chimp.ui.components.Component", ToolbarMenuButton.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to gather the dependencies of the non-library
   * classes.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are member injections; no constructor dependencies exist, since get uses the no-arg
    // constructor.
    injectMembersBindings.add(userStoreBinding);
    injectMembersBindings.add(componentBinding);
  }

  /**
   * Returns a fully-injected instance of {@link com.obvimex.chimp.ui.components.ToolbarMenuButton}.
   */
  @Override
  public ToolbarMenuButton get() {
    ToolbarMenuButton result = new ToolbarMenuButton();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@link javax.inject.Inject} annotated fields in the given
   * instance, and those of its superclasses.
   */
  @Override
  public void injectMembers(ToolbarMenuButton object) {
    // The field is filled before superclass members are injected, and both must finish before
    // onBind reads userStore.
    object.userStore = userStoreBinding.get();
    componentBinding.injectMembers(object);
  }

}
