package com.obvimex.chimp.media.pipeline.filter;

/**
 * A filter of one input texture. As it is, it draws its input unchanged; subclasses give the
 * fragment shader that does their work on uTexture0.
 */
public class BasicFilter extends MultiInputFilter {
    public BasicFilter() {
        // With one slot, a second registered input falls past numOfInputs and is never drawn.
        super(1);
    }
}
