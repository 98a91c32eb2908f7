/*
 * IVesselEvent that pairs an Item with a boolean flag, both public and final, so each is set once
 * in the constructor.
 */
package com.obvimex.chimp.data.api.model.actions;

import com.obvimex.chimp.data.api.model.Item;
import com.obvimex.chimp.events.IVesselEvent;

public class SetFollowedAction implements IVesselEvent {
  public final Item item;
  public final boolean followed;

  public SetFollowedAction(Item item, boolean followed) {
    this.item = item;
    this.followed = followed;
  }
}
