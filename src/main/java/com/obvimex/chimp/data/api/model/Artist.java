/*
 * Artist model that takes all its fields from Item and is marked for Parceler.
 */
package com.obvimex.chimp.data.api.model;

@org.parceler.Parcel
public class Artist extends Item {

}
