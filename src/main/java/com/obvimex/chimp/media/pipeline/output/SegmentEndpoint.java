/*
 * Records the frames this renderer draws into one file per Segment, through a Muxer that combines
 * a video and an audio encoder. startCapture and requestStop only set volatile flags, and draw()
 * acts on them on the GL thread. When a capture is pending and the size is non-zero, draw() starts
 * an encoder. It renders each frame between beginFrame and endFrame, then puts back the EGL state
 * it saved. Once a stop is pending, it stops after that frame. A notifying stop marks the segment
 * finished and schedules the callback after the muxer finishes writing.
 */
package com.obvimex.chimp.media.pipeline.output;

import android.annotation.TargetApi;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.os.Build;

import com.obvimex.chimp.core.Size;
import com.obvimex.chimp.core.rx.VesselHandlerScheduler;
import com.obvimex.chimp.core.util.RxUtil;
import com.obvimex.chimp.media.AudioEncoder;
import com.obvimex.chimp.media.ImmutableAudioEncoderConfig;
import com.obvimex.chimp.media.ImmutableEncoderConfig;
import com.obvimex.chimp.media.ImmutableVideoEncoderConfig;
import com.obvimex.chimp.media.Muxer;
import com.obvimex.chimp.media.Segment;
import com.obvimex.chimp.media.VideoEncoder;
import com.obvimex.chimp.media.pipeline.GLRenderer;
import com.obvimex.chimp.media.pipeline.input.GLTextureOutputRenderer;

import java.io.File;

import rx.functions.Action0;
import timber.log.Timber;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class SegmentEndpoint extends GLRenderer implements GLTextureInputRenderer {
    private EGLDisplay eglDisplay = null;
    private EGLSurface drawSurface = null;
    private EGLSurface readSurface = null;
    private EGLContext eglContext = null;

    /**
     * segment and capturedCallback belong to the capture in progress; the next* pair is staged by
     * startCapture and copied in by draw().
     */
    private volatile Segment segment = null;
    private volatile SegmentCapturedCallback capturedCallback = null;
    private volatile Segment nextSegment = null;
    private volatile SegmentCapturedCallback nextCallback = null;
    /**
     * capturePending asks draw() to start a capture; stopPending asks it to stop after the current
     * frame.
     */
    private volatile boolean capturePending = false;
    private volatile boolean stopPending = false;
    private volatile Muxer muxer = null;

    @Override
    public void release() {
        // The stop notifies, so a segment still recording is marked finished and its callback
        // still fires.
        stopEncoder(true);
        super.release();
    }

    protected void startEncoder() {
        // Stops any leftover muxer without notifying, and also clears capturePending so the
        // request now being served is not started again.
        stopEncoder(false);
        final File file = segment.getFile();
        file.getParentFile().mkdirs();
        final ImmutableEncoderConfig config = ImmutableEncoderConfig.of(
                ImmutableVideoEncoderConfig.of(new Size(getWidth(), getHeight())),
                ImmutableAudioEncoderConfig.builder().build()
        );
        Timber.d("encoder config is %s", config.toString());
        // VideoEncoder gets the current EGL context, so this must run on the GL thread with its
        // context current, as it does from draw().
        muxer = new Muxer(
                file.getAbsolutePath(),
                new VideoEncoder(EGL14.eglGetCurrentContext(), config),
                new AudioEncoder(config)
        );
        segment.markStarted();
    }

    protected void stopEncoder(final boolean notify) {
        // Locals keep this capture's segment and callback for the deferred callback, even after
        // the fields are cleared or replaced.
        final Segment segment = this.segment;
        final SegmentCapturedCallback callback = this.capturedCallback;
        if (notify && segment != null) {
            segment.markFinished();
        }

        // A non-notifying stop (from startEncoder) drops the pending request; a notifying stop
        // keeps one queued by startCapture, so the next draw() starts the next segment.
        if (!notify) {
            capturePending = false;
        }
        stopPending = false;
        initialized = false;

        if (muxer != null) {
            // The callback is delivered once the muxer has finished writing the segment
            muxer.stop(new Action0() {
                @Override
                public void call() {
                    if (notify && segment != null && callback != null) {
                        RxUtil.scheduleSafely(VesselHandlerScheduler.INSTANCE, new Action0() {
                            @Override
                            public void call() {
                                callback.onSegmentCaptured(segment);
                            }
                        });
                    }
                }
            });
            // Cleared right after stop is requested, so isEncoding() turns false before the file
            // is fully written.
            muxer = null;
        }

        // Only notifying stops clear the active capture; the call from startEncoder must keep the
        // segment draw() just assigned.
        if (notify) {
            this.segment = null;
            this.capturedCallback = null;
        }
    }

    /**
     * Example: while recording A, startCapture(B) sets stopPending and then capturePending. The
     * next draw() writes a frame and stops A. The following draw() starts B.
     */
    public void startCapture(final Segment segment, final SegmentCapturedCallback callback) {
        requestStop();
        nextSegment = segment;
        nextCallback = callback;
        capturePending = true;
    }

    public void requestStop() {
        // With no encoder running there is nothing to stop, so only a pending capture is cancelled.
        if (isEncoding()) {
            stopPending = true;
        } else {
            capturePending = false;
        }
    }

    public boolean isEncoding() {
        return muxer != null;
    }

    @Override
    protected void draw() {
        // A capture waits until attachInput has given a non-zero size, because the video encoder
        // is configured with getWidth() and getHeight().
        if (muxer == null && capturePending && getWidth() != 0 && getHeight() != 0) {
            segment = nextSegment;
            capturedCallback = nextCallback;
            startEncoder();
        }

        if (muxer != null) {
            // Rendering into the encoder switches the EGL surface, so the current one is restored afterwards
            saveEglState();
            muxer.beginFrame();

            super.draw();

            muxer.endFrame();
            // Stopping after endFrame keeps the frame just drawn in the segment.
            if (stopPending) {
                stopEncoder(true);
            }
            restoreEglState();
        }
    }

    /**
     * Records the current display, draw and read surfaces, and context, so they can be made
     * current again after the muxer switches surfaces.
     */
    private void saveEglState() {
        eglDisplay = EGL14.eglGetCurrentDisplay();
        drawSurface = EGL14.eglGetCurrentSurface(EGL14.EGL_DRAW);
        readSurface = EGL14.eglGetCurrentSurface(EGL14.EGL_READ);
        eglContext = EGL14.eglGetCurrentContext();
    }

    private void restoreEglState() {
        // A failed restore throws, which ends this draw().
        if (!EGL14.eglMakeCurrent(eglDisplay, drawSurface, readSurface, eglContext)) {
            throw new RuntimeException("eglMakeCurrent failed");
        }
    }

    @Override
    public void attachInput(final int index, final GLTextureOutputRenderer input, final boolean initializeGl) {
        // Taking the input's size here is what lets a pending capture begin in draw().
        inputIndex = index;
        setWidth(input.getWidth());
        setHeight(input.getHeight());
        invalidate();
    }
}
