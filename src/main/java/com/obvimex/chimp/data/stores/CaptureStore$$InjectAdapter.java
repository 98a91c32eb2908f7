package com.obvimex.chimp.data.stores;

import android.content.SharedPreferences;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<CaptureStore>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the annotated constructor {@code com.obvimex.chimp.data.stores.CaptureStore(android.content.SharedPreferences)}</li>
 * </ul>
 */
@SuppressWarnings({"ALL","deprecation"})
public final class CaptureStore$$InjectAdapter extends Binding<CaptureStore> implements Provider<CaptureStore> {
  private Binding<SharedPreferences> preferences;

  /** Constructs a new instance. */
  public CaptureStore$$InjectAdapter() {
    // True marks the binding as a singleton, matching the annotation on CaptureStore.
    super("com.obvimex.chimp.data.stores.CaptureStore", "members/com.obvimex.chimp.data.stores.CaptureStore", true, CaptureStore.class);
  }

  /**
   * Requests the bindings of the constructor's dependencies.
   *
   * @param linker used to obtain other bindings.
   */
  @Override public void attach(Linker linker) {
    // The key is the unqualified SharedPreferences type name, so the injected preferences come
    // from whichever module binds that plain type.
    preferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", CaptureStore.class, getClass().getClassLoader());
  }

  /**
   * Append the bindings for the dependencies of this type to the
   * given set.
   *
   * @param getBindings the set to which requested bindings are added.
   * @param injectMembersBindings the set to which requested members
   *        injector bindings are added.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(preferences);
  }

  /**
   * Returns a fully injected instance of this class.
   */
  @Override public CaptureStore get() {
    return new CaptureStore(preferences.get());
  }

}
