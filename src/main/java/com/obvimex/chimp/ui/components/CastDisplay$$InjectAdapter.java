/*
 * Dagger binding for CastDisplay. attach resolves the CastStore binding and the members binding of
 * the VMComponent supertype. After that, get builds a new CastDisplay, and injectMembers sets
 * castStore and then injects inherited fields through the supertype binding.
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.data.stores.CastStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CastDisplay$$InjectAdapter extends Binding<CastDisplay> implements MembersInjector<CastDisplay>, Provider<CastDisplay> {
  private Binding<CastStore> castStoreBinding;
  private Binding<VMComponent> vmComponentBinding;

  public CastDisplay$$InjectAdapter() {
    // Unscoped, so each get returns a new instance.
    super("com.obvimex.chimp.ui.components.CastDisplay", "members/com.obvimex.chimp.ui.components.CastDisplay", NOT_SINGLETON, CastDisplay.class);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    castStoreBinding = (Binding<CastStore>) linker.requestBinding("com.obvimex.chimp.data.stores.CastStore", CastDisplay.class, getClass().getClassLoader());
    // Requested without requiring injections, so the supertype resolves even if it has no injected
    // fields.
    vmComponentBinding = (Binding<VMComponent>) linker.requestBinding("members/com.obvimex.chimp.ui.components.VMComponent", CastDisplay.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are members-injection dependencies. get itself adds no further ones.
    injectMembersBindings.add(castStoreBinding);
    injectMembersBindings.add(vmComponentBinding);
  }

  @Override
  public CastDisplay get() {
    CastDisplay result = new CastDisplay();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(CastDisplay object) {
    object.castStore = castStoreBinding.get();
    vmComponentBinding.injectMembers(object);
  }

}
