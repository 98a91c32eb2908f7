// Stand-in for ExoPlayer r1's HLS Variant (com.google.android.exoplayer.hls), which is not served: one stream of a master
// playlist.
package com.google.android.exoplayer.hls;

import com.google.android.exoplayer.chunk.Format;

public final class Variant {
    /** The URL. */
    public final String a;
    private final Format format;

    public Variant(String url, Format format) {
        this.a = url;
        this.format = format;
    }

    /** The format. */
    public Format a() {
        return format;
    }
}
