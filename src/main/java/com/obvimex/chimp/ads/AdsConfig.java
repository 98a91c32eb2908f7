/*
 * Holds the four identifiers needed to request ads, set once at construction, plus a fixed request
 * timeout.
 */
package com.obvimex.chimp.ads;

import javax.inject.Singleton;

/** Represents the configuration required to request ads. */
@Singleton
public class AdsConfig {
  public final String networkId;
  public final String siteSectionId;
  public final String assetId;
  public final String profileId;
  /**
   * Every instance gets 3 seconds; the constructor cannot change it.
   */
  public final double timeoutSeconds = 3;

  public AdsConfig(String networkId, String siteSectionId, String assetId, String profileId) {
    this.networkId = networkId;
    this.siteSectionId = siteSectionId;
    this.assetId = assetId;
    this.profileId = profileId;
  }
}
