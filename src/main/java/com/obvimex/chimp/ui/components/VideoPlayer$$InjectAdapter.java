/*
 * Provides VideoPlayer instances to the Dagger object graph and fills their three @Inject store
 * fields. attach looks up a binding for each store by key, plus the members binding of
 * VMComponent. getDependencies reports all four to the graph. injectMembers then sets each field
 * from its binding and passes the object to the VMComponent members binding. attach must run
 * before get or injectMembers, because the binding fields stay null until it does.
 */
package com.obvimex.chimp.ui.components;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for fields, that are annotated with @Inject
 */
public final class VideoPlayer$$InjectAdapter extends Binding<VideoPlayer> implements MembersInjector<VideoPlayer>, Provider<VideoPlayer> {


  private Binding<com.obvimex.chimp.data.stores.MetricsStore> metricsStore;
  private Binding<com.obvimex.chimp.data.stores.QueryStore> queryStore;
  private Binding<com.obvimex.chimp.data.stores.CastStore> castStore;

  private Binding<com.obvimex.chimp.ui.components.VMComponent> supertype;


  public VideoPlayer$$InjectAdapter() {
    // The provide key is the class name and the members key adds the members/ prefix; the false
    // third argument marks the binding as not a singleton, so each get builds a new VideoPlayer.
    super("com.obvimex.chimp.ui.components.VideoPlayer", "members/com.obvimex.chimp.ui.components.VideoPlayer", false, VideoPlayer.class);
  }

  @Override public void attach(Linker linker) {

    metricsStore = (Binding<com.obvimex.chimp.data.stores.MetricsStore>) linker.requestBinding("com.obvimex.chimp.data.stores.MetricsStore", VideoPlayer.class, getClass().getClassLoader());
    queryStore = (Binding<com.obvimex.chimp.data.stores.QueryStore>) linker.requestBinding("com.obvimex.chimp.data.stores.QueryStore", VideoPlayer.class, getClass().getClassLoader());
    castStore = (Binding<com.obvimex.chimp.data.stores.CastStore>) linker.requestBinding("com.obvimex.chimp.data.stores.CastStore", VideoPlayer.class, getClass().getClassLoader());

    // The members/ key asks for the field injector of VMComponent rather than a provider of it.
    supertype = (Binding<com.obvimex.chimp.ui.components.VMComponent>) linker.requestBinding("members/com.obvimex.chimp.ui.components.VMComponent", VideoPlayer.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> gets, Set<Binding<?>> injectMembers) {


    // All four go into injectMembers and none into gets, because this binding only injects fields
    // and has no constructor arguments.
    injectMembers.add(metricsStore);
    injectMembers.add(queryStore);
    injectMembers.add(castStore);

    injectMembers.add(supertype);
  }

  @Override
  public VideoPlayer get() {
    VideoPlayer result = new VideoPlayer();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(VideoPlayer object) {


    object.metricsStore = metricsStore.get();
    object.queryStore = queryStore.get();
    object.castStore = castStore.get();

    // The subclass fields are set first, then the VMComponent members binding handles the fields
    // declared on the parent class.
    supertype.injectMembers(object);
  }

}
