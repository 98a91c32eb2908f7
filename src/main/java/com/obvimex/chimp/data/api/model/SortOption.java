/*
 * Sort choice made of a display title and the field to sort by. apply fills both strings through
 * Templates.fillTemplate and reuses this object when neither changes, otherwise it builds a new
 * one via create. equals and hashCode compare both fields, treating null as a value.
 */
package com.obvimex.chimp.data.api.model;

import com.obvimex.chimp.util.Templates;

public class SortOption implements Templates.Applyable<SortOption> {

  public SortOption() {}

  public SortOption(String title, String value) {
    this.title = title;
    this.value = value;
  }

  public String title;
  public String value;   // field to sort by

  @Override
  public SortOption apply(Templates.Source source) {
    String title = Templates.fillTemplate(this.title, source);
    String value = Templates.fillTemplate(this.value, source);
    // Reference comparison: this comes back only if fillTemplate returned the identical String
    // objects; an equal but distinct string still yields a new SortOption.
    if (title == this.title && value == this.value)
      return this;

    SortOption result = create(title, value);
    return result;
  }

  // helper for creating objects
  public static SortOption create(String title, String value) {
    SortOption result = new SortOption();
    result.title = title;
    result.value = value;
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SortOption)) return false;

    SortOption that = (SortOption) o;

    if (title != null ? !title.equals(that.title) : that.title != null) return false;
    return !(value != null ? !value.equals(that.value) : that.value != null);
  }

  @Override
  public int hashCode() {
    // Nulls hash as 0; e.g. a null title and a null value give 31*0+0 = 0.
    int result = title != null ? title.hashCode() : 0;
    result = 31 * result + (value != null ? value.hashCode() : 0);
    return result;
  }
}
