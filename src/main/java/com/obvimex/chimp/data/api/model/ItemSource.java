/*
 * A plain data holder for an id, an optional Item and a type string.
 */
package com.obvimex.chimp.data.api.model;

public class ItemSource
{
    public long id;
    public Item item;
    public String type;
}
