/*
 * Dagger binding that builds CastButton instances and fills their injected fields. attach must run
 * first: it resolves the cast store, the media router and the members binding of the Component
 * supertype. get then constructs a CastButton and calls injectMembers. That sets the two fields
 * and hands inherited injection to the supertype binding.
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.data.stores.CastStore;
import com.obvimex.chimp.ui.rx.RxMediaRouter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CastButton$$InjectAdapter extends Binding<CastButton> implements MembersInjector<CastButton>, Provider<CastButton> {
  private Binding<CastStore> castStoreBinding;
  private Binding<RxMediaRouter> mediaRouterBinding;
  private Binding<Component> componentBinding;

  public CastButton$$InjectAdapter() {
    // Registers both the provide key and the members key for CastButton. The binding is unscoped,
    // so each get builds a new instance.
    super("com.obvimex.chimp.ui.components.CastButton", "members/com.obvimex.chimp.ui.components.CastButton", NOT_SINGLETON, CastButton.class);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    castStoreBinding = (Binding<CastStore>) linker.requestBinding("com.obvimex.chimp.data.stores.CastStore", CastButton.class, getClass().getClassLoader());
    mediaRouterBinding = (Binding<RxMediaRouter>) linker.requestBinding("com.obvimex.chimp.ui.rx.RxMediaRouter", CastButton.class, getClass().getClassLoader());
    // Requested with mustHaveInjections off, so the supertype still resolves if it declares no
    // injected fields.
    componentBinding = (Binding<Component>) linker.requestBinding("members/com.obvimex.chimp.ui.components.Component", CastButton.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three bindings go into the members-injection set. Nothing is added to the set for get.
    injectMembersBindings.add(castStoreBinding);
    injectMembersBindings.add(mediaRouterBinding);
    injectMembersBindings.add(componentBinding);
  }

  @Override
  public CastButton get() {
    CastButton result = new CastButton();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(CastButton object) {
    object.castStore = castStoreBinding.get();
    object.mediaRouter = mediaRouterBinding.get();
    // Inherited members are injected after this class's own two fields are set.
    componentBinding.injectMembers(object);
  }

}
