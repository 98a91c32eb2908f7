package com.obvimex.chimp.media.pipeline.filter.blend;

import com.obvimex.chimp.media.pipeline.filter.MultiInputFilter;

/**
 * Lays the second input over the first, by the second's alpha ("normal" blend mode). The output
 * has the size of the first input.
 */
public class NormalBlendFilter extends MultiInputFilter {
    public NormalBlendFilter() {
        super(2);
    }

    @Override
    protected String getFragmentShader() {
        // Standard "over" alpha. An overlay alpha of 0.25 on an opaque base gives 75% base colour
        // and alpha 1. uTexture1, the second registered input, is the one on top.
        return "precision mediump float;\n"
                + "uniform sampler2D " + UNIFORM_TEXTURE + "0;\n"
                + "uniform sampler2D " + UNIFORM_TEXTURE + "1;\n"
                + "varying vec2 " + VARYING_TEXTURE_COORD + ";\n"
                + "void main() {\n"
                + "  vec4 base = texture2D(" + UNIFORM_TEXTURE + "0, " + VARYING_TEXTURE_COORD + ");\n"
                + "  vec4 overlay = texture2D(" + UNIFORM_TEXTURE + "1, " + VARYING_TEXTURE_COORD + ");\n"
                + "  gl_FragColor = vec4(mix(base.rgb, overlay.rgb, overlay.a),\n"
                + "      overlay.a + base.a * (1.0 - overlay.a));\n"
                + "}\n";
    }
}
