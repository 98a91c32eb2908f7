/*
 * Runs one MediaCodec encoder on its own HandlerThread and writes its output to a Muxer. start
 * creates the thread and posts MSG_START, requestDrain posts MSG_DRAIN from any thread, and stop
 * posts MSG_STOP, then quits and joins the thread; one looper handles these in order, so the codec
 * is created before any drain and released after every drain queued ahead of the stop. drain
 * writes encoded buffers to the muxer, and once the muxer reports stopping it signals end of input
 * and keeps draining until the end-of-stream buffer comes out. Subclasses supply createCodec.
 */
package com.obvimex.chimp.media;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.obvimex.chimp.core.util.ObjectUtil;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

import timber.log.Timber;

@TargetApi(18)
public abstract class BaseEncoder {
    /**
     * Written on the encode thread by startCodec and read from other threads, hence volatile.
     */
    protected volatile MediaCodec codec;
    /**
     * Set once end of input has been signalled; drain then stops signalling and requestDrain stops
     * posting. start resets it.
     */
    protected volatile boolean inputEnded = false;
    /**
     * Set by start; drain polls its isStarted and isStopping and waits on it as a monitor.
     */
    protected volatile Muxer muxer = null;

    /**
     * Reused by every dequeueOutputBuffer call; only the encode thread touches it.
     */
    private final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    private final int threadPriority;
    /**
     * True between start and stop; compareAndSet turns repeated calls to either into no-ops.
     */
    protected AtomicBoolean running = new AtomicBoolean(false);
    /**
     * Within this class it is held only around the clock read in getPresentationTimeUs.
     */
    protected final Object lock = new Object();

    private volatile HandlerThread encodeThread;
    private volatile EncodeHandler encodeHandler;
    /**
     * Timestamp of the last sample written; getPresentationTimeUs never returns less than this.
     */
    private volatile long lastPresentationTimeUs = 0;

    public BaseEncoder(int threadPriority) {
        this.threadPriority = threadPriority;
    }

