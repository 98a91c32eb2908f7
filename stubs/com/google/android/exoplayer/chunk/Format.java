// Stand-in for ExoPlayer r1's Format (com.google.android.exoplayer.chunk), which is not served: the format of a stream.
package com.google.android.exoplayer.chunk;

public class Format {
    /** The id. */
    public final String a;
    /** The bitrate, in bits per second. */
    public final int c;
    public final int width;
    public final int height;
    public final String codecs;

    public Format(String id, int bitrate, int width, int height, String codecs) {
        this.a = id;
        this.c = bitrate;
        this.width = width;
        this.height = height;
        this.codecs = codecs;
    }

    @Override public String toString() {
        return "Format{" + a + ", " + c + " bps, " + width + "x" + height + ", " + codecs + "}";
    }
}
