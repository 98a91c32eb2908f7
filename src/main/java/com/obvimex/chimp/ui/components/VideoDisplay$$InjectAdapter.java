package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.data.stores.AppStore;
import com.obvimex.chimp.data.stores.MetricsStore;
import com.obvimex.chimp.data.stores.NetworkStore;
import com.obvimex.chimp.data.stores.QueryStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class VideoDisplay$$InjectAdapter extends Binding<VideoDisplay> implements Provider<VideoDisplay>, MembersInjector<VideoDisplay> {
  private Binding<MetricsStore> metricsStore;
  private Binding<QueryStore> queryStore;
  private Binding<NetworkStore> networkStore;
  private Binding<AppStore> appStore;
  private Binding<Component> supertype;

  public VideoDisplay$$InjectAdapter() {
    super("com.obvimex.chimp.ui.components.VideoDisplay", "members/com.obvimex.chimp.ui.components.VideoDisplay", NOT_SINGLETON, VideoDisplay.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependencies.  This method is only called once
   * all bindings have been created from the module methods, so it is
   * safe here to wire up the "injectable fields" of the various
   * binding implementations.
   *
   * Implementations should pass each Binding a reference to the
   * Linker, so the Binding can request the Bindings of its dependencies.
   *
   * Do not invoke this method directly.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    metricsStore = (Binding<MetricsStore>) linker.requestBinding("com.obvimex.chimp.data.stores.MetricsStore", VideoDisplay.class, getClass().getClassLoader());
    queryStore = (Binding<QueryStore>) linker.requestBinding("com.obvimex.chimp.data.stores.QueryStore", VideoDisplay.class, getClass().getClassLoader());
    networkStore = (Binding<NetworkStore>) linker.requestBinding("com.obvimex.chimp.data.stores.NetworkStore", VideoDisplay.class, getClass().getClassLoader());
    appStore = (Binding<AppStore>) linker.requestBinding("com.obvimex.chimp.data.stores.AppStore", VideoDisplay.class, getClass().getClassLoader());
    // The supertype binding is requested as members-only. The last two flags are passed as false
    // and true.
    supertype = (Binding<Component>) linker.requestBinding("members/com.obvimex.chimp.ui.components.Component", VideoDisplay.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   *
   * Do not invoke this method directly.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All of these are members-injection dependencies. The class itself has no constructor
    // dependencies, so getBindings stays empty.
    injectMembersBindings.add(metricsStore);
    injectMembersBindings.add(queryStore);
    injectMembersBindings.add(networkStore);
    injectMembersBindings.add(appStore);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a provided instance.
   *
   * Do not invoke this method directly.
   */
  @Override
  public VideoDisplay get() {
    // The class is created with its no-arg constructor, and its fields are injected before it is
    // returned.
    VideoDisplay result = new VideoDisplay();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * recursively injecting all of its superclasses and interfaces.
   *
   * Do not invoke this method directly.
   */
  @Override
  public void injectMembers(VideoDisplay object) {
    // Fields are assigned before the supertype injects its members. attach must already have run,
    // or these bindings are null.
    object.metricsStore = metricsStore.get();
    object.queryStore = queryStore.get();
    object.networkStore = networkStore.get();
    object.appStore = appStore.get();
    supertype.injectMembers(object);
  }

}
