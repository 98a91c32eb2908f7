/*
 * Encodes live microphone audio with a MediaCodec on top of BaseEncoder's encode thread. When the
 * encode thread starts the codec, a second handler thread is created to run recordLoop, which
 * reads PCM from the first AudioRecord source that initializes, queues each chunk into a codec
 * input buffer and asks the encode thread to drain. The shared sampling flag gates both that loop
 * and queueInput; releaseCodec clears it and joins the sampler thread before the base class stops
 * the codec. End of input goes through the same queueInput path as an empty, flagged buffer.
 */
package com.obvimex.chimp.media;

import android.annotation.TargetApi;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

import timber.log.Timber;

@TargetApi(18)
public class AudioEncoder extends BaseEncoder {
    /**
     * Tried in this order; the first source whose AudioRecord reaches STATE_INITIALIZED is used.
     */
    private static final int[] audioSources = new int[] {
            MediaRecorder.AudioSource.MIC, MediaRecorder.AudioSource.DEFAULT,
            MediaRecorder.AudioSource.CAMCORDER, MediaRecorder.AudioSource.VOICE_COMMUNICATION,
            MediaRecorder.AudioSource.VOICE_RECOGNITION
    };

    /**
     * True from startCodec until releaseCodec; its compareAndSet calls create and tear down at
     * most one sampler thread, and queueInput and recordLoop stop once it is false.
     */
    private AtomicBoolean sampling = new AtomicBoolean(false);
    private volatile HandlerThread audioThread;
    private volatile Handler audioHandler;
    private final EncoderConfig config;

    public AudioEncoder(EncoderConfig config) {
        // The encode thread runs at foreground priority, the same as the sampler thread.
        super(Process.THREAD_PRIORITY_FOREGROUND);
        this.config = config;
    }

    @Override
    protected void startCodec() {
        // The codec has to exist before sampling starts, because queueInput drops input while
        // codec is null.
        super.startCodec();
        if (sampling.compareAndSet(false, true)) {
            audioThread = new HandlerThread("AudioSampler", Process.THREAD_PRIORITY_FOREGROUND);
            audioThread.start();
            audioHandler = new Handler(audioThread.getLooper());
            // recordLoop occupies the sampler thread until its loop ends, leaving the encode
            // thread free to drain.
            audioHandler.post(new Runnable() {
                @Override
                public void run() {
                    recordLoop();
                }
            });
        }

    }

    @Override
    protected void signalEndOfInput() {
        // Input arrives as byte buffers rather than through an input surface, so end of stream is
        // a zero-length buffer with the EOS flag instead of signalEndOfInputStream. It runs on the
        // encode thread from drain and queues nothing if sampling is already false.
        queueInput(null, 0, getPresentationTimeUs());
    }

