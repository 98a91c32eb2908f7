/*
 * Filter option carrying a title and string parameters, with value equality and a templating step
 * that fills both from a Templates.Source.
 */
package com.obvimex.chimp.data.api.model;

import com.obvimex.chimp.util.Templates;

import java.util.Collections;
import java.util.Map;

public class InlineFilterOption extends FilterOption<InlineFilterOption> {
  public String title;
  /**
   * Defaults to an immutable empty map, so create(title) yields no parameters rather than null.
   */
  public Map<String, String> filterParams = Collections.emptyMap();

  public static InlineFilterOption create(String title, Map<String, String> filterParams) {
    final InlineFilterOption o = new InlineFilterOption();
    o.title = title;
    o.filterParams = filterParams;
    return o;
  }

  public static InlineFilterOption create(String title) {
    final InlineFilterOption o = new InlineFilterOption();
    o.title = title;
    return o;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    // Uses instanceof rather than getClass, so a subclass instance can compare equal to this one.
    if (!(o instanceof InlineFilterOption)) return false;

    final InlineFilterOption that = (InlineFilterOption) o;

    if (filterParams != null ? !filterParams.equals(that.filterParams) : that.filterParams != null) return false;
    if (title != null ? !title.equals(that.title) : that.title != null) return false;

    return true;
  }

  @Override public int hashCode() {
    int result = title != null ? title.hashCode() : 0;
    result = 31 * result + (filterParams != null ? filterParams.hashCode() : 0);
    return result;
  }

  @Override public InlineFilterOption apply(Templates.Source source) {
    final String title = Templates.fillTemplate(this.title, source);
    final Map<String, String> filterParams = Templates.fillTemplateValues(this.filterParams, source);
    // Reference comparison: if filling left both values as the very same objects, this option is
    // returned unchanged; otherwise a new option is built from the filled values.
    return title == this.title && filterParams == this.filterParams
        ? this
        : create(title, filterParams);
  }
}
