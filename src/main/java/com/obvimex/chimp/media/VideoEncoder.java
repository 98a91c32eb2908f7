package com.obvimex.chimp.media;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.os.Process;
import android.view.Surface;

import java.io.IOException;

import timber.log.Timber;

/**
 * Encodes what is drawn between beginFrame and endFrame. The codec takes its input from a surface,
 * which gets an EGL window surface and a context shared with the caller's GL context, so the
 * pipeline's textures can be drawn into it.
 */
@TargetApi(18)
public class VideoEncoder extends BaseEncoder {
    /**
     * Not a constant of EGL14. It asks for a config whose surfaces a video encoder can take as
     * input.
     */
    private static final int EGL_RECORDABLE_ANDROID = 0x3142;

    private final EGLContext sharedContext;
    private final EncoderConfig config;

    /**
     * Set on the encode thread and read on the GL thread, always under lock.
     */
    private volatile Surface inputSurface;
    private EGLDisplay eglDisplay = EGL14.EGL_NO_DISPLAY;
    private EGLContext eglContext = EGL14.EGL_NO_CONTEXT;
    private EGLSurface eglSurface = EGL14.EGL_NO_SURFACE;

    public VideoEncoder(EGLContext sharedContext, EncoderConfig config) {
        // Display priority keeps the encode thread from falling behind the frames fed to it.
        super(Process.THREAD_PRIORITY_DISPLAY);
        this.sharedContext = sharedContext;
        this.config = config;
    }

    @Override
    public MediaCodec createCodec() {
        VideoEncoderConfig videoConfig = config.getVideoConfig();
        MediaFormat format = MediaFormat.createVideoFormat(videoConfig.getMimeType(),
                videoConfig.getSize().width, videoConfig.getSize().height);
        // Frames come from the input surface, not from buffers queued by hand.
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT,
                MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        format.setInteger(MediaFormat.KEY_BIT_RATE, videoConfig.getBitrate());
        format.setInteger(MediaFormat.KEY_FRAME_RATE, videoConfig.getFrameRate());
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, videoConfig.getIFrameInterval());
        MediaCodec codec;
        try {
            codec = MediaCodec.createEncoderByType(videoConfig.getMimeType());
        } catch (IOException ex) {
            Timber.e(ex, "Can't create video encoder");
            throw new RuntimeException(ex);
        }

        // The input surface comes from createInputSurface, so no output surface is passed here.
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        return codec;
    }

    /**
     * Runs on the encode thread. The input surface must be created between configure and start.
     */
    @Override
    protected void startCodec() {
        codec = createCodec();
        Surface surface = codec.createInputSurface();
        codec.start();
        synchronized (lock) {
            // Published under the lock and notified, so beginFrame stops waiting.
            inputSurface = surface;
            lock.notifyAll();
        }
    }

    @Override
    protected void releaseCodec() {
        super.releaseCodec();
        synchronized (lock) {
            // A surface that is still current on the GL thread is destroyed once it is released
            // there.
            if (eglSurface != EGL14.EGL_NO_SURFACE) {
                EGL14.eglDestroySurface(eglDisplay, eglSurface);
                eglSurface = EGL14.EGL_NO_SURFACE;
            }
            if (eglContext != EGL14.EGL_NO_CONTEXT) {
                EGL14.eglDestroyContext(eglDisplay, eglContext);
                eglContext = EGL14.EGL_NO_CONTEXT;
            }
            // The codec's surface is released only after the EGL surface that wraps it is
            // destroyed.
            if (inputSurface != null) {
                inputSurface.release();
                inputSurface = null;
            }
        }
    }

    /**
     * Called on the GL thread: waits until the codec's input surface exists, then makes the
     * encoder's surface current, so the next draw goes into the encoder.
     */
    public void beginFrame() {
        synchronized (lock) {
            // Waits in 100 ms slices, so an encoder that stops without notifying still ends the
            // wait.
            while (inputSurface == null && isRunning()) {
                try {
                    lock.wait(100);
                } catch (InterruptedException e) {
                    Timber.e(e, "Interrupted waiting for the encoder surface");
                    return;
                }
            }
            // The encoder stopped before its surface existed. Nothing is made current, so the next
            // draw stays on the caller's surface.
            if (inputSurface == null) {
                return;
            }
            // Created once, on the GL thread, because it needs the display that is current there.
            if (eglSurface == EGL14.EGL_NO_SURFACE) {
                createEglSurface();
            }
        }
        // The textures drawn on the caller's context must be complete before the shared context
        // reads them.
        GLES20.glFlush();
        if (!EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)) {
            throw new RuntimeException("eglMakeCurrent failed for the encoder surface");
        }
    }

    /**
     * Hands the frame drawn since beginFrame to the codec, stamped with the clock time, and asks
     * for its output to be drained.
     */
    public void endFrame() {
        // beginFrame never built a surface, so there is no frame to hand over.
        if (eglSurface == EGL14.EGL_NO_SURFACE) {
            return;
        }
        // EGL takes nanoseconds, so the microsecond time is scaled. For example, 33,333 µs becomes
        // 33,333,000 ns.
        EGLExt.eglPresentationTimeANDROID(eglDisplay, eglSurface, getPresentationTimeUs() * 1000L);
        EGL14.eglSwapBuffers(eglDisplay, eglSurface);
        requestDrain();
    }

    private void createEglSurface() {
        // Must run with the caller's context current, or there is no display to use.
        eglDisplay = EGL14.eglGetCurrentDisplay();
        int[] attributes = {
                EGL14.EGL_RED_SIZE, 8,
                EGL14.EGL_GREEN_SIZE, 8,
                EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_ALPHA_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL_RECORDABLE_ANDROID, 1,
                EGL14.EGL_NONE
        };
        // Only the first matching config is needed.
        EGLConfig[] configs = new EGLConfig[1];
        int[] numConfigs = new int[1];
        if (!EGL14.eglChooseConfig(eglDisplay, attributes, 0, configs, 0, configs.length,
                numConfigs, 0) || numConfigs[0] == 0) {
            throw new RuntimeException("no recordable EGL config");
        }
        int[] contextAttributes = {EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE};
        // Sharing the caller's context lets this context sample the pipeline's textures.
        eglContext = EGL14.eglCreateContext(eglDisplay, configs[0], sharedContext,
                contextAttributes, 0);
        if (eglContext == EGL14.EGL_NO_CONTEXT) {
            throw new RuntimeException("eglCreateContext failed for the encoder");
        }
        int[] surfaceAttributes = {EGL14.EGL_NONE};
        eglSurface = EGL14.eglCreateWindowSurface(eglDisplay, configs[0], inputSurface,
                surfaceAttributes, 0);
        if (eglSurface == EGL14.EGL_NO_SURFACE) {
            throw new RuntimeException("eglCreateWindowSurface failed for the encoder");
        }
    }
}
