/*
 * Dagger binding that can both create and inject a BrowseSeedTile. attach resolves
 * CaptureVoteStore and the members binding of ThreadTile, and getDependencies reports both. get
 * builds a tile with its no-argument constructor and then runs injectMembers. injectMembers sets
 * captureVoteStore and then lets the ThreadTile binding fill the inherited fields.
 */
package com.obvimex.chimp.ui.components.tiles;

import com.obvimex.chimp.data.stores.CaptureVoteStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@code members/com.obvimex.chimp.ui.components.tiles.BrowseSeedTile}.
 */
public final class BrowseSeedTile$$InjectAdapter extends Binding<BrowseSeedTile> implements MembersInjector<BrowseSeedTile>, Provider<BrowseSeedTile> {
  private Binding<CaptureVoteStore> captureVoteStore;
  private Binding<ThreadTile> supertype;

  public BrowseSeedTile$$InjectAdapter() {
    // Unlike the BaseTile adapter, a provide key is given here, matching this class's use as a
    // Provider through get.
    super("com.obvimex.chimp.ui.components.tiles.BrowseSeedTile", "members/com.obvimex.chimp.ui.components.tiles.BrowseSeedTile", false, com.obvimex.chimp.ui.components.tiles.BrowseSeedTile.class);
  }

  @Override public void attach(Linker linker) {
    captureVoteStore = (Binding<CaptureVoteStore>) linker.requestBinding("com.obvimex.chimp.data.stores.CaptureVoteStore", com.obvimex.chimp.ui.components.tiles.BrowseSeedTile.class, getClass().getClassLoader());
    supertype = (Binding<ThreadTile>) linker.requestBinding("members/com.obvimex.chimp.ui.components.tiles.ThreadTile", com.obvimex.chimp.ui.components.tiles.BrowseSeedTile.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(captureVoteStore);
    injectMembersBindings.add(supertype);
  }

  @Override public BrowseSeedTile get() {
    BrowseSeedTile result = new BrowseSeedTile();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(BrowseSeedTile object) {
    object.captureVoteStore = captureVoteStore.get();
    // The ThreadTile members binding fills the inherited injected fields after this class's own
    // field is set.
    supertype.injectMembers(object);
  }

}
