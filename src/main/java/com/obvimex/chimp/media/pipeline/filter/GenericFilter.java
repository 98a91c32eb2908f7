package com.obvimex.chimp.media.pipeline.filter;

/**
 * Draws its input unchanged, scaled to the size given with setSize.
 */
public class GenericFilter extends BasicFilter {
}
