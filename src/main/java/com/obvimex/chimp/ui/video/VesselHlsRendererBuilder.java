/*
 * Builds HLS playback with a chunk source that limits which variants of a master playlist may be
 * played, and with its own bandwidth meter. Variant indices are picked in three steps: formats
 * suited to the default display, then those whose codecs pass `streamConfigs`, then those under
 * the `maxQuality` cap. The buffer thresholds for switching up or down come from the app's default
 * tune profile, and variants are switched in splice mode. If the decoder query fails, the error is
 * logged and no chunk source is built.
 */
package com.obvimex.chimp.ui.video;

import android.content.Context;

import com.google.android.exoplayer.MediaCodecUtil;
import com.google.android.exoplayer.chunk.VideoFormatSelectorUtil;
import com.google.android.exoplayer.demo.player.DemoPlayer;
import com.google.android.exoplayer.demo.player.HlsRendererBuilder;
import com.google.android.exoplayer.hls.HlsChunkSource;
import com.google.android.exoplayer.hls.HlsMasterPlaylist;
import com.google.android.exoplayer.hls.HlsPlaylist;
import com.google.android.exoplayer.upstream.BandwidthMeter;
import com.obvimex.chimp.VesselApp;
import com.obvimex.chimp.data.api.model.lion.StreamConfig;
import com.obvimex.chimp.util.VideoSourceSelector;

import java.util.Map;

import timber.log.Timber;

public class VesselHlsRendererBuilder extends HlsRendererBuilder {

    /**
     * Ceiling passed to `VideoSourceSelector.filterByMaxBitrate` as the last narrowing step.
     */
    final int maxQuality;
    /**
     * Passed to `filterSupportedCodecs` to drop variants whose codecs do not match these configs.
     */
    final Map<String, StreamConfig> streamConfigs;

    public VesselHlsRendererBuilder(Context context, String userAgent, String url, int maxQuality, Map<String, StreamConfig> streamConfigs) {
        super(context, userAgent, url);
        this.maxQuality = maxQuality;
        this.streamConfigs = streamConfigs;
    }

    @Override
    protected HlsChunkSourceFactory b() {
        return new HlsChunkSourceFactory() {
            @Override
            public HlsChunkSource a(HlsPlaylist playlist, BandwidthMeter videoBandwidthMeter, DemoPlayer player) {
                // Stays null for a playlist that is not a master playlist, and that null is passed
                // on to `HlsChunkSource` unchanged.
                int[] variantIndices = null;
                if (playlist instanceof HlsMasterPlaylist) {
                    HlsMasterPlaylist masterPlaylist = (HlsMasterPlaylist) playlist;

                    try {
                        // Each step narrows the index array from the step before, so the
                        // display-based choice always runs first and the bitrate cap last.
                        int[] rawVariantIndices = VideoFormatSelectorUtil.selectVideoFormatsForDefaultDisplay(a, masterPlaylist.variants, null, false);
                        rawVariantIndices = VideoSourceSelector.filterSupportedCodecs(masterPlaylist.variants, rawVariantIndices, streamConfigs);
                        variantIndices = VideoSourceSelector.filterByMaxBitrate(masterPlaylist.variants, rawVariantIndices, maxQuality);
                    } catch (MediaCodecUtil.DecoderQueryException e) {
                        Timber.e(e, "Error creating HlsChunkSource");
                        // Returning null here means the caller gets no chunk source at all, rather
                        // than one built without filtering.
                        return null;
                    }
                }

                VesselExoHttpDataSource mediaDataSource = new VesselExoHttpDataSource(
                        b, null, videoBandwidthMeter);

                // Both thresholds come from one shared static profile, so every chunk source built
                // here uses the same values.
                long minBufferDurationToSwitchUp = VesselApp.DEFAULT_TUNE_PROFILE.getMinBufferToSwitchUpMs();
                long maxBufferDurationToSwitchDown = VesselApp.DEFAULT_TUNE_PROFILE.getMaxBufferToSwitchDownMs();

                return new HlsChunkSource(mediaDataSource, c,
                        playlist, videoBandwidthMeter, variantIndices,
                        HlsChunkSource.ADAPTIVE_MODE_SPLICE, minBufferDurationToSwitchUp,
                        maxBufferDurationToSwitchDown);
            }
        };
    }

    @Override
    protected BandwidthMeterFactory c() {
        return new BandwidthMeterFactory() {
            @Override
            public BandwidthMeter a() {
                // A new meter is created on each call, so no bandwidth estimate is shared between
                // meters.
                return new VesselBandwidthMeter();
            }
        };
    }
}
