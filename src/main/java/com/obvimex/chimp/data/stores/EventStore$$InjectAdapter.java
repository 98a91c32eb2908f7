/*
 * Dagger binding that builds an EventStore with its no-argument constructor. It needs no attach or
 * dependency reporting, and the true flag marks the binding as singleton.
 */
package com.obvimex.chimp.data.stores;

import dagger.internal.Binding;

import javax.inject.Provider;

public final class EventStore$$InjectAdapter extends Binding<EventStore> implements Provider<EventStore> {

  public EventStore$$InjectAdapter() {
    super("com.obvimex.chimp.data.stores.EventStore", "members/com.obvimex.chimp.data.stores.EventStore", true, EventStore.class);
  }

  @Override
  public EventStore get() {
    EventStore result = new EventStore();
    return result;
  }
}
