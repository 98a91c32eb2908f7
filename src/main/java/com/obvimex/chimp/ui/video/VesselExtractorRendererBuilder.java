/*
 * Reads the duration of an MP4 file on a background thread and delivers it to the player on the
 * main thread. The worker opens the uri, walks the top-level boxes to the movie box and then that
 * box's children to the movie header, and converts the header's duration to milliseconds. The
 * result or any exception is posted back to the main looper. The posted callback checks the shared
 * canceled flag, so a cancel made before delivery drops the result.
 */
package com.obvimex.chimp.ui.video;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer.demo.player.DemoPlayer;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Renderer builder for a single MP4 file (a fixed resolution, or a capture). On a background
 * thread it reads the file's boxes up to the movie header and hands the duration to the player,
 * or the error when the file has none.
 */
public class VesselExtractorRendererBuilder implements DemoPlayer.RendererBuilder {
    private final Context context;
    private final String userAgent;
    private final Uri uri;
    /**
     * Written by buildRenderers and cancel and read inside the posted callbacks; volatile because
     * it is also shared with the worker thread's closures.
     */
    private volatile boolean canceled;

    public VesselExtractorRendererBuilder(Context context, String userAgent, Uri uri) {
        this.context = context;
        this.userAgent = userAgent;
        this.uri = uri;
    }

    @Override
    public void buildRenderers(final DemoPlayer player) {
        // Reset so that a builder reused after a cancel delivers its next result.
        canceled = false;
        // The read blocks, so it runs on its own thread, while this handler keeps the player
        // callbacks on the main thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final long durationMs = readDurationMs();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!canceled) {
                                player.onRenderers(durationMs, null);
                            }
                        }
                    });
                } catch (final Exception e) {
                    // Any failure reaches the player here, whether it is a missing box, a zero
                    // timescale, a stream error or a runtime exception.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!canceled) {
                                player.onRenderersError(e);
                            }
                        }
                    });
                }
            }
        }, "VesselExtractorRendererBuilder").start();
    }

    @Override
    public void cancel() {
        canceled = true;
    }

    /** The duration in the movie header (moov/mvhd), in milliseconds. */
    private long readDurationMs() throws IOException {
        // The finally block closes this stream on success and on every exception.
        InputStream in = new VesselExoHttpDataSource(userAgent, null, new VesselBandwidthMeter()).open(uri.toString());
        try {
            DataInputStream data = new DataInputStream(in);
            // With no limit, the search runs until a movie box is found or the stream ends.
            long moovSize = findBox(data, "moov", Long.MAX_VALUE);
            if (moovSize < 0) {
                throw new IOException("No movie box in " + uri);
            }
            // The movie box's body size bounds this search, so a header belonging to a later box
            // is never matched.
            if (findBox(data, "mvhd", moovSize) < 0) {
                throw new IOException("No movie header in " + uri);
            }
            // A full box starts with one version byte followed by three flag bytes; the shift
            // keeps only the version.
            int version = data.readInt() >>> 24;
            long timescale;
            long duration;
            if (version == 1) {
                // In version 1 the creation and modification times are 64 bits each, 16 bytes in
                // all; in version 0 they are 8 bytes. The timescale is read unsigned in both
                // layouts.
                skipFully(data, 16);
                timescale = data.readInt() & 0xffffffffL;
                duration = data.readLong();
            } else {
                skipFully(data, 8);
                timescale = data.readInt() & 0xffffffffL;
                duration = data.readInt() & 0xffffffffL;
            }
            if (timescale == 0) {
                throw new IOException("No timescale in " + uri);
            }
            // Example: a timescale of 600 and a duration of 6000 give 6000 * 1000 / 600 = 10000
            // ms; multiplying first keeps sub-second precision.
            return duration * 1000L / timescale;
        } finally {
            in.close();
        }
    }

    /**
     * Reads box headers, skipping other boxes, within limit bytes, until a box of the type; returns
     * the size of its body (positioned at the body), or -1 when there is none.
     */
    private static long findBox(DataInputStream data, String type, long limit) throws IOException {
        // Counts the bytes of the boxes already skipped, so that the limit is compared against
        // whole boxes.
        long read = 0;
        while (read < limit) {
            long size;
            byte[] name = new byte[4];
            try {
                // Reaching the end of the stream at a box boundary means there are no more boxes.
                size = data.readInt() & 0xffffffffL;
            } catch (EOFException e) {
                return -1;
            }
            data.readFully(name);
            long header = 8;
            // A size of 1 means a 64-bit size follows the type, which makes the header 16 bytes.
            if (size == 1) {
                size = data.readLong();
                header = 16;
            }
            if (new String(name, "US-ASCII").equals(type)) {
                // A size of 0 means the box runs to the end of the file, so the body size is
                // reported as unbounded.
                return size == 0 ? Long.MAX_VALUE : size - header;
            }
            // A non-matching box that runs to the end of the file leaves nothing after it to
            // search.
            if (size == 0) {
                return -1;
            }
            // Example: a 24-byte box with an 8-byte header skips a 16-byte body and adds 24 to
            // read.
            skipFully(data, size - header);
            read += size;
        }
        return -1;
    }

    private static void skipFully(DataInputStream data, long count) throws IOException {
        while (count > 0) {
            // skipBytes may skip fewer bytes than asked for, so the loop repeats. A return of 0 is
            // treated as end of stream, so it cannot loop forever.
            int skipped = data.skipBytes((int) Math.min(count, Integer.MAX_VALUE));
            if (skipped <= 0) {
                throw new EOFException();
            }
            count -= skipped;
        }
    }
}
