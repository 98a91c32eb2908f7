package com.obvimex.chimp.ui.viewmodel;

import com.obvimex.chimp.data.stores.QueryStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code Binding<FilterOptionVM>} implementation which satisfies
 * Dagger's infrastructure requirements to inject dependencies into a
 * {@code FilterOptionVM} and its members.
 */
public final class FilterOptionVM$$InjectAdapter extends Binding<FilterOptionVM>
  implements MembersInjector<FilterOptionVM> {
  /**
   * Set by attach(). It must be linked before injectMembers() runs.
   */
  private Binding<QueryStore> queryStoreBinding;
  /**
   * Binding for the superclass's members. It is requested as members-only, so BaseSelectableVM
   * fields are injected too.
   */
  private Binding<BaseSelectableVM> baseBinding;

  public FilterOptionVM$$InjectAdapter() {
    // The key uses the "members/" prefix. This binding only injects fields and never builds
    // instances.
    super(null, "members/com.obvimex.chimp.ui.viewmodel.FilterOptionVM", NOT_SINGLETON, FilterOptionVM.class);
  }

  /**
   * Used internally link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    // The key string must match the fully qualified name of QueryStore, or linking fails.
    queryStoreBinding = (Binding<QueryStore>)linker.requestBinding("com.obvimex.chimp.data.stores.QueryStore", FilterOptionVM.class, getClass().getClassLoader());
    // The trailing flags request members injection of the superclass.
    baseBinding = (Binding<BaseSelectableVM>)linker.requestBinding("members/com.obvimex.chimp.ui.viewmodel.BaseSelectableVM", FilterOptionVM.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Adds the bindings needed for member injection to the given set.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings are listed so the linker validates the whole injection graph.
    injectMembersBindings.add(queryStoreBinding);
    injectMembersBindings.add(baseBinding);
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance with
   * the the appropriate binding for its type.
   */
  @Override
  public void injectMembers(FilterOptionVM object) {
    // The subclass field is set first. The superclass fields are injected afterwards.
    object.queryStore = queryStoreBinding.get();
    baseBinding.injectMembers(object);
  }

}
