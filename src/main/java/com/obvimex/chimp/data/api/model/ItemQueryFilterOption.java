/*
 * Filter option pairing a param string with a GenericQuery, with value equality and a templating
 * step that resolves both against a Templates.Source.
 */
package com.obvimex.chimp.data.api.model;

import com.obvimex.chimp.data.api.model.query.GenericQuery;
import com.obvimex.chimp.util.Templates;

public class ItemQueryFilterOption extends FilterOption<ItemQueryFilterOption> {
  public String param;
  public GenericQuery query;

  public static ItemQueryFilterOption create(String param, GenericQuery query) {
    final ItemQueryFilterOption o = new ItemQueryFilterOption();
    o.param = param;
    o.query = query;
    return o;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    // Uses instanceof, so subclasses of this type may compare equal.
    if (!(o instanceof ItemQueryFilterOption)) return false;

    final ItemQueryFilterOption that = (ItemQueryFilterOption) o;

    if (param != null ? !param.equals(that.param) : that.param != null) return false;
    // Delegates to GenericQuery.equals for the query part.
    if (query != null ? !query.equals(that.query) : that.query != null) return false;

    return true;
  }

  @Override public int hashCode() {
    int result = param != null ? param.hashCode() : 0;
    result = 31 * result + (query != null ? query.hashCode() : 0);
    return result;
  }

  @Override public ItemQueryFilterOption apply(Templates.Source source) {
    final String param = Templates.fillTemplate(this.param, source);
    final GenericQuery query = Templates.resolveApplyable(this.query, source);
    // Identity checks: when templating returns the same string and query objects, this instance is
    // reused; any change produces a fresh option through create.
    return param == this.param && query == this.query
        ? this
        : create(param, query);
  }
}
