/*
 * Tones its one input sepia: the shader forms each output channel as a weighted sum of the input's
 * red, green and blue.
 */
package com.obvimex.chimp.media.pipeline.filter.colour;

import com.obvimex.chimp.media.pipeline.filter.BasicFilter;

/**
 * Gives the image the brown tones of an old photograph, with the usual sepia colour matrix.
 */
public class SepiaFilter extends BasicFilter {
    @Override
    protected String getFragmentShader() {
        // Each row sums above one, so min caps the result: white (1, 1, 1) gives (1.351, 1.203,
        // 0.937), kept as (1, 1, 0.937).
        return "precision mediump float;\n"
                + "uniform sampler2D " + UNIFORM_TEXTURE + "0;\n"
                + "varying vec2 " + VARYING_TEXTURE_COORD + ";\n"
                + "void main() {\n"
                + "  vec4 color = texture2D(" + UNIFORM_TEXTURE + "0, " + VARYING_TEXTURE_COORD + ");\n"
                + "  vec3 sepia = vec3(\n"
                + "    dot(color.rgb, vec3(0.393, 0.769, 0.189)),\n"
                + "    dot(color.rgb, vec3(0.349, 0.686, 0.168)),\n"
                + "    dot(color.rgb, vec3(0.272, 0.534, 0.131)));\n"
                + "  gl_FragColor = vec4(min(sepia, vec3(1.0)), color.a);\n"
                + "}\n";
    }
}
