package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.core.rx.VesselHandlerScheduler;
import com.obvimex.chimp.data.stores.DeviceStore;
import com.obvimex.chimp.data.stores.EventStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code Binder} of {@code Component} for use by Dagger's object graph.
 *
 * This class is instantiated by reflection. Its name must be the type
 * being bound suffixed by {@code $$InjectAdapter}.
 *
 * @generated
 */
public final class Component$$InjectAdapter extends Binding<Component>
    implements MembersInjector<Component> {

  private Binding<VesselHandlerScheduler> schedulerBinding;
  private Binding<EventStore> eventStoreBinding;
  private Binding<DeviceStore> deviceStoreBinding;

  public Component$$InjectAdapter() {
    super(null, "members/com.obvimex.chimp.ui.components.Component", false,
        Component.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    schedulerBinding = (Binding<VesselHandlerScheduler>) linker.requestBinding(
        "com.obvimex.chimp.core.rx.VesselHandlerScheduler", Component.class,
        getClass().getClassLoader());
    eventStoreBinding = (Binding<EventStore>) linker.requestBinding(
        "com.obvimex.chimp.data.stores.EventStore", Component.class,
        getClass().getClassLoader());
    deviceStoreBinding = (Binding<DeviceStore>) linker.requestBinding(
        "com.obvimex.chimp.data.stores.DeviceStore", Component.class,
        getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings,
      Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(schedulerBinding);
    injectMembersBindings.add(eventStoreBinding);
    injectMembersBindings.add(deviceStoreBinding);
  }

  @Override
  public void injectMembers(Component object) {
    object.mainScheduler = schedulerBinding.get();
    object.eventStore = eventStoreBinding.get();
    object.deviceStore = deviceStoreBinding.get();
  }
}
