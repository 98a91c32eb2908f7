/*
 * A Dagger binding that builds CommentsSection instances and fills their injected fields. attach
 * asks the Linker for bindings to CommentsStore, UserStore, the Boolean named isTablet and the
 * members injector of VMComponent. getDependencies reports all four as members-injection
 * dependencies. get constructs the object with the no-argument constructor and then calls
 * injectMembers. attach must run before get or injectMembers, because the binding fields stay null
 * until then.
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.data.stores.CommentsStore;
import com.obvimex.chimp.data.stores.UserStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code javax.inject.Provider} for instances of {@code
 * com.obvimex.chimp.ui.components.CommentsSection}. Also implements {@code
 * dagger.MembersInjector<CommentsSection>} to inject the members of the class and its
 * superclass, {@code com.obvimex.chimp.ui.components.VMComponent}.
 */
public final class CommentsSection$$InjectAdapter extends Binding<CommentsSection>
    implements MembersInjector<CommentsSection>, Provider<CommentsSection> {
  private Binding<CommentsStore> commentsStore;
  private Binding<UserStore> userStore;
  private Binding<Boolean> isTablet;
  private Binding<VMComponent> members;

  public CommentsSection$$InjectAdapter() {
    // NOT_SINGLETON means each call to get returns a new CommentsSection.
    super("com.obvimex.chimp.ui.components.CommentsSection", "members/com.obvimex.chimp.ui.components.CommentsSection", NOT_SINGLETON, CommentsSection.class);
  }

  @Override
  public void attach(Linker linker) {
    commentsStore = (Binding<CommentsStore>) linker.requestBinding("com.obvimex.chimp.data.stores.CommentsStore", CommentsSection.class, getClass().getClassLoader());
    userStore = (Binding<UserStore>) linker.requestBinding("com.obvimex.chimp.data.stores.UserStore", CommentsSection.class, getClass().getClassLoader());
    // This key matches the @Named("isTablet") qualifier on the CommentsSection field.
    isTablet = (Binding<Boolean>) linker.requestBinding("@javax.inject.Named(value=isTablet)/java.lang.Boolean", CommentsSection.class, getClass().getClassLoader());
    // Requests only the members injector of the superclass, so the fields VMComponent declares are
    // filled as well.
    members = (Binding<VMComponent>) linker.requestBinding("members/com.obvimex.chimp.ui.components.VMComponent", CommentsSection.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(commentsStore);
    injectMembersBindings.add(userStore);
    injectMembersBindings.add(isTablet);
    injectMembersBindings.add(members);
  }

  @Override
  public CommentsSection get() {
    CommentsSection result = new CommentsSection();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(CommentsSection object) {
    object.commentsStore = commentsStore.get();
    object.userStore = userStore.get();
    object.isTablet = isTablet.get();
    // The superclass's fields are injected after this class's own three fields.
    members.injectMembers(object);
  }

}
