/*
 * Declares Channel as an Item subtype that adds no fields or methods.
 */
package com.obvimex.chimp.data.api.model;

public class Channel extends Item {

}
