/*
 * Dagger 1 binding that builds OauthStore. attach first resolves bindings for UserStore,
 * FacebookStore and GoogleApiStore. Then get or newInstance passes the UserStore to the
 * constructor, and injectFieldsInto sets the two remaining fields. injectMembers runs the same
 * field step on an instance made elsewhere. attach must run before any other call, because the
 * binding fields stay null until then.
 */
package com.obvimex.chimp.data.stores;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Injection adapter for {@link com.obvimex.chimp.data.stores.OauthStore}.
 */
public final class OauthStore$$InjectAdapter extends Binding<OauthStore>
  implements Provider<OauthStore>, MembersInjector<OauthStore>
{
  private Binding<UserStore> userStore;
  private Binding<FacebookStore> fbStore;
  private Binding<GoogleApiStore> googleApiStore;

  public OauthStore$$InjectAdapter() {
    // The true flag marks the binding as a singleton, which matches @Singleton on OauthStore.
    super("com.obvimex.chimp.data.stores.OauthStore", "members/com.obvimex.chimp.data.stores.OauthStore", true, OauthStore.class);
  }

  @Override
  public OauthStore get() {
    return newInstance();
  }

  @Override
  public void injectMembers(OauthStore object) {
    injectFieldsInto(object);
  }

  @Override
  public void attach(Linker linker) {
    userStore = (Binding<UserStore>)linker.requestBinding("com.obvimex.chimp.data.stores.UserStore", OauthStore.class, getClass().getClassLoader());
    fbStore = (Binding<FacebookStore>)linker.requestBinding("com.obvimex.chimp.data.stores.FacebookStore", OauthStore.class, getClass().getClassLoader());
    googleApiStore = (Binding<GoogleApiStore>)linker.requestBinding("com.obvimex.chimp.data.stores.GoogleApiStore", OauthStore.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> injectMembersBindings, Set<Binding<?>> injectTypeBindings) {
    // The constructor dependency goes into the first set and the two field dependencies go into
    // the second.
    injectMembersBindings.add(userStore);
    injectTypeBindings.add(fbStore);
    injectTypeBindings.add(googleApiStore);
  }

  public OauthStore newInstance() {
    OauthStore result = new OauthStore(userStore.get());
    injectFieldsInto(result);
    return result;
  }

  public void injectFieldsInto(OauthStore object) {
    object.fbStore = fbStore.get();
    object.googleApiStore = googleApiStore.get();
  }
}
