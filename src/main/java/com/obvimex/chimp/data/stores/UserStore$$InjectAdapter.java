package com.obvimex.chimp.data.stores;

import com.google.gson.Gson;
import com.obvimex.chimp.core.rx.VesselHandlerScheduler;
import com.obvimex.chimp.data.api.AccountService;
import com.obvimex.chimp.data.prefs.StringPreference;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<UserStore>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the annotated constructor.
 * </ul>
 * It is created automatically by the annotation processor.
 *
 * @see UserStore
 * @generated
 */
public final class UserStore$$InjectAdapter extends Binding<UserStore>
    implements Provider<UserStore> {

  /* Explicit bindings (fields) for our dependencies.
   * It is created automatically by the annotation processor.
   */
  private Binding<NetworkStore> networkStoreBinding;

  /* Explicit bindings (fields) for our dependencies.
   * It is created automatically by the annotation processor.
   */
  private Binding<AccountService> accountServiceBinding;

  /* Explicit bindings (fields) for our dependencies.
   * It is created automatically by the annotation processor.
   */
  private Binding<StringPreference> storedProfileBinding;

  /* Explicit bindings (fields) for our dependencies.
   * It is created automatically by the annotation processor.
   */
  private Binding<StringPreference> tokenBinding;

  /* Explicit bindings (fields) for our dependencies.
   * It is created automatically by the annotation processor.
   */
  private Binding<Gson> gsonBinding;

  /* Explicit bindings (fields) for our dependencies.
   * It is created automatically by the annotation processor.
   */
  private Binding<EventStore> eventStoreBinding;

  /* Explicit bindings (fields) for our dependencies.
   * It is created automatically by the annotation processor.
   */
  private Binding<VesselHandlerScheduler> schedulerBinding;

  /* Explicit bindings (fields) for our dependencies.
   * It is created automatically by the annotation processor.
   */
  private Binding<ScheduleStore> scheduleStoreBinding;

  /** Creates a new instance of the injector for {@link UserStore}. */
  public UserStore$$InjectAdapter() {
    super("com.obvimex.chimp.data.stores.UserStore", "members/com.obvimex.chimp.data.stores.UserStore", true, UserStore.class);
  }

  /**
   * Retrieves the injectable dependencies of this {@code Binding<UserStore>}.
   * This method is invoked by the Dagger runtime before the {@link #get()} method.
   * It is created automatically by the annotation processor.
   *
   * @param linker The Linker that may be used to request dependent bindings.
   * @see Binding#attach
   */
  @Override
  @SuppressWarnings("unchecked")  // the requested bindings are untyped
  public void attach(Linker linker) {
    networkStoreBinding = (Binding<NetworkStore>)linker.requestBinding("com.obvimex.chimp.data.stores.NetworkStore", UserStore.class, getClass().getClassLoader());
    accountServiceBinding = (Binding<AccountService>)linker.requestBinding("com.obvimex.chimp.data.api.AccountService", UserStore.class, getClass().getClassLoader());
    storedProfileBinding = (Binding<StringPreference>)linker.requestBinding("@javax.inject.Named(value=storedUserProfile)/com.obvimex.chimp.data.prefs.StringPreference", UserStore.class, getClass().getClassLoader());
    tokenBinding = (Binding<StringPreference>)linker.requestBinding("@com.obvimex.chimp.data.annotations.UserToken()/com.obvimex.chimp.data.prefs.StringPreference", UserStore.class, getClass().getClassLoader());
    gsonBinding = (Binding<Gson>)linker.requestBinding("com.google.gson.Gson", UserStore.class, getClass().getClassLoader());
    eventStoreBinding = (Binding<EventStore>)linker.requestBinding("com.obvimex.chimp.data.stores.EventStore", UserStore.class, getClass().getClassLoader());
    schedulerBinding = (Binding<VesselHandlerScheduler>)linker.requestBinding("com.obvimex.chimp.core.rx.VesselHandlerScheduler", UserStore.class, getClass().getClassLoader());
    scheduleStoreBinding = (Binding<ScheduleStore>)linker.requestBinding("com.obvimex.chimp.data.stores.ScheduleStore", UserStore.class, getClass().getClassLoader());
  }

  /**
   * Adds the Bindings of this {@code Binding<UserStore>}'s dependencies to the given set.
   * This method is invoked by the Dagger runtime after {@link #attach} is invoked.  The
   * Bindings added to this method must be linked, i.e. {@link Binding#attach} has already
   * been invoked on them and their dependencies injected.  It is created automatically
   * by the annotation processor.
   *
   * @see dagger.internal.Linker#requestBinding
   * @param injectedBindings The Set to which to add bindings.
   * @param moduleBindings The Set of member injection bindings.
   */
  @Override
  public void getDependencies(Set<Binding<?>> injectedBindings, Set<Binding<?>> moduleBindings) {
    injectedBindings.add(networkStoreBinding);
    injectedBindings.add(accountServiceBinding);
    injectedBindings.add(storedProfileBinding);
    injectedBindings.add(tokenBinding);
    injectedBindings.add(gsonBinding);
    injectedBindings.add(eventStoreBinding);
    injectedBindings.add(schedulerBinding);
    injectedBindings.add(scheduleStoreBinding);
  }

  /**
   * Returns a fully-initialized instance of {@code UserStore}.
   * This method is invoked by clients of this {@code Binding<UserStore>}.
   * This method must return a useable instance of the {@code UserStore}.
   * It is created automatically by the annotation processor.
   *
   * @see javax.inject.Provider#get
   * @return A fully-injected instance of {@link UserStore}.
   */
  @Override
  public UserStore get() {
    UserStore result = new UserStore(networkStoreBinding.get(), accountServiceBinding.get(), storedProfileBinding.get(), tokenBinding.get(), gsonBinding.get(), eventStoreBinding.get(), schedulerBinding.get(), scheduleStoreBinding.get());
    return result;
  }

}
