/*
 * Creates SearchScreen instances and injects their fields through Dagger's binding API. attach
 * asks the Linker for the three store bindings and for Component's members binding.
 * getDependencies then reports all four as member-injection dependencies. get builds a
 * SearchScreen with its no-argument constructor and fills it through injectMembers, so attach must
 * have run first or the binding fields are still null.
 */
package com.obvimex.chimp.ui.components.screens;

import com.obvimex.chimp.data.stores.MetricsStore;
import com.obvimex.chimp.data.stores.QueryStore;
import com.obvimex.chimp.data.stores.SearchStore;
import com.obvimex.chimp.ui.components.Component;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class SearchScreen$$InjectAdapter extends Binding<SearchScreen> implements MembersInjector<SearchScreen>, Provider<SearchScreen> {
  private Binding<QueryStore> queryStore;
  private Binding<SearchStore> searchStore;
  private Binding<MetricsStore> metricsStore;
  private Binding<Component> supertype;

  public SearchScreen$$InjectAdapter() {
    // The arguments are the provider key, the members key, a non-singleton flag and the injected
    // class.
    super("com.obvimex.chimp.ui.components.screens.SearchScreen", "members/com.obvimex.chimp.ui.components.screens.SearchScreen", false, SearchScreen.class);
  }

  @Override
  public void attach(Linker linker) {
    queryStore = (Binding<QueryStore>) linker.requestBinding("com.obvimex.chimp.data.stores.QueryStore", SearchScreen.class, getClass().getClassLoader());
    searchStore = (Binding<SearchStore>) linker.requestBinding("com.obvimex.chimp.data.stores.SearchStore", SearchScreen.class, getClass().getClassLoader());
    metricsStore = (Binding<MetricsStore>) linker.requestBinding("com.obvimex.chimp.data.stores.MetricsStore", SearchScreen.class, getClass().getClassLoader());
    // The "members/" key asks for Component's field injector rather than a provider, so the
    // inherited fields can be filled.
    supertype = (Binding<Component>) linker.requestBinding("members/com.obvimex.chimp.ui.components.Component", SearchScreen.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(queryStore);
    injectMembersBindings.add(searchStore);
    injectMembersBindings.add(metricsStore);
    injectMembersBindings.add(supertype);
  }

  @Override
  public SearchScreen get() {
    SearchScreen result = new SearchScreen();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SearchScreen object) {
    object.queryStore = queryStore.get();
    object.searchStore = searchStore.get();
    object.metricsStore = metricsStore.get();
    // Inherited Component fields are injected after the three store fields.
    supertype.injectMembers(object);
  }

}
