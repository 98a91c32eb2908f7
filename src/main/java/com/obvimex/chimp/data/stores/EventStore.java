/*
 * Wraps the shared Otto bus from BusProvider, so app code posts events and registers or
 * unregisters subscribers through one injected singleton. Null events are dropped instead of
 * posted.
 */
package com.obvimex.chimp.data.stores;

import com.squareup.otto.Bus;
import com.obvimex.chimp.events.BusProvider;
import com.obvimex.chimp.events.IVesselEvent;
import com.obvimex.chimp.ui.IEventBusSubscriber;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class EventStore {
  private final Bus bus;

  @Inject
  public EventStore(){
    bus = BusProvider.getBus();
  }

  public void post(IVesselEvent event) {
    if(event != null){
      bus.post(event);
    }
  }

  public void register(IEventBusSubscriber subscriber){
    bus.register(subscriber);
  }

  public void unregister(IEventBusSubscriber subscriber){
    bus.unregister(subscriber);
  }
}
