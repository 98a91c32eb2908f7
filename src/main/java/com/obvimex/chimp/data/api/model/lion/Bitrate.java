package com.obvimex.chimp.data.api.model.lion;

import com.obvimex.chimp.core.util.ObjectUtil;

import java.util.List;

/**
 * A selectable video quality from app config.
 */
public class Bitrate {

  /** The unique id for the bitrate */
  public String id;

  /** Display name */
  public String title;

  /** The bitrate in kilobits per second */
  public int kbps;

  /** The vertical resolution size */
  public int height;

  public boolean cellRecommendedQuality = false;
  public boolean wifiRecommendedQuality = false;

  public enum Mode {
    DEFAULT,
    CELL,
    WIFI
  }

  /**
   * Picks a bitrate by id, falling back on the recommended one for the mode, then on the highest.
   * An exact id match returns at once, even before later entries are examined. Empty or null lists
   * give null.
   */
  public static Bitrate find(List<Bitrate> bitrates, String id, Mode mode) {
    Bitrate cellRecommended = null;
    Bitrate wifiRecommended = null;
    Bitrate highest = null;
    if (bitrates != null) {
      for (Bitrate bitrate : bitrates) {
        // Keep track of the highest (we'll use this as a default if we can't find by id)
        if (highest == null || highest.kbps < bitrate.kbps) {
          highest = bitrate;
        }

        // Keep track of recommended for cell
        if (mode == Mode.CELL && bitrate.cellRecommendedQuality) {
          if (cellRecommended == null || cellRecommended.kbps < bitrate.kbps) {
            cellRecommended = bitrate;
          }
        }

        // Keep track of recommended for wifi
        if (mode == Mode.WIFI && bitrate.wifiRecommendedQuality) {
          if (wifiRecommended == null || wifiRecommended.kbps < bitrate.kbps) {
            wifiRecommended = bitrate;
          }
        }

        // If it matches the specified id then exit now
        if (ObjectUtil.equalsNullSafe(bitrate.id, id)) {
          return bitrate;
        }
      }
    }

    // We get here if the id wasn't found in the list
    return cellRecommended != null ? cellRecommended : (wifiRecommended != null ? wifiRecommended : highest);
  }

}
