package com.obvimex.chimp.media.pipeline;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * The base of every stage of the pipeline: draws its input texture as a full quad, through a
 * shader program, into whatever framebuffer is bound, at its own size. All GL calls run on the
 * GL thread of the PipelineView.
 *
 * The size follows the input (setWidth, setHeight) unless it has been fixed with setSize.
 */
public abstract class GLRenderer {
    protected static final String ATTRIBUTE_POSITION = "aPosition";
    protected static final String ATTRIBUTE_TEXTURE_COORD = "aTextureCoord";
    protected static final String VARYING_TEXTURE_COORD = "vTextureCoord";
    protected static final String UNIFORM_TEXTURE = "uTexture";

    /**
     * Corners of the quad, in the order of a triangle strip: bottom left, bottom right, top left,
     * top right.
     */
    protected static final float[] FULL_QUAD = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    /**
     * Same vertex order as FULL_QUAD, so texture corner (0,0) lands on the quad's bottom left.
     */
    protected static final float[] FULL_TEXTURE = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};

    /**
     * The texture name of the input drawn by draw.
     */
    protected int inputIndex = 0;
    /**
     * Cleared to have onInit run again before the next draw.
     */
    protected boolean initialized = false;

    /**
     * 0 means no program. draw skips, and onInit and release delete only a non-zero handle.
     */
    protected int programHandle = 0;
    protected int positionHandle;
    protected int textureCoordHandle;
    protected int textureHandle;

    /**
     * Direct buffers in native order, as glVertexAttribPointer requires for client-side arrays. 8
     * floats are 4 vertices of 2 coordinates.
     */
    private final FloatBuffer renderVertices = allocate(8);
    private final FloatBuffer textureVertices = allocate(8);

    private volatile int width = 0;
    private volatile int height = 0;
    /**
     * Once true, setWidth and setHeight no longer change the size.
     */
    private volatile boolean sizeFixed = false;

    protected GLRenderer() {
        setRenderVertices(FULL_QUAD);
        setTextureVertices(FULL_TEXTURE);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Ignored once the size has been fixed with setSize.
     */
    protected void setWidth(int width) {
        if (!sizeFixed) {
            this.width = width;
        }
    }

    protected void setHeight(int height) {
        if (!sizeFixed) {
            this.height = height;
        }
    }

    /**
     * Fixes the size: from now on, this renderer draws at this size whatever its input's size.
     */
    public void setSize(int width, int height) {
        sizeFixed = true;
        this.width = width;
        this.height = height;
    }

    protected void setRenderVertices(float[] vertices) {
        // Rewound before put so the values fill from the start, and again after so GL reads from
        // the start. More than 8 values overflows the buffer.
        renderVertices.position(0);
        renderVertices.put(vertices);
        renderVertices.position(0);
    }

    protected void setTextureVertices(float[] vertices) {
        textureVertices.position(0);
        textureVertices.put(vertices);
        textureVertices.position(0);
    }

    /**
     * Draws now, on the GL thread, initializing first when needed.
     */
    public void invalidate() {
        if (!initialized) {
            onInit();
            // Set only after onInit returns, so a failed init is tried again on the next
            // invalidate.
            initialized = true;
        }
        draw();
    }

    /**
     * Builds the shader program; runs on the GL thread before the first draw.
     */
    protected void onInit() {
        // After initialized is cleared, the old program is deleted rather than leaked.
        if (programHandle != 0) {
            GLES20.glDeleteProgram(programHandle);
        }
        programHandle = createProgram(getVertexShader(), getFragmentShader());
        initShaderHandles();
    }

    protected void initShaderHandles() {
        positionHandle = GLES20.glGetAttribLocation(programHandle, ATTRIBUTE_POSITION);
        textureCoordHandle = GLES20.glGetAttribLocation(programHandle, ATTRIBUTE_TEXTURE_COORD);
        // The sampler is named "uTexture0", matching the fragment shader's declaration.
        textureHandle = GLES20.glGetUniformLocation(programHandle, UNIFORM_TEXTURE + 0);
    }

    protected String getVertexShader() {
        return "attribute vec4 " + ATTRIBUTE_POSITION + ";\n"
                + "attribute vec2 " + ATTRIBUTE_TEXTURE_COORD + ";\n"
                + "varying vec2 " + VARYING_TEXTURE_COORD + ";\n"
                + "void main() {\n"
                + "  " + VARYING_TEXTURE_COORD + " = " + ATTRIBUTE_TEXTURE_COORD + ";\n"
                + "  gl_Position = " + ATTRIBUTE_POSITION + ";\n"
                + "}\n";
    }

    protected String getFragmentShader() {
        return "precision mediump float;\n"
                + "uniform sampler2D " + UNIFORM_TEXTURE + "0;\n"
                + "varying vec2 " + VARYING_TEXTURE_COORD + ";\n"
                + "void main() {\n"
                + "  gl_FragColor = texture2D(" + UNIFORM_TEXTURE + "0, " + VARYING_TEXTURE_COORD + ");\n"
                + "}\n";
    }

    /**
     * Draws the quad into the bound framebuffer, cleared to transparent first.
     */
    protected void draw() {
        // Nothing is drawn until the size is known and a program exists. A zero size is a no-op.
        if (width <= 0 || height <= 0 || programHandle == 0) {
            return;
        }
        GLES20.glViewport(0, 0, width, height);
        GLES20.glClearColor(0f, 0f, 0f, 0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glUseProgram(programHandle);

        renderVertices.position(0);
        // A stride of 8 bytes is 2 floats of 4 bytes each, so the vertices are tightly packed.
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 8, renderVertices);
        GLES20.glEnableVertexAttribArray(positionHandle);
        textureVertices.position(0);
        GLES20.glVertexAttribPointer(textureCoordHandle, 2, GLES20.GL_FLOAT, false, 8,
                textureVertices);
        GLES20.glEnableVertexAttribArray(textureCoordHandle);

        bindTextures();
        passShaderValues();

        // Four vertices as a triangle strip make two triangles covering the whole quad.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        // Disabled so the next renderer's program does not read this renderer's client arrays.
        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(textureCoordHandle);
    }

    protected void bindTextures() {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, inputIndex);
        // The sampler reads texture unit 0, the unit the input was just bound to.
        GLES20.glUniform1i(textureHandle, 0);
    }

    /**
     * Sets the uniforms of the subclass's shader; called with the program in use.
     */
    protected void passShaderValues() {
    }

    /**
     * Deletes the GL objects of this renderer; on the GL thread.
     */
    public void release() {
        if (programHandle != 0) {
            GLES20.glDeleteProgram(programHandle);
            programHandle = 0;
        }
        // The next invalidate rebuilds the program through onInit.
        initialized = false;
    }

    /**
     * Forgets the GL objects without deleting them, for when the GL context they belonged to is
     * gone; the next draw builds them again.
     */
    public void reInitialize() {
        // The old handle is not deleted. It belonged to a lost context, and in a new one the same
        // name may stand for another object.
        programHandle = 0;
        initialized = false;
    }

    protected static FloatBuffer allocate(int floats) {
        // 4 bytes per float.
        return ByteBuffer.allocateDirect(floats * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
    }

    protected static int createProgram(String vertexSource, String fragmentSource) {
        int vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        int fragmentShader = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        int program = GLES20.glCreateProgram();
        if (program == 0) {
            throw new RuntimeException("glCreateProgram failed");
        }
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        // Locations are bound before linking. initShaderHandles still queries them, so subclasses
        // may rely on either.
        GLES20.glBindAttribLocation(program, 0, ATTRIBUTE_POSITION);
        GLES20.glBindAttribLocation(program, 1, ATTRIBUTE_TEXTURE_COORD);
        GLES20.glLinkProgram(program);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        // The shaders are no longer needed once linked.
        GLES20.glDeleteShader(vertexShader);
        GLES20.glDeleteShader(fragmentShader);
        // On failure the program is deleted too, and the link log goes into the exception.
        if (status[0] == 0) {
            String log = GLES20.glGetProgramInfoLog(program);
            GLES20.glDeleteProgram(program);
            throw new RuntimeException("Could not link program: " + log);
        }
        return program;
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        if (shader == 0) {
            throw new RuntimeException("glCreateShader failed");
        }
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] == 0) {
            String log = GLES20.glGetShaderInfoLog(shader);
            GLES20.glDeleteShader(shader);
            // The message carries the shader type and its full source to locate the compile error.
            throw new RuntimeException("Could not compile shader " + type + ": " + log + "\n" + source);
        }
        return shader;
    }
}
