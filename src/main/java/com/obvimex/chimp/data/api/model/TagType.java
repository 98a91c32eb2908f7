/*
 * Tag type record with a numeric id and a name.
 */
package com.obvimex.chimp.data.api.model;

public class TagType {
    public long id;
    public String name;
}
