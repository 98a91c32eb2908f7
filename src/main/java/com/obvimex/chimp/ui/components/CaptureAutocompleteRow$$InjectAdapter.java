/*
 * Supplies CaptureAutocompleteRow instances to Dagger. attach requests the LinkStore binding and
 * the members binding of the Component superclass, and getDependencies reports both as members
 * dependencies. get and injectMembers both end in injectFields, which sets linkStore and then lets
 * the superclass binding inject Component's members. attach must run before the other calls,
 * because both binding fields are null until then.
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.data.stores.LinkStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CaptureAutocompleteRow$$InjectAdapter extends Binding<CaptureAutocompleteRow> implements MembersInjector<CaptureAutocompleteRow>, Provider<CaptureAutocompleteRow> {
  private Binding<LinkStore> linkStoreBinding;
  private Binding<Component> componentBinding;

  @Override
  public CaptureAutocompleteRow get() {
    return createInstance();
  }

  @Override
  public void injectMembers(CaptureAutocompleteRow o) {
    injectFields(o);
  }

  public CaptureAutocompleteRow$$InjectAdapter() {
      super("com.obvimex.chimp.ui.components.CaptureAutocompleteRow", "members/com.obvimex.chimp.ui.components.CaptureAutocompleteRow", false, CaptureAutocompleteRow.class);
  }

  @Override
  public void attach(Linker l) {
    linkStoreBinding = (Binding<LinkStore>) l.requestBinding("com.obvimex.chimp.data.stores.LinkStore", CaptureAutocompleteRow.class, getClass().getClassLoader());
    componentBinding = (Binding<Component>) l.requestBinding("members/com.obvimex.chimp.ui.components.Component", CaptureAutocompleteRow.class, getClass().getClassLoader(), false, true);

  }

  @Override
  public void getDependencies(Set getBindings, Set injectMembersBindings) {
    injectMembersBindings.add(linkStoreBinding);
    injectMembersBindings.add(componentBinding);
  }

  public CaptureAutocompleteRow createInstance (){
    // Uses the no-argument constructor, so the class must keep one, and fields are injected only
    // after construction.
    CaptureAutocompleteRow component = new CaptureAutocompleteRow();
    injectFields(component);
    return component;
  }

  public void injectFields(CaptureAutocompleteRow component) {
    component.linkStore = linkStoreBinding.get();
    componentBinding.injectMembers(component);
  }
}
