/*
 * Narrows the track indices of a variant list for playback and finds a video source by resolution
 * tag. pickLowestBitrate keeps the one index whose a().c value is smallest. filterByMaxBitrate
 * keeps indices whose a().c is zero or within the cap, and falls back to that lowest one.
 * filterSupportedCodecs keeps indices whose StreamConfig profile and level MediaCodecUtil.a
 * accepts. When a filter cannot apply, it returns the input indices.
 */
package com.obvimex.chimp.util;

import com.google.android.exoplayer.MediaCodecUtil;
import com.google.android.exoplayer.hls.Variant;
import com.google.android.exoplayer.util.Util;
import com.obvimex.chimp.data.api.model.Asset;
import com.obvimex.chimp.data.api.model.Source;
import com.obvimex.chimp.data.api.model.Video;
import com.obvimex.chimp.data.api.model.lion.StreamConfig;
import com.obvimex.chimp.ui.components.ResolutionChooser$Resolution;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class VideoSourceSelector {

    /**
     * Uses a strict less-than comparison, so ties keep the earlier index; values 800, 400 and 400
     * at indices 0, 1 and 2 give {1}. An empty input is returned as given.
     */
    public static int[] pickLowestBitrate(List<Variant> variants, int[] trackIndices) {
        int currentMinBitrateIndex = -1;
        int newBitrateIndex;
        for (int i: trackIndices) {
            if (currentMinBitrateIndex == -1) {
                newBitrateIndex = i;
            } else {
                int currentMinBitrate = variants.get(currentMinBitrateIndex).a().c;
                newBitrateIndex = variants.get(i).a().c < currentMinBitrate ?
                    i :
                    currentMinBitrateIndex;
            }
            currentMinBitrateIndex = newBitrateIndex;
        }
        return currentMinBitrateIndex != -1 ? new int[]{currentMinBitrateIndex} : trackIndices;
    }

    public static int[] filterByMaxBitrate(List<Variant> variants, int[] trackIndices, int maxBitrate) {
        Variant variant;
        // A cap of zero or less turns the filter off. With a cap of 500 and values 800, 400 and 0,
        // the last two indices are kept; if none pass, the single lowest index is returned rather
        // than an empty array.
        if (maxBitrate > 0) {
            List<Integer> allowedIndices = new ArrayList<>();
            for (int vi: trackIndices) {
                variant  = variants.get(vi);
                if (maxBitrate == 0 || variant.a().c == 0 || variant.a().c <= maxBitrate) {
                    allowedIndices.add(vi);
                }
            }
            trackIndices = allowedIndices.size() == 0 ? 
                pickLowestBitrate(variants, trackIndices) : 
                Util.a(allowedIndices);
        }
        return trackIndices;
    }

    /**
     * Substring match on the source name, and the last matching source wins; returns null when
     * none match.
     */
    public static Source findSourceForResolution(Video v, ResolutionChooser$Resolution res) {
        Asset asset = v.getAssetById(v.mainVideoAsset);
        Source foundSource = null;
        for (Source src: asset.sources) {
            if (src.name.indexOf(res.sourceTag) >= 0) {
                foundSource = src;
            }
        }
        return foundSource;
    }

    /**
     * A null configs map turns the filter off, and a variant whose parsed key has no config is
     * kept.
     */
    public static int[] filterSupportedCodecs(List<Variant> variants, int[] trackIndices, Map<String,StreamConfig> configs) {
        boolean supported;
        if (configs != null) {
            List<Integer> allowedIndices = new ArrayList<>();
            Variant variant;
            StreamConfig c;
            for (int vi: trackIndices) {
                variant  = variants.get(vi);
                String key = StreamConfig.parseKey(variant.a);
                c = configs.get(key);
                // The boolean from MediaCodecUtil.a decides for this variant's profile and level.
                if (c != null) {
                    int profile = c.getCodecProfile();
                    int level = c.getCodecLevel();
                    try {
                        supported = MediaCodecUtil.a(profile, level);
                    } catch(MediaCodecUtil.DecoderQueryException e) {
                        // If we had an error on checking the support for level and profile assume it's true
                        Timber.e(e, "Can't check if isH264ProfileSupported for " +
                            "key %s, profile %s, level %s", key, profile, level);
                        supported = true;
                    }
                } else {
                    supported = true;
                }
                if (supported) {
                    Timber.d("key %s from url %s is supported", key, variant.a);
                    allowedIndices.add(vi);
                } else {
                    Timber.d("key %s from url %s is NOT supported", key, variant.a);
                }
            }
            // When nothing is supported, the unfiltered indices are returned rather than an empty
            // array.
            if (allowedIndices.size() == 0) {
                Timber.e("Can't find any supported H264 variants out of %s variants", trackIndices.length);
            } else {
                trackIndices = Util.a(allowedIndices);
            }
        }
        return trackIndices;
    }
    
}
