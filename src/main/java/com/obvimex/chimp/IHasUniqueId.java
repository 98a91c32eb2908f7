/*
 * Declares a single accessor for an object's numeric unique id.
 */
package com.obvimex.chimp;

public interface IHasUniqueId {
    public long getUniqueId();
}
