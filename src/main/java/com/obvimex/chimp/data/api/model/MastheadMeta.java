/*
 * Pairs a MastheadType with an optional Item, with value equality over both.
 */
package com.obvimex.chimp.data.api.model;

public class MastheadMeta {
  public Item item;
  public MastheadType mastheadType;

  public static MastheadMeta create(MastheadType mastheadType) {
    // The item defaults to null here.
    return create(mastheadType, null);
  }

  public static MastheadMeta create(MastheadType mastheadType, Item item) {
    final MastheadMeta o = new MastheadMeta();
    o.mastheadType = mastheadType;
    o.item = item;
    return o;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    final MastheadMeta that = (MastheadMeta) o;

    // Enum constants are singletons, so reference comparison is exact equality, and two nulls
    // count as equal.
    if (mastheadType != that.mastheadType) return false;
    if (item != null ? !item.equals(that.item) : that.item != null) return false;

    return true;
  }

  @Override public int hashCode() {
    // The hash starts from the enum's identity hash, or 0 when the type is null.
    int result = mastheadType != null ? mastheadType.hashCode() : 0;
    result = 31 * result + (item != null ? item.hashCode() : 0);
    return result;
  }
}
