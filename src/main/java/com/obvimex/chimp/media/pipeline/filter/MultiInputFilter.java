package com.obvimex.chimp.media.pipeline.filter;

import android.opengl.GLES20;

import com.obvimex.chimp.media.pipeline.input.GLTextureOutputRenderer;
import com.obvimex.chimp.media.pipeline.output.GLTextureInputRenderer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A filter whose shader reads several input textures, uTexture0, uTexture1 and so on. Each
 * registered input fills the slot of its registration order; the filter draws once every
 * registered input has passed a texture since its last draw. Without registered inputs, whatever
 * input attaches fills the first slot and the filter draws at once. The output takes the size of
 * the first slot's input.
 */
public abstract class MultiInputFilter extends GLTextureOutputRenderer implements GLTextureInputRenderer {
    private final int numOfInputs;
    protected final int[] inputTextures;
    private final int[] textureHandles;
    private final boolean[] received;
    private final List<GLTextureOutputRenderer> registeredInputs = new CopyOnWriteArrayList<>();

    protected MultiInputFilter(int numOfInputs) {
        this.numOfInputs = numOfInputs;
        inputTextures = new int[numOfInputs];
        textureHandles = new int[numOfInputs];
        received = new boolean[numOfInputs];
    }

    public void registerInput(GLTextureOutputRenderer input) {
        // A duplicate would take a second slot that indexOf never returns, so the filter would
        // never draw.
        if (!registeredInputs.contains(input)) {
            registeredInputs.add(input);
        }
    }

    public void clearRegisteredInputs() {
        registeredInputs.clear();
        for (int i = 0; i < numOfInputs; i++) {
            received[i] = false;
        }
    }

    @Override
    public void attachInput(int index, GLTextureOutputRenderer input, boolean initializeGl) {
        // When other inputs are registered, an unregistered input gets -1 and is ignored. So is
        // one registered beyond numOfInputs.
        int slot = registeredInputs.isEmpty() ? 0 : registeredInputs.indexOf(input);
        if (slot < 0 || slot >= numOfInputs) {
            return;
        }
        inputTextures[slot] = index;
        received[slot] = true;
        // Only the first slot sets the output size and inputIndex.
        if (slot == 0) {
            inputIndex = index;
            onInputSize(input.getWidth(), input.getHeight());
        }

        // Without registrations, one texture is enough to draw. Example: a blend with two
        // registered inputs draws only after both have passed a frame. A second frame from the
        // first input alone just replaces its texture.
        int expected = registeredInputs.isEmpty() ? 1 : Math.min(registeredInputs.size(), numOfInputs);
        for (int i = 0; i < expected; i++) {
            if (!received[i]) {
                return;
            }
        }
        // Cleared before drawing, so the next draw again waits for every input.
        for (int i = 0; i < numOfInputs; i++) {
            received[i] = false;
        }
        invalidate();
    }

    /**
     * Takes the size of the first input; filters whose output differs from their input override
     * this.
     */
    protected void onInputSize(int width, int height) {
        setWidth(width);
        setHeight(height);
    }

    @Override
    protected void initShaderHandles() {
        super.initShaderHandles();
        for (int i = 0; i < numOfInputs; i++) {
            textureHandles[i] = GLES20.glGetUniformLocation(programHandle, UNIFORM_TEXTURE + i);
        }
    }

    @Override
    protected void bindTextures() {
        for (int i = 0; i < numOfInputs; i++) {
            // Sampler i reads texture unit i. Slots never filled are still bound, with texture 0.
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + i);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, inputTextures[i]);
            GLES20.glUniform1i(textureHandles[i], i);
        }
    }
}
