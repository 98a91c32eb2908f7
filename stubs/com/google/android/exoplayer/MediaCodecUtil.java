// Stand-in for ExoPlayer r1's MediaCodecUtil (com.google.android.exoplayer), which is not served: asks the device's
// codec list whether an H.264 decoder has a profile at a level.
package com.google.android.exoplayer;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

public final class MediaCodecUtil {

    /** Whether a decoder supports the H.264 profile at the level. */
    public static boolean a(int profile, int level) throws DecoderQueryException {
        try {
            // Any decoder counts here; ExoPlayer r1 checks only the decoder it would choose.
            for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos()) {
                if (info.isEncoder()) {
                    continue;
                }
                for (String type : info.getSupportedTypes()) {
                    if (type.equalsIgnoreCase("video/avc")) {
                        for (MediaCodecInfo.CodecProfileLevel pl : info.getCapabilitiesForType(type).profileLevels) {
                            if (pl.profile == profile && pl.level >= level) {
                                return true;
                            }
                        }
                    }
                }
            }
            return false;
        } catch (RuntimeException e) {
            throw new DecoderQueryException(e);
        }
    }

    public static class DecoderQueryException extends Exception {
        public DecoderQueryException(Throwable cause) {
            super("Failed to query underlying media codecs", cause);
        }
    }
}
