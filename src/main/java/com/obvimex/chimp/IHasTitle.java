/*
 * Declares a single accessor for an object's title.
 */
package com.obvimex.chimp;

public interface IHasTitle {
    public String getTitle();
}
