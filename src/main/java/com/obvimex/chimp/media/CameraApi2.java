/*
 * Drives a camera through the camera2 API on its own HandlerThread. open looks up the camera id by
 * CameraType ordinal, computes rotation and output size, sizes the preview texture and requests
 * the device asynchronously. Device callbacks run on the camera thread, where the opened device
 * gets a record-template request aimed at a Surface on the texture, repeating once the capture
 * session is configured. openLatch is released by every outcome of the open, so close can wait for
 * the device before closing it and then quit and join the thread. Failures during open are logged,
 * not thrown.
 */
package com.obvimex.chimp.media;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.view.Surface;

import com.obvimex.chimp.core.Rotation;
import com.obvimex.chimp.core.Size;
import com.obvimex.chimp.core.util.ObjectUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import timber.log.Timber;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class CameraApi2 implements ICameraApi {
    private CameraManager cameraManager;
    private CameraCharacteristics characteristics;
    private SurfaceTexture previewTexture;
    /**
     * Set on the camera thread in onCameraOpened and read by close on the caller's thread.
     */
    private volatile CameraDevice cameraDevice;
    volatile CameraCaptureSession captureSession;
    /**
     * Handler on cameraThread; camera2 callbacks and the repeating request are delivered here.
     */
    Handler cameraHandler;
    private HandlerThread cameraThread;
    private CameraConfig config;
    private Rotation displayRotation;
    private Size previewSize;
    private Size outputSize;
    /**
     * Released once the open attempt has delivered a result or failed to start.
     */
    private volatile CountDownLatch openLatch;

    @Override
    public void open(Context context, CameraConfig config, SurfaceTexture previewTexture) {
        cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        this.previewTexture = previewTexture;
        this.config = config;

        String threadName =
                String.format("%s-%s", this.getClass().getSimpleName(),
                        ObjectUtil.randomId().substring(0, 5));
        cameraThread =
                new HandlerThread(threadName, Process.THREAD_PRIORITY_FOREGROUND);
        cameraThread.start();
        cameraHandler = new Handler(cameraThread.getLooper());
        // Created before anything can fail, so the catch below and close can always count down or
        // await it.
        openLatch = new CountDownLatch(1);

        try {
            // The ordinal indexes the id list: BACK takes the first id, FRONT the second.
            String id = cameraManager.getCameraIdList()[config.getCameraType().ordinal()];
            characteristics = cameraManager.getCameraCharacteristics(id);
            displayRotation = computeRotation();
            previewSize = chooseOutputSize(
                    displayRotation.isSideways()
                            ? config.getPreviewSize().transpose() : config.getPreviewSize());
            // When sideways the chosen size is kept, otherwise it is swapped; e.g. not sideways
            // with 1280x720 chosen gives 720x1280, and the texture buffer is sized to that.
            outputSize = displayRotation.isSideways() ? previewSize : previewSize.transpose();
            previewTexture.setDefaultBufferSize(outputSize.width, outputSize.height);
            //noinspection MissingPermission
            cameraManager
                    .openCamera(id, new CameraDevice.StateCallback() {
                        @Override
                        public void onOpened(CameraDevice camera) {
                            // Runs before countDown, so cameraDevice is already set when close is
                            // released.
                            onCameraOpened(camera);
                            openLatch.countDown();
                        }

                        @Override
                        public void onDisconnected(CameraDevice camera) {
                            // Disconnect and error leave cameraDevice null, so close only quits
                            // the thread.
                            openLatch.countDown();
                        }

                        @Override
                        public void onError(CameraDevice camera, int error) {
                            openLatch.countDown();
                        }
                    }, cameraHandler);
        } catch (Throwable ex) {
            // Counted down here too, so close does not wait forever when open fails before any
            // callback can arrive.
            openLatch.countDown();
            Timber.e(ex, "Can't open camera");
        }
    }

    @Override
    public Rotation getRotation() {
        return displayRotation;
    }

    @Override
    public Size getSize() {
        return outputSize;
    }

    /**
     * Runs on the camera thread; the texture is wrapped in one Surface that is both the request
     * target and the session's only output.
     */
    protected void onCameraOpened(CameraDevice camera) {
        cameraDevice = camera;
        try {
            Surface previewSurface = new Surface(previewTexture);
            final CaptureRequest.Builder builder =
                    camera.createCaptureRequest(CameraDevice.TEMPLATE_RECORD);
            builder.addTarget(previewSurface);
            builder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO);

            camera.createCaptureSession(Arrays.asList(previewSurface),
                    new CameraCaptureSession.StateCallback() {
                        @Override
                        public void onConfigured(CameraCaptureSession session) {
                            captureSession = session;
                            try {
                                // The repeating request keeps frames flowing to the texture
                                // without further calls.
                                captureSession.setRepeatingRequest(builder.build(),
                                        null, cameraHandler);
                            } catch (Throwable ex) {
                                Timber.e(ex, "Can't setup repeating request");
                            }
                        }

                        @Override
                        public void onConfigureFailed(CameraCaptureSession session) {
                        }
                    }, cameraHandler);
        } catch (Throwable ex) {
            // Only logged, since open has already returned to its caller by now.
            Timber.e(ex, "Can't start camera preview");
        }
    }

    private Rotation computeRotation() {
        // Uses only the sensor orientation; the configured device rotation is not consulted here.
        return Rotation
                .fromDegrees(
                        characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION))
                .rotateCounterClockwise();
    }

    private Size chooseOutputSize(Size target) {
        // Sizes the device supports for SurfaceTexture output; the list from Arrays.asList is
        // backed by the array, so sort can reorder it in place.
        List<android.util.Size> sizes =
                Arrays.asList(
                        characteristics
                                .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                                .getOutputSizes(SurfaceTexture.class));
        Collections.sort(sizes, new Comparator<android.util.Size>() {
            @Override
            public int compare(android.util.Size lhs, android.util.Size rhs) {
                int areaL = lhs.getWidth() * lhs.getHeight();
                int areaR = rhs.getWidth() * rhs.getHeight();
                return areaL - areaR;
            }
        });

        android.util.Size result = null;
        // Same rule as the legacy path: the smallest area covering the target, else the largest.
        for (int i = 0; i < sizes.size(); i++) {
            result = sizes.get(i);
            if (result.getWidth() >= target.width && result.getHeight() >= target.height) {
                break;
            }
        }

        return Size.fromCameraSize(result);
    }

    @Override
    public void close() {
        try {
            try {
                // Blocks until the open attempt ends, so a device delivered after close began is
                // still closed.
                openLatch.await();
            } catch (InterruptedException ex) {
                Timber.e(ex, "Interrupted waiting for camera open");
            }
            if (cameraDevice != null) {
                cameraDevice.close();
                cameraDevice = null;
            }
        } finally {
            // In finally, so the camera thread is quit and joined even if closing the device
            // throws.
            cameraThread.quitSafely();

            try {
                cameraThread.join();
            } catch (InterruptedException ex) {
                Timber.e(ex, "Unable to kill camera thread safely");
            }

            cameraThread = null;
            cameraHandler = null;
        }
    }
}
