package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.data.stores.CommentsStore;
import com.obvimex.chimp.data.stores.UserStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<CommentLikeButton>} implementation which provides
 * instances of {@code CommentLikeButton} and injects the fields marked
 * {@code @Inject}, including those of its supertype.
 */
public final class CommentLikeButton$$InjectAdapter
        extends Binding<CommentLikeButton>
        implements MembersInjector<CommentLikeButton>, Provider<CommentLikeButton> {
  /**
   * These bindings are filled by attach and must be set before get or injectMembers runs, since
   * both dereference them.
   */
  private Binding<CommentsStore> commentsStore;
  private Binding<UserStore> userStore;
  private Binding<LikeButton> supertype;

  public CommentLikeButton$$InjectAdapter() {
    // The provider key is the class name, and the members key adds the "members/" prefix, the same
    // form used below for the supertype.
    super("com.obvimex.chimp.ui.components.CommentLikeButton", "members/com.obvimex.chimp.ui.components.CommentLikeButton", false, CommentLikeButton.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    commentsStore = (Binding<CommentsStore>) linker.requestBinding("com.obvimex.chimp.data.stores.CommentsStore", CommentLikeButton.class, getClass().getClassLoader());
    userStore = (Binding<UserStore>) linker.requestBinding("com.obvimex.chimp.data.stores.UserStore", CommentLikeButton.class, getClass().getClassLoader());
    // Requests the members binding of LikeButton so that the fields injected into the supertype
    // are filled as well.
    supertype = (Binding<LikeButton>) linker.requestBinding("members/com.obvimex.chimp.ui.components.LikeButton", CommentLikeButton.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to retrieve the set of dependencies for this adapter.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three go to the members set, since get builds the instance with the no-argument
    // constructor and takes no constructor dependencies.
    injectMembersBindings.add(commentsStore);
    injectMembersBindings.add(userStore);
    injectMembersBindings.add(supertype);
  }

  /**
    * Returns the fully provisioned instance satisfying the contract for
    * {@code Provider<CommentLikeButton>}.
    */
  @Override
  public CommentLikeButton get() {
    CommentLikeButton result = new CommentLikeButton();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying the contract for {@code MembersInjector<CommentLikeButton>}.
   */
  @Override
  public void injectMembers(CommentLikeButton object) {
    object.commentsStore = commentsStore.get();
    object.userStore = userStore.get();
    // Supertype fields are injected after this class's own two fields.
    supertype.injectMembers(object);
  }

}
