/*
 * Immutable title holder implementing IHasTitle; create is a static factory that does the same as
 * the constructor.
 */
package com.obvimex.chimp.data.api.model;

public class Title implements IHasTitle {
  public final String title;
  public Title(String title) { this.title = title; }

  @Override
  public String getTitle() { return title; }

  public static Title create(String title) {
    return new Title(title);
  }
}
