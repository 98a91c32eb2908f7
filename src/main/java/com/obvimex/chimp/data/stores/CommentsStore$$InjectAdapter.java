/*
 * Dagger binding that builds CommentsStore. attach resolves one binding for each of its five
 * constructor dependencies through the linker, getDependencies reports those bindings, and get
 * constructs the store from their current values, so attach must run before get.
 */
package com.obvimex.chimp.data.stores;

import com.obvimex.chimp.data.api.CommentsService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Binding for {@link CommentsStore}.
 */
public final class CommentsStore$$InjectAdapter extends Binding<CommentsStore> implements Provider<CommentsStore> {
  private Binding<NetworkStore> networkStore;
  private Binding<CommentsService> commentsService;
  private Binding<MetricsStore> metricsStore;
  private Binding<UserStore> userStore;
  private Binding<EventStore> eventStore;

  public CommentsStore$$InjectAdapter() {
    // Passes the provide key, the members key, true for the singleton flag, and the class that
    // requires the dependencies.
    super("com.obvimex.chimp.data.stores.CommentsStore", "members/com.obvimex.chimp.data.stores.CommentsStore", true, CommentsStore.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    networkStore = (Binding<NetworkStore>) linker.requestBinding("com.obvimex.chimp.data.stores.NetworkStore", CommentsStore.class, getClass().getClassLoader());
    commentsService = (Binding<CommentsService>) linker.requestBinding("com.obvimex.chimp.data.api.CommentsService", CommentsStore.class, getClass().getClassLoader());
    metricsStore = (Binding<MetricsStore>) linker.requestBinding("com.obvimex.chimp.data.stores.MetricsStore", CommentsStore.class, getClass().getClassLoader());
    userStore = (Binding<UserStore>) linker.requestBinding("com.obvimex.chimp.data.stores.UserStore", CommentsStore.class, getClass().getClassLoader());
    eventStore = (Binding<EventStore>) linker.requestBinding("com.obvimex.chimp.data.stores.EventStore", CommentsStore.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only constructor dependencies exist, so injectMembersBindings gets nothing added.
    getBindings.add(networkStore);
    getBindings.add(commentsService);
    getBindings.add(metricsStore);
    getBindings.add(userStore);
    getBindings.add(eventStore);
  }

  @Override
  public CommentsStore get() {
    // The argument order must match the CommentsStore constructor: network, service, metrics,
    // user, event.
    return new CommentsStore(networkStore.get(), commentsService.get(), metricsStore.get(), userStore.get(), eventStore.get());
  }

}
