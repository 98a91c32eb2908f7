package com.obvimex.chimp.ui.components.screens;

import com.obvimex.chimp.data.stores.AppStore;
import com.obvimex.chimp.data.stores.UserStore;
import com.obvimex.chimp.ui.components.Component;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * {@link dagger.internal.Binding Binding} for {@link ActivityFeedScreen}.
 */
public final class ActivityFeedScreen$$InjectAdapter extends Binding<ActivityFeedScreen> implements MembersInjector<ActivityFeedScreen>, Provider<ActivityFeedScreen> {

  /**
   * Binding for the feed screen. It injects appStore and userStore, then delegates to Component's
   * members injector for the supertype fields.
   */
  private Binding<AppStore> appStoreBinding;
  private Binding<UserStore> userStoreBinding;
  private Binding<Component> componentBinding;

  @Override public ActivityFeedScreen get() {
    return createScreen();
  }

  @Override public void injectMembers(ActivityFeedScreen screen) {
    injectScreen((ActivityFeedScreen) screen);
  }

  /**
   * Creates a new binding to {@link ActivityFeedScreen}.
   */
  public ActivityFeedScreen$$InjectAdapter() {
    // The first key provides instances and the second injects members. The false argument marks
    // the binding as not a singleton.
    super("com.obvimex.chimp.ui.components.screens.ActivityFeedScreen",
          "members/com.obvimex.chimp.ui.components.screens.ActivityFeedScreen",
          false,
          ActivityFeedScreen.class);
  }

  /**
   * Links injections of {@link ActivityFeedScreen}'s fields to their bindings.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    appStoreBinding = (Binding<AppStore>) linker.requestBinding("com.obvimex.chimp.data.stores.AppStore", ActivityFeedScreen.class, getClass().getClassLoader());
    userStoreBinding = (Binding<UserStore>) linker.requestBinding("com.obvimex.chimp.data.stores.UserStore", ActivityFeedScreen.class, getClass().getClassLoader());
    // This is a members-only binding for the superclass. The trailing flags let it be resolved
    // without a constructor binding.
    componentBinding = (Binding<Component>) linker.requestBinding("members/com.obvimex.chimp.ui.components.Component", ActivityFeedScreen.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Returns all injections of {@link ActivityFeedScreen}'s fields.
   */
  @Override
  public void getDependencies(Set<Binding<?>> injectMembersBindings, Set<Binding<?>> injectedFields) {
    // All three bindings are reported as field dependencies so the linker can check the graph.
    injectedFields.add(appStoreBinding);
    injectedFields.add(userStoreBinding);
    injectedFields.add(componentBinding);
  }

  /**
   * Creates an injectable instance, injects its fields and returns it.
   */
  public ActivityFeedScreen createScreen() {
    // The constructor runs before any field is injected, so the stores are null during
    // construction.
    ActivityFeedScreen result = new ActivityFeedScreen();
    injectScreen(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given screen,
   * Injects its supertype {@code @Inject} annotated fields.
   */
  public void injectScreen(ActivityFeedScreen object) {
    // The subclass fields are set first, then the Component superclass members are injected.
    object.appStore = this.appStoreBinding.get();
    object.userStore = this.userStoreBinding.get();
    componentBinding.injectMembers(object);
  }

}
