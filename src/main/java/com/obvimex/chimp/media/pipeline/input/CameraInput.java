package com.obvimex.chimp.media.pipeline.input;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.obvimex.chimp.core.Size;
import com.obvimex.chimp.media.CameraApi;
import com.obvimex.chimp.media.CameraApi2;
import com.obvimex.chimp.media.CameraConfig;
import com.obvimex.chimp.media.ICameraApi;
import com.obvimex.chimp.media.pipeline.PipelineView;
import com.obvimex.chimp.media.pipeline.filter.MultiInputFilter;

import timber.log.Timber;

/**
 * The camera as the start of a pipeline. The camera's preview goes to a SurfaceTexture; each frame
 * is drawn upright (turned by the camera's rotation), cropped to the config's aspect ratio and
 * mirrored when the config asks, into this input's texture. The camera is opened on the GL thread
 * at the first draw after a config is set or the input resumes, and again when the config changes.
 */
public class CameraInput extends MultiInputFilter implements SurfaceTexture.OnFrameAvailableListener {
    private static final String UNIFORM_TEXTURE_MATRIX = "uTextureMatrix";

    private final PipelineView view;
    private final boolean useCamera2;

    private volatile CameraConfig config;
    private volatile boolean paused = false;
    private CameraConfig openConfig;
    private ICameraApi cameraApi;

    private int cameraTexture = 0;
    private SurfaceTexture surfaceTexture;
    private final float[] surfaceTextureMatrix = new float[16];
    private final float[] textureMatrix = new float[16];
    private int textureMatrixHandle;

    /**
     * @param useCamera2 whether to use the camera2 API (CameraApi2) rather than the camera API
     *                   (CameraApi)
     */
    public CameraInput(PipelineView view, boolean useCamera2) {
        super(0);
        this.view = view;
        this.useCamera2 = useCamera2;
        Matrix.setIdentityM(surfaceTextureMatrix, 0);
    }

    /**
     * The camera opens with this config at the next draw; a different config reopens it.
     */
    public void setConfig(CameraConfig config) {
        this.config = config;
        view.requestRender();
    }

    /**
     * Closes the camera; on the GL thread.
     */
    public void pause() {
        paused = true;
        closeCamera();
    }

    public void resume() {
        paused = false;
        view.requestRender();
    }

    /**
     * Closes the camera and deletes everything; on the GL thread.
     */
    public void destroy() {
        closeCamera();
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
        if (cameraTexture != 0) {
            GLES20.glDeleteTextures(1, new int[]{cameraTexture}, 0);
            cameraTexture = 0;
        }
        release();
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        view.requestRender();
    }

    @Override
    protected void onInit() {
        super.onInit();
        if (cameraTexture == 0) {
            cameraTexture = createExternalTexture();
            surfaceTexture = new SurfaceTexture(cameraTexture);
            surfaceTexture.setOnFrameAvailableListener(this);
        }
    }

    @Override
    protected void draw() {
        CameraConfig config = this.config;
        if (paused || config == null || surfaceTexture == null) {
            return;
        }
        if (!config.equals(openConfig)) {
            openCamera(config);
        }
        Size size = cameraApi != null ? cameraApi.getSize() : null;
        if (size == null || cameraApi.getRotation() == null) {
            // CameraApi2 opens the camera asynchronously.
            return;
        }
        surfaceTexture.updateTexImage();
        surfaceTexture.getTransformMatrix(surfaceTextureMatrix);
        updateTextureMatrix(size, config);
        super.draw();
    }

    /**
     * Output texture coordinates to camera texture coordinates: crop to the aspect ratio around
     * the centre, mirror, turn upright, then the SurfaceTexture's own transform.
     */
    private void updateTextureMatrix(Size size, CameraConfig config) {
        float keepX = 1f;
        float keepY = 1f;
        float sizeRatio = size.getAspectRatio();
        float aspectRatio = config.getAspectRatio();
        if (aspectRatio > 0 && sizeRatio > 0) {
            if (sizeRatio > aspectRatio) {
                keepX = aspectRatio / sizeRatio;
            } else {
                keepY = sizeRatio / aspectRatio;
            }
        }
        setWidth(Math.max(1, Math.round(size.width * keepX)));
        setHeight(Math.max(1, Math.round(size.height * keepY)));

        float[] local = new float[16];
        Matrix.setIdentityM(local, 0);
        Matrix.translateM(local, 0, 0.5f, 0.5f, 0f);
        Matrix.rotateM(local, 0, cameraApi.getRotation().getDegrees(), 0f, 0f, 1f);
        Matrix.scaleM(local, 0, config.mirrored() ? -keepX : keepX, keepY, 1f);
        Matrix.translateM(local, 0, -0.5f, -0.5f, 0f);
        Matrix.multiplyMM(textureMatrix, 0, surfaceTextureMatrix, 0, local, 0);
    }

    private void openCamera(CameraConfig config) {
        closeCamera();
        try {
            ICameraApi api = useCamera2 ? new CameraApi2() : new CameraApi();
            api.open(view.getContext(), config, surfaceTexture);
            cameraApi = api;
        } catch (RuntimeException ex) {
            Timber.e(ex, "Unable to open camera");
        }
        // A camera that fails to open is not retried until the config changes.
        openConfig = config;
    }

    private void closeCamera() {
        if (cameraApi != null) {
            cameraApi.close();
            cameraApi = null;
        }
        openConfig = null;
    }

    @Override
    protected String getVertexShader() {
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
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, cameraTexture);
        GLES20.glUniform1i(textureHandle, 0);
    }

    @Override
    protected void passShaderValues() {
        super.passShaderValues();
        GLES20.glUniformMatrix4fv(textureMatrixHandle, 1, false, textureMatrix, 0);
    }

    /**
     * The GL context and its textures are gone: the camera is closed, and a new texture is made at
     * the next draw.
     */
    @Override
    public void reInitialize() {
        closeCamera();
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
        cameraTexture = 0;
        super.reInitialize();
    }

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
}
