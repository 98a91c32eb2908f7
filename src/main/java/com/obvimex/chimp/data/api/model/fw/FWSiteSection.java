package com.obvimex.chimp.data.api.model.fw;

import java.util.List;

/**
 * Site section metadata holding the ad slots that drive ad selection.
 */
public class FWSiteSection {

  /** A string describing the site section */
  public String customId;

  /** The list of ad slots for this site section */
  public List<FWAdSlot> adSlots;

}
