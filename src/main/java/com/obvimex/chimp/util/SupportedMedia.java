/*
 * Probes the device's decoders once, at construction, to learn which H.264 (video/avc) profiles
 * and features they can play, then answers whether a stream Source is playable. The constructor
 * collects each non-encoder codec that lists video/avc. It reads each codec's capabilities into
 * the public supportsHigh, supportsMain and supportsAdaptivePlayback flags and logs the result.
 * isSupported maps a source's name to a ProfileType through a fixed table, then checks that
 * profile against the flags, and Baseline always counts as playable.
 */
package com.obvimex.chimp.util;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;

import com.obvimex.chimp.data.api.model.Source;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class SupportedMedia {

    /**
     * Keys are exact Source.name strings. A name missing from the table gives null, which
     * isProfileSupported reports as unsupported. For example, "mp4-720-2400K" maps to HIGH and so
     * depends on supportsHigh.
     */
    private static final Map<String, ProfileType> profileByName = new HashMap<>();

    static {
        profileByName.put("mp4-216-250K", ProfileType.BASELINE);
        profileByName.put("mp4-360-500K", ProfileType.MAIN);
        profileByName.put("mp4-480-1000K", ProfileType.MAIN);
        profileByName.put("mp4-720-2400K", ProfileType.HIGH);
        profileByName.put("mp4-1080-4800K", ProfileType.HIGH);
    }

    private final String mediaType = "video/avc";
    private final List<MediaCodecInfo> avcCodecs;

    public boolean supportsHigh;
    public boolean supportsMain;
    public boolean supportsAdaptivePlayback;

    public SupportedMedia() {
        avcCodecs = findAvcCodecs();

        for (MediaCodecInfo codecInfo : avcCodecs) {
            // If one codec fails to report capabilities, the error is logged and skipped, so the
            // remaining codecs can still set the flags.
            try {
                readCapabilities(codecInfo.getCapabilitiesForType(mediaType));
            } catch (Throwable e) {
                Timber.e(e,
                        "Can't get getCapabilitiesForType for codecInfo %s, mediaType %s",
                        codecInfo.getName(),
                        mediaType);
            }
        }
        Timber.d("Supported media: HLS: %b. High: %b. Main: %b",
                supportsAdaptivePlayback,
                supportsHigh,
                supportsMain);
    }

    public boolean isSupported(Source source) {
        return isProfileSupported(profileFor(source));
    }

    public boolean isProfileSupported(ProfileType profile) {
        // This covers sources whose name has no entry in profileByName.
        if (profile == null) {
            return false;
        }

        switch (profile) {
            case BASELINE: return true;
            case MAIN: return supportsMain;
            case HIGH: return supportsHigh;
        }

        return false;
    }

    public ProfileType profileFor(Source source) {
        return profileByName.get(source.name);
    }

    private void readCapabilities(MediaCodecInfo.CodecCapabilities codecCapabilities) {
        // The flags only ever change from false to true, so a single capable decoder among several
        // is enough to set each one.
        for (MediaCodecInfo.CodecProfileLevel level : codecCapabilities.profileLevels) {
            if (level.profile == MediaCodecInfo.CodecProfileLevel.AVCProfileHigh) {
                supportsHigh = true;
            }
            else if (level.profile == MediaCodecInfo.CodecProfileLevel.AVCProfileMain) {
                supportsMain = true;
            }
        }
        // isSupported with FEATURE_AdaptivePlayback needs API 19, so on older releases
        // supportsAdaptivePlayback stays false.
        if (Build.VERSION.SDK_INT >= 19
                && codecCapabilities.isFeatureSupported(
                        MediaCodecInfo.CodecCapabilities.FEATURE_AdaptivePlayback)) {
            supportsAdaptivePlayback = true;
        }
    }

    private List<MediaCodecInfo> findAvcCodecs() {
        List<MediaCodecInfo> list = new LinkedList<>();

        final int numCodecs = MediaCodecList.getCodecCount();
        for (int i = 0; i < numCodecs; i++) {
            MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);

            // Playback only needs decoders, so encoders are skipped even if they list video/avc.
            if (codecInfo.isEncoder()) {
                continue;
            }

            if (!Arrays.asList(codecInfo.getSupportedTypes()).contains(mediaType)) {
                continue;
            }

            list.add(codecInfo);
        }

        return new ArrayList<>(list);
    }

    public enum ProfileType {
        BASELINE,
        MAIN,
        HIGH,
    }
}
