// Stand-in for ExoPlayer r1's demo app DemoPlayer (com.google.android.exoplayer.demo.player), which is not a library
// artifact. It decodes nothing: prepare has the renderer builder read the stream, then the player
// is ready and, while it plays, its position follows a clock on the main thread's Handler until
// it reaches the duration and the player has ended. Each change of state goes to the listeners,
// and so does the video's size once the stream's format (width and height) is known.
package com.google.android.exoplayer.demo.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import com.google.android.exoplayer.chunk.Format;

import java.util.concurrent.CopyOnWriteArrayList;

public class DemoPlayer {
    public static final int STATE_IDLE = 1;
    public static final int STATE_PREPARING = 2;
    public static final int STATE_BUFFERING = 3;
    public static final int STATE_READY = 4;
    public static final int STATE_ENDED = 5;

    public static final int TRIGGER_INITIAL = 1;

    private final RendererBuilder rendererBuilder;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    private InfoListener infoListener;
    private Surface surface;
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private long durationMs;
    private long positionMs;
    private long clockStartedAt = -1;

    private final Runnable endOfStream = new Runnable() {
        @Override public void run() {
            stopClock();
            positionMs = durationMs;
            setState(STATE_ENDED);
        }
    };

    public DemoPlayer(RendererBuilder rendererBuilder) {
        this.rendererBuilder = rendererBuilder;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public void setInfoListener(InfoListener listener) {
        infoListener = listener;
    }

    /**
     * The surface is only stored and nothing is drawn to it here, whereas the demo player passes
     * it on to its video renderer.
     */
    public void setSurface(Surface surface) {
        this.surface = surface;
    }


    public void prepare() {
        // This stub ignores prepare unless the player is idle; the demo player instead stops,
        // cancels any build in progress and builds again.
        if (state != STATE_IDLE) {
            return;
        }
        setState(STATE_PREPARING);
        rendererBuilder.buildRenderers(this);
    }

    /** Called by the renderer builder once the stream is read: its duration and video format. */
    public void onRenderers(long durationMs, Format videoFormat) {
        if (state != STATE_PREPARING) {
            return;
        }
        this.durationMs = durationMs;
        if (infoListener != null && videoFormat != null) {
            infoListener.onVideoFormatEnabled(videoFormat, TRIGGER_INITIAL, 0);
        }
        if (videoFormat != null && videoFormat.width > 0 && videoFormat.height > 0) {
            for (Listener listener : listeners) {
                // Rotation 0 and pixel ratio 1 are fixed here, whereas the demo player reports
                // what its video decoder gives.
                listener.onVideoSizeChanged(videoFormat.width, videoFormat.height, 0, 1f);
            }
        }
        // Listeners get BUFFERING and then READY at once with nothing loaded, while a real player
        // stays buffering until enough media has loaded.
        setState(STATE_BUFFERING);
        setState(STATE_READY);
        updateClock();
    }

    /** Called by the renderer builder when the stream can't be read. */
    public void onRenderersError(Exception e) {
        if (state != STATE_PREPARING) {
            return;
        }
        for (Listener listener : listeners) {
            listener.onError(e);
        }
        setState(STATE_IDLE);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            this.playWhenReady = playWhenReady;
            updateClock();
            reportState();
        }
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public int getPlaybackState() {
        return state;
    }

    public long getDuration() {
        return durationMs;
    }

    public long getCurrentPosition() {
        // The position is clock time since playing began, capped at the duration, not the media's
        // actual position.
        return clockStartedAt < 0 ? positionMs
                : Math.min(durationMs, positionMs + SystemClock.uptimeMillis() - clockStartedAt);
    }

    public void seekTo(long positionMs) {
        stopClock();
        this.positionMs = Math.max(0, Math.min(positionMs, durationMs));
        if (state == STATE_ENDED && this.positionMs < durationMs) {
            setState(STATE_READY);
        }
        updateClock();
    }

    public void release() {
        rendererBuilder.cancel();
        stopClock();
        surface = null;
        state = STATE_IDLE;
    }

    private void updateClock() {
        boolean run = playWhenReady && state == STATE_READY;
        if (run && clockStartedAt < 0) {
            clockStartedAt = SystemClock.uptimeMillis();
            handler.postDelayed(endOfStream, durationMs - positionMs);
        } else if (!run) {
            stopClock();
        }
    }

    private void stopClock() {
        if (clockStartedAt >= 0) {
            positionMs = getCurrentPosition();
            clockStartedAt = -1;
        }
        handler.removeCallbacks(endOfStream);
    }

    private void setState(int state) {
        if (this.state != state) {
            this.state = state;
            reportState();
        }
    }

    private void reportState() {
        for (Listener listener : listeners) {
            listener.onStateChanged(playWhenReady, state);
        }
    }

    /** Builds the renderers of a stream for the player. */
    public interface RendererBuilder {
        void buildRenderers(DemoPlayer player);

        void cancel();
    }

    public interface Listener {
        void onStateChanged(boolean playWhenReady, int playbackState);

        void onError(Exception e);

        void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);
    }

    public interface InfoListener {
        void onVideoFormatEnabled(Format format, int trigger, long mediaTimeMs);

        void onAudioFormatEnabled(Format format, int trigger, long mediaTimeMs);

        void onDroppedFrames(int count, long elapsed);

        void onBandwidthSample(int elapsedMs, long bytes, long bitrateEstimate);

        void onLoadStarted(int sourceId, long length, int type, int trigger, Format format,
                long mediaStartTimeMs, long mediaEndTimeMs);

        void onLoadCompleted(int sourceId, long bytesLoaded, int type, int trigger, Format format,
                long mediaStartTimeMs, long mediaEndTimeMs, long elapsedRealtimeMs, long loadDurationMs);

        void onDecoderInitialized(String decoderName, long elapsedRealtimeMs, long initializationDurationMs);
    }
}
