/*
 * Builds ThreadReplyTile objects for the dependency graph and fills in their injected store
 * fields. The linker first calls attach, which resolves one binding for each store and the members
 * binding of ThreadTile. getDependencies then reports those bindings, and get or injectMembers
 * reads from them. Because the binding is declared not singleton, each get call returns a new
 * tile.
 */
package com.obvimex.chimp.ui.components.tiles;

import com.obvimex.chimp.data.stores.CaptureQueryStore;
import com.obvimex.chimp.data.stores.CaptureVoteStore;
import com.obvimex.chimp.data.stores.UserStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that creates {@link ThreadReplyTile} instances and injects their stores.
 */
public final class ThreadReplyTile$$InjectAdapter extends Binding<ThreadReplyTile> implements Provider<ThreadReplyTile>, MembersInjector<ThreadReplyTile> {
  /**
   * These stay null until attach runs, so attach must come before get and injectMembers.
   */
  private Binding<CaptureVoteStore> captureVoteStoreBinding;
  private Binding<CaptureQueryStore> captureQueryStoreBinding;
  private Binding<UserStore> userStoreBinding;
  private Binding<ThreadTile> threadTileBinding;
  public ThreadReplyTile$$InjectAdapter() {
    // The first key names the provided type. The second key, with the members/ prefix, names field
    // injection for that type.
    super("com.obvimex.chimp.ui.components.tiles.ThreadReplyTile", "members/com.obvimex.chimp.ui.components.tiles.ThreadReplyTile", NOT_SINGLETON, ThreadReplyTile.class);
  }
  @Override
  public void attach(Linker linker) {
    captureVoteStoreBinding = (Binding<CaptureVoteStore>) linker.requestBinding("com.obvimex.chimp.data.stores.CaptureVoteStore", ThreadReplyTile.class, getClass().getClassLoader());
    captureQueryStoreBinding = (Binding<CaptureQueryStore>) linker.requestBinding("com.obvimex.chimp.data.stores.CaptureQueryStore", ThreadReplyTile.class, getClass().getClassLoader());
    userStoreBinding = (Binding<UserStore>) linker.requestBinding("com.obvimex.chimp.data.stores.UserStore", ThreadReplyTile.class, getClass().getClassLoader());
    threadTileBinding = (Binding<ThreadTile>) linker.requestBinding("members/com.obvimex.chimp.ui.components.tiles.ThreadTile", ThreadReplyTile.class, getClass().getClassLoader(), false, true);
  }
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every dependency goes into the members set and none into the get set. The tile is built with
    // a no-argument constructor, so only its fields need values.
    injectMembersBindings.add(captureVoteStoreBinding);
    injectMembersBindings.add(captureQueryStoreBinding);
    injectMembersBindings.add(userStoreBinding);
    injectMembersBindings.add(threadTileBinding);
  }
  @Override
  public ThreadReplyTile get() {
    ThreadReplyTile result = new ThreadReplyTile();
    injectMembers(result);
    return result;
  }
  @Override
  public void injectMembers(ThreadReplyTile object) {
    object.captureVoteStore = captureVoteStoreBinding.get();
    object.captureQueryStore = captureQueryStoreBinding.get();
    object.userStore = userStoreBinding.get();
    // Delegates to the ThreadTile members binding so that fields declared on the parent class are
    // injected too, after this class's three stores.
    threadTileBinding.injectMembers(object);
  }
}
