/*
 * Draws a stage offscreen into an RGBA texture attached to a framebuffer, then passes that texture
 * to every target through attachInput. The framebuffer and texture are made at the first draw with
 * a positive size and made again whenever the size changes. Targets are told when the id is new so
 * they can rebind. Targets live in a copy-on-write list, so they can be changed while a draw is
 * iterating them. release deletes the GL objects, while reInitialize only forgets them.
 */
package com.obvimex.chimp.media.pipeline.input;

import android.opengl.GLES20;

import com.obvimex.chimp.media.pipeline.GLRenderer;
import com.obvimex.chimp.media.pipeline.output.GLTextureInputRenderer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A renderer that draws into a texture of its own, through a framebuffer, and then passes that
 * texture to each of its targets.
 */
public abstract class GLTextureOutputRenderer extends GLRenderer {
    /**
     * Copy-on-write: the loop in draw walks a snapshot, so adding or removing targets meanwhile
     * never throws ConcurrentModificationException.
     */
    private final List<GLTextureInputRenderer> targets = new CopyOnWriteArrayList<>();

    private int frameBuffer = 0;
    private int outputTexture = 0;
    private int outputWidth = 0;
    private int outputHeight = 0;

    /**
     * A target is added once; adding it again keeps its place.
     */
    public void addTarget(GLTextureInputRenderer target) {
        // Null is ignored, and the contains check keeps each target in the list at most once.
        if (target != null && !targets.contains(target)) {
            targets.add(target);
        }
    }

    public void addTargets(GLTextureInputRenderer... targets) {
        for (GLTextureInputRenderer target : targets) {
            addTarget(target);
        }
    }

    /**
     * Replaces the targets with these.
     */
    public void setOutputs(GLTextureInputRenderer... targets) {
        clearTargets();
        addTargets(targets);
    }

    public void removeTarget(GLTextureInputRenderer target) {
        targets.remove(target);
    }

    public void clearTargets() {
        targets.clear();
    }

    public List<GLTextureInputRenderer> getTargets() {
        // The live list, not a copy, so changes made through it change the targets.
        return targets;
    }

    public int getOutputTexture() {
        // 0 until the first draw with a positive size, and again after release or reInitialize.
        return outputTexture;
    }

    @Override
    protected void draw() {
        // A zero or negative size would give an empty texture, so nothing is drawn and the targets
        // get nothing this frame.
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        // The texture follows the renderer's size; it is made anew when the size changes.
        boolean newTexture = false;
        if (frameBuffer == 0 || outputWidth != getWidth() || outputHeight != getHeight()) {
            createFrameBuffer();
            // Tells the targets below that the texture id changed.
            newTexture = true;
        }
        // The subclass's drawing lands in outputTexture while this framebuffer is bound. Binding 0
        // afterwards puts later drawing back on the default framebuffer.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer);
        super.draw();
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);

        for (GLTextureInputRenderer target : targets) {
            // Targets receive the texture only after it has been drawn.
            target.attachInput(outputTexture, this, newTexture);
        }
    }

    private void createFrameBuffer() {
        // Deletes the old pair first, so a resize does not leak the previous texture and
        // framebuffer.
        deleteFrameBuffer();
        outputWidth = getWidth();
        outputHeight = getHeight();

        int[] handles = new int[1];
        GLES20.glGenTextures(1, handles, 0);
        outputTexture = handles[0];
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, outputTexture);
        // Null data allocates storage of the new size without filling it.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, outputWidth, outputHeight, 0,
                GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);

        GLES20.glGenFramebuffers(1, handles, 0);
        frameBuffer = handles[0];
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, outputTexture, 0);
        int status = GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER);
        // Everything is unbound before the status check. If the exception is thrown, no binding is
        // left behind, and the handles stay stored so release can still delete them.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        if (status != GLES20.GL_FRAMEBUFFER_COMPLETE) {
            throw new RuntimeException("framebuffer incomplete: " + status);
        }
    }

    private void deleteFrameBuffer() {
        if (frameBuffer != 0) {
            GLES20.glDeleteFramebuffers(1, new int[]{frameBuffer}, 0);
            frameBuffer = 0;
        }
        if (outputTexture != 0) {
            GLES20.glDeleteTextures(1, new int[]{outputTexture}, 0);
            outputTexture = 0;
        }
    }

    @Override
    public void release() {
        deleteFrameBuffer();
        super.release();
    }

    @Override
    public void reInitialize() {
        // The old context is gone, so the ids are zeroed without deleting; deleting them could hit
        // objects of the new context with the same ids.
        frameBuffer = 0;
        outputTexture = 0;
        super.reInitialize();
    }
}