    public boolean isRunning() {
        return running.get();
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void start(Muxer muxer) {
        if (running.compareAndSet(false, true)) {
            this.muxer = muxer;
            this.inputEnded = false;
            // Class name plus a 5-character random suffix, so threads from different encoders can
            // be told apart.
            String threadName =
                    String.format("%s-%s", this.getClass().getSimpleName(),
                            ObjectUtil.randomId().substring(0, 5));
            encodeThread =
                    new HandlerThread(threadName, threadPriority);
            encodeThread.start();
            encodeHandler = new EncodeHandler(encodeThread.getLooper());
            // startCodec runs on the new thread, keeping codec creation and all later codec calls
            // on one looper.
            encodeHandler.sendMessage(encodeHandler.obtainMessage(EncodeHandler.MSG_START));
        }
    }

    public void requestDrain() {
        // Callable from any thread; it posts only while running and before end of input, and each
        // message runs drain once.
        if (running.get() && !inputEnded) {
            encodeHandler.sendMessage(encodeHandler.obtainMessage(EncodeHandler.MSG_DRAIN));
        }
    }

    @TargetApi(18)
    public final void stop() {
        if (running.compareAndSet(true, false)) {
            // Queued behind any pending drains, so releaseCodec runs after them.
            encodeHandler.sendMessage(encodeHandler.obtainMessage(EncodeHandler.MSG_STOP));

            try {
                // quitSafely still delivers MSG_STOP and other messages already due before the
                // looper exits; join blocks the caller until releaseCodec has finished.
                encodeThread.quitSafely();

                encodeThread.join();
            } catch (Throwable ex) {
                Timber.e(ex, "Unable to kill handler thread %s safely",
                        this.getClass().getSimpleName());
            }

            encodeHandler = null;
            encodeThread = null;
        }
    }

    public abstract MediaCodec createCodec();

    protected void releaseCodec() {
        codec.stop();
        codec.release();
    }

    protected void startCodec() {
        codec = createCodec();
        codec.start();
    }

    /**
     * Default end of input for surface-fed codecs; AudioEncoder overrides it with a flagged
     * buffer.
     */
    protected void signalEndOfInput() {
        codec.signalEndOfInputStream();
    }


    protected void drain() {
        // Fetched lazily and refetched on INFO_OUTPUT_BUFFERS_CHANGED.
        ByteBuffer[] encoderOutputBuffers = null;
        // Local to each call, so a drain that starts after end of input was already signalled,
        // with the muxer stopping, finds the loop condition false and returns at once.
        boolean awaitingEos = false;
        // Keeps going until the muxer is stopping and the EOS buffer has come out. When stopping
        // begins, end of input is signalled exactly once.
        while (!muxer.isStopping() || !inputEnded || awaitingEos) {
            if (muxer.isStopping() && !inputEnded) {
                signalEndOfInput();
                inputEnded = true;
                awaitingEos = true;
            }

            if (encoderOutputBuffers == null) {
                encoderOutputBuffers = codec.getOutputBuffers();
            }

            // Waits up to 10000 microseconds, i.e. 10 ms, for output.
            int encoderStatus = codec.dequeueOutputBuffer(bufferInfo, 10000);
            if (encoderStatus == MediaCodec.INFO_TRY_AGAIN_LATER) {
                // When not stopping, leave until the next drain request; when stopping, keep
                // looping until EOS.
                if (!muxer.isStopping()) {
                    break;
                } else {
                    Timber.d("no output available, spinning to await EOS");
                }
            } else if (encoderStatus == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                encoderOutputBuffers = codec.getOutputBuffers();
            } else if (encoderStatus == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // should only happen once
                if (muxer.isStarted()) {
                    throw new RuntimeException("format changed twice");
                }

                // The format the codec actually chose is first known here, so the track is
                // registered at this point.
                muxer.addTrack(this, codec.getOutputFormat());
            } else if (encoderStatus < 0) {
                // let's ignore it
                Timber.d("unexpected result from encoder.dequeueOutputBuffer: %s", encoderStatus);
            } else {
                ByteBuffer encodedData = encoderOutputBuffers[encoderStatus];
                if (encodedData == null) {
                    throw new RuntimeException("encoderOutputBuffer " + encoderStatus +
                            " was null");
                }

                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    // Ignore codec config data.
                    Timber.d("ignoring BUFFER_FLAG_CODEC_CONFIG");
                    // Zeroing size skips the write below while the buffer is still released.
                    bufferInfo.size = 0;
                }

                if (bufferInfo.size != 0) {
                    if (!muxer.isStarted()) {
                        // wait needs the muxer's monitor held; the 100 ms timeout re-checks
                        // isStarted even without a notify.
                        synchronized (muxer) {
                            while (!muxer.isStarted()) {
                                try {
                                    muxer.wait(100);
                                } catch (final InterruptedException e) {
                                    Timber.e(e, "Interrupted waiting for muxer to start");
                                    return;
                                }
                            }
                        }
                    }

                    if (muxer.isStarted()) {
                        // adjust the ByteBuffer values to match BufferInfo
                        encodedData.position(bufferInfo.offset);
                        encodedData.limit(bufferInfo.offset + bufferInfo.size);
                        // The codec timestamp is replaced with the clock at write time, which
                        // getPresentationTimeUs keeps non-decreasing.
                        bufferInfo.presentationTimeUs = getPresentationTimeUs();
                        muxer.writeSampleData(this, encodedData, bufferInfo);
                        lastPresentationTimeUs = bufferInfo.presentationTimeUs;
                    }
                }

                // Released whether or not data was written, so the codec can reuse the buffer.
                codec.releaseOutputBuffer(encoderStatus, false);
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    if (!muxer.isStopping()) {
                        Timber.d("reached end of stream unexpectedly");
                    } else {
                        Timber.d("end of stream reached");
                    }

                    // EOS ends this drain call whether or not stopping was requested.
                    break;
                }
            }
        }
    }

    protected long getPresentationTimeUs() {
        long result;
        synchronized (lock) {
            // nanoTime divided by 1000 gives microseconds.
            result = (System.nanoTime() / 1000L);
        }

        if (result < lastPresentationTimeUs) {
            // This equals lastPresentationTimeUs, so time never goes backward: last 5000 and clock
            // 4990 give (5000 - 4990) + 4990 = 5000.
            result = (lastPresentationTimeUs - result) + result;
        }

        return result;
    }

    /**
     * Dispatches start, drain and stop on the encode thread's looper, one message at a time.
     */
    class EncodeHandler extends Handler {
        static final int MSG_START = 0;
        static final int MSG_DRAIN = 1;
        static final int MSG_STOP = 2;

        public EncodeHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(final Message msg) {
            int what = msg.what;
            switch (what) {
                case MSG_START:
                    startCodec();
                    break;
                case MSG_DRAIN:
                    drain();
                    break;
                case MSG_STOP:
                    releaseCodec();
                    break;
                default:
                    // Any other code throws on the encode thread.
                    throw new RuntimeException("unknown message " + what);
            }
        }
    }
}
