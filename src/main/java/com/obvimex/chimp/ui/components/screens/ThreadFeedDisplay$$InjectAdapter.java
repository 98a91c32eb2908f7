/*
 * Dagger binding that builds ThreadFeedDisplay instances and fills their four store fields plus
 * whatever the Component superclass injects. attach must run first: it asks the linker for one
 * binding per dependency key. getDependencies then reports all five as member-injection
 * dependencies, and get or injectMembers read values from those bindings.
 */
package com.obvimex.chimp.ui.components.screens;

import com.obvimex.chimp.ui.components.Component;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ThreadFeedDisplay$$InjectAdapter extends Binding<ThreadFeedDisplay> implements MembersInjector<ThreadFeedDisplay>, Provider<ThreadFeedDisplay> {
  private Binding<com.obvimex.chimp.data.stores.EventStore> eventStore;
  private Binding<com.obvimex.chimp.data.stores.UserStore> userStore;
  private Binding<com.obvimex.chimp.data.stores.CaptureQueryStore> captureQueryStore;
  private Binding<com.obvimex.chimp.data.stores.MetricsStore> metricsStore;
  private Binding<Component> supertype;

  public ThreadFeedDisplay$$InjectAdapter() {
    // Keys the binding by class name for provision and by the members/ prefixed name for member
    // injection; the false singleton flag means each get call builds a new instance.
    super("com.obvimex.chimp.ui.components.screens.ThreadFeedDisplay", "members/com.obvimex.chimp.ui.components.screens.ThreadFeedDisplay", false, ThreadFeedDisplay.class);
  }

  @Override
  public void attach(Linker linker) {
    eventStore = (Binding<com.obvimex.chimp.data.stores.EventStore>) linker.requestBinding("com.obvimex.chimp.data.stores.EventStore", ThreadFeedDisplay.class, getClass().getClassLoader());
    userStore = (Binding<com.obvimex.chimp.data.stores.UserStore>) linker.requestBinding("com.obvimex.chimp.data.stores.UserStore", ThreadFeedDisplay.class, getClass().getClassLoader());
    captureQueryStore = (Binding<com.obvimex.chimp.data.stores.CaptureQueryStore>) linker.requestBinding("com.obvimex.chimp.data.stores.CaptureQueryStore", ThreadFeedDisplay.class, getClass().getClassLoader());
    metricsStore = (Binding<com.obvimex.chimp.data.stores.MetricsStore>) linker.requestBinding("com.obvimex.chimp.data.stores.MetricsStore", ThreadFeedDisplay.class, getClass().getClassLoader());
    // The members/ key requests the superclass's member injector rather than a provider, so
    // inherited injected fields of ThreadFeedDisplay are filled as well.
    supertype = (Binding<Component>) linker.requestBinding("members/com.obvimex.chimp.ui.components.Component", ThreadFeedDisplay.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(eventStore);
    injectMembersBindings.add(userStore);
    injectMembersBindings.add(captureQueryStore);
    injectMembersBindings.add(metricsStore);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ThreadFeedDisplay get() {
    ThreadFeedDisplay result = new ThreadFeedDisplay();
    // A fresh instance receives the same field injection as an existing object passed straight to
    // injectMembers.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ThreadFeedDisplay object) {
    // Each value is fetched from its binding at injection time, so these reads need attach to have
    // run and assigned the binding fields.
    object.eventStore = eventStore.get();
    object.userStore = userStore.get();
    object.captureQueryStore = captureQueryStore.get();
    object.metricsStore = metricsStore.get();
    supertype.injectMembers(object);
  }
}
