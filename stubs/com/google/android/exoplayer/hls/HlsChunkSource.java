// Stand-in for ExoPlayer r1's HlsChunkSource (com.google.android.exoplayer.hls), which is not served: of the variants it
// may play, picks the one to play for the bandwidth estimate (the first one while there is none;
// else the highest bitrate within the estimate, or the lowest).
package com.google.android.exoplayer.hls;

import com.google.android.exoplayer.upstream.BandwidthMeter;
import com.google.android.exoplayer.upstream.HttpDataSource;

public class HlsChunkSource {
    public static final int ADAPTIVE_MODE_NONE = 0;
    public static final int ADAPTIVE_MODE_SPLICE = 1;
    public static final int ADAPTIVE_MODE_ABRUPT = 3;

    public final HttpDataSource dataSource;
    public final String playlistUrl;
    public final HlsPlaylist playlist;
    private final BandwidthMeter bandwidthMeter;
    private final int[] variantIndices;
    public final int adaptiveMode;
    public final long minBufferDurationToSwitchUpMs;
    public final long maxBufferDurationToSwitchDownMs;

    public HlsChunkSource(HttpDataSource dataSource, String playlistUrl, HlsPlaylist playlist,
            BandwidthMeter bandwidthMeter, int[] variantIndices, int adaptiveMode,
            long minBufferDurationToSwitchUpMs, long maxBufferDurationToSwitchDownMs) {
        this.dataSource = dataSource;
        this.playlistUrl = playlistUrl;
        this.playlist = playlist;
        this.bandwidthMeter = bandwidthMeter;
        this.variantIndices = variantIndices;
        // adaptiveMode and the two buffer durations are only stored; ExoPlayer's source uses them
        // when switching variants.
        this.adaptiveMode = adaptiveMode;
        this.minBufferDurationToSwitchUpMs = minBufferDurationToSwitchUpMs;
        this.maxBufferDurationToSwitchDownMs = maxBufferDurationToSwitchDownMs;
    }

    /** The variant to play; for a media playlist, the playlist itself. */
    public Variant selectedVariant() {
        if (!(playlist instanceof HlsMasterPlaylist)) {
            return new Variant(playlistUrl, null);
        }
        java.util.List<Variant> variants = ((HlsMasterPlaylist) playlist).variants;
        long estimate = bandwidthMeter == null ? BandwidthMeter.NO_ESTIMATE : bandwidthMeter.getBitrateEstimate();
        Variant best = null;
        Variant lowest = null;
        int count = variantIndices == null ? variants.size() : variantIndices.length;
        for (int i = 0; i < count; i++) {
            Variant variant = variants.get(variantIndices == null ? i : variantIndices[i]);
            if (estimate == BandwidthMeter.NO_ESTIMATE) {
                return variant;
            }
            if (lowest == null || variant.a().c < lowest.a().c) {
                lowest = variant;
            }
            if (variant.a().c <= estimate && (best == null || variant.a().c > best.a().c)) {
                best = variant;
            }
        }
        return best != null ? best : lowest;
    }
}
