package com.obvimex.chimp.ads;

import com.obvimex.chimp.core.util.ObjectUtil;

import java.util.ArrayList;
import java.util.List;

import tv.freewheel.ad.AdInstance;
import tv.freewheel.ad.interfaces.IAdContext;
import tv.freewheel.ad.interfaces.IAdInstance;
import tv.freewheel.ad.interfaces.IConstants;
import tv.freewheel.ad.interfaces.ISlot;

/**
 * Initializes an {@link IAdContext} by setting up its site section and profile settings.
 */
public class ConfiguredAdContext {
  public final IAdContext adContext;
  public final AdsConfig config;
  public final IConstants constants;
  public final List<ISlot> slots;

  public ConfiguredAdContext(AdsConfig config, IAdContext adContext) {
    this.config = config;
    this.adContext = adContext;

    // The constants come from the context and must be read before the profile call below, which
    // passes one of them.
    constants = adContext.a();
    slots = new ArrayList<>();

    adContext.a(config.siteSectionId, null, null, null);
    adContext.a(config.profileId, 0, 0, constants.c(), 0);
  }

  /**
   * Gets an ad with a given slot type and id.
   * <p/>
   * If no such ad exists, null will be returned.
   */
  public AdInstance findAdInstance(String slotType, String adId) {
    ISlot slot = adContext.a(slotType);
    if (slot != null) {
      for (IAdInstance instance : slot.j()) {
        // Ids are compared as decimal strings, so an adId of "007" never matches instance id 7; a
        // null adId never matches either.
        if (ObjectUtil.equalsNullSafe(adId, Integer.toString(instance.z()))
            && instance instanceof AdInstance) {
          return (AdInstance) instance;
        }
      }
    }
    // Null also comes back when the slot type is unknown or the matching instance is not an
    // AdInstance.
    return null;
  }
}
