/*
 * Version string and prompt texts for a forced-update dialog.
 */
package com.obvimex.chimp.data.api.model.lion;

public class LionForceUpdate {

  public String version;

  public String title;
  public String message;
  public String button;

}
