/*
 * Immutable pair of a value and a flag saying whether it is set; the constructor does not check
 * that the two agree.
 */
package com.obvimex.chimp.data.api.model;

public class PendingValue<T> {
  public final boolean hasValue;
  public final T value;

  public PendingValue(boolean hasValue, T value) {
    this.hasValue = hasValue;
    this.value = value;
  }
}
