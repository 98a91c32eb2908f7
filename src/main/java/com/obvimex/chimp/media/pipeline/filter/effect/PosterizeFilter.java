/*
 * Quantizes its one input's colours: the shader rounds each colour channel to the nearest multiple
 * of one over the level count, which passShaderValues sends as a uniform; alpha is kept.
 */
package com.obvimex.chimp.media.pipeline.filter.effect;

import android.opengl.GLES20;

import com.obvimex.chimp.media.pipeline.filter.BasicFilter;

/**
 * Reduces each colour channel to a few levels, so the image looks like a poster.
 */
public class PosterizeFilter extends BasicFilter {
    private static final String UNIFORM_LEVELS = "uColourLevels";

    private final float colourLevels;
    private int levelsHandle;

    /**
     * @param colourLevels the number of steps each channel is rounded to
     */
    public PosterizeFilter(float colourLevels) {
        this.colourLevels = colourLevels;
    }

    @Override
    protected String getFragmentShader() {
        // Adding 0.5 before floor rounds to the nearest level: with 4 levels, 0.6 × 4 + 0.5 = 2.9
        // floors to 2 and gives 0.5, while 0.9 gives floor(4.1) / 4 = 1.0; outputs take levels + 1
        // values from 0 to 1.
        return "precision mediump float;\n"
                + "uniform sampler2D " + UNIFORM_TEXTURE + "0;\n"
                + "uniform float " + UNIFORM_LEVELS + ";\n"
                + "varying vec2 " + VARYING_TEXTURE_COORD + ";\n"
                + "void main() {\n"
                + "  vec4 color = texture2D(" + UNIFORM_TEXTURE + "0, " + VARYING_TEXTURE_COORD + ");\n"
                + "  gl_FragColor = vec4(floor(color.rgb * " + UNIFORM_LEVELS + " + vec3(0.5)) / "
                + UNIFORM_LEVELS + ", color.a);\n"
                + "}\n";
    }

    @Override
    protected void initShaderHandles() {
        super.initShaderHandles();
        levelsHandle = GLES20.glGetUniformLocation(programHandle, UNIFORM_LEVELS);
    }

    @Override
    protected void passShaderValues() {
        super.passShaderValues();
        GLES20.glUniform1f(levelsHandle, colourLevels);
    }
}
