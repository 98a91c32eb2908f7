/*
 * Per-partner watermark and tile images plus analytics settings.
 */
package com.obvimex.chimp.data.api.model.lion;

public class Partner {

  public Watermark watermark;
  public Watermark tile;
  public ComscoreConfig comscore;

}
