/*
 * Injects an ExoDisplayCore's two store fields and then the fields it inherits from Component,
 * using bindings that the Linker supplies. attach has to run before injectMembers, because the
 * three binding fields stay null until it does.
 */
package com.obvimex.chimp.ui.components.video;

import com.obvimex.chimp.data.stores.AppStore;
import com.obvimex.chimp.data.stores.LionStore;
import com.obvimex.chimp.ui.components.Component;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class ExoDisplayCore$$InjectAdapter extends Binding<ExoDisplayCore<?>> implements MembersInjector<ExoDisplayCore<?>> {
  private Binding<AppStore> appStore;
  private Binding<LionStore> lionStore;
  private Binding<Component> supertype;

  public ExoDisplayCore$$InjectAdapter() {
    // A null provide key with a members key makes this binding fill the fields of an existing
    // object; it does not create one.
    super(null, "members/com.obvimex.chimp.ui.components.video.ExoDisplayCore", false, ExoDisplayCore.class);
  }

  @Override
  public void attach(Linker linker) {
    appStore = (Binding<AppStore>) linker.requestBinding("com.obvimex.chimp.data.stores.AppStore", ExoDisplayCore.class, getClass().getClassLoader());
    lionStore = (Binding<LionStore>) linker.requestBinding("com.obvimex.chimp.data.stores.LionStore", ExoDisplayCore.class, getClass().getClassLoader());
    // The "members/" prefix asks for Component's field injector, not for a provider of Component
    // instances.
    supertype = (Binding<Component>) linker.requestBinding("members/com.obvimex.chimp.ui.components.Component", ExoDisplayCore.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(appStore);
    injectMembersBindings.add(lionStore);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(ExoDisplayCore<?> object) {
    object.appStore = appStore.get();
    object.lionStore = lionStore.get();
    // The subclass's own fields are set first, then the supertype injector fills the inherited
    // ones.
    supertype.injectMembers(object);
  }

}
