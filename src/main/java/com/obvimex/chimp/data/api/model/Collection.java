/*
 * An Item subtype that adds no fields, so it is parceled with Item's field sequence.
 */
package com.obvimex.chimp.data.api.model;

public class Collection extends Item {}
