/*
 * Supplies ThreadSeedTile instances to Dagger's object graph and fills their injected store
 * fields. The linker calls attach first, which resolves one binding per store plus the members
 * binding of ThreadTile. getDependencies then reports those four bindings so the graph can link
 * them. Only after that may get, createInstance or injectMembers run, because they dereference the
 * fields that attach set.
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

public final class ThreadSeedTile$$InjectAdapter
        extends Binding<ThreadSeedTile>
        implements MembersInjector<ThreadSeedTile>, Provider<ThreadSeedTile> {

  /**
   * Each field stays null until attach runs, and injectTile dereferences all four.
   */
  private Binding<CaptureVoteStore> captureVoteStore;
  private Binding<UserStore> userStore;
  private Binding<CaptureQueryStore> captureQueryStore;
  private Binding<ThreadTile> supertype;

  public ThreadSeedTile$$InjectAdapter() {
    // The first key is the provide key and the "members/" key is the members-injection key; false
    // marks the binding as not a singleton, so each get() builds a new tile.
    super("com.obvimex.chimp.ui.components.tiles.ThreadSeedTile",
            "members/com.obvimex.chimp.ui.components.tiles.ThreadSeedTile",
            false,
            ThreadSeedTile.class);
  }

  @Override
  public void attach(Linker linker) {
    captureVoteStore = (Binding<CaptureVoteStore>) linker
            .requestBinding("com.obvimex.chimp.data.stores.CaptureVoteStore",
                    ThreadSeedTile.class,
                    getClass().getClassLoader());
    userStore = (Binding<UserStore>) linker
            .requestBinding("com.obvimex.chimp.data.stores.UserStore",
                    ThreadSeedTile.class,
                    getClass().getClassLoader());
    captureQueryStore = (Binding<CaptureQueryStore>) linker
            .requestBinding("com.obvimex.chimp.data.stores.CaptureQueryStore",
                    ThreadSeedTile.class,
                    getClass().getClassLoader());
    // Requests ThreadTile's members binding rather than a provide binding, so the superclass's own
    // injected fields are filled; false means ThreadTile need not declare injectable members
    // itself.
    supertype = (Binding<ThreadTile>) linker
            .requestBinding("members/com.obvimex.chimp.ui.components.tiles.ThreadTile",
                    ThreadSeedTile.class,
                    getClass().getClassLoader(),
                    false,
                    true);    // library
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four bindings go into the members set and none into the get set, because createInstance
    // calls a constructor that takes no arguments.
    injectMembersBindings.add(captureVoteStore);
    injectMembersBindings.add(userStore);
    injectMembersBindings.add(captureQueryStore);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ThreadSeedTile get() {
    return createInstance();
  }

  public ThreadSeedTile createInstance() {
    ThreadSeedTile result = new ThreadSeedTile();
    injectTile(result);
    return result;
  }

  /**
   * Fills this class's three store fields first, then hands the same object to ThreadTile's
   * members binding so inherited fields are injected too.
   */
  public void injectTile(ThreadSeedTile object) {
      object.captureVoteStore = captureVoteStore.get();
      object.userStore = userStore.get();
      object.captureQueryStore = captureQueryStore.get();
    supertype.injectMembers(object);
  }

  @Override
  public void injectMembers(ThreadSeedTile object) {
      injectTile(object);
  }
}
