/*
 * Dagger binding for AutocompleteRow. attach resolves bindings for LinkStore, QueryStore and the
 * members of Component. injectMembers sets the two store fields, then delegates the remaining
 * injection to Component. get builds a new row and injects it. Both get and injectMembers need
 * attach to have run first, since they read the bindings it sets.
 */
package com.obvimex.chimp.ui.components;

import android.widget.LinearLayout;

import com.obvimex.chimp.data.stores.LinkStore;
import com.obvimex.chimp.data.stores.QueryStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AutocompleteRow$$InjectAdapter extends Binding<AutocompleteRow> implements MembersInjector<AutocompleteRow>, Provider<AutocompleteRow> {
  private Binding<LinkStore> linkStore;
  private Binding<QueryStore> queryStore;
  private Binding<Component<LinearLayout>> supertype;

  public AutocompleteRow$$InjectAdapter() {
    // NOT_SINGLETON means each request yields a separate row.
    super("com.obvimex.chimp.ui.components.AutocompleteRow", "members/com.obvimex.chimp.ui.components.AutocompleteRow", NOT_SINGLETON, AutocompleteRow.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    linkStore = (Binding<LinkStore>) linker.requestBinding("com.obvimex.chimp.data.stores.LinkStore", AutocompleteRow.class, getClass().getClassLoader());
    queryStore = (Binding<QueryStore>) linker.requestBinding("com.obvimex.chimp.data.stores.QueryStore", AutocompleteRow.class, getClass().getClassLoader());
    supertype = (Binding<Component<LinearLayout>>) linker.requestBinding("members/com.obvimex.chimp.ui.components.Component", AutocompleteRow.class, getClass().getClassLoader(), false, true);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(linkStore);
    injectMembersBindings.add(queryStore);
    injectMembersBindings.add(supertype);
  }

  @Override
  public AutocompleteRow get() {
    AutocompleteRow result = new AutocompleteRow();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AutocompleteRow object) {
    object.linkStore = linkStore.get();
    object.queryStore = queryStore.get();
    // The row's own fields are set first, then Component's injected fields through the supertype
    // binding.
    supertype.injectMembers(object);
  }

}
