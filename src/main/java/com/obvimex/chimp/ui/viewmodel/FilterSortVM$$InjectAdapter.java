package com.obvimex.chimp.ui.viewmodel;

import com.obvimex.chimp.data.stores.QueryStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code Binding<FilterSortVM>} implementation which satisfies
 * Dagger's infrastructure requirements to inject dependencies into a
 * {@code FilterSortVM} and its members.
 */
public final class FilterSortVM$$InjectAdapter extends Binding<FilterSortVM>
  implements MembersInjector<FilterSortVM> {
  /**
   * Set by attach() and read in injectMembers().
   */
  private Binding<QueryStore> queryStoreBinding;
  /**
   * Lets BaseVM members be injected after the subclass fields.
   */
  private Binding<BaseVM> baseBinding;

  public FilterSortVM$$InjectAdapter() {
    // A members-only key, marked NOT_SINGLETON, so every view model gets its fields injected on
    // its own.
    super(null, "members/com.obvimex.chimp.ui.viewmodel.FilterSortVM", NOT_SINGLETON, FilterSortVM.class);
  }

  /**
   * Used internally link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    // The key must be the exact class name of QueryStore.
    queryStoreBinding = (Binding<QueryStore>)linker.requestBinding("com.obvimex.chimp.data.stores.QueryStore", FilterSortVM.class, getClass().getClassLoader());
    // The flags request members injection of BaseVM.
    baseBinding = (Binding<BaseVM>)linker.requestBinding("members/com.obvimex.chimp.ui.viewmodel.BaseVM", FilterSortVM.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Adds the bindings needed for member injection to the given set.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Declares both dependencies so the graph is checked at link time.
    injectMembersBindings.add(queryStoreBinding);
    injectMembersBindings.add(baseBinding);
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance with
   * the the appropriate binding for its type.
   */
  @Override
  public void injectMembers(FilterSortVM object) {
    // The subclass field is injected before the superclass members.
    object.queryStore = queryStoreBinding.get();
    baseBinding.injectMembers(object);
  }

}
