/*
 * Holds two strings, content and block.
 */
package com.obvimex.chimp.data.api.model;

public class Block {
    public String content;
    public String block;
}
