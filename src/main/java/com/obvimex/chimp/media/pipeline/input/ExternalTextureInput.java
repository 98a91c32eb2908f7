/*
 * Gives inputs fed from an external (OES) texture their shared shaders and GL bindings. A subclass
 * returns its texture id from externalTexture and fills textureMatrix before calling super.draw.
 * When the base filter binds textures and passes shader values, this class binds that texture to
 * unit 0 and uploads the matrix as uTextureMatrix. The vertex shader then maps each texture
 * coordinate through the matrix, and the fragment shader samples the external texture at the
 * result.
 */
package com.obvimex.chimp.media.pipeline.input;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import com.obvimex.chimp.media.pipeline.filter.MultiInputFilter;

/**
 * An input whose frames arrive in an external (OES) texture fed by a SurfaceTexture, the camera's
 * or a video player's: each draw samples it through textureMatrix into this input's texture.
 */
public abstract class ExternalTextureInput extends MultiInputFilter {
    private static final String UNIFORM_TEXTURE_MATRIX = "uTextureMatrix";

    /**
     * Written by subclasses before each draw (VideoInput copies the SurfaceTexture transform into
     * it, CameraInput multiplies that transform by its crop and rotation) and uploaded unchanged
     * as uTextureMatrix.
     */
    protected final float[] textureMatrix = new float[16];
    private int textureMatrixHandle;

    protected ExternalTextureInput() {
        super(0);
    }

    /** The external texture to sample, made with createExternalTexture. */
    protected abstract int externalTexture();

    /**
     * Needs a current GL context. Filtering is linear and wrapping is clamp-to-edge, the only wrap
     * mode external textures accept. The texture is unbound again before the id is returned, and
     * the caller owns the id and must delete it.
     */
    static int createExternalTexture() {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textures[0]);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
        return textures[0];
    }

    @Override
    protected String getVertexShader() {
        // The coordinate is multiplied as a vec4 and only xy is kept, so the matrix can crop,
        // rotate and mirror; the position passes through unchanged.
        return "attribute vec4 " + ATTRIBUTE_POSITION + ";\n"
                + "attribute vec4 " + ATTRIBUTE_TEXTURE_COORD + ";\n"
                + "uniform mat4 " + UNIFORM_TEXTURE_MATRIX + ";\n"
                + "varying vec2 " + VARYING_TEXTURE_COORD + ";\n"
                + "void main() {\n"
                + "  " + VARYING_TEXTURE_COORD + " = (" + UNIFORM_TEXTURE_MATRIX + " * "
                + ATTRIBUTE_TEXTURE_COORD + ").xy;\n"
                + "  gl_Position = " + ATTRIBUTE_POSITION + ";\n"
                + "}\n";
    }

    @Override
    protected String getFragmentShader() {
        // The extension directive must come first, since samplerExternalOES is not declared
        // without it.
        return "#extension GL_OES_EGL_image_external : require\n"
                + "precision mediump float;\n"
                + "uniform samplerExternalOES " + UNIFORM_TEXTURE + "0;\n"
                + "varying vec2 " + VARYING_TEXTURE_COORD + ";\n"
                + "void main() {\n"
                + "  gl_FragColor = texture2D(" + UNIFORM_TEXTURE + "0, " + VARYING_TEXTURE_COORD + ");\n"
                + "}\n";
    }

    @Override
    protected void initShaderHandles() {
        super.initShaderHandles();
        textureMatrixHandle = GLES20.glGetUniformLocation(programHandle, UNIFORM_TEXTURE_MATRIX);
    }

    @Override
    protected void bindTextures() {
        // Binds to the external target rather than GL_TEXTURE_2D and does not call super, so this
        // texture on unit 0 is all that gets bound.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, externalTexture());
        GLES20.glUniform1i(textureHandle, 0);
    }

    @Override
    protected void passShaderValues() {
        super.passShaderValues();
        // Not transposed, because android.opengl.Matrix already stores matrices column-major as GL
        // expects.
        GLES20.glUniformMatrix4fv(textureMatrixHandle, 1, false, textureMatrix, 0);
    }
}
