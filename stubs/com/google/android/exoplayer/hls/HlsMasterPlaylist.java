// Stand-in for ExoPlayer r1's HlsMasterPlaylist (com.google.android.exoplayer.hls), which is not served: the variants of
// a master playlist, as HlsPlaylist.parse reads them.
package com.google.android.exoplayer.hls;

import java.util.Collections;
import java.util.List;

public final class HlsMasterPlaylist extends HlsPlaylist {
    public final List<Variant> variants;

    public HlsMasterPlaylist(String baseUri, List<Variant> variants) {
        super(baseUri, 0);
        this.variants = Collections.unmodifiableList(variants);
    }
}