    /**
     * Polls in 10 ms steps until an input buffer frees up. If sampling clears first, the input is
     * dropped.
     */
    protected void queueInput(ByteBuffer input, int length, long presentationTimeUs) {
        // Input is dropped when sampling is off or the codec has not been created yet.
        if (!sampling.get() || codec == null) {
            return;
        }
        // The buffer array is fetched once per call; indexes from dequeueInputBuffer point into
        // it.
        ByteBuffer[] inputBuffers = codec.getInputBuffers();
        while (sampling.get()) {
            int inputBufferIndex = codec.dequeueInputBuffer(10000);
            if (inputBufferIndex >= 0) {
                ByteBuffer inputBuffer = inputBuffers[inputBufferIndex];
                inputBuffer.clear();
                if (input != null) {
                    inputBuffer.put(input);
                }
                // A zero or negative length marks end of stream; signalEndOfInput passes null and
                // 0.
                if (length <= 0) {
                    // send EOS
                    Timber.d("send BUFFER_FLAG_END_OF_STREAM");
                    codec.queueInputBuffer(inputBufferIndex, 0, 0, presentationTimeUs,
                            MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                } else {
                    codec.queueInputBuffer(inputBufferIndex, 0, length,
                            presentationTimeUs, 0);
                }
                // Fills exactly one buffer per call; the loop repeats only while every dequeue
                // times out.
                break;
            }
        }
    }

    /**
     * Runs on the sampler thread: picks an AudioRecord, reads into one direct buffer and hands
     * each read to the codec, and on any exit stops and then releases the recorder. Any exception
     * is logged and ends recording for this thread.
     */
    protected void recordLoop() {
        int samplesPerFrame;
        int minBufferSize;
        AudioRecord audioRecord;
        try {
            samplesPerFrame = config.getAudioConfig().getSamplesPerFrame();
            minBufferSize =
                    AudioRecord
                            .getMinBufferSize(config.getAudioConfig().getSampleRate(),
                                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            // With defaults this is 1024 * 25 = 25600 bytes; if the platform minimum is larger,
            // e.g. 30000, it becomes ((30000 / 1024) + 1) * 1024 * 2 = 30 * 1024 * 2 = 61440, a
            // whole multiple of the frame size.
            int bufferSize = samplesPerFrame * config.getAudioConfig().getBufferCount();
            if (bufferSize < minBufferSize)
                bufferSize = ((minBufferSize / samplesPerFrame) + 1) * samplesPerFrame * 2;
            audioRecord = null;
            for (final int source : audioSources) {
                try {
                    audioRecord =
                            new AudioRecord(source, config.getAudioConfig().getSampleRate(),
                                    AudioFormat.CHANNEL_IN_MONO,
                                    AudioFormat.ENCODING_PCM_16BIT, bufferSize);
                    // The constructor can return an uninitialized recorder instead of throwing, so
                    // the state is checked and the next source is tried.
                    if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED)
                        audioRecord = null;
                } catch (final Exception e) {
                    audioRecord = null;
                }
                if (audioRecord != null)
                    break;
            }
            if (audioRecord != null) {
                try {
                    // Sampling may have been cleared while the recorder was being set up; then the
                    // recorder is only released.
                    if (sampling.get()) {
                        Timber.d("AudioThread:start audio recording");
                        // Holds samplesPerFrame bytes; each read asks for at most that many.
                        final ByteBuffer buf = ByteBuffer.allocateDirect(samplesPerFrame);
                        int readBytes;
                        audioRecord.startRecording();
                        try {
                            // Ends when releaseCodec clears sampling, stop clears running, or the
                            // muxer begins stopping.
                            while (sampling.get() && running.get() && !muxer.isStopping()) {
                                // read audio data from internal mic
                                buf.clear();
                                readBytes = audioRecord.read(buf, samplesPerFrame);
                                if (readBytes > 0) {
                                    // set audio data to encoder
                                    buf.position(readBytes);
                                    buf.flip();
                                    queueInput(buf, readBytes, getPresentationTimeUs());
                                    requestDrain();
                                }
                            }
                            // One last drain request so output from the final chunks is pulled
                            // out; requestDrain ignores it once stopped or after end of input.
                            requestDrain();
                        } finally {
                            // Stop and release sit in separate finally blocks, so the recorder is
                            // still released if stop throws.
                            audioRecord.stop();
                        }
                    }
                } finally {
                    audioRecord.release();
                }
            } else {
                Timber.e("failed to initialize AudioRecord");
            }
        } catch (final Exception e) {
            Timber.e(e, "AudioThread#run");
        }
    }

    @Override
    protected void releaseCodec() {
        // Clearing sampling ends recordLoop. The join then makes sure no queueInput touches the
        // codec after super stops and releases it.
        if (sampling.compareAndSet(true, false)) {
            audioThread.quitSafely();

            try {
                audioThread.join();
            } catch (InterruptedException ex) {
                Timber.e(ex, "Unable to kill audio handler thread safely");
            }

            audioHandler = null;
            audioThread = null;
        }

        // Runs even when no sampler thread was started, so the codec is stopped and released in
        // either case.
        super.releaseCodec();
    }

    @Override
    public MediaCodec createCodec() {
        // AAC-LC at the configured rate, channel count and bitrate; the defaults give 44100 Hz, 1
        // channel and 64000 bit/s. The channel mask is fixed to mono, matching the recorder setup.
        MediaFormat audioFormat =
                MediaFormat.createAudioFormat(config.getAudioConfig().getMimeType(),
                        config.getAudioConfig().getSampleRate(),
                        config.getAudioConfig().getChannelCount());
        audioFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        audioFormat.setInteger(MediaFormat.KEY_CHANNEL_MASK, AudioFormat.CHANNEL_IN_MONO);
        audioFormat.setInteger(MediaFormat.KEY_BIT_RATE, config.getAudioConfig().getBitrate());
        audioFormat.setInteger(MediaFormat.KEY_CHANNEL_COUNT, config.getAudioConfig().getChannelCount());
        MediaCodec codec;
        try {
            codec = MediaCodec.createEncoderByType(config.getAudioConfig().getMimeType());
        } catch (IOException ex) {
            Timber.e(ex, "Can't create audio encoder");
            // Rethrown unchecked, so it propagates out of the MSG_START handler on the encode
            // thread.
            throw new RuntimeException(ex);
        }

        // No surface and no crypto: input is fed through input buffers by queueInput.
        codec.configure(audioFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        return codec;
    }
}
