/*
 * Tints its one input towards a single colour. The shader takes each pixel's luminance, blends it
 * with the colour by the overlay rule, and mixes that result with the original by the intensity.
 * The colour and the intensity reach the shader as two uniforms set in passShaderValues.
 */
package com.obvimex.chimp.media.pipeline.filter.colour;

import android.opengl.GLES20;

import com.obvimex.chimp.media.pipeline.filter.BasicFilter;

/**
 * Turns the image into shades of one colour: the luminance of each pixel is overlaid with the
 * colour, and the result mixed with the original by the intensity.
 */
public class MonochromeFilter extends BasicFilter {
    private static final String UNIFORM_COLOUR = "uFilterColour";
    private static final String UNIFORM_INTENSITY = "uIntensity";

    /**
     * Kept by reference, so later changes to the caller's array reach the next passShaderValues
     * call; only its first three elements are read.
     */
    private final float[] colour;
    private final float intensity;
    private int colourHandle;
    private int intensityHandle;

    /**
     * @param colour    red, green and blue, each from 0 to 1
     * @param intensity 0 keeps the original, 1 gives the full monochrome image
     */
    public MonochromeFilter(float[] colour, float intensity) {
        this.colour = colour;
        this.intensity = intensity;
    }

    @Override
    protected String getFragmentShader() {
        // Overlay darkens below luminance 0.5 and lightens above it: with c.r = 0.6, luminance
        // 0.25 gives 2 × 0.25 × 0.6 = 0.3, and luminance 0.75 gives 1 − 2 × 0.25 × 0.4 = 0.8. With
        // intensity 0.5, an original red of 0.2 and an overlay of 0.3 give 0.25.
        return "precision mediump float;\n"
                + "uniform sampler2D " + UNIFORM_TEXTURE + "0;\n"
                + "uniform vec3 " + UNIFORM_COLOUR + ";\n"
                + "uniform float " + UNIFORM_INTENSITY + ";\n"
                + "varying vec2 " + VARYING_TEXTURE_COORD + ";\n"
                + "const vec3 luminanceWeights = vec3(0.2125, 0.7154, 0.0721);\n"
                + "void main() {\n"
                + "  vec4 color = texture2D(" + UNIFORM_TEXTURE + "0, " + VARYING_TEXTURE_COORD + ");\n"
                + "  float luminance = dot(color.rgb, luminanceWeights);\n"
                + "  vec3 c = " + UNIFORM_COLOUR + ";\n"
                + "  vec3 overlay = vec3(\n"
                + "    luminance < 0.5 ? 2.0 * luminance * c.r : 1.0 - 2.0 * (1.0 - luminance) * (1.0 - c.r),\n"
                + "    luminance < 0.5 ? 2.0 * luminance * c.g : 1.0 - 2.0 * (1.0 - luminance) * (1.0 - c.g),\n"
                + "    luminance < 0.5 ? 2.0 * luminance * c.b : 1.0 - 2.0 * (1.0 - luminance) * (1.0 - c.b));\n"
                + "  gl_FragColor = vec4(mix(color.rgb, overlay, " + UNIFORM_INTENSITY + "), color.a);\n"
                + "}\n";
    }

    @Override
    protected void initShaderHandles() {
        super.initShaderHandles();
        colourHandle = GLES20.glGetUniformLocation(programHandle, UNIFORM_COLOUR);
        intensityHandle = GLES20.glGetUniformLocation(programHandle, UNIFORM_INTENSITY);
    }

    @Override
    protected void passShaderValues() {
        super.passShaderValues();
        GLES20.glUniform3f(colourHandle, colour[0], colour[1], colour[2]);
        GLES20.glUniform1f(intensityHandle, intensity);
    }
}
