package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.data.stores.CommentsStore;
import com.obvimex.chimp.data.stores.UserStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<CommentDisplay>} implementation which satisfies Dagger's
 * infrastructure requirements including:
 *
 * <ul>
 * <li>Looking up dependent value bindings by calling {@link Linker#requestBinding Linker.requestBinding()}.
 * <li>Getting injected by {@link Linker#requestBinding Linker.requestBinding()} and therefore available for other bindings.
 * <li>Returning the correct value to for {@code getDependencies()}.
 * <li>Injecting the supertype's dependent fields by calling {@link Linker#requestBinding Linker.requestBinding()} for Component.
 * </ul>
 */
public final class CommentDisplay$$InjectAdapter extends Binding<CommentDisplay> implements MembersInjector<CommentDisplay>, Provider<CommentDisplay> {
  /**
   * One binding for each injected field of CommentDisplay, plus one for the Component supertype.
   */
  private Binding<CommentsStore> commentsStoreBinding;
  private Binding<UserStore> userStoreBinding;
  private Binding<Component> componentBinding;

  public CommentDisplay$$InjectAdapter() {
    // The provide key is the class name and the members key carries the members/ prefix; the false
    // says this is not a singleton.
    super("com.obvimex.chimp.ui.components.CommentDisplay", "members/com.obvimex.chimp.ui.components.CommentDisplay", false, CommentDisplay.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    commentsStoreBinding = (Binding<CommentsStore>) linker.requestBinding("com.obvimex.chimp.data.stores.CommentsStore", CommentDisplay.class, getClass().getClassLoader());
    userStoreBinding = (Binding<UserStore>) linker.requestBinding("com.obvimex.chimp.data.stores.UserStore", CommentDisplay.class, getClass().getClassLoader());
    // Requested as a members-only binding, so Component's fields are injected without Component
    // itself being provided.
    componentBinding = (Binding<Component>) linker.requestBinding("members/com.obvimex.chimp.ui.components.Component", CommentDisplay.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally get dependencies according to the dependency graph.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three are members bindings; the no-argument constructor needs no dependencies of its
    // own.
    injectMembersBindings.add(commentsStoreBinding);
    injectMembersBindings.add(userStoreBinding);
    injectMembersBindings.add(componentBinding);
  }

  /**
   * Returns an instance of {@code CommentDisplay} which has had its dependent fields injected.
   *
   * @return an instance of {@code CommentDisplay} with its dependent fields injected.
   * @see javax.inject.Provider#get()
   */
  @Override
  public CommentDisplay get() {
    CommentDisplay result = new CommentDisplay();
    injectMembers(result);
    return result;
  }

  /**
   * Injects the dependent fields specified in this class into the given
   * instance of {@code CommentDisplay}.
   */
  @Override
  public void injectMembers(CommentDisplay object) {
    // The fields of this class are set first, then the supertype's fields through
    // componentBinding.
    object.commentsStore = commentsStoreBinding.get();
    object.userStore = userStoreBinding.get();
    componentBinding.injectMembers(object);
  }

}
