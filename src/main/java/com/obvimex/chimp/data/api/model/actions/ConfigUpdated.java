/*
 * Event that carries one LionApp value as an IVesselEvent, fixed when the event is constructed.
 */
package com.obvimex.chimp.data.api.model.actions;

import com.obvimex.chimp.data.api.model.lion.LionApp;
import com.obvimex.chimp.events.IVesselEvent;

public class ConfigUpdated implements IVesselEvent {

  public final LionApp lionApp;

  public ConfigUpdated(LionApp lionApp) {
    this.lionApp = lionApp;
  }
}
