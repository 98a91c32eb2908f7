/*
 * An Item that also carries a name string.
 */
package com.obvimex.chimp.data.api.model;

public class AutocompleteItem extends Item {
    public String name;
}
