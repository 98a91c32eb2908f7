/*
 * Drives the legacy android.hardware.Camera. open picks the camera by CameraType ordinal, derives
 * the display rotation from the camera's mounting and the configured device rotation, and chooses
 * the smallest supported preview size that covers the target. It then applies focus, frame rate
 * and torch settings, attaches the texture and starts preview. getRotation and getSize return what
 * open computed, so they are meaningful only after it; close stops preview and releases the
 * camera.
 */
package com.obvimex.chimp.media;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import com.obvimex.chimp.core.Rotation;
import com.obvimex.chimp.core.Size;

import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import timber.log.Timber;

public class CameraApi implements ICameraApi {
    private Camera camera;
    private Camera.CameraInfo cameraInfo;
    private Rotation displayRotation;
    private int cameraId;
    private SurfaceTexture previewTexture;
    private CameraConfig config;
    private Size previewSize;
    private Size outputSize;

    @Override
    public void open(Context context, CameraConfig config, SurfaceTexture previewTexture) {
        this.config = config;
        this.previewTexture = previewTexture;

        // The ordinal doubles as the camera index: BACK is 0, FRONT is 1.
        cameraId = config.getCameraType().ordinal();
        camera = Camera.open(cameraId);
        cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, cameraInfo);
        displayRotation = computeRotation();
        Camera.Parameters parameters = camera.getParameters();
        // A sideways rotation swaps the target first, e.g. a 360x640 target at 90 degrees is
        // matched as 640x360; outputSize then swaps the chosen size back.
        previewSize = choosePreviewSize(parameters,
                displayRotation.isSideways()
                        ? config.getPreviewSize().transpose() : config.getPreviewSize());
        outputSize = displayRotation.isSideways() ? previewSize.transpose() : previewSize;
        parameters.setPreviewSize(previewSize.width, previewSize.height);
        List<String> supportedFocusModes = parameters.getSupportedFocusModes();
        // Each optional mode is checked against the supported list, since setParameters rejects
        // values the device does not support.
        if (supportedFocusModes != null && supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        }

        parameters.setPreviewFrameRate(config.getFrameRate());

        if (config.isTorchEnabled()) {
            // Set the torch flash mode
            List<String> supportedFlashModes = parameters.getSupportedFlashModes();
            if (supportedFlashModes != null && supportedFlashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            }
        }

        // All changes are applied in one setParameters call before preview starts.
        camera.setParameters(parameters);

        try {
            camera.setPreviewTexture(previewTexture);
        } catch (IOException ex) {
            Timber.e(ex, "Unable to set preview texture on camera");
            // Rethrown unchecked, so open fails before startPreview.
            throw new RuntimeException(ex);
        }

        camera.startPreview();
    }

    @Override
    public Rotation getRotation() {
        return displayRotation;
    }

    @Override
    public Size getSize() {
        return outputSize;
    }

    private Rotation computeRotation() {
        int deviceRotationDegrees = config.getRotation().getDegrees();
        // Example, front camera: orientation 270, device 90 gives (360 - (90 + 270) % 360) % 360 = 0.
        // Back camera: orientation 90, device 0 gives (90 - 0 + 360) % 360 = 90.
        int degrees = (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT)
                ? (360 - (deviceRotationDegrees + cameraInfo.orientation) % 360) % 360
                : (cameraInfo.orientation - deviceRotationDegrees + 360) % 360;

        return Rotation.fromDegrees(degrees);
    }

    private Size choosePreviewSize(Camera.Parameters parameters, Size target) {
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        // Ascending by area, so the loop below finds the smallest fit first.
        Collections.sort(sizes, new Comparator<Camera.Size>() {
            @Override
            public int compare(Camera.Size lhs, Camera.Size rhs) {
                int areaL = lhs.width * lhs.height;
                int areaR = rhs.width * rhs.height;
                return areaL - areaR;
            }
        });

        Camera.Size result = null;
        // Takes the first size covering the target in both dimensions; e.g. sizes 320x240, 640x480
        // and 1280x720 with target 640x360 give 640x480. If none fits, the loop ends on the
        // largest.
        for (int i = 0; i < sizes.size(); i++) {
            result = sizes.get(i);
            if (result.width >= target.width && result.height >= target.height) {
                break;
            }
        }

        return Size.fromCameraSize(result);
    }

    @Override
    public void close() {
        camera.stopPreview();
        camera.release();
    }
}
