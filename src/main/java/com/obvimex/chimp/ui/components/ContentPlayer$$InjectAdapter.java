package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.data.stores.MetricsStore;
import com.obvimex.chimp.data.stores.QueryStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that provides ContentPlayer instances and injects their fields.
 */
public final class ContentPlayer$$InjectAdapter extends Binding<ContentPlayer> implements MembersInjector<ContentPlayer>, Provider<ContentPlayer> {
  /**
   * Each binding is filled by attach() and read by injectMembers(), so attach must run first.
   */
  private Binding<MetricsStore> metricsStoreBinding;
  private Binding<QueryStore> queryStoreBinding;
  private Binding<VMComponent> vmComponentBinding;

  public ContentPlayer$$InjectAdapter() {
    // The two keys are the provider key and the members key; NOT_SINGLETON makes get() build a new
    // player on every call.
    super("com.obvimex.chimp.ui.components.ContentPlayer", "members/com.obvimex.chimp.ui.components.ContentPlayer", NOT_SINGLETON, ContentPlayer.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    metricsStoreBinding = (Binding<MetricsStore>)linker.requestBinding("com.obvimex.chimp.data.stores.MetricsStore", ContentPlayer.class, getClass().getClassLoader());
    queryStoreBinding = (Binding<QueryStore>)linker.requestBinding("com.obvimex.chimp.data.stores.QueryStore", ContentPlayer.class, getClass().getClassLoader());
    // The VMComponent members binding injects the fields the superclass declares, so inherited
    // injections are filled too.
    vmComponentBinding = (Binding<VMComponent>)linker.requestBinding("members/com.obvimex.chimp.ui.components.VMComponent", ContentPlayer.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to get dependencies according to a dependency graph.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(metricsStoreBinding);
    injectMembersBindings.add(queryStoreBinding);
    injectMembersBindings.add(vmComponentBinding);
  }

  /**
   * Returns the fully provisioned instance satisfying the contract for
   * {@code Provider<ContentPlayer>}.
   */
  @Override
  public ContentPlayer get() {
    ContentPlayer result = new ContentPlayer();
    // A player from get() gets its fields injected before it is returned, so callers never see
    // null stores.
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying the contract for {@code MembersInjector<ContentPlayer>}.
   */
  @Override
  public void injectMembers(ContentPlayer object) {
    object.metricsStore = metricsStoreBinding.get();
    object.queryStore = queryStoreBinding.get();
    // Superclass members are injected after this class's own fields.
    vmComponentBinding.injectMembers(object);
  }

}
