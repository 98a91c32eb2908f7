/*
 * Dagger binding for TileBadge that can both build a badge and inject an existing one. attach
 * requests the user and link store bindings and the VesselText members binding. get creates a
 * TileBadge with its no-argument constructor and runs injectMembers on it, which sets the two
 * store fields and then lets the VesselText binding inject the superclass fields. attach must come
 * first, or the bindings are null.
 */
package com.obvimex.chimp.ui.components.tiles;

import com.obvimex.chimp.data.stores.LinkStore;
import com.obvimex.chimp.data.stores.UserStore;
import com.obvimex.chimp.ui.components.VesselText;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class TileBadge$$InjectAdapter extends Binding<TileBadge> implements MembersInjector<TileBadge>, Provider<TileBadge> {
  private Binding<UserStore> userStoreBinding;
  private Binding<LinkStore> linkStoreBinding;
  private Binding<VesselText> viewBinding;

  public TileBadge$$InjectAdapter() {
    // Unlike the ThreadTile adapter, this one gives a provide key, matching the Provider interface
    // and get().
    super("com.obvimex.chimp.ui.components.tiles.TileBadge", "members/com.obvimex.chimp.ui.components.tiles.TileBadge", false, TileBadge.class);
  }

  @Override
  public void attach(Linker linker) {
    userStoreBinding = (Binding<UserStore>) linker.requestBinding("com.obvimex.chimp.data.stores.UserStore", TileBadge.class, getClass().getClassLoader());
    linkStoreBinding = (Binding<LinkStore>) linker.requestBinding("com.obvimex.chimp.data.stores.LinkStore", TileBadge.class, getClass().getClassLoader());
    viewBinding = (Binding<VesselText>) linker.requestBinding("members/com.obvimex.chimp.ui.components.VesselText", TileBadge.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(userStoreBinding);
    injectMembersBindings.add(linkStoreBinding);
    injectMembersBindings.add(viewBinding);
  }

  @Override
  public TileBadge get() {
    TileBadge result = new TileBadge();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(TileBadge object) {
    object.userStore = userStoreBinding.get();
    object.linkStore = linkStoreBinding.get();
    viewBinding.injectMembers(object);
  }

}
