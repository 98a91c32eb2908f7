/*
 * Masthead kinds; parcels store them by name, so renaming one breaks older parcels.
 */
package com.obvimex.chimp.data.api.model;

public enum MastheadType {
  COVER, SIMPLE, FEATURED
}
