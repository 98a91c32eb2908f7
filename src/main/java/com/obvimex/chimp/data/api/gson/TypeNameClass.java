/*
 * Value pairing a Java class with the name written for it in JSON; equality and hash cover both
 * fields, so TypeNameAdapter can use it as a cache key.
 */
package com.obvimex.chimp.data.api.gson;

public class TypeNameClass {
  public final Class<?> type;
  public final String typeName;

  TypeNameClass(Class<?> type, String typeName) {
    this.type = type;
    this.typeName = typeName;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    TypeNameClass that = (TypeNameClass) o;

    // Fields may be null, and two null fields compare equal.
    return (type != null ? type.equals(that.type) : that.type == null) && (typeName != null ? typeName.equals(that.typeName) : that.typeName == null);

  }

  @Override
  public int hashCode() {
    int result = type != null ? type.hashCode() : 0;
    // Usual 31-multiplier combination, with 0 standing in for a null field.
    result = 31 * result + (typeName != null ? typeName.hashCode() : 0);
    return result;
  }
}
