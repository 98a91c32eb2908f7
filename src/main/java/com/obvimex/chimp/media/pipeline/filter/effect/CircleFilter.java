package com.obvimex.chimp.media.pipeline.filter.effect;

import android.opengl.GLES20;

import com.obvimex.chimp.media.pipeline.filter.BasicFilter;

/**
 * Cuts the image to a circle: pixels outside it become transparent, with a soft edge.
 */
public class CircleFilter extends BasicFilter {
    private static final String UNIFORM_CENTER = "uCenter";
    private static final String UNIFORM_RADIUS = "uRadius";
    private static final String UNIFORM_EDGE = "uEdge";
    private static final String UNIFORM_ASPECT_RATIO = "uAspectRatio";

    private final float centerX;
    private final float centerY;
    private final float radius;
    private final float edge;
    private final float aspectRatio;

    private int centerHandle;
    private int radiusHandle;
    private int edgeHandle;
    private int aspectRatioHandle;

    /**
     * @param centerX     centre, in texture coordinates (0 to 1)
     * @param centerY     centre, in texture coordinates (0 to 1)
     * @param radius      in texture widths
     * @param edge        width of the soft edge inside the radius, in texture widths
     * @param aspectRatio height over width of a texture unit, so that 1 gives a circle on a
     *                    square image
     */
    public CircleFilter(float centerX, float centerY, float radius, float edge, float aspectRatio) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.radius = radius;
        this.edge = edge;
        this.aspectRatio = aspectRatio;
    }

    @Override
    protected String getFragmentShader() {
        // Alpha is kept up to radius − edge, fades to 0 at radius, and stays 0 beyond it. Example
        // with radius 0.5 and edge 0.1: distance 0.3 keeps full alpha, 0.45 halves it, and 0.6 is
        // transparent.
        return "precision mediump float;\n"
                + "uniform sampler2D " + UNIFORM_TEXTURE + "0;\n"
                + "uniform vec2 " + UNIFORM_CENTER + ";\n"
                + "uniform float " + UNIFORM_RADIUS + ";\n"
                + "uniform float " + UNIFORM_EDGE + ";\n"
                + "uniform float " + UNIFORM_ASPECT_RATIO + ";\n"
                + "varying vec2 " + VARYING_TEXTURE_COORD + ";\n"
                + "void main() {\n"
                + "  vec4 color = texture2D(" + UNIFORM_TEXTURE + "0, " + VARYING_TEXTURE_COORD + ");\n"
                + "  vec2 offset = " + VARYING_TEXTURE_COORD + " - " + UNIFORM_CENTER + ";\n"
                + "  offset.y *= " + UNIFORM_ASPECT_RATIO + ";\n"
                + "  float inside = 1.0 - smoothstep(" + UNIFORM_RADIUS + " - " + UNIFORM_EDGE + ", "
                + UNIFORM_RADIUS + ", length(offset));\n"
                + "  gl_FragColor = vec4(color.rgb, color.a * inside);\n"
                + "}\n";
    }

    @Override
    protected void initShaderHandles() {
        super.initShaderHandles();
        centerHandle = GLES20.glGetUniformLocation(programHandle, UNIFORM_CENTER);
        radiusHandle = GLES20.glGetUniformLocation(programHandle, UNIFORM_RADIUS);
        edgeHandle = GLES20.glGetUniformLocation(programHandle, UNIFORM_EDGE);
        aspectRatioHandle = GLES20.glGetUniformLocation(programHandle, UNIFORM_ASPECT_RATIO);
    }

    @Override
    protected void passShaderValues() {
        super.passShaderValues();
        GLES20.glUniform2f(centerHandle, centerX, centerY);
        GLES20.glUniform1f(radiusHandle, radius);
        GLES20.glUniform1f(edgeHandle, edge);
        // offset.y is scaled before measuring. On an image twice as wide as tall, an aspect ratio
        // of 0.5 makes the circle round in pixels.
        GLES20.glUniform1f(aspectRatioHandle, aspectRatio);
    }
}
