/*
 * Inverts colours with a fragment shader that reads the single input texture in slot 0 and
 * subtracts each colour channel from one.
 */
package com.obvimex.chimp.media.pipeline.filter.colour;

import com.obvimex.chimp.media.pipeline.filter.BasicFilter;

/**
 * Inverts each colour channel; alpha is kept.
 */
public class ColourInvertFilter extends BasicFilter {
    @Override
    protected String getFragmentShader() {
        // Example: a pixel (0.2, 0.7, 1.0, 0.5) becomes (0.8, 0.3, 0.0, 0.5).
        return "precision mediump float;\n"
                + "uniform sampler2D " + UNIFORM_TEXTURE + "0;\n"
                + "varying vec2 " + VARYING_TEXTURE_COORD + ";\n"
                + "void main() {\n"
                + "  vec4 color = texture2D(" + UNIFORM_TEXTURE + "0, " + VARYING_TEXTURE_COORD + ");\n"
                + "  gl_FragColor = vec4(vec3(1.0) - color.rgb, color.a);\n"
                + "}\n";
    }
}
