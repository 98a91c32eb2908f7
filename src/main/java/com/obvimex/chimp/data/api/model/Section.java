/*
 * Base for sections, supplying a shared public title string.
 */
package com.obvimex.chimp.data.api.model;

public abstract class Section {
  public String title;
}
