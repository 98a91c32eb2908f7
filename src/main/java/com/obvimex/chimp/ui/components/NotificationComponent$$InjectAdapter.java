package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.data.stores.NotificationsStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A dagger binding adapter to inject the dependencies of {@code NotificationComponent}.
 * It is instantiated and invoked at dependency injection time.
 */
public final class NotificationComponent$$InjectAdapter extends Binding<NotificationComponent> 
    implements MembersInjector<NotificationComponent> {
  /**
   * The members binding for the Component superclass, so inherited fields are injected as well.
   */
  private Binding<NotificationsStore> notificationsStoreBinding;

  private Binding<Component> componentBinding;

  @Override
  public void injectMembers(NotificationComponent component) {
    injectFields(component);
  }

  public NotificationComponent$$InjectAdapter() {
    // No provider key: this adapter only injects members and never constructs instances.
    super(null, "members/com.obvimex.chimp.ui.components.NotificationComponent", false, NotificationComponent.class);
  }

  /**
   * Links all dependencies of this binding.
   * This step links {@code Binding}s required to create instances 
   * of the class and those required to inject its members.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    notificationsStoreBinding = (Binding<NotificationsStore>) linker.requestBinding("com.obvimex.chimp.data.stores.NotificationsStore", NotificationComponent.class, getClass().getClassLoader());
    componentBinding = (Binding<Component>) linker.requestBinding("members/com.obvimex.chimp.ui.components.Component", NotificationComponent.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Adds all dependencies requiring injection of this binding.
   * @param getBindings Other dependencies
   * @param injectMembersBindings Members injector bindings to which to add
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(notificationsStoreBinding);
    injectMembersBindings.add(componentBinding);
  }

  /**
   * Injects any required dependencies.
   * This step injects requested dependencies for the fields on the
   * class being injected.
   */
  public void injectFields(NotificationComponent object) {
    object.notificationsStore = notificationsStoreBinding.get();
    // The superclass members are injected after this class's own field.
    componentBinding.injectMembers(object);
  }

}
