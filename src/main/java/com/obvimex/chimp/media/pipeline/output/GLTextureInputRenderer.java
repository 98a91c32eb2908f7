/*
 * Declares how a renderer is given a GLTextureOutputRenderer as its input at a numbered index,
 * with a flag for GL setup.
 */
package com.obvimex.chimp.media.pipeline.output;

import com.obvimex.chimp.media.pipeline.input.GLTextureOutputRenderer;

public interface GLTextureInputRenderer {
    void attachInput(final int index, final GLTextureOutputRenderer input, final boolean initializeGl);
}
