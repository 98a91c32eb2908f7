/*
 * Dagger binding that builds and fills a ResolutionChooser. attach resolves bindings for the two
 * stores and for the VMComponent members injector, and getDependencies reports them so the graph
 * links them. get constructs a chooser, and injectMembers sets both store fields and then runs the
 * parent's member injection. attach must run before get or injectMembers, because the binding
 * fields stay null until it does.
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.data.stores.AppStore;
import com.obvimex.chimp.data.stores.QueryStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ResolutionChooser$$InjectAdapter extends Binding<ResolutionChooser> implements MembersInjector<ResolutionChooser>, Provider<ResolutionChooser> {
  private Binding<AppStore> appStoreBinding;
  private Binding<QueryStore> queryStoreBinding;
  private Binding<VMComponent> vmComponentBinding;

  public ResolutionChooser$$InjectAdapter() {
    // The provide key is the class name and the members key adds the "members/" prefix; false
    // marks the binding as not a singleton.
    super("com.obvimex.chimp.ui.components.ResolutionChooser", "members/com.obvimex.chimp.ui.components.ResolutionChooser", false, ResolutionChooser.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    appStoreBinding = (Binding<AppStore>) linker.requestBinding("com.obvimex.chimp.data.stores.AppStore", ResolutionChooser.class, getClass().getClassLoader());
    queryStoreBinding = (Binding<QueryStore>) linker.requestBinding("com.obvimex.chimp.data.stores.QueryStore", ResolutionChooser.class, getClass().getClassLoader());
    // Requests the parent type's members injector rather than a provider, so fields declared on
    // VMComponent are filled too.
    vmComponentBinding = (Binding<VMComponent>) linker.requestBinding("members/com.obvimex.chimp.ui.components.VMComponent", ResolutionChooser.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three go in the members set because they are used only to inject fields, never as
    // constructor arguments.
    injectMembersBindings.add(appStoreBinding);
    injectMembersBindings.add(queryStoreBinding);
    injectMembersBindings.add(vmComponentBinding);
  }

  @Override
  public ResolutionChooser get() {
    ResolutionChooser result = new ResolutionChooser();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ResolutionChooser object) {
    object.appStore = appStoreBinding.get();
    object.queryStore = queryStoreBinding.get();
    vmComponentBinding.injectMembers(object);
  }

}
