package com.obvimex.chimp.ui.components;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Members injector for one or more classes.
 */
public final class ExoDisplayCore$$InjectAdapter extends Binding<ExoDisplayCore> implements MembersInjector<ExoDisplayCore> {
  private Binding<com.obvimex.chimp.data.stores.AppStore> appStore;
  private Binding<com.obvimex.chimp.data.stores.LionStore> lionStore;
  private Binding<Component> supertype;

  public ExoDisplayCore$$InjectAdapter() {
    // A null provide key and "members/" mean this binding only injects members and never
    // constructs the abstract class.
    super(null, "members/com.obvimex.chimp.ui.components.ExoDisplayCore", false, ExoDisplayCore.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    appStore = (Binding<com.obvimex.chimp.data.stores.AppStore>)linker.requestBinding("com.obvimex.chimp.data.stores.AppStore", ExoDisplayCore.class, getClass().getClassLoader());
    lionStore = (Binding<com.obvimex.chimp.data.stores.LionStore>)linker.requestBinding("com.obvimex.chimp.data.stores.LionStore", ExoDisplayCore.class, getClass().getClassLoader());
    // The flags on this request allow it to stand for a supertype members binding; see
    // Linker.requestBinding for their meaning.
    supertype = (Binding<Component>)linker.requestBinding("members/com.obvimex.chimp.ui.components.Component", ExoDisplayCore.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Returns the binding's transitive dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(appStore);
    injectMembersBindings.add(lionStore);
    injectMembersBindings.add(supertype);
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying its' dependencies.
   * @param object An object of type {@code ExoDisplayCore}.
   */
  @Override
  public void injectMembers(ExoDisplayCore object) {
    object.appStore = appStore.get();
    object.lionStore = lionStore.get();
    // The stores are assigned first, then the supertype fills the inherited fields.
    supertype.injectMembers(object);
  }

}
