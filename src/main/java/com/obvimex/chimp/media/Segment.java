package com.obvimex.chimp.media;

import android.net.Uri;
import android.os.SystemClock;

import com.obvimex.chimp.core.Size;

import java.io.File;

/**
 * One recorded piece of a capture: the file it is written to, and how long it lasts. While it is
 * being recorded, its duration grows with the clock; once finished, it stays fixed.
 */
public class Segment {
    /**
     * Captures are square; the encoder writes frames of this size.
     */
    public static final Size OUTPUT_SIZE = new Size(480, 480);
    public static final Size DEFAULT_SIZE = OUTPUT_SIZE;
    public static final float ASPECT_RATIO = OUTPUT_SIZE.getAspectRatio();

    public final Uri uri;

    /**
     * -1 means not yet. getDuration reads both stamps to tell a segment still being recorded from
     * a finished one.
     */
    private volatile long startedAt = -1;
    private volatile long finishedAt = -1;
    private volatile int duration;

    public Segment(Uri uri) {
        // Zero until recording starts. markStarted and markFinished then set the real duration.
        this(uri, 0);
    }

    /**
     * A segment whose file already exists, with its duration in milliseconds.
     */
    public Segment(Uri uri, int duration) {
        this.uri = uri;
        this.duration = duration;
    }

    public File getFile() {
        return new File(uri.getPath());
    }

    public void markStarted() {
        startedAt = SystemClock.elapsedRealtime();
        // Clearing the finish time makes a restarted segment count live again in getDuration.
        finishedAt = -1;
    }

    public void markFinished() {
        // If markStarted was never called, the duration given at construction is kept.
        if (startedAt >= 0) {
            finishedAt = SystemClock.elapsedRealtime();
            // Milliseconds of the monotonic clock. The int holds about 24 days.
            duration = (int) (finishedAt - startedAt);
        }
    }

    /**
     * In milliseconds. Zero until recording starts; while recording, the time since it started.
     */
    public int getDuration() {
        if (startedAt >= 0 && finishedAt < 0) {
            return (int) (SystemClock.elapsedRealtime() - startedAt);
        }
        return duration;
    }

    @Override
    public String toString() {
        return "Segment{uri=" + uri + ", duration=" + getDuration() + "}";
    }
}
