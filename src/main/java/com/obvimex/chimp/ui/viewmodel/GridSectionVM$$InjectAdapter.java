package com.obvimex.chimp.ui.viewmodel;

import com.obvimex.chimp.data.stores.QueryStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code Binding<GridSectionVM>} implementation which satisfies
 * Dagger's infrastructure requirements to inject dependencies into a
 * {@code GridSectionVM} and its members.
 */
public final class GridSectionVM$$InjectAdapter extends Binding<GridSectionVM>
  implements MembersInjector<GridSectionVM> {
  /**
   * Set by attach() and read in injectMembers().
   */
  private Binding<QueryStore> queryStoreBinding;
  /**
   * The members binding of SectionVM, so fields of the superclass are injected too.
   */
  private Binding<SectionVM> sectionBinding;

  public GridSectionVM$$InjectAdapter() {
    // A members-only key, marked NOT_SINGLETON, so each instance is injected separately.
    super(null, "members/com.obvimex.chimp.ui.viewmodel.GridSectionVM", NOT_SINGLETON, GridSectionVM.class);
  }

  /**
   * Used internally link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    // The key must match the fully qualified name of QueryStore.
    queryStoreBinding = (Binding<QueryStore>)linker.requestBinding("com.obvimex.chimp.data.stores.QueryStore", GridSectionVM.class, getClass().getClassLoader());
    // The flags request members injection of SectionVM.
    sectionBinding = (Binding<SectionVM>)linker.requestBinding("members/com.obvimex.chimp.ui.viewmodel.SectionVM", GridSectionVM.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Adds the bindings needed for member injection to the given set.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings are declared so the linker checks them.
    injectMembersBindings.add(queryStoreBinding);
    injectMembersBindings.add(sectionBinding);
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance with
   * the the appropriate binding for its type.
   */
  @Override
  public void injectMembers(GridSectionVM object) {
    // queryStore is set before the superclass members are injected.
    object.queryStore = queryStoreBinding.get();
    sectionBinding.injectMembers(object);
  }

}
