/*
 * Value pairing a numeric id with a type string, compared and hashed on both fields.
 */
package com.obvimex.chimp.data.api.model;

public class ItemIdAndType implements IHasUniqueId {
  public long id;
  public String type;

  @Override public long getUniqueId() {
    return 0;
  }

  public ItemIdAndType() {
  }

  public ItemIdAndType(long id, String type) {
    this.id = id;
    this.type = type;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    final ItemIdAndType that = (ItemIdAndType) o;

    if (id != that.id) return false;
    if (type != null ? !type.equals(that.type) : that.type != null) return false;

    return true;
  }

  @Override public int hashCode() {
    // Folds the 64-bit id into an int by xoring its halves: id 4294967296 gives 4294967297 after
    // the xor, which casts to 1.
    int result = (int) (id ^ (id >>> 32));
    result = 31 * result + (type != null ? type.hashCode() : 0);
    return result;
  }
}
