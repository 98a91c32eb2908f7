package com.obvimex.chimp.media.pipeline.input;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.obvimex.chimp.core.Size;
import com.obvimex.chimp.media.CameraApi;
import com.obvimex.chimp.media.CameraApi2;
import com.obvimex.chimp.media.CameraConfig;
import com.obvimex.chimp.media.ICameraApi;
import com.obvimex.chimp.media.pipeline.PipelineView;

import timber.log.Timber;

/**
 * The camera as the start of a pipeline. The camera's preview goes to a SurfaceTexture; each frame
 * is drawn upright (turned by the camera's rotation), cropped to the config's aspect ratio and
 * mirrored when the config asks, into this input's texture. The camera is opened on the GL thread
 * at the first draw after a config is set or the input resumes, and again when the config changes.
 */
public class CameraInput extends ExternalTextureInput implements SurfaceTexture.OnFrameAvailableListener {
    /**
     * config and paused are written by callers outside the GL thread and read in draw, hence
     * volatile; openConfig, cameraApi and the textures belong to the GL thread.
     */
    private final PipelineView view;
    private final boolean useCamera2;

    private volatile CameraConfig config;
    private volatile boolean paused = false;
    /**
     * The config the camera was last opened with, whether or not the open worked. It is null after
     * a close, so the next draw opens again.
     */
    private CameraConfig openConfig;
    private ICameraApi cameraApi;

    private int cameraTexture = 0;
    private SurfaceTexture surfaceTexture;
    private final float[] surfaceTextureMatrix = new float[16];

    /**
     * @param useCamera2 whether to use the camera2 API (CameraApi2) rather than the camera API
     *                   (CameraApi)
     */
    public CameraInput(PipelineView view, boolean useCamera2) {
        super();
        this.view = view;
        this.useCamera2 = useCamera2;
        // The identity stands until the first latched frame overwrites it in draw.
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
        // This may arrive on any thread, so it only asks for a render; the frame itself is latched
        // in draw.
        view.requestRender();
    }

    @Override
    protected void onInit() {
        super.onInit();
        // This guard keeps a repeated onInit from making a second texture while one exists.
        if (cameraTexture == 0) {
            cameraTexture = createExternalTexture();
            surfaceTexture = new SurfaceTexture(cameraTexture);
            surfaceTexture.setOnFrameAvailableListener(this);
        }
    }

    @Override
    protected void draw() {
        // The field is read once, so a setConfig that lands during this draw takes effect at the
        // next one.
        CameraConfig config = this.config;
        if (paused || config == null || surfaceTexture == null) {
            return;
        }
        // equals decides whether to reopen, so passing an equal config again keeps the camera
        // open.
        if (!config.equals(openConfig)) {
            openCamera(config);
        }
        // cameraApi is null when the open threw.
        Size size = cameraApi != null ? cameraApi.getSize() : null;
        if (size == null || cameraApi.getRotation() == null) {
            // CameraApi2 opens the camera asynchronously.
            return;
        }
        // updateTexImage must come first, because getTransformMatrix describes the frame that was
        // just latched.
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
        // For example, a 1920x1080 size with ratio 16/9 and a config ratio of 1 keeps 0.5625 of x,
        // giving a 1080x1080 output. If either ratio is 0 or less, nothing is cropped.
        float sizeRatio = size.getAspectRatio();
        float aspectRatio = config.getAspectRatio();
        if (aspectRatio > 0 && sizeRatio > 0) {
            if (sizeRatio > aspectRatio) {
                keepX = aspectRatio / sizeRatio;
            } else {
                keepY = sizeRatio / aspectRatio;
            }
        }
        // The max of 1 stops a tiny keep fraction from giving a zero size, which
        // GLTextureOutputRenderer.draw would skip.
        setWidth(Math.max(1, Math.round(size.width * keepX)));
        setHeight(Math.max(1, Math.round(size.height * keepY)));

        float[] local = new float[16];
        Matrix.setIdentityM(local, 0);
        // Matrix calls post-multiply, so a coordinate goes through these steps in reverse: centre
        // on the origin, scale (crop and mirror), rotate, then move back.
        Matrix.translateM(local, 0, 0.5f, 0.5f, 0f);
        Matrix.rotateM(local, 0, cameraApi.getRotation().getDegrees(), 0f, 0f, 1f);
        Matrix.scaleM(local, 0, config.mirrored() ? -keepX : keepX, keepY, 1f);
        Matrix.translateM(local, 0, -0.5f, -0.5f, 0f);
        // The SurfaceTexture's transform is applied to the coordinate last.
        Matrix.multiplyMM(textureMatrix, 0, surfaceTextureMatrix, 0, local, 0);
    }

    private void openCamera(CameraConfig config) {
        closeCamera();
        try {
            // If open throws, cameraApi stays null and draw returns early until the config
            // changes.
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
        // Clearing this makes the next draw reopen with the current config.
        openConfig = null;
    }

    @Override
    protected int externalTexture() {
        return cameraTexture;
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
        // The old name belongs to the lost context, so it is forgotten rather than deleted.
        // Because it is 0, onInit makes a new one.
        cameraTexture = 0;
        super.reInitialize();
    }
}
