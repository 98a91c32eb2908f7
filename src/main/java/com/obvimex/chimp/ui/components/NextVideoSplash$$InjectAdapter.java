/*
 * Dagger binding that builds NextVideoSplash instances and fills their injected fields. attach
 * resolves the LinkStore binding and the members binding of VMComponent. get creates a new
 * instance on each call and injects it. injectMembers sets linkStore, then lets the VMComponent
 * binding fill the inherited fields.
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.data.stores.LinkStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger adapter for NextVideoSplash; injects linkStore, then the VMComponent fields.
 */
public final class NextVideoSplash$$InjectAdapter extends Binding<NextVideoSplash> implements MembersInjector<NextVideoSplash>, Provider<NextVideoSplash> {
  private Binding<LinkStore> linkStoreBinding;
  private Binding<VMComponent> vmComponentBinding;

  public NextVideoSplash$$InjectAdapter() {
    super("com.obvimex.chimp.ui.components.NextVideoSplash", "members/com.obvimex.chimp.ui.components.NextVideoSplash", NOT_SINGLETON, NextVideoSplash.class);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    // The keys are fully qualified type names, so renaming or moving a class means updating them
    // here.
    linkStoreBinding = (Binding<LinkStore>) linker.requestBinding("com.obvimex.chimp.data.stores.LinkStore", NextVideoSplash.class, getClass().getClassLoader());
    vmComponentBinding = (Binding<VMComponent>) linker.requestBinding("members/com.obvimex.chimp.ui.components.VMComponent", NextVideoSplash.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(linkStoreBinding);
    injectMembersBindings.add(vmComponentBinding);
  }

  @Override
  public NextVideoSplash get() {
    NextVideoSplash result = new NextVideoSplash();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(NextVideoSplash object) {
    // The class's own field is set first, then the superclass's injected fields through its
    // members binding.
    object.linkStore = linkStoreBinding.get();
    vmComponentBinding.injectMembers(object);
  }

}
