/*
 * Creates FeaturedMastheadTile instances for Dagger and fills their injected fields. attach
 * resolves the QueryStore binding and BaseTile's members binding, and it must run before get or
 * injectMembers. injectMembers sets queryStore, then passes the tile to the BaseTile members
 * injector so the inherited fields are filled. getDependencies lists both bindings as
 * members-injection dependencies.
 */
package com.obvimex.chimp.ui.components.tiles;

import com.obvimex.chimp.data.stores.QueryStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A java-based injection adapter for the FeaturedMastheadTile class.
 */
public final class FeaturedMastheadTile$$InjectAdapter extends Binding<FeaturedMastheadTile> implements Provider<FeaturedMastheadTile>, MembersInjector<FeaturedMastheadTile> {
  private Binding<QueryStore> queryStoreBinding;
  /**
   * Injects the fields declared on the BaseTile superclass rather than constructing a BaseTile.
   */
  private Binding<BaseTile> baseTileBinding;

  public FeaturedMastheadTile$$InjectAdapter() {
    super("com.obvimex.chimp.ui.components.tiles.FeaturedMastheadTile", "members/com.obvimex.chimp.ui.components.tiles.FeaturedMastheadTile", false, FeaturedMastheadTile.class);
  }

  @Override
  public FeaturedMastheadTile get() {
    // Uses the no-argument constructor, then fills the fields before handing the tile out.
    FeaturedMastheadTile result = new FeaturedMastheadTile();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(FeaturedMastheadTile t) {
    t.queryStore = queryStoreBinding.get();

    baseTileBinding.injectMembers(t);
  }

  @Override
  public void attach(Linker linker) {
    queryStoreBinding = (Binding<QueryStore>) linker.requestBinding("com.obvimex.chimp.data.stores.QueryStore", FeaturedMastheadTile.class, FeaturedMastheadTile$$InjectAdapter.class.getClassLoader());
    // The members/ prefix selects BaseTile's field injector.
    baseTileBinding = (Binding<BaseTile>) linker.requestBinding("members/com.obvimex.chimp.ui.components.tiles.BaseTile", FeaturedMastheadTile.class, FeaturedMastheadTile$$InjectAdapter.class.getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(queryStoreBinding);
    injectMembersBindings.add(baseTileBinding);
  }

}
