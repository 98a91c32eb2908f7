/*
 * Makes a black-and-white mask of its one input. The shader weighs red, green and blue into one
 * luminance value and compares it with a threshold uniform. The uniform's location is found once
 * per program, and passShaderValues sends its value.
 */
package com.obvimex.chimp.media.pipeline.filter.colour;

import android.opengl.GLES20;

import com.obvimex.chimp.media.pipeline.filter.BasicFilter;

/**
 * Pixels whose luminance reaches the threshold become white, the others black.
 */
public class LuminanceThresholdFilter extends BasicFilter {
    private static final String UNIFORM_THRESHOLD = "uThreshold";

    private final float threshold;
    private int thresholdHandle;

    /**
     * @param threshold luminance from 0 to 1
     */
    public LuminanceThresholdFilter(float threshold) {
        this.threshold = threshold;
    }

    @Override
    protected String getFragmentShader() {
        // step gives 0 below the threshold and 1 at or above it; with threshold 0.5, a pixel (0.6,
        // 0.4, 0.2) has luminance 0.1275 + 0.2862 + 0.0144 ≈ 0.428 and turns black.
        return "precision mediump float;\n"
                + "uniform sampler2D " + UNIFORM_TEXTURE + "0;\n"
                + "uniform float " + UNIFORM_THRESHOLD + ";\n"
                + "varying vec2 " + VARYING_TEXTURE_COORD + ";\n"
                + "const vec3 luminanceWeights = vec3(0.2125, 0.7154, 0.0721);\n"
                + "void main() {\n"
                + "  vec4 color = texture2D(" + UNIFORM_TEXTURE + "0, " + VARYING_TEXTURE_COORD + ");\n"
                + "  float luminance = dot(color.rgb, luminanceWeights);\n"
                + "  gl_FragColor = vec4(vec3(step(" + UNIFORM_THRESHOLD + ", luminance)), color.a);\n"
                + "}\n";
    }

    @Override
    protected void initShaderHandles() {
        super.initShaderHandles();
        thresholdHandle = GLES20.glGetUniformLocation(programHandle, UNIFORM_THRESHOLD);
    }

    @Override
    protected void passShaderValues() {
        super.passShaderValues();
        GLES20.glUniform1f(thresholdHandle, threshold);
    }
}
