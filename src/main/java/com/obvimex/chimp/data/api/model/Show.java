/*
 * Show is an Item subtype that adds no fields of its own.
 */
package com.obvimex.chimp.data.api.model;

public class Show extends Item {

    public Show() { }
}
